/*
 * Shows one stored custom EQ record, found by the date hex string given at creation, as a 9-column
 * grid of band items plus either two bottom toggles or a 2-column list of unapplied EQ entries.
 * The record arrives through observed database LiveData. Each emission keeps it in mCustomEqTable,
 * refreshes both adapters and rebuilds the bottom area through initEq. Edits go the other way: a
 * finished band edit, a toggle tap or an entry tap writes into that kept record and passes it to
 * the view model's sendSetCustomEq. A global edit flag turns the band grid, the entry list and
 * both toggles on or off.
 */
package com.dormerio.connex.view.device.customized.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentMr5DiyContentBinding
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.device.customized.adpter.DiyAdapter
import com.dormerio.connex.view.device.customized.adpter.DiyEqAdapter
import com.dormerio.connex.view.device.customized.viewmodel.CustomEqVm
import com.dormerio.lib_base.ext.toJson
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.getEQBean
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.utils.CommandUtil
import com.dormerio.lib_room.table.CustomEqTable

class MR5DiyContentFragment : BaseEasyCmdFragment<FragmentMr5DiyContentBinding>() {

    companion object {
        /**
         * The value is kept in the arguments bundle under "dateHex", the key mDateHex reads, so it
         * survives fragment recreation.
         */
        fun newInstance(dateHex: String): MR5DiyContentFragment {
            val bundle = Bundle()
            val fragment = MR5DiyContentFragment()
            bundle.putString("dateHex", dateHex)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val TAG = "--MR5DiyContentFragment"

    private val mDateHex by lazy {
        arguments?.getString("dateHex") ?: ""
    }

    /**
     * Stays null until the first non-null database emission, so the edit and toggle handlers do
     * nothing before then.
     */
    private var mCustomEqTable: CustomEqTable? = null

    private val adt by lazy { DiyAdapter() }

    private val eqAdt by lazy { DiyEqAdapter() }

    override fun initContentView() = R.layout.fragment_mr5_diy_content

    private val vm: CustomEqVm by viewModels()

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception while registering the observer is swallowed.
        runCatching {
            // Tied to viewLifecycleOwner, so the observer ends with the view. canEdit is an
            // adapter-wide field rather than list data, so every row needs a full rebind.
            GlobalDataManager.liveIsCustomizedEdit.observe(viewLifecycleOwner) {
                adt.canEdit = it
                adt.notifyDataSetChanged()
                mDb.tvBottom1.isEnabled = it
                mDb.tvBottom2.isEnabled = it
                eqAdt.canEdit = it
                eqAdt.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        super.initView()

        initRv()

        mDb.tvGain.setOnClickListener { gainClick() }
        mDb.ivGain.setOnClickListener { gainClick() }

        mDb.tvModeSelection.setOnClickListener { modeClick() }
        mDb.ivModeSelection.setOnClickListener { modeClick() }

    }
    private fun gainClick() {
        activity?.let {
            DlgHelper(it).dlgMsg(
                com.dormerio.lib_resources.R.string.customized_query_gain_title,
                com.dormerio.lib_resources.R.string.customized_query_gain_content,
            ).show()
        }
    }
    private fun modeClick() {
        activity?.let {
            DlgHelper(it).dlgMsg(
                com.dormerio.lib_resources.R.string.mode_selection_question,
                com.dormerio.lib_resources.R.string.mode_selection_answer,
            ).show()
        }
    }

    override fun initData() {
    }

    override fun createObserver() {
        vm.getCustomEqDao().getCustomEqTableByDateHexLiveData(mDateHex)
            .observe(this) { customEqTable ->
                EDLog.d(TAG, "createObserver mDateHex=$mDateHex,customEqTable=${customEqTable.toJson()}")
                // A null emission is ignored and the previously shown record stays.
                customEqTable?.let {
                    mCustomEqTable = it
                    adt.eqIndex = it.eqIndex
                    adt.submitList(it.singleEqBeans)
                    adt.notifyDataSetChanged()
                    // first() throws if the record has no bands. The first band's byte0 holds the
                    // bottom mode: 0 selects tvBottom1, 1 selects tvBottom2, and any other value
                    // selects neither.
                    val byte0 = it.singleEqBeans.first().byte0
                    EDLog.d(TAG,"-createObserver-byte0:$byte0")
                    mDb.tvBottom1.isSelected = byte0 == 0
                    mDb.tvBottom2.isSelected = byte0 == 1

                    eqAdt.byte0 = byte0
                    // Runs on every emission, so listeners and the entry list are set again each
                    // time.
                    initEq()
                    eqAdt.notifyDataSetChanged()
                }
            }
    }

    private fun initRv() {

        // The edited band replaces the stored record's entry in place, and the whole record is
        // sent. The last flag comes from the record's eqIndex.
        adt.setOnCompleteListener { index, bean ->

            mCustomEqTable?.let {

                it.singleEqBeans[index] = bean

                EDLog.d("------> dev CustomizedActivity bean=$bean,customEqTable=${it.toJson()}")

                vm.sendSetCustomEq(index, bean, it, CommandUtil.isNeedQByEqIndex(it.eqIndex))
            }

        }

        mDb.rvDiy.adapter = adt
        context?.let {
            mDb.rvDiy.layoutManager = QuickGridLayoutManager(it, 9)
        }

    }

    private fun initEq() {

        val eqGroup = mCustomEqTable?.eqGroup ?: 0
        // Example: eqGroup 3 shows the list. With eqGroup 0 or less, kvDiyB13 decides: if it is
        // also 0, the two toggles show instead.
        val isEqListVisible = (if(eqGroup<=0) GlobalDataManager.kvDiyB13 else eqGroup) > 0
        EDLog.d(TAG, "-initEq-isEqListVisible $isEqListVisible")

        mDb.tvBottom1.apply {
            setOnClickListener { swEqCustom(0) }
            visibility = if (isEqListVisible) View.GONE else View.VISIBLE
        }
        mDb.tvBottom2.apply {
            setOnClickListener { swEqCustom(1) }
            visibility = if (isEqListVisible) View.GONE else View.VISIBLE
        }

        mDb.rvDiyEq.apply {
            visibility = if (isEqListVisible) View.VISIBLE else View.GONE
        }

        if (isEqListVisible) {

            // Taps closer together than 100 ms are dropped. A tap sends the entry's funIndex as
            // the new band-0 byte0.
            eqAdt.setOnDebouncedItemClick0(100L) { _, _, position ->
                swEqCustom(eqAdt.items[position].funIndex)
            }
            // only EQ entries that are not yet applied are offered
            eqAdt.submitList(CommandParser.instance.getEQBean()?.childFunArray?.mapNotNull { funBean -> if (funBean.isApplied) null else funBean })



            context?.let {
                mDb.rvDiyEq.apply {
                    adapter = eqAdt
                    layoutManager = QuickGridLayoutManager(it, 2)
                    // initEq runs on each emission, so without this check the spacing decorations
                    // would stack up.
                    if (itemDecorationCount <= 0) {
                        addItemDecoration(SpaceItemDecoration(10, false, *intArrayOf(0, 2)))
                        addItemDecoration(SpaceItemDecoration(10, *intArrayOf(0, 1)))
                    }
                }
            }
        }

    }

    private fun swEqCustom(byte0: Int) {

        mCustomEqTable?.let {

            // The mode is always written into band 0, the same band the observer reads it from.
            val singleBean = it.singleEqBeans[0]
            singleBean.byte0 = byte0
            vm.sendSetCustomEq(0, singleBean, it, CommandUtil.isNeedQByEqIndex(it.eqIndex))

        }

    }

    /**
     * Command data is not handled here. The screen updates only through the database observer.
     */
    override fun onCmdData(commandBean: CommandBean) {

    }
}
