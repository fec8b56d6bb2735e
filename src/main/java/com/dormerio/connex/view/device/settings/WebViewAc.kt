/*
 * Shows a web page whose address and title come in the starting Intent. A title from the caller is
 * shown at once; when it is null or empty, the page's own title replaces it once the page finishes
 * loading. goWebViewAc builds that Intent.
 */
package com.dormerio.connex.view.device.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebViewClient
import com.dormerio.connex.databinding.AcWebviewBinding
import com.dormerio.lib_common.base.BaseDefaultActivity

/**
 * A web page in the app (user manual, agreements, compatible devices' manuals, about pages): [URL] under the title
 * [TITLE], or the page's own title when none is given.
 */
class WebViewAc : BaseDefaultActivity<AcWebviewBinding>() {
    override fun initContentView() = com.dormerio.connex.R.layout.ac_webview

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val url = intent.getStringExtra(URL).orEmpty()
        mDb.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: android.webkit.WebView, url: String?) {
                    // Checked on each finished page, so with no title given every page loaded in
                    // the view, links included, sets its own.
                    if (intent.getStringExtra(TITLE).isNullOrEmpty()) setTitle(view.title.orEmpty())
                }
            }
            loadUrl(url)
        }
        setTitle(intent.getStringExtra(TITLE).orEmpty())
    }

    override fun initData() {}

    private fun setTitle(title: String) {
        mDb.titleBar.getConfig(this).setStartIv(true).setTitleTv(true, title).setBottomLine(true, null)
    }

    companion object {
        const val URL = "url"
        const val TITLE = "title"

        fun goWebViewAc(context: Context?, url: String, title: String? = null) {
            // A null context starts nothing; a context that is not an Activity needs NEW_TASK to
            // start an activity.
            context ?: return
            context.startActivity(Intent(context, WebViewAc::class.java).putExtra(URL, url).putExtra(TITLE, title)
                .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
