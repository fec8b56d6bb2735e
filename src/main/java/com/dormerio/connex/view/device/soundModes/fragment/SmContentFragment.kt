/*
 * Shows one sound mode as a pager page: a GIF chosen by the mode's type and, for MENU0 modes, a
 * two-button menu. The buttons send a game-state command. The selected button and the menu's
 * visibility follow GlobalDataManager.cmdLiveSmMenu, which SoundModesFragment sets from device
 * replies.
 */
package com.dormerio.connex.view.device.soundModes.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.dormerio.connex.R
import com.dormerio.connex.databinding.FragmentSmContentBinding
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.base.BaseEasyCmdFragment
import com.dormerio.lib_common.ext.sendCmd
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.utils.loadUrlGifOneTimeNoCache
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CommandBean
import com.dormerio.lib_connect.model.SmBean

/**
 * 普通类型音效
 */
class SmContentFragment(var type: SmBean.TypeEnum) : BaseEasyCmdFragment<FragmentSmContentBinding>(){

    private val TAG = "SmContentFragment"
    /**
     * The image is fixed by the constructor's type; SPATIAL_AUDIO and any unlisted type reuse the
     * music GIF.
     */
    val ivId = when (type) {
        SmBean.TypeEnum.MUSIC -> R.mipmap.gif_sm_music
        SmBean.TypeEnum.GAME -> R.mipmap.gif_sm_game
        SmBean.TypeEnum.THEATRE -> R.mipmap.gif_sm_theatre
        SmBean.TypeEnum.SPATIAL_SOUND -> R.mipmap.gif_sm_spatial_sound
        SmBean.TypeEnum.SPATIAL_AUDIO -> R.mipmap.gif_sm_music
        SmBean.TypeEnum.SPORT -> R.mipmap.gif_sm_sport
        SmBean.TypeEnum.SIDE_TONE -> R.mipmap.gif_sm_side_tone
        else -> R.mipmap.gif_sm_music
    }
    var livePlay = MutableLiveData<Boolean>(false)
    constructor() : this(SmBean.TypeEnum.MUSIC)
    /**
     * Keeps the bean so that initData and createObserver can read its menu type; the other two
     * constructors leave smBean null.
     */
    constructor(smBean: SmBean) : this(smBean.type) {
        this.smBean = smBean
    }


    override fun initContentView(): Int {
        return R.layout.fragment_sm_content
    }

    override fun initView() {
        super.initView()

    }

    private var smBean: SmBean? = null
    override fun initData() {
        smBean?.let {
            // Only MENU0 pages get click handlers; left sends 0 and right sends 1.
            if (it.menuType == SmBean.MenuType.MENU0) {
                mDb.layoutM0.apply {
                    rbM0Left.setOnClickListener {
                        sendGameState(0)
                    }
                    rbM0Right.setOnClickListener {
                        sendGameState(1)
                    }
                }
            }
        }
    }

    private fun sendGameState(i: Int) {
        // The first setGameState argument is always 0. The button is not marked selected here;
        // that happens only when the menu value changes.
        sendCmd(CommandManager.getInstance().setGameState(0, i), 0L)
    }

    override fun createObserver() {
        // A null smBean also passes this check and observes, but its menu stays hidden because
        // null is not MENU0.
        if (smBean?.menuType != SmBean.MenuType.NONE) {
            GlobalDataManager.cmdLiveSmMenu.observe(this, {
                EDLog.d(TAG, "-createObserver-liveMenu:$it")
                it?.let {
                    // Negative values are ignored; 0 selects the left button, 1 the right, and any
                    // other value selects neither.
                    if (it >= 0) {

                        mDb.layoutM0.apply {
                            root.isVisible = smBean?.menuType == SmBean.MenuType.MENU0

                            rbM0Left.isSelected = (it== 0)
                            rbM0Right.isSelected = (it == 1)
                        }
                    }
                }

            })
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        uiPlayGif()
    }

    override fun onCmdData(commandBean: CommandBean) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }


    fun uiPlayGif() {
        // Does nothing before the binding exists; the GIF load is posted to the image view instead
        // of running inline.
        if (isBindingInit()) {
            mDb.ivBigCenter.post {
                mDb.ivBigCenter.loadUrlGifOneTimeNoCache(ivId)
            }
        }
    }
}
