package com.dormerio.connex.view.device.customized.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentDiyContentBinding
import com.dormerio.connex.view.device.customized.adpter.DiyAdapter
import com.dormerio.connex.view.device.customized.viewmodel.CustomEqVm
import com.dormerio.lib_base.ext.toJson
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.constant.CommandIndex
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.CommandUtil
import com.dormerio.lib_room.table.CustomEqTable

/**
 * Description DIY内容Fragment
 */
class DiyContentFragment : BaseEasyCmdFragment<FragmentDiyContentBinding>() {
    /**
     * Latest table from the database observer. The completion listener edits and sends it, and
     * does nothing while it is still null before the first emission.
     */
    private var mCustomEqTable: CustomEqTable? = null
    /**
     * Key for the database lookup in createObserver. It falls back to an empty string when no
     * arguments were set.
     */
    private val mDateHex by lazy { arguments?.getString("dateHex") ?: "" }
    /**
     * Null when arguments are missing. A null value matches none of the checks in initView or
     * initRv, so the gain controls stay hidden and the grid gets 6 columns.
     */
    private val mEqIndex by lazy { arguments?.getInt("eqIndex") }

    override fun initContentView(): Int = R.layout.fragment_diy_content

    private val adt: DiyAdapter by lazy {
        DiyAdapter()
    }

    private val vm: CustomEqVm by viewModels()

    override fun initData() {}
    /**
     * Registration is wrapped in runCatching, so an exception thrown while subscribing is
     * swallowed. Each edit-mode change redraws every row through notifyDataSetChanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kotlin.runCatching {
            GlobalDataManager.liveIsCustomizedEdit.observe(viewLifecycleOwner) {
                adt.apply {
                    this.setCanEdit(it)
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // The gain label and info icon appear only for eqIndex 0x10. isInvisible keeps their
        // layout space when they are hidden.
        val isShowGainTextView = mEqIndex == 0x10
        mDb.tvGain.isInvisible = !isShowGainTextView
        mDb.ivGain.isInvisible = !isShowGainTextView
        mDb.ivGain.setOnClickListener { 
            DlgHelper(requireContext()).dlgMsg(
                com.dormerio.lib_resources.R.string.customized_query_gain_title,
                com.dormerio.lib_resources.R.string.customized_query_gain_content
            )?.show()
        }
        initRv()
    }

    override fun onResume() {
        super.onResume()
        // The overlay state is re-evaluated on resume. A missing activity counts as not all
        // online.
        disableInteractions(baseCmdAc?.isAllOnline ?: false)
    }

    override fun onCmdData(commandBean: CommandBean) {
        // Only device state query replies refresh the overlay; other commands are ignored here.
        if (commandBean.commandIndex == CommandIndex.device_state_query) {
            disableInteractions(baseCmdAc?.isAllOnline ?: false)
        }
    }

    override fun createObserver() {
        // Null emissions are skipped, so the previous table and list stay in place until a
        // non-null row arrives.
        vm.customEqDao.getCustomEqTableByDateHexLiveData(mDateHex).observe(this) {
            logZD("createObserver DiyContentFragment-diy mDateHex=${mDateHex},customEqTable=${it.toJson()}")
            it?.let { eqTable ->
                mCustomEqTable = eqTable
                adt.apply {
                    eqIndex = eqTable.eqIndex
                    // The step count is derived from the stored table's eqIndex, which may differ
                    // from the argument eqIndex used for the grid columns.
                    sbStep = vm.getGainTotalProgress(eqTable.eqIndex)
                    submitList(eqTable.singleEqBeans)
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun initRv() {
        // Example: 0x10 gives 9 columns, 0x06 or 0x0f give 4, and anything else, including null,
        // gives 6.
        val spanCount = when (mEqIndex) {
            0x06, 0x0f -> 4
            0x10 -> 9
            else -> 6
        }

        adt.apply {
            this.setOnCompleteListener { position, singleEqBean ->
                mCustomEqTable?.run {
                    // The edited band replaces the entry at the same position in the cached table,
                    // so the full updated table is passed to sendSetCustomEq along with that
                    // position.
                    this.singleEqBeans[position] = singleEqBean
                    EDLog.d("------> zlj CustomizedActivity bean=${singleEqBean},customEqTable=${this.toJson()}")
                    vm.sendSetCustomEq(
                        position,
                        singleEqBean,
                        this,
                        CommandUtil.isNeedQByEqIndex(this.eqIndex)
                    )
                }
            }
            this.spanCount = spanCount
        }
        mDb.rvDiy.apply {
            adapter = adt
            // The layout manager gets the same spanCount as the adapter so both agree on the
            // column count.
            layoutManager = QuickGridLayoutManager(requireContext(), spanCount)
        }
    }

    private fun disableInteractions(isAllOnline: Boolean) {
        if (isAllOnline) {
            mDb.vClickable.visibility = View.GONE
        } else {
            // The vClickable overlay is shown whenever isAllOnline is false and hidden otherwise.
            mDb.vClickable.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Both values are stored under the keys read lazily by mDateHex and mEqIndex, so they must
         * be set before those properties are first accessed.
         */
        fun newInstance(dateHex: String, eqIndex: Int): DiyContentFragment {
            val bundle = Bundle()
            val fragment = DiyContentFragment()
            bundle.putString("dateHex", dateHex)
            bundle.putInt("eqIndex", eqIndex)
            fragment.arguments = bundle
            return fragment
        }
    }
}
