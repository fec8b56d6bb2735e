/*
 * Builds two reusable CommonDialog instances lazily and shows them with the caller's text, icon
 * and click handlers. Each show method refills the dialog's views through setInitBinding and then
 * calls show, so the same dialog object is used again on every call. The calling-tips dialog is
 * left alone while it is visible. The title/message dialog is dismissed and rebuilt on each
 * request.
 */
package com.dormerio.lib_base.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.dormerio.lib_base.R
import com.dormerio.lib_base.databinding.BaseDialogCallingTipsCommonBinding
import com.dormerio.lib_base.databinding.BaseMsgCancelConfirmBinding
import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.getDp
import com.dormerio.lib_base.ext.screenPoint
import com.dormerio.lib_base.utils.EDLog

class DialogPacket{
    private val TAG = "DialogPacket"

    private val callingTipsDialog by lazy {
        CommonDialog<BaseDialogCallingTipsCommonBinding>(R.layout.base_dialog_calling_tips_common, false, {
            gravity = Gravity.CENTER
            // Width is the screen width minus 64 dp. For example, a 1080 px screen where 64 dp is
            // 192 px gives 888 px.
            width = (screenPoint.x - getDp(64)).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
        })
    }

    /**
     * 设备来电提示弹窗通用
     */
    fun showCallingTipsDialog(fragmentManager: FragmentManager, icon:Int, content:String,btnStr:String, tag:String = "onCallingTipsDialog",confirmClick: (() -> Unit)? = null){
        EDLog.d("showCallingTips ${callingTipsDialog.isShowing}")
        // While visible, a repeat call is ignored, and its icon, text and callback are dropped
        // rather than replacing the current content.
        if(!callingTipsDialog.isShowing){
            callingTipsDialog.setInitBinding {
                ivProduct.setImageResource(icon)
                tvTitle.setText(content)
                tvConfirm.setText(btnStr)
                // This listener does not dismiss the dialog, so the caller must close it, for
                // example with dismissCallingTipsDialog.
                tvConfirm.setOnClickListener {
                    confirmClick?.invoke()
                }
            }
            callingTipsDialog.show(fragmentManager,tag)
        }
    }
    /**
     * 设备来电提示关闭弹窗
     */
    fun dismissCallingTipsDialog(){
        if (callingTipsDialog.isShowing){
            callingTipsDialog.dismiss()
        }
    }

    /**
     * 标题+内容+取消+确定
     */
    private val titleMsgCancelConfirmDialog by lazy {
        CommonDialog<BaseMsgCancelConfirmBinding>(R.layout.base_msg_cancel_confirm, false, {
            gravity = Gravity.CENTER
        })
    }

    /**
     *  标题msg + 左，右Button弹框
     */
    fun showTitleMsgCancelConfirm(fragmentManager: FragmentManager, msg:String?, title:String? = "Tips", btnLeftText:String? = "Cancel", btnRightText:String? = "Confirm", isCancelable:Boolean = true, leftFunction: (() -> Unit)? = null, rightFunction: (() -> Unit)? = null){
        // Set before show so that back-press and outside-touch behaviour matches this request.
        titleMsgCancelConfirmDialog.isCancelable = isCancelable
        // Dismissing first lets a newer request replace the dialog that is on screen.
        if (titleMsgCancelConfirmDialog.isShowing){
            titleMsgCancelConfirmDialog.dismiss()
        }
        titleMsgCancelConfirmDialog.setInitBinding {
            // Each view is hidden when its text is null or empty, so a null title removes the
            // title row.
            tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvTitle.text = title
            tvContent.text = msg
            tvContent.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvLeft.visibility = if (btnLeftText.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvLeft.text = btnLeftText
            tvLeft.clickWithTrigger {
                // Dismiss runs before the callback, so the callback can open this dialog again.
                titleMsgCancelConfirmDialog.dismiss()
                leftFunction?.invoke()
            }
            tvRight.visibility = if (btnRightText.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvRight.text = btnRightText
            tvRight.clickWithTrigger {
                titleMsgCancelConfirmDialog.dismiss()
                rightFunction?.invoke()
            }
        }
        titleMsgCancelConfirmDialog.show(fragmentManager)
    }
    fun showMsgCancelConfirm(fragmentManager: FragmentManager, msg:String?, btnLeftText:String?, btnRightText:String?, isCancelable:Boolean = true, function: (() -> Unit)? = null){
        // Because the title is null, the title is hidden. The left button only dismisses, and
        // function is bound to the right button.
        showTitleMsgCancelConfirm(fragmentManager, msg, null,btnLeftText, btnRightText, isCancelable, null, function)
    }
}
