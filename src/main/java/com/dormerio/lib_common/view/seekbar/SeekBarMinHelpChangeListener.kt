/*
 * Adapts a SeekBar's change callbacks so subclasses also get the value the progress stands for:
 * progress times the SeekbarHelper step, with no min added. Progress below the helper's minimum
 * progress is pushed back up to that minimum and is not forwarded. progressValue is shared by the
 * change and stop callbacks.
 */
package com.dormerio.lib_common.view.seekbar

import android.widget.SeekBar
import com.dormerio.lib_base.utils.EDLog

/**
 * 限定了 min
 * Seek Bar Change Listener, 配合 SeekbarHelper 使用，里面的方法会多返回一个 value类型的数据
 */
abstract class SeekBarMinHelpChangeListener(var sbHelper: SeekbarHelper) :
    SeekBar.OnSeekBarChangeListener {

        /**
         * 进度的真实数值，progress * seekbar 的增量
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
            // Example: min 2 and step 2 give progressMin 1, so progress 0 is reset to 1 and
            // progressValue becomes 2.
            if (progress < sbHelper.progressMin()) {
                // Setting progress here fires this listener again with the raised progress, so the
                // subclass only hears the clamped position.
                seekBar?.progress = sbHelper.progressMin()
                progressValue = sbHelper.progressToValue(sbHelper.progressMin())
                EDLog.e("--SeekBarHelpChangeListener-onProgressChanged-$progress,$progressValue")
            } else {
                progressValue = sbHelper.progressToValue(progress)
                onProgressChanged(seekBar, progress, fromUser, progressValue)
            }

        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            // With a null bar, the value last computed in onProgressChanged is passed on.
            if (seekBar != null) progressValue = sbHelper.progressToValue(seekBar.progress)
            // Zero is logged but still forwarded.
            if (progressValue == 0) {
                EDLog.e("--SeekBarHelpChangeListener-onStopTrackingTouch-progressValue: 0")
            }
            onStopTrackingTouch(seekBar, progressValue)
        }

    }
