package com.dormerio.lib_common.view.seekbar

import android.widget.SeekBar
import com.dormerio.lib_base.utils.EDLog

/**
 * Seek Bar Change Listener, 配合 SeekbarHelper 使用，里面的方法会多返回一个 value类型的数据
 */
abstract class SeekBarHelpChangeListener(var sbHelper: SeekbarHelper) :
    SeekBar.OnSeekBarChangeListener {

        /**
         * 进度的真实数值，progress * seekbar 的增量 + min
         */
        var progressValue = 0

        abstract fun onProgressChanged(
                seekBar: SeekBar?, progress: Int,
                fromUser: Boolean, progressValue: Int
        )

        abstract fun onStopTrackingTouch(seekBar: SeekBar?, progressValue: Int)

        override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
        ) {
            // Real value adds min back, e.g. min 2, step 2, progress 3 gives 8.
            progressValue = sbHelper.progressToValueAddMin(progress)
            onProgressChanged(seekBar, progress, fromUser, progressValue)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            if (seekBar != null) progressValue = sbHelper.progressToValueAddMin(seekBar.progress)
            // A zero value is only logged and still forwarded.
            if (progressValue == 0) {
                EDLog.e("--SeekBarHelpChangeListener-onStopTrackingTouch-progressValue: 0")
            }
            // Reports the value of the bar's current progress, or the last computed value
            // when no bar is given.
            onStopTrackingTouch(seekBar, progressValue)
        }

    }
