/*
 * Lists the ear pad options defined by the command parser as a grid and sends a set command when
 * one is tapped. It asks the device for its current ear pad state when data loads. Replies with
 * command index 90 or 91 are parsed into a function index, which moves the selection and switches
 * the product image. A tap does not select anything locally, so the highlight only changes once
 * the device answers.
 */
package com.dormerio.connex.view.device.earpads

import androidx.recyclerview.widget.GridLayoutManager
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentEarpodsBinding
import com.dormerio.connex.ext.getEarPodsBean
import com.dormerio.connex.view.adapter.SoundModesAdapter
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.ext.getEarpadsImageUrl
import com.dormerio.lib_common.utils.loadUrlImg
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.parser.CommandParser

class EarpadsFragment : BaseEasyCmdFragment<FragmentEarpodsBinding>() {

    override fun initContentView(): Int = R.layout.fragment_earpods

    /**
     * Read once when the fragment is created; positions in the adapter index straight into this
     * list.
     */
    val beans: ArrayList<FunBean> = CommandParser.getInstance().getEarPodsBean().childFunArray
    override fun initView() = super.initView().also {
        adt = SoundModesAdapter().apply {
            submitList(beans)
            setOnItemClickListener { adapter, view, position ->
                if (position == getCurSelectPos()) return@setOnItemClickListener
                CommandManager.getInstance().setEarmuff(beans[position].funIndex).sendCmd()
            }
        }
        mDb.rv.run {
            adapter = adt
            // The span count equals the number of options, so they all sit in one row.
            layoutManager = GridLayoutManager(requireContext(), beans.size)
        }
    }

    override fun initData() {
        CommandManager.getInstance().earmuff.sendCmd()
    }

    /**
     * Null until initView runs, so replies that arrive earlier change no selection.
     */
    var adt: SoundModesAdapter? = null
    /**
     * The URL pair holds the leather image first and the other image second; if there is no pair,
     * the current image stays.
     */
    private fun uiSetEarpads(isLeather: Boolean) {
        ProductManager.getEarpadsImageUrl()?.let { url ->
            mDb.ivProduct.loadUrlImg(
                if (isLeather) url.first else url.second
            )
        }
    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            // If parsing returns null, nothing changes; a value of 1 selects the leather image.
            90, 91 -> {
                CommandParser.getInstance().parseEarmuffs(commandBean)
                    ?.apply {
                        uiAdtSetSelectedByFunIndex(this)
                        uiSetEarpads(this == 1)
                    }
            }


            // Index 22 goes to the host activity's handler, and is skipped when there is no host.
            22 -> baseCmdAc?.handleException16(commandBean)
        }
    }

    /**
     * Maps a function index to a list position; with funIndex values [0, 1], a value of 1 selects
     * position 1. An unknown value gives -1, which is dropped, so the selection stays.
     */
    private fun uiAdtSetSelectedByFunIndex(value: Int) {
        adt?.run {
            beans.indexOfFirst { it.funIndex == value }
                .takeIf { it >= 0 }
                ?.let { setSelectPos(it) }
        }
    }

}
