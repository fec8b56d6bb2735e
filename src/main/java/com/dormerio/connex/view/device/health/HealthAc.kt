/*
 * Shows heart rate and blood oxygen rows, each filled with an icon, title and placeholder value,
 * and opens the detection screen for whichever row is tapped. Every resume asks HealthManager for
 * health info in lifecycleScope, and the liveHealthInfo observer then overwrites both value texts.
 */
package com.dormerio.connex.view.device.health

import androidx.lifecycle.lifecycleScope
import com.dormerio.connex.R
import com.dormerio.connex.databinding.AcHealthBinding
import com.dormerio.lib_common.base.BaseDefaultActivity

class HealthAc : BaseDefaultActivity<AcHealthBinding>() {

    /**
     * Index 0 feeds the heart rate row and index 1 the blood oxygen row, each as icon, title
     * string and initial value string.
     */
    private val dataList = listOf(
        Triple(com.dormerio.lib_resources.R.mipmap.ic_heart_rate_white, com.dormerio.lib_resources.R.string.heart_rate,com.dormerio.lib_resources.R.string.no_value),
        Triple(com.dormerio.lib_resources.R.mipmap.ic_blood_oxygen_white, com.dormerio.lib_resources.R.string.blood_oxygen,com.dormerio.lib_resources.R.string.no_value)
    )

    override fun initContentView(): Int = R.layout.ac_health

    override fun initView() = mDb.run {
        titleBar.getConfig(this@HealthAc)
            .setTitleTv(true, com.dormerio.lib_resources.R.string.health)
            .setBottomLine(true)

        layoutHeartRate.run {
            dataList.first().run {
                ivStart.setImageResource(first)
                tvTitle.setText(getString(second))
                tvEndValue.setText(getString(third))
            }

            root.setOnClickListener {
                // true opens heart rate detection, while the blood oxygen row passes false.
                HeartRateBloodODetectAc.start(this@HealthAc, true)

            }
        }

        layoutBloodOxygen.run {
            dataList[1].run {
                ivStart.setImageResource(first)
                tvTitle.setText(getString(second))
                tvEndValue.setText(getString(third))
            }

            root.setOnClickListener {
                HeartRateBloodODetectAc.start(this@HealthAc, false)
            }
        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so values are requested again whenever the screen returns to the
        // foreground.
        HealthManager.getHealthInfo(lifecycleScope)
    }

    override fun createObserver() {
        super.createObserver()
        HealthManager.liveHealthInfo.observe(this) { bean ->
            bean?.run {
                mDb.run {
                    layoutHeartRate.tvEndValue.text = hearRateBpmString
                    layoutBloodOxygen.tvEndValue.text = bloodOxygenString
                }
            }
        }
    }
}
