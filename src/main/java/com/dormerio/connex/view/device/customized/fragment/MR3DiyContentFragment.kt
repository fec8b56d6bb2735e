/*
 * Shows the editable band grid of one stored custom EQ record and sends each edit to the device
 * through CustomEqVm. createObserver watches the Room LiveData for the record keyed by mDateHex.
 * initDiv caches each emitted record in mCustomEqTable and fills the adapter and bottom buttons
 * from it. Adapter completions and the two bottom buttons change the cached singleEqBeans in place
 * before calling sendSetCustomEq. A global customized-edit flag turns editing and the bottom
 * buttons on or off, and the gain and mode controls only open explanatory dialogs.
 */
package com.dormerio.connex.view.device.customized.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentMr3DiyContentBinding
import com.dormerio.connex.view.device.customized.adpter.DiyAdapter
import com.dormerio.connex.view.device.customized.viewmodel.CustomEqVm
import com.dormerio.lib_base.ext.toJson
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.utils.CommandUtil
import com.dormerio.lib_room.table.CustomEqTable

class MR3DiyContentFragment : BaseEasyCmdFragment<FragmentMr3DiyContentBinding>() {

    /**
     * Record key read from the arguments set by newInstance; it falls back to an empty string when
     * no argument was stored.
     */
    private val mDateHex: String by lazy { arguments?.getString("dateHex") ?: "" }

    /**
     * Null until the observer delivers a record, so the edit and button handlers return without
     * sending anything before then.
     */
    private var mCustomEqTable: CustomEqTable? = null

    private val vm: CustomEqVm by viewModels()

    companion object {

        fun newInstance(dateHex: String): MR3DiyContentFragment {
            val bundle = Bundle()
            val eq = MR3DiyContentFragment()
            bundle.putString("dateHex", dateHex)
            eq.arguments = bundle
            return eq
        }
    }

    override fun initContentView(): Int = R.layout.fragment_mr3_diy_content
    private val adt: DiyAdapter by lazy { DiyAdapter() }
    override fun initData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception thrown while subscribing is swallowed, leaving the adapter and buttons in
        // their default enabled state.
        try {
            GlobalDataManager.getLiveIsCustomizedEdit()
                .observe(viewLifecycleOwner, Observer<Boolean> { isCustomizedEdit ->
                    adt.setCanEdit(isCustomizedEdit)
                    // A full rebind is used so every visible band picks up the new edit state, not
                    // only the changed items.
                    adt.notifyDataSetChanged()
                    mDb.tvBottom1.isEnabled = isCustomizedEdit
                    mDb.tvBottom2.isEnabled = isCustomizedEdit
                })
        } catch (ignored: Exception) {
        }
    }

    override fun initView() {
        super.initView()
        initRv()
        initEq()
        mDb.tvGain.setOnClickListener {
            gainClick()
        }
        mDb.ivGain.setOnClickListener {
            gainClick()
        }
        mDb.tvModeSelection.setOnClickListener {
            modeClick()
        }
        mDb.ivModeSelection.setOnClickListener {
            modeClick()
        }
    }

    private fun gainClick() {
        activity?.let {
            DlgHelper(it)
                .dlgMsg(
                    com.dormerio.lib_resources.R.string.customized_query_gain_title,
                    com.dormerio.lib_resources.R.string.customized_query_gain_content
                )
                .show()
        }
    }

    private fun modeClick() {
        activity?.let {
            DlgHelper(it)
                .dlgMsg(
                    com.dormerio.lib_resources.R.string.mode_selection_question,
                    com.dormerio.lib_resources.R.string.mode_selection_answer
                )
                .show()
        }
    }

    override fun createObserver(){
        // Every database emission for this key re-runs initDiv, so edits written back to the table
        // refresh the grid.
        vm.customEqDao.getCustomEqTableByDateHexLiveData(mDateHex).observe(this){
            logZD("createObserver mDateHex=$mDateHex,customEqTable=${it.toJson()}")
            initDiv(it)
        }
    }

    private fun initDiv(customEqTable: CustomEqTable?) {
        // A null emission, such as when no row matches the key, keeps the previously cached
        // record.
        if (customEqTable == null) return
        mCustomEqTable = customEqTable
        adt.setEqIndex(customEqTable.eqIndex)
        adt.submitList(customEqTable.singleEqBeans)
        adt.notifyDataSetChanged()

        // first() throws NoSuchElementException if the record has no bands, so a stored record
        // must hold at least one.
        val bean = customEqTable.singleEqBeans.first()
        val byte0 = bean.byte0
        // The first band's byte0 picks the highlighted button: 0 selects tvBottom1, 1 selects
        // tvBottom2, and any other value selects neither.
        mDb.tvBottom1.isSelected = byte0 == 0
        mDb.tvBottom2.isSelected = byte0 == 1
    }


    private fun initRv() {
        // t is the band index and p the edited bean; the cached list is updated before sending so
        // the full record passed along already contains the change.
        adt.setOnCompleteListener { t, p ->
            val cET = mCustomEqTable ?: return@setOnCompleteListener

            cET.singleEqBeans[t] = p
            EDLog.d("------> zlj CustomizedActivity bean=$p,customEqTable=${cET.toJson()}")
            vm.sendSetCustomEq(t, p, cET, CommandUtil.isNeedQByEqIndex(cET.eqIndex))
        }
        mDb.rvDiy.adapter = adt
        context?.let {
            // Six columns per row; skipped if the fragment has no context.
            mDb.rvDiy.layoutManager = QuickGridLayoutManager(it, 6)
        }
    }

    private fun initEq() {
        mDb.tvBottom1.setOnClickListener {
            swEqCustom(0)
        }
        mDb.tvBottom2.setOnClickListener {
            swEqCustom(1)
        }
    }

    /**
     * Only band 0 carries the switch value; the highlight is not changed here and is set only by
     * initDiv.
     */
    private fun swEqCustom(byte0: Int) {
        val cET = mCustomEqTable ?: return
        cET.singleEqBeans[0].apply {
            this.byte0 = byte0
            vm.sendSetCustomEq(0, this, cET, CommandUtil.isNeedQByEqIndex(cET.eqIndex))
        }
    }

    /**
     * Device responses are not handled in this fragment.
     */
    override fun onCmdData(commandBean: CommandBean) {

    }
}
