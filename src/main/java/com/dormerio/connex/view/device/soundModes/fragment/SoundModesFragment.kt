/*
 * Shows the sound modes as a row of items above a pager with one page per mode, both driven by the
 * device's game state. Replies with index 8 rebuild or reselect the pages, and replies with index
 * 9 only move the selection. Both kinds push the menu value to GlobalDataManager.cmdLiveSmMenu for
 * the pages to read.
 */
package com.dormerio.connex.view.device.soundModes.fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentSoundModesBinding
import com.dormerio.connex.ext.getSoundModesBean
import com.dormerio.connex.view.adapter.SoundModesAdapter
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.cmdGetGameState
import com.dormerio.lib_common.ext.cmdSetGameState
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.model.SmBean
import com.dormerio.lib_connect.parser.CommandParser

class SoundModesFragment : BaseEasyCmdFragment<FragmentSoundModesBinding>(){

    override fun initContentView(): Int {
        return R.layout.fragment_sound_modes
    }

    override fun createView() {
        mDb.vp2.isUserInputEnabled = false
    }

    override fun initView() {
        super.initView()
        initVp2()

        // Tapping the already selected item sends nothing. The position itself is the value sent,
        // and the UI changes only when the reply arrives.
        adt = SoundModesAdapter().apply {
            setOnItemClickListener { _, _, position ->
                if (position != curSelectPos) {
                    cmdSetGameState(CommandManager.getInstance(), position)
                }
            }
        }
        mDb.rv.adapter = adt

    }

    private fun initVp2() {
        mDb.vp2.apply {
            offscreenPageLimit = 2
            isUserInputEnabled = false
            // Pages come from the fragments list. Hash-code IDs give each rebuilt fragment a new
            // ID, so containsItem lets the adapter drop the old pages after notifyDataSetChanged.
            adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle){
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun getItemId(position: Int): Long {
                    return fragments[position].hashCode().toLong()
                }

                override fun containsItem(itemId: Long): Boolean {
                    return fragments.any { it.hashCode().toLong() == itemId }
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    EDLog.d("--SoundModesFragment-onPageSelected-pos:$position")
                    // Head tracking is turned off whenever the current page is not the last one.
                    if (mDb.vp2.currentItem != fragments.size - 1) {
                        CommandManager.getInstance().enableHeadTracking(false)
                    }
                }
            })

        }

        // Builds the first pages from the cached query result, if there is one, before any reply
        // arrives.
        setDatas(null)
    }


    val fragments = mutableListOf<Fragment>()
    var adt: SoundModesAdapter? = null

    /**
     * Holds the last triple applied; setDatas compares it with the new one to decide whether the
     * pages must be rebuilt.
     */
    private var lastCmdGameQuery = GlobalDataManager.cmdCacheGameStateQuery
    override fun initData() {
        cmdGetGameState(CommandManager.getInstance())

    }

    override fun onCmdData(commandBean: CommandBean) {
        when (commandBean.commandIndex) {
            8 -> {
                CommandParser.getInstance().parseGameState(commandBean)?.let {
                    EDLog.d("--SoundModesFragment-onCmdData-game_state_query:$it")
                    setDatas(it)
                    updateMenuV(it.third)
                }
            }
            9 -> {
                // game_state_set
                CommandParser.getInstance().parseGameState(commandBean)?.let {
                    EDLog.w("--SoundModesFragment-onCmdData-game_state_set:$it")
                    val pos = it.first
                    adt?.setSelectPos(pos)
                    setVp2SelectItem(pos)
                    updateMenuV(it.third)
                }
            }
            22 -> {
                // Index 22 is passed to the host activity's handleException16, if a host is
                // present.
                baseCmdAc?.handleException16(commandBean)
            }
        }

    }

    /**
     * In the triple, the first value is the selected position, the second chooses the mode list
     * through getSoundModesBean, and the third is the menu value. With no data and no cache,
     * nothing changes. Example: receiving (1, x, 0) twice keeps the first call's pages and only
     * reselects item and page 1.
     */
    private fun setDatas(data: Triple<Int, Int?, Int?>?) {
        val current = data?:GlobalDataManager.cmdCacheGameStateQuery
        if (current != null) {
            // 数据未变且页面已创建时不重建页面
            val equal = lastCmdGameQuery == current && fragments.isNotEmpty()
            lastCmdGameQuery = current
            val array = getSoundModesBean(CommandParser.getInstance(), current.second).childFunArray

            if (!equal) {
                addFragments(array)
            }
            adt?.submitList(array)
            val pos = current.first
            adt?.setSelectPos(pos)
            // One grid column per mode keeps all the items in a single row.
            mDb.rv.layoutManager = GridLayoutManager(requireContext(), array.size)
            setVp2SelectItem(pos)
        }

    }

    private fun setVp2SelectItem(pos: Int) {
        mDb.vp2.setCurrentItem(pos, false)
    }

    private fun addFragments(dataList : ArrayList<FunBean>) {
        fragments.clear()
        dataList.forEach {
            val item = it
            fragments.add(when (item) {
                is SmBean -> {
                    when (item.type) {
                        SmBean.TypeEnum.SPATIAL_AUDIO -> SmContentSpaceAudioFragment()
                        else -> SmContentFragment(item)
                    }
                }
                else -> {SmContentFragment(SmBean.TypeEnum.MUSIC)}
            })
        }
        mDb.vp2.adapter?.notifyDataSetChanged()
    }

    private fun updateMenuV(v: Int?) {
        v?.let {
            // A null menu value leaves the shared value unchanged.
            GlobalDataManager.cmdLiveSmMenu.value = it
        }
    }
}
