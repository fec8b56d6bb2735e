/*
 * Shows the current product's wearing guide steps as a swipeable card stack. Callers launch the
 * screen through start with a guide type. initData reads that type, then initRv loads the matching
 * database row, parses its JSON step data and binds it to the adapter. The confirm button removes
 * the front card on each press and relabels itself Next or Complete by the remaining count. It
 * closes the screen when pressed with one card left.
 */
package com.dormerio.edifierconnect.page.common.wearingguide

import android.content.Context
import android.content.Intent
import com.dormerio.connex.databinding.AcWearingGuideBinding
import com.dormerio.connex.view.beans.WearingGuideStepDataBean
import com.dormerio.connex.view.device.settings.wearingguide.adapter.GuideStepAdapter
import com.dormerio.connex.view.device.settings.wearingguide.widget.CardSwipeLayoutManager
import com.dormerio.connex.view.device.settings.wearingguide.widget.SwipeItemAnimator
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseCmdActivity
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_room.dao.AppDatabase
import com.dormerio.lib_room.table.WearingGuideTable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.jvm.JvmStatic

class WearingGuideAc : BaseCmdActivity<AcWearingGuideBinding>() {
    companion object {
        const val TAG = "WearingGuideAc"
        const val KEY_GUIDE_TYPE = "guide_type"

        @JvmStatic
        fun start(context: Context, guideType: Int) {
            val intent = Intent(context, WearingGuideAc::class.java)
            intent.putExtra(KEY_GUIDE_TYPE, guideType)
            context.startActivity(intent)
        }
    }

    /**
     * -1 means no type was passed; the value is still used in the database query.
     */
    private var guideType = -1
    private lateinit var guideStepAdapter: GuideStepAdapter

    override fun initContentView() = com.dormerio.connex.R.layout.ac_wearing_guide

    override fun createObserver() {
    }

    override fun initData() {
        //初始化标题栏
        mDb.titleBar.getConfig(this)
            .setTitleTv(true, com.dormerio.lib_resources.R.string.wearing_instructions)
            .setBottomLine(true, null)
        // Must be read before initRv, which queries the database by this value.
        guideType = intent.getIntExtra(KEY_GUIDE_TYPE, -1)
        initRv()
    }

    private fun initRv() {
        val step: WearingGuideTable?
        val productId = ProductManager.productTable?.id ?: 0
        step = AppDatabase.instance.getWearingGuideDao().getByProductIdAndType(productId, guideType)
        // TypeToken keeps the nested generic type for Gson; each outer element is a list of step
        // beans.
        val type: Type = object : TypeToken<List<List<WearingGuideStepDataBean>?>?>() {}.type
        // A missing row gives an empty JSON string, which Gson parses to null, so the list falls
        // back to empty.
        val steps: List<List<WearingGuideStepDataBean>> = Gson().fromJson(step?.step_data ?: "", type) ?: ArrayList()
        EDLog.i("steps.size=${steps.size}")
        CardSwipeLayoutManager.initCardConfig(applicationContext)
        mDb.rcView.layoutManager = CardSwipeLayoutManager()
        mDb.rcView.itemAnimator = SwipeItemAnimator()
        guideStepAdapter = GuideStepAdapter(this, steps)
        mDb.rcView.adapter = guideStepAdapter
        mDb.confirmTv.setOnClickListener {
            // finish() does not return early, so the front card is still removed below on this
            // last press.
            if (guideStepAdapter.count == 1) {
                finish()
            }
            if (guideStepAdapter.itemCount > 0) guideStepAdapter.remove(0)
            // The label is updated after removal. For example, starting from three cards, one
            // press leaves two and shows Next, and a second press leaves one and shows Complete.
            if (guideStepAdapter.count == 1) {
                mDb.confirmTv.text = getString(com.dormerio.lib_resources.R.string.complete)
            } else if (guideStepAdapter.count > 1) {
                mDb.confirmTv.text = getString(com.dormerio.lib_resources.R.string.next)
            }
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
    }
}
