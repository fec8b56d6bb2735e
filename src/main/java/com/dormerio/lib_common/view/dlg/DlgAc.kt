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
        // This local helper shadows the dlg property declared at the bottom of the class, so the
        // popup shown here is built by a separate instance.
        val dlg = DlgHelper(this)

        // The button lambdas passed here do nothing themselves.
        val ppw = dlg.dlgMsgConfirm(
            titleRes = com.dormerio.lib_resources.R.string.warm_tips,
            contentRes = com.dormerio.lib_resources.R.string.about_you,
            bindingCallback = {},
            cancelClick = { tvCancel, ppw -> },
            confirmClick = { tvConfirm, ppw -> },
        )
        ppw.show()
    }

    companion object {
        fun start(
            context: Context,
            titleId: Int,
            contentId: Int,
            onDismissCallback: (() -> Unit)? = null,
            bindingCallback: ((PpwMsgConfirmBinding) -> Unit)? = null,
            cancelClick: ((TextView, BasePopupView) -> Unit)? = null,
            confirmClick: ((TextView, BasePopupView) -> Unit)? = null
        ) {
            val intent = Intent(context, DlgAc::class.java)

            context.startActivity(intent)
        }
    }

    /**
     * This is initialised when the activity object is constructed, before onCreate runs.
     */
    val dlg: DlgHelper = DlgHelper(this)
}
