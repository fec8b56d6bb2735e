/*
 * Shows a message-and-confirm popup from DlgHelper inside its own activity. start keeps the
 * caller's callbacks in companion fields, because they cannot be carried in the Intent. It puts
 * only the title and content resource ids into extras and launches the activity, and initData then
 * reads both back and shows the popup. start therefore has to run before the activity is created,
 * and each call to start replaces the callbacks left by the one before it.
 */
package com.dormerio.lib_common.view.dlg

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.dormerio.lib_common.R
import com.dormerio.lib_common.base.BaseDefaultActivity
import com.dormerio.lib_common.databinding.AcDlgBinding
import com.dormerio.lib_common.databinding.PpwMsgConfirmBinding
import com.lxj.xpopup.core.BasePopupView

class DlgAc: BaseDefaultActivity<AcDlgBinding>() {

    override fun initContentView(): Int = R.layout.ac_dlg

    override fun initView() {}

    override fun initData() {
        // A fresh helper is bound to this activity. Missing extras fall back to the warm_tips
        // title and the about_you content. A null onDismiss is passed on as null, while the other
        // three callbacks fall back to empty lambdas.
        val dlg = DlgHelper(this)

        // The texts and callbacks are the ones that start was given; without them the button lambdas
        // here do nothing themselves.
        val ppw = dlg.dlgMsgConfirm(
            titleRes = intent.getIntExtra(KEY_TITLE_ID, com.dormerio.lib_resources.R.string.warm_tips),
            contentRes = intent.getIntExtra(KEY_CONTENT_ID, com.dormerio.lib_resources.R.string.about_you),
            onDismissCallback = onDismiss,
            bindingCallback = onBinding ?: {},
            cancelClick = onCancel ?: { tvCancel, ppw -> },
            confirmClick = onConfirm ?: { tvConfirm, ppw -> },
        )
        ppw.show()
    }

    companion object {
        private const val KEY_TITLE_ID = "titleId"
        private const val KEY_CONTENT_ID = "contentId"
        // A lambda cannot travel in an Intent, so the callbacks of the last start wait here.
        private var onDismiss: (() -> Unit)? = null
        private var onBinding: ((PpwMsgConfirmBinding) -> Unit)? = null
        private var onCancel: ((TextView, BasePopupView) -> Unit)? = null
        private var onConfirm: ((TextView, BasePopupView) -> Unit)? = null

        fun start(
            context: Context,
            titleId: Int,
            contentId: Int,
            onDismissCallback: (() -> Unit)? = null,
            bindingCallback: ((PpwMsgConfirmBinding) -> Unit)? = null,
            cancelClick: ((TextView, BasePopupView) -> Unit)? = null,
            confirmClick: ((TextView, BasePopupView) -> Unit)? = null
        ) {
            // These are assigned before startActivity so the values are already in place when
            // initData runs. A null argument clears the callback left by an earlier start.
            onDismiss = onDismissCallback
            onBinding = bindingCallback
            onCancel = cancelClick
            onConfirm = confirmClick
            val intent = Intent(context, DlgAc::class.java)
                .putExtra(KEY_TITLE_ID, titleId).putExtra(KEY_CONTENT_ID, contentId)

            context.startActivity(intent)
        }
    }

    val dlg: DlgHelper = DlgHelper(this)
}
