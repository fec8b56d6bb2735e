/*
 * Builds the app's XPopup dialogs: a message box, a two-button confirm, a single-button notice, a
 * bottom sheet with text rows and a spinning loading box. Each builder creates an XPopup.Builder
 * on the helper's context and attaches the shared popupCallback. It returns an anonymous
 * CenterPopupView or BottomPopupView, whose onCreate binds the inflated layout through view
 * binding, fills the texts and wires the clicks. The many dlgMsgConfirm and dlgMsgSingle overloads
 * take alternative parameter names, merge them with elvis chains and pass them on to a few
 * builders. None of the methods calls show on the popup it returns.
 */
package com.dormerio.lib_common.view.dlg

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.databinding.PpwLoadingMsgBinding
import com.dormerio.lib_common.databinding.PpwMsgBinding
import com.dormerio.lib_common.databinding.PpwMsgConfirmBinding
import com.dormerio.lib_common.databinding.PpwMsgSingleBinding
import com.dormerio.lib_common.databinding.PpwTvsAndBtnBinding
import com.dormerio.lib_resources.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Holds the context that every popup is built on and that string and color ids are resolved
 * against.
 */
class DlgHelper(val context: Context) {

    private fun getRes() = context.resources

    /**
     * Resolves through the context's resources, so an id that does not exist throws
     * Resources.NotFoundException. dlgMsg checks for zero before calling it, but the other callers
     * do not.
     */
    internal fun getString(stringId: Int): String {
        return getRes().getString(stringId)
    }

    /**
     * A single callback object is attached to every popup this helper builds. Only onShow and
     * onDismiss do anything, and all they do is log, so dialog-specific reactions live in each
     * popup's own overrides.
     */
    private val popupCallback = object : XPopupCallback {
        override fun onCreated() {
        }

        override fun beforeShow() {
        }

        override fun onShow() {
            EDLog.d("--DlgHelper-onShow-")
        }

        override fun onDismiss() {
            EDLog.d("--DlgHelper-onDismiss-")
        }

        override fun onBackPressed(): Boolean {
            return false
        }

    }

    /**
     * Both ids are resolved against this helper's context before the popup is built.
     */
    // called with title and msg too
    fun dlgMsg(@StringRes titleId: Int = 0, @StringRes contentId: Int = 0, @StringRes title: Int = titleId,
               @StringRes msg: Int = contentId): BasePopupView {
        // A zero id becomes an empty string rather than a lookup. title defaults to titleId and
        // msg to contentId, so dlgMsg(titleId = t) shows t's text with empty content, and passing
        // title overrides titleId.
        return dlgMsg(if (title != 0) getString(title) else "", if (msg != 0) getString(msg) else "")
    }

    /**
     * A message box with no buttons. The caller cannot observe how it closes, apart from the
     * shared logging callback.
     */
    fun dlgMsg(title: String, content: String) =
        XPopup.Builder(context)
            .setPopupCallback(popupCallback)
            .asCustom(object : CenterPopupView(context) {
                // XPopup calls onCreate once it has inflated getImplLayoutId() into popupImplView,
                // so binding here finds the layout's views.
                override fun onCreate() {
                    val binding = PpwMsgBinding.bind(popupImplView)
                    // The close icon only dismisses the popup and reports nothing back to the
                    // caller.
                    binding.ivClose.setOnClickListener {
                        dismiss()
                    }
                    binding.tvTitle.text = title
                    binding.tvContent.text = content
                }

                override fun getImplLayoutId() =
                    com.dormerio.lib_common.R.layout.ppw_msg
            })

    /**
     * Both ids are resolved before delegating to a String overload, so neither id may be zero. The
     * call ends in the long String overload that builds the popup.
     */
    fun dlgMsgConfirm(
        @StringRes titleRes: Int, @StringRes contentRes: Int,
        onDismissCallback: (() -> Unit)? = null,
        bindingCallback: ((PpwMsgConfirmBinding) -> Unit)? = null,
        cancelClick: ((TextView, BasePopupView) -> Unit)? = null,
        confirmClick: ((TextView, BasePopupView) -> Unit)? = null
    ) =
        this.dlgMsgConfirm(getRes().getString(titleRes), getRes().getString(contentRes),
            onDismissCallback, bindingCallback, cancelClick, confirmClick = confirmClick)

    /** Title and content alone. */
    fun dlgMsgConfirm(@StringRes titleRes: Int, @StringRes contentRes: Int) =
        dlgMsgConfirm(titleRes, contentRes, bindingCallback = null)

    /**
     * Called with the blocks in this order by position too; the overload below takes the other
     * names callers give them.
     */
    fun dlgMsgConfirm(
        title: String, content: String,
        onDismissCallback: (() -> Unit)? = null,
        bindingCallback: ((PpwMsgConfirmBinding) -> Unit)? = null,
        cancelClick: ((TextView, BasePopupView) -> Unit)? = null,
        confirmClick: ((TextView, BasePopupView) -> Unit)? = null
    ): BasePopupView = dlgMsgConfirm(title, content, onDismissCallback, bindingCallback, cancelClick, onBind = null, confirmClick = confirmClick)

    /**
     * This is the only dlgMsgConfirm that builds a popup. Every other confirm overload, including
     * the extension, reaches it through named arguments.
     */
    fun dlgMsgConfirm(
        title: String, content: String,
        onDismissCallback: (() -> Unit)? = null,
        bindingCallback: ((PpwMsgConfirmBinding) -> Unit)? = null,
        cancelClick: ((TextView, BasePopupView) -> Unit)? = null,
        // callers also name the binding block onBind, bindingCb or confirmMod
        onBind: ((PpwMsgConfirmBinding) -> Unit)? = null,
        bindingCb: ((PpwMsgConfirmBinding) -> Unit)? = null,
        confirmMod: ((PpwMsgConfirmBinding) -> Unit)? = null,
        confirmClick: ((TextView, BasePopupView) -> Unit)? = null,
        // and the confirm click confirm or eventAction, the cancel click cancel, the dismiss block dismissCallback
        confirm: ((TextView, BasePopupView) -> Unit)? = null,
        cancel: ((TextView, BasePopupView) -> Unit)? = null,
        dismissCallback: (() -> Unit)? = null,
        eventAction: ((TextView, BasePopupView) -> Unit)? = null
    ): BasePopupView {
        // Each chain keeps the first non-null value in its listed order, so if both
        // bindingCallback and onBind are passed, onBind is ignored. These locals shadow the
        // parameters, so the popup code below sees only the merged blocks.
        val bindingCallback = bindingCallback ?: onBind ?: bindingCb ?: confirmMod
        val confirmClick = confirmClick ?: eventAction ?: confirm
        val cancelClick = cancelClick ?: cancel
        val onDismissCallback = onDismissCallback ?: dismissCallback
        EDLog.d("--DlgHelper-dlgMsgConfirm-context:")
        // The popup is returned unshown, so the caller decides when to display it and may keep the
        // reference to dismiss it later.
        return XPopup.Builder(context)
            .setPopupCallback(popupCallback)
            .asCustom(object : CenterPopupView(context) {
                override fun onCreate() {
                    val binding = PpwMsgConfirmBinding.bind(popupImplView)
                    binding.tvTitle.text = title
                    binding.tvContent.text = content
                    // The caller's block runs first and receives the button and the popup, and
                    // dismiss follows regardless. A block therefore cannot keep the dialog open by
                    // itself, only by replacing this listener through the binding block.
                    binding.tvCancel.setOnClickListener {
                        cancelClick?.invoke(binding.tvCancel, this)
                        dismiss()
                    }
                    // Same order as cancel: run the confirm block, then always dismiss.
                    binding.tvConfirm.setOnClickListener {
                        confirmClick?.invoke(binding.tvConfirm, this)
                        dismiss()
                    }
                    // The binding block runs after the texts and listeners are set, so anything it
                    // changes wins. For example, calling setOnClickListener on tvConfirm replaces
                    // the dismiss-after-click behaviour above.
                    bindingCallback?.invoke(binding)
                }

                // super runs first, then the caller's block. This hook fires on any dismissal,
                // whether by button or otherwise, so onDismissCallback also runs after a confirm
                // or cancel click.
                override fun onDismiss() {
                    super.onDismiss()
                    onDismissCallback?.invoke()
                }

                // The layout must contain the views PpwMsgConfirmBinding expects, or bind throws
                // in onCreate.
                override fun getImplLayoutId() =
                    com.dormerio.lib_common.R.layout.ppw_msg_confirm
            })
    }

    /**
     * dlgMsgConfirm by the other names the settings screens give: the binding block as create, the
     * cancel button's action as onCancelClick, onCancel, cancelMsg or ppwCancel, the confirm button's as
     * onConfirmClick, okMsg, ppwConfirm or block.
     */
    fun dlgMsgConfirm(
        @StringRes titleRes: Int, @StringRes contentRes: Int,
        onDismissCallback: (() -> Unit)? = null,
        create: ((PpwMsgConfirmBinding) -> Unit)? = null,
        onCancelClick: ((TextView, BasePopupView) -> Unit)? = null,
        onCancel: ((TextView, BasePopupView) -> Unit)? = null,
        cancelMsg: ((TextView, BasePopupView) -> Unit)? = null,
        onConfirmClick: ((TextView, BasePopupView) -> Unit)? = null,
        okMsg: ((TextView, BasePopupView) -> Unit)? = null,
        confirmClick: ((TextView, BasePopupView) -> Unit)? = null,
        // and VolGuardPwdSettingSwAc's: close on dismiss, confirmInit the binding, confirmCallBack
        // the cancel click, confirmCallBack2 the confirm click
        close: (() -> Unit)? = null,
        confirmInit: ((PpwMsgConfirmBinding) -> Unit)? = null,
        confirmCallBack: ((TextView, BasePopupView) -> Unit)? = null,
        confirmCallBack2: ((TextView, BasePopupView) -> Unit)? = null,
        ppwCancel: ((TextView, BasePopupView) -> Unit)? = null,
        ppwConfirm: ((TextView, BasePopupView) -> Unit)? = null,
        block: ((TextView, BasePopupView) -> Unit)? = null,
        // and cancel or cfNoDismiss, confirm or cfNoDismiss1
        cancel: ((TextView, BasePopupView) -> Unit)? = null,
        confirm: ((TextView, BasePopupView) -> Unit)? = null,
        cfNoDismiss: ((TextView, BasePopupView) -> Unit)? = null,
        cfNoDismiss1: ((TextView, BasePopupView) -> Unit)? = null,
        // and initView, onConfirm
        initView: ((PpwMsgConfirmBinding) -> Unit)? = null,
        onConfirm: ((TextView, BasePopupView) -> Unit)? = null
    ) = dlgMsgConfirm(titleRes, contentRes, onDismissCallback ?: close, create ?: confirmInit ?: initView,
        onCancelClick ?: onCancel ?: cancelMsg ?: confirmCallBack ?: ppwCancel ?: cancel ?: cfNoDismiss,
        onConfirmClick ?: okMsg ?: confirmClick ?: confirmCallBack2 ?: ppwConfirm ?: block
            ?: confirm ?: cfNoDismiss1 ?: onConfirm)


    /**
     * A one-button notice. content is required, and a null title falls back to the warm_tips
     * string at creation time.
     */
    fun dlgMsgSingle(
        title: String? = null, content: String,
        onDismissCallback: (() -> Unit)? = null,
        confirmClick: ((TextView, BasePopupView) -> Unit)? = null
    ): BasePopupView {
        return XPopup.Builder(context)
            .setPopupCallback(popupCallback)
            .asCustom(object : CenterPopupView(context) {
                override fun onCreate() {
                    val binding = PpwMsgSingleBinding.bind(popupImplView)
                    // The fallback is looked up when the popup is created, not when this method is
                    // called.
                    binding.tvTitle.text = title ?: getString(R.string.warm_tips)
                    binding.tvContent.text = content
                    // The confirm block runs before the popup dismisses, and the popup is passed
                    // in with it.
                    binding.tvConfirm.setOnClickListener {
                        confirmClick?.invoke(binding.tvConfirm, this)
                        dismiss()
                    }
                }

                // Runs after any dismissal, including the one that follows the confirm click.
                override fun onDismiss() {
                    super.onDismiss()
                    onDismissCallback?.invoke()
                }

                override fun getImplLayoutId() =
                    com.dormerio.lib_common.R.layout.ppw_msg_single
            })
    }

    /**
     * Same as the previous overload, plus tvContextGravity. Passing true centres the content text,
     * while false keeps whatever gravity the layout gives it.
     */
    fun dlgMsgSingle(
        title: String? = null, content: String,
        tvContextGravity: Boolean = false,
        onDismissCallback: (() -> Unit)? = null,
        confirmClick: ((TextView, BasePopupView) -> Unit)? = null
    ): BasePopupView {
        return XPopup.Builder(context)
            .setPopupCallback(popupCallback)
            .asCustom(object : CenterPopupView(context) {
                override fun onCreate() {
                    val binding = PpwMsgSingleBinding.bind(popupImplView)
                    // Gravity is set before the text, and both happen before the popup is shown,
                    // so the first frame is already centred.
                    if (tvContextGravity) {
                        binding.tvContent.gravity = Gravity.CENTER
                    }
                    binding.tvTitle.text = title ?: getString(R.string.warm_tips)
                    binding.tvContent.text = content
                    binding.tvConfirm.setOnClickListener {
                        confirmClick?.invoke(binding.tvConfirm, this)
                        dismiss()
                    }
                }

                // Dismiss handling is identical to the previous overload: super first, then the
                // optional block.
                override fun onDismiss() {
                    super.onDismiss()
                    onDismissCallback?.invoke()
                }

                override fun getImplLayoutId() =
                    com.dormerio.lib_common.R.layout.ppw_msg_single
            })
    }

    /** The form callers call with msgTitle and msg. */
    fun dlgMsgSingle(
        msgTitle: String? = null, msg: String,
        confirmClick: ((TextView, BasePopupView) -> Unit)? = null
    ): BasePopupView = dlgMsgSingle(title = msgTitle, content = msg, onDismissCallback = null, confirmClick = confirmClick)

    /** The same, with ok called on the dialog's binding once it is set up. */
    fun dlgMsgSingle(
        msgTitle: String? = null, msg: String,
        confirmClick: ((TextView, BasePopupView) -> Unit)?,
        ok: ((PpwMsgSingleBinding) -> Unit)?
    ): BasePopupView = dlgMsgSingle(title = msgTitle, content = msg, bindingCallback = ok, confirmClick = confirmClick)

    /**
     * This variant takes a binding block but no dismiss block. bindingCallback has no default,
     * which sets it apart from the other dlgMsgSingle overloads.
     */
    fun dlgMsgSingle(
        title: String? = null, content: String,
        bindingCallback: ((PpwMsgSingleBinding) -> Unit)?,
        confirmClick: ((TextView, BasePopupView) -> Unit)? = null
    ): BasePopupView {
        return XPopup.Builder(context)
            .setPopupCallback(popupCallback)
            .asCustom(object : CenterPopupView(context) {
                override fun onCreate() {
                    val binding = PpwMsgSingleBinding.bind(popupImplView)
                    binding.tvTitle.text = title ?: getString(R.string.warm_tips)
                    binding.tvContent.text = content
                    binding.tvConfirm.setOnClickListener {
                        confirmClick?.invoke(binding.tvConfirm, this)
                        dismiss()
                    }
                    // Invoked last, after the title fallback, content and click are applied, so
                    // the block can restyle or replace any of them.
                    bindingCallback?.invoke(binding)
                }

                override fun getImplLayoutId() =
                    com.dormerio.lib_common.R.layout.ppw_msg_single
            })
    }


    /**
     * A bottom sheet whose rows are entirely up to the caller. The helper only wires tvCancel to
     * dismiss and hands over the title, two text rows, the cancel view and the popup.
     */
    fun dlgBottom2TvsAndBtn(
        tvsBlock: ((TextView, TextView, TextView, TextView, BasePopupView) -> Unit)? = null,
        // callers also name the block onCreate
        onCreate: ((TextView, TextView, TextView, TextView, BasePopupView) -> Unit)? = null
    ): BasePopupView {
        // tvsBlock takes precedence when both are given. If both are null, the sheet shows only
        // what the layout itself contains.
        val tvsBlock = tvsBlock ?: onCreate
        return XPopup.Builder(context)
            .setPopupCallback(popupCallback)
            .asCustom(object : BottomPopupView(context) {
                override fun onCreate() {
                    val binding = PpwTvsAndBtnBinding.bind(popupImplView)
                    // Set before the block runs, so the block may give tvCancel a different
                    // listener, which replaces this one.
                    binding.tvCancel.setOnClickListener {
                        dismiss()
                    }
                    tvsBlock?.invoke(
                        binding.tvTitle,
                        binding.tv0,
                        binding.tv1,
                        binding.tvCancel,
                        this
                    )
                }

                override fun getImplLayoutId() =
                    com.dormerio.lib_common.R.layout.ppw_tvs_and_btn

            })
    }

    /**
     * A loading popup tinted by default with the gold_E0BF7D color. vBlock is required and
     * receives the message view, the spinning image and the popup, for example to set the text or
     * later call dismiss.
     */
    fun dlgLoading(@ColorRes colorFilterId: Int = R.color.gold_E0BF7D,
                   vBlock: (TextView, ImageView, BasePopupView) -> Unit) =
        XPopup.Builder(context)
            .setPopupCallback(popupCallback)
            .asCustom(object : CenterPopupView(context) {
                // Kept on the popup so that onShow can restart the animation and onDismiss can
                // stop it. It stays null until onCreate runs.
                private var rotation: ObjectAnimator? = null

                override fun onCreate() {
                    val binding = PpwLoadingMsgBinding.bind(popupImplView)
                    // A linear 0 to 360 degree turn over 1000 ms, repeated forever, gives one full
                    // turn per second.
                    val animator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f)
                    animator.duration = 1000 // 设置动画持续时间（毫秒）
                    animator.repeatCount = ValueAnimator.INFINITE // 设置动画无限循环
                    animator.interpolator = LinearInterpolator() // 设置动画插值器，使旋转匀速进行
                    animator.start() // 启动动画
                    rotation = animator
                    // Tints the loading image with the resolved color, replacing whatever color
                    // the drawable draws with.
                    binding.ivLoading.setColorFilter(context.resources.getColor(colorFilterId))
                    // Called after the animator and tint are set, so the caller's block sees the
                    // image already spinning and tinted.
                    vBlock(binding.tvContent, binding.ivLoading, this)
                }

                override fun onShow() {
                    super.onShow()
                    // The check is false when rotation is null, so a popup not yet created does
                    // nothing here. After onDismiss has cancelled the animator, isStarted is
                    // false, so showing the popup again restarts the spin.
                    if (rotation?.isStarted == false) rotation?.start()
                }

                override fun onDismiss() {
                    super.onDismiss()
                    // Cancels the infinitely repeating animator so it does not keep running on a
                    // dismissed popup.
                    rotation?.cancel()
                }

                // The layout must provide ivLoading and tvContent for PpwLoadingMsgBinding.
                override fun getImplLayoutId() =
                    com.dormerio.lib_common.R.layout.ppw_loading_msg
            })

    /**
     * dlgMsgConfirm by the names the sport module's callers give: the title and content ids, the
     * cancel and confirm buttons' actions as onNegtiveListener and onPositiveListener, the binding
     * block as blockConfirmView. rightAction is the cancel button's action too: the sport dialogs
     * label tvCancel as the end of the workout and tvConfirm as going on with it.
     */
    fun dlgMsgConfirm(
        @StringRes title: Int, @StringRes content: Int,
        onNegtiveListener: ((TextView, BasePopupView) -> Unit)? = null,
        onPositiveListener: ((TextView, BasePopupView) -> Unit)? = null,
        rightAction: ((TextView, BasePopupView) -> Unit)? = null,
        blockConfirmView: ((PpwMsgConfirmBinding) -> Unit)? = null
    ) = dlgMsgConfirm(titleRes = title, contentRes = content, bindingCallback = blockConfirmView,
        cancelClick = onNegtiveListener ?: rightAction, confirmClick = onPositiveListener)
}

/**
 * By the names the device screens give: firstAction sets up the dialog's views, secondAction (or
 * okBlock) is the confirm click, cancelBlock the cancel click. An extension, so that calls the
 * members take by position keep going to them.
 */
fun DlgHelper.dlgMsgConfirm(
    @StringRes title: Int, @StringRes msg: Int,
    firstAction: ((PpwMsgConfirmBinding) -> Unit)? = null,
    secondAction: ((TextView, BasePopupView) -> Unit)? = null,
    cancelBlock: ((TextView, BasePopupView) -> Unit)? = null,
    okBlock: ((TextView, BasePopupView) -> Unit)? = null
) = dlgMsgConfirm(titleRes = title, contentRes = msg, bindingCallback = firstAction,
    cancelClick = cancelBlock, confirmClick = secondAction ?: okBlock)
