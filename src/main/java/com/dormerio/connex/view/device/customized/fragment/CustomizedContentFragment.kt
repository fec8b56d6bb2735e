/*
 * Shows one custom EQ preset, found by the dateHex key passed in the fragment arguments, as three
 * grids of per-band gain, Q factor and frequency. The view model's Room LiveData fills the three
 * adapters and keeps the latest table in mCustomEqTable. Each adapter's confirm callback edits the
 * matching band in that table and hands it to vm.sendSetCustomEq. Editing is switched on only
 * while the activity reports all devices online and the global edit flag is true; this is checked
 * again on each flag change and on command 242. Frequencies are picked in a bottom popup of five
 * digit wheels, limited to a range that depends on the band.
 */
package com.dormerio.connex.view.device.customized.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentCustomizedContentBinding
import com.dormerio.connex.view.adapter.decoration.SpaceItemDecoration
import com.dormerio.connex.view.device.customized.adpter.FreqAdapter
import com.dormerio.connex.view.device.customized.adpter.GainAdapter
import com.dormerio.connex.view.device.customized.adpter.QFactorAdapter
import com.dormerio.connex.view.device.customized.viewmodel.CustomEqVm
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_base.utils.logZD
import com.dormerio.lib_common.base.BaseDefaultActivity
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_room.table.CustomEqTable
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.dormerio.connex.databinding.PpwCustomizedFreqBinding
import com.zyyoona7.wheel.WheelView
import kotlin.math.pow

class CustomizedContentFragment :
    BaseEasyCmdFragment<FragmentCustomizedContentBinding>() {

    companion object {
        /**
         * The key is stored under "dateHex", the same key mDateHex reads back.
         */
        fun newInstance(dateHex: String): CustomizedContentFragment {
            val bundle = Bundle()
            val f = CustomizedContentFragment()
            bundle.putString("dateHex", dateHex)
            f.arguments = bundle
            return f
        }
    }

    override fun initContentView(): Int = R.layout.fragment_customized_content

    /**
     * Read lazily on first use in createObserver; an empty string is used when the argument is
     * missing.
     */
    private val mDateHex: String by lazy {
        arguments?.getString("dateHex") ?: ""
    }

    private val adt: GainAdapter by lazy { GainAdapter() }
    private val qadt: QFactorAdapter by lazy { QFactorAdapter() }
    private val freqAdt: FreqAdapter by lazy { FreqAdapter() }
    /**
     * Stays null until the first non-null table arrives, so every edit callback below does nothing
     * before data loads.
     */
    private var mCustomEqTable: CustomEqTable? = null
    private val vm: CustomEqVm by viewModels()


    override fun initView() {
        super.initView()
        // While the Q-factor keyboard is down, the outer scroll view stops scrolling; the Q
        // confirm listener in initRv turns it back on.
        qadt.setOnKbDownListener {
            this.mDb.nestSv.isScrollingEnabled = false
            EDLog.d("--CustomizedContentFragment-initView-setOnKbDownListener")
        }
        this.mDb.nestSv.isScrollingEnabled = true

        // Each info icon opens a message dialog with the matching title and content strings.
        this.mDb.ivGain.setOnClickListener {
            DlgHelper(this.requireContext()).dlgMsg(
                com.dormerio.lib_resources.R.string.customized_query_gain_title,
                com.dormerio.lib_resources.R.string.customized_query_gain_content
            )?.show()
        }

        this.mDb.ivQFactor.setOnClickListener {
            DlgHelper(this.requireContext()).dlgMsg(
                com.dormerio.lib_resources.R.string.customized_query_q_title,
                com.dormerio.lib_resources.R.string.customized_query_q_content
            ).show()
        }
        this.mDb.ivFreq.setOnClickListener {
            DlgHelper(this.requireContext()).dlgMsg(
                com.dormerio.lib_resources.R.string.customized_query_freq_title,
                com.dormerio.lib_resources.R.string.customized_query_freq_content
            ).show()
        }


        this.initRv()
    }

    override fun initData() {

        try {
            // Observed with the view lifecycle, so updates stop when the view is destroyed; any
            // exception while registering is caught and ignored.
            GlobalDataManager.liveIsCustomizedEdit.observe(this.viewLifecycleOwner) {
                uiSetIsCanEdit()
            }
        } catch (e: Exception) {
        }

    }

    /**
     * The result is true only when both conditions hold; a null activity or a null flag value
     * counts as false.
     */
    private fun uiSetIsCanEdit() {
        val value =
            (this.baseCmdAc?.isAllOnline() == true) && (GlobalDataManager.liveIsCustomizedEdit.value == true)
        EDLog.d("--CustomizedContentFragment-uiSetIsCanEdit-value:${value}")

        // Every adapter is fully rebound so items already on screen redraw with the new edit
        // state.
        this.adt.setCanEdit(value)
        this.adt.notifyDataSetChanged()
        this.freqAdt.setCanEdit(value)
        this.freqAdt.notifyDataSetChanged()
        this.qadt.setCanEdit(value)
        this.qadt.notifyDataSetChanged()
    }

    override fun onCmdData(commandBean: CommandBean) {
        // Only command index 242 is handled, by re-checking edit state; other indices are ignored.
        when (commandBean.commandIndex) {
            242 -> {
                this.uiSetIsCanEdit()
            }

        }

    }

    override fun createObserver() {
        vm.customEqDao.getCustomEqTableByDateHexLiveData(mDateHex).observe(this) { customEqTable ->
            logZD("createObserver-diy mDateHex=${mDateHex},customEqTable:${customEqTable?.dateHex},${customEqTable?.name},customEqTable=${customEqTable?.singleEqBeans?.joinToString { "\n${it}" }}")
            // Null emissions are skipped, so the previous table and lists stay on screen.
            if (customEqTable != null) {
                mCustomEqTable = customEqTable
                // eqIndex picks the band layout; the view model also uses it to pick the gain
                // slider step count.
                val isLeftEq = customEqTable.eqIndex
                adt.setEqIndex(isLeftEq)

                val beans = customEqTable.singleEqBeans
                // All three lists keep the band order of singleEqBeans, so an adapter position is
                // the band index the callbacks write back to.
                adt.submitList(beans.map {
                    it.gain
                })

                adt.setSbStep(vm.getGainTotalProgress(isLeftEq))
                adt.notifyDataSetChanged()

                qadt.setEqIndex(customEqTable.eqIndex)
                // Q is converted to Float for the Q adapter.
                qadt.submitList(beans.map {
                    it.q.toFloat()
                })
                qadt.notifyDataSetChanged()

                freqAdt.submitList(beans.map {
                    it.freq
                })
                freqAdt.notifyDataSetChanged()
            }
        }
    }

    private fun initRv() {
        //Gain--------
        adt.setOnConfirmListener { pos, int ->
            mCustomEqTable?.let {
                // The band bean is changed in place, written back into its slot, and sent together
                // with the whole table.
                val singleEqBean = it.singleEqBeans[pos]
                singleEqBean.gain = int
                it.singleEqBeans[pos] = singleEqBean
                vm.sendSetCustomEq(pos, singleEqBean, it)
            }
        }
        this.mDb.rvGain.adapter = adt
        this.mDb.rvGain.layoutManager = QuickGridLayoutManager(requireContext(), 4)

        //Q-factor--------
        qadt.setOnConfirmListener { pos, q ->
            this.mDb.nestSv.isScrollingEnabled = true
            mCustomEqTable?.let {
                val singleEqBean = it.singleEqBeans[pos]
                singleEqBean.q = q
                it.singleEqBeans[pos] = singleEqBean
                vm.sendSetCustomEq(pos, singleEqBean, it)
            }
        }
        this.mDb.rvQFactor.adapter = qadt
        // Both scroll directions are refused, so this grid only moves with the outer scroll view.
        this.mDb.rvQFactor.layoutManager = object : QuickGridLayoutManager(requireContext(), 4) {

            override fun canScrollHorizontally(): Boolean {
                return false
            }

            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        //Freq--------
        freqAdt.setOnItemSelectClickListener { _, _, i ->
            var fre = 20 to 200
            mCustomEqTable?.let {
                val frequencyRanges = vm.getFrequencyRanges(it.eqIndex)
                // Bands 0 to 3 take their range from the view model for this eqIndex; any other
                // band, for example i = 5, keeps 20 to 200.
                fre = when (i) {
                    0, 1, 2, 3 -> {
                        frequencyRanges[i]
                    }

                    else -> 20 to 200
                }
            }

            // The popup opens only once a table has loaded, starting from that band's stored
            // frequency.
            mCustomEqTable?.let {
                showFreq(fre.first, fre.second, it.singleEqBeans[i].freq, i)
            }
        }
        val rvFreq = this.mDb.rvFreq
        rvFreq.adapter = freqAdt
        rvFreq.layoutManager = QuickGridLayoutManager(requireContext(), 4)
        // Adds the spacing only once, so a repeated initRv on the same RecyclerView does not stack
        // decorations.
        if (rvFreq.itemDecorationCount <= 0) {
            rvFreq.addItemDecoration(SpaceItemDecoration(6))
        }

    }

    /**
     * Opens a bottom popup where the frequency is entered digit by digit on five wheels, the first
     * wheel being the ten-thousands place, and stores the value only when it lies within minFre to
     * maxFre.
     */
    private fun showFreq(minFre: Int, maxFre: Int, curFre: Int, position: Int) {
        val ppwSort = XPopup.Builder(requireContext())
            .asCustom(object : BottomPopupView(requireContext()) {
                override fun onCreate() {
                    val ppwCustomizedFreqBinding = PpwCustomizedFreqBinding.bind(popupImplView)
                    val wheels = arrayListOf(
                        ppwCustomizedFreqBinding.freqOneWv,
                        ppwCustomizedFreqBinding.freqTwoWv,
                        ppwCustomizedFreqBinding.freqThreeWv,
                        ppwCustomizedFreqBinding.freqFourWv,
                        ppwCustomizedFreqBinding.freqFiveWv
                    )
                    ppwCustomizedFreqBinding.tvCancel.setOnClickListener {
                        this.dismiss()
                    }
                    ppwCustomizedFreqBinding.tvTitle.text = String.format(
                        this@CustomizedContentFragment.getString(com.dormerio.lib_resources.R.string.frequency_selection_s_Hz_s_Hz),
                        minFre.toString(),
                        maxFre.toString()
                    )

                    // Each wheel shows the digits 0 to 9 and starts disabled.
                    wheels.forEach {
                        val it2 = it as WheelView<Int>
                        it2.setData((0..9).toMutableList())
                        it2.setEnabled(false)
                    }
                    //设置默认
                    var offset = wheels.size - curFre.toString().length
                    curFre.toString().forEachIndexed { ix, c ->
                        wheels[ix + offset].setSelectedItemPosition(c.digitToInt())
                    }
                    //设置范围
                    offset = wheels.size - maxFre.toString().length
                    maxFre.toString().forEachIndexed { d, _ ->
                        wheels[d + offset].setEnabled(true)
                    }

                    ppwCustomizedFreqBinding.tvConfirm.setOnClickListener {
                        // Each wheel's position is weighted by 10 to the power (4 - index):
                        // positions 0, 0, 1, 5, 0 give 150.
                        var value = 0
                        wheels.forEachIndexed { index, wv ->
                            value += wv.selectedItemPosition * (10.0.pow((wheels.size - 1 - index)).toInt())
                        }
                        // The bounds are inclusive; a value outside them shows a tip naming the
                        // range and leaves the popup open.
                        if (value in minFre..maxFre) {
                            mCustomEqTable?.let {
                                val singleEqBean = it.singleEqBeans[position]
                                singleEqBean.freq = value
                                it.singleEqBeans[position] = singleEqBean
                                vm.sendSetCustomEq(position, singleEqBean, it)
                            }
                            // The adapter item is updated right away, and the popup closes only
                            // after a value is accepted.
                            freqAdt.set(position, value)
                            this.dismiss()
                        } else {
                            (this@CustomizedContentFragment.baseCmdAc as? BaseDefaultActivity<*>)?.showTips(
                                this@CustomizedContentFragment.getString(
                                    com.dormerio.lib_resources.R.string.frequency_beyond_the_frequencies_s_Hz_s_Hz,
                                    minFre.toString(),
                                    maxFre.toString()
                                ),
                                null,
                                true
                            )
                        }
                    }
                }

                // Popup layout whose views PpwCustomizedFreqBinding binds in onCreate.
                override fun getImplLayoutId(): Int {
                    return R.layout.ppw_customized_freq
                }
            })
        ppwSort.show()
    }

}
