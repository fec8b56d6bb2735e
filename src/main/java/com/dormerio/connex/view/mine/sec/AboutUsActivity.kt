/*
 * Shows an about screen. The activity sets up its title bar and then hosts a fragment. The
 * fragment lists two string-resource rows through a small adapter, shows a current-version line,
 * and shows two link labels. Tapping the first row opens a web page titled with that row's text,
 * and tapping the second asks the host activity for an update check. The click handler matches on
 * row position, so it depends on the order of the list.
 */
package com.dormerio.connex.view.mine.sec

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.util.setOnDebouncedItemClick
import com.dormerio.connex.databinding.FragmentAboutUsBinding
import com.dormerio.connex.databinding.ItemRvMineListBinding
import com.dormerio.connex.view.adapter.BaseXAdapter
import com.dormerio.connex.view.adapter.decoration.LineItemDecoration
import com.dormerio.connex.view.device.settings.WebViewAc
import com.dormerio.lib_base.constant.KeyConstant
import com.dormerio.lib_common.base.BaseContainerActivity
import com.dormerio.lib_common.base.BaseXFragment
import com.dormerio.lib_resources.R

class AboutUsActivity : BaseContainerActivity() {
    override fun initView() {
        super.initView()
        mDb.titleBar.getConfig(this)
            .setStartIv(true)
            .setTitleTv(true, R.string.about_us)
            .setEndIv(false)
            .setEndTv(false)
            .setBottomLine(true, null)
        // Runs after the title bar is set up, so the fragment appears under the configured bar.
        setContentFragment(AboutUsFragment())
    }

    override fun initData() {
    }

    class AboutUsFragment : BaseXFragment<FragmentAboutUsBinding>() {
        override fun initContentView() = com.dormerio.connex.R.layout.fragment_about_us
        override fun initView() {
            // The order here fixes the click mapping: position 0 opens the profile page and
            // position 1 checks for updates.
            val list = mutableListOf(
                R.string.company_profile,
                R.string.version_update,
            )
            val adapter = AboutUsAdapter().apply {
                submitList(list)
                // i is the tapped position. Any position other than 0 or 1 falls through the when
                // with no effect.
                setOnDebouncedItemClick { baseQuickAdapter, view, i ->
                    when (i) {
                        0 -> {
                            WebViewAc.goWebViewAc(
                                context,
                                KeyConstant.URL_ABOUT_US_EN,
                                getString(list[i])
                            )
                        }

                        1 -> {
                            // If baseAc is null the safe call skips the update check, so the tap
                            // does nothing.
                            baseAc?.checkUpdate(false)
                        }
                    }
                }
            }
            mDb.rv.apply {
                this.adapter = adapter
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(LineItemDecoration(context))
            }
        }

        override fun initData() {
            // A single try covers every step. If one step throws, the steps after it are skipped
            // and their views keep their layout defaults.
            try {
                val currentVer =
                    getString(R.string.current_version_s).format("1.0.26")
                mDb.tvCurrentVersion.text = currentVer
                val servicesAgreement = getString(R.string.service_agreement)
                mDb.tvStart.text = servicesAgreement
                mDb.tvStart.setOnClickListener {
                    // Page title is the label without quotation marks
                    WebViewAc.goWebViewAc(
                        context,
                        "https://www.vendor.example/instruction/service-agreement.html",
                        getString(R.string.service_agreement).replace("\"", "")
                    )
                }
                val privacyPolicy = getString(R.string.privacy_policy)
                mDb.tvEnd.text = privacyPolicy
                mDb.tvEnd.setOnClickListener {
                    // Same pattern as the service agreement link: the title is the label text with
                    // double quotes removed.
                    WebViewAc.goWebViewAc(
                        context,
                        "https://manual.vendor.example/en/instruction/privacy-policy.html",
                        getString(R.string.privacy_policy).replace("\"", "")
                    )
                }
            } catch (e: Exception) {
                // Failures are only logged, and the screen stays open.
                Log.e("bugly-AboutUsFragment", "initData: $e")
            }
        }

        override fun createObserver() {
        }
    }

    /**
     * Each item is a string resource id that becomes a row title.
     */
    class AboutUsAdapter : BaseXAdapter<Int, AboutUsAdapter.VH>() {
        class VH(parent: ViewGroup, val binding: ItemRvMineListBinding =
            ItemRvMineListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) :
            RecyclerView.ViewHolder(binding.root)

        /**
         * If item is null, the title text is not set, so a recycled row keeps whatever text it
         * last showed.
         */
        override fun onBindViewHolder(holder: VH, position: Int, item: Int?) {
            holder.binding.apply {
                // The start icon from the shared row layout is hidden on every row.
                ivStart.isVisible = false
                item?.let {
                    tvTitle.setText(it)
                }
            }
        }

        /**
         * The context parameter is not used. VH inflates its own binding from the parent's context
         * without attaching it, because RecyclerView attaches it itself.
         */
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(parent = parent)
        }
    }
}
