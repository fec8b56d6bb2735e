/*
 * A toolbar container that, once inflated from XML, inflates the IncludeToolbarBinding layout into
 * itself. It also limits the title's width to the screen width minus 60.dp on each side. Callers
 * get a Config through getConfig and chain its setters to configure the start icon, title, end
 * text, end icon and bottom line. Config's init first resets all of these to defaults. Config
 * reads mDb, so getConfig works only after onFinishInflate has run.
 */
package com.dormerio.lib_common.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dormerio.lib_base.ext.clickWithTrigger
import com.dormerio.lib_base.ext.dp
import com.dormerio.lib_common.databinding.IncludeToolbarBinding
import com.dormerio.lib_resources.R

class TitleBarView : ConstraintLayout {
    private var mIvStartSrc: Int = R.mipmap.ic_back
    private var mTvTitleText = "Title"
    private var mTvEndText = "End"

    private var mIvEndSrc: Int = R.mipmap.ic_launcher_round

    /**
     * Assigned only in onFinishInflate, which runs for views inflated from XML. Because the
     * property is lateinit, reading it before then throws.
     */
    lateinit var mDb: IncludeToolbarBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With attachToRoot set to true, the toolbar views are added as children of this layout.
        mDb = IncludeToolbarBinding.inflate(LayoutInflater.from(context), this, true)
        setMaxWidthForTextView(context, mDb.tvTitle)

    }

    private fun setMaxWidthForTextView(context: Context, textView: TextView) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val screenWidth = metrics.widthPixels

        // Subtracts 60.dp twice from the full screen width, once for each side.
        textView.maxWidth = screenWidth - 60.dp.toInt() * 2
    }

    private var config: Config? = null

    /**
     * Creates one Config on first use and returns it on every later call. It stays bound to the
     * first activity passed, even if a different one is given later.
     */
    fun getConfig(activity: Activity): Config {
        if (config == null) {
            config = Config(activity)
        }
        return config!!
    }

  inner class Config(val activity: Activity) {
        init {
            // Defaults: the start icon is shown and finishes the activity, the title is visible
            // and empty, and the end text, end icon and bottom line are hidden.
            setStartIv()
            setTitleTv(true, "")
            setEndTv(false, "")
            setEndIv(false)
            setBottomLine(false)
        }

        /**
         * 配置左边ImageView
         * @param isShow Boolean ImageView是否展示，默认展示
         * @param isFinish Boolean 点击后是否关闭Activity， 默认true
         * @param resId Int 图片路径，默认R.mipmap.ic_back
         * @param onClickListener OnClickListener 点击回调，默认null
         * @return Config
         */
        fun setStartIv(
            isShow: Boolean = true, isFinish: Boolean = true, resId: Int = mIvStartSrc,
            // callers also give the click action as callBack
            callBack: (() -> Unit)? = null,
            onClickListener: OnClickListener? = null
        ): Config {
            mDb.ivStart.apply {
                visibility = if (isShow) VISIBLE else View.GONE
                setImageResource(resId)
                // Replaces any earlier click handler. On click it runs the listener, then
                // callBack, then finishes the activity when isFinish is true.
                setOnClickListener {
                    onClickListener?.let { it1 -> it1.onClick(it) }
                    callBack?.invoke()
                    if (isFinish) {
                        activity.finish()
                    }
                }
            }

            return this
        }

        /**
         * 配置右边iconView
         * @param isShow Boolean 是否展示
         * @param resId Int 图片路径，默认 R.mipmap.ic_launcher_round
         * @param onClickListener OnClickListener? 点击回调，默认null
         * @return Config
         */
        fun setEndIv(
            isShow: Boolean,
            resId: Int = mIvEndSrc,
            onClickListener: OnClickListener? = null,
            onClick: ((View) -> Unit)? = null
        ): Config {
            // An explicit listener takes precedence over the onClick lambda. When both are null,
            // this call attaches no handler.
            val onClickListener = onClickListener ?: onClick?.let { OnClickListener(it) }
            mDb.ivTopRight.apply {
                visibility = if (isShow) VISIBLE else View.GONE
                setImageResource(resId)
                if(onClickListener!=null){

                this.clickWithTrigger { onClickListener.onClick(this)   }
                }
            }
            return this
        }


        /**
         * 配置标题
         * @param textId Int 标题文字string资源id
         * @param isShow Boolean 是否属性 默认展示
         * @return Config
         */
        fun setTitleTv(isShow: Boolean = true, textId: Int?): Config {
            // A null resource id gives an empty, visible title instead of a resource lookup.
            if (textId == null) {
                return setTitleTv(isShow, "")
            }
            val title = activity.resources.getString(textId)
            return setTitleTv(isShow, title)
        }


        /**
         * 配置标题
         * @param text 标题 （String类型）
         * @param isShow 是否属性 默认展示
         * @return Config
         */
        fun setTitleTv(isShow: Boolean = true, text: String): Config {
            mDb.tvTitle.apply {
                visibility = if (isShow) VISIBLE else View.GONE
                setText(text)
            }

            return this
        }


        /**
         * 配置右边文字
         * @param isShow Boolean 是否展示
         * @param text String 标题
         * @param onClickListener OnClickListener? 点击事件，默认null
         * @return Config
         */
        fun setEndTv(isShow: Boolean, text: String = "", onClickListener: OnClickListener? = null): Config {
            mDb.tvEnd.apply {
                visibility = if (isShow) VISIBLE else View.GONE
                setText(text)
                // With no listener, any handler set by an earlier call stays on tvEnd.
                if (onClickListener != null) {
                    setOnClickListener { onClickListener.onClick(mDb.tvEnd) }
                }
            }
            return this
        }

        /**
         * Gives direct access to the binding for changes the other setters don't cover.
         */
        fun setViews(block: (IncludeToolbarBinding) -> Unit): Config {
            block.invoke(mDb)
            return this
        }

        /**
         * 配置底部线条
         * @param isShow Boolean 是否显示
         * @param resColorId Int 颜色资源id
         */
        fun setBottomLine(isShow: Boolean = false, resColorId: Int? = null) {
            mDb.vline.apply {
                visibility = if (isShow) View.VISIBLE else View.GONE
                // The color is applied even when the line is hidden, and it falls back to
                // R.color.white_20 when no id is given. This method returns Unit, so it must be
                // the last call in a chain.
                setBackgroundColor(activity.resources.getColor(resColorId ?: R.color.white_20))
            }
        }

    }
}
