/*
 * Turns the device capability data in GlobalDataManager.d8Bean into UI models: the Bluetooth name
 * length limit, the noise-cancellation option tree, the sound-mode and ear-pad options, and the
 * ordered list of SettingBean entries for the device settings screen. Several public functions
 * read GlobalDataManager.d8Bean themselves and return null when it is not set, so they only give
 * results once that capability data is stored. getSettingBean chooses the speaker builder or the
 * general builder from ProductHelper.isSpeaker, and sortOrAddSetting can then insert an extra
 * prompt-tone entry into the list that either builder returns. PatchManager can override the
 * noise-cancellation layout index, supply child lists and gate individual entries for particular
 * products. The noise-cancellation lists built here number their children from 1, while the
 * sound-mode lists number them from 0.
 */
package com.dormerio.connex.ext

import com.dormerio.connex.manager.ResManager
import com.dormerio.connex.utils.FunctionOptionsHelper
import com.dormerio.connex.view.beans.ANCBean
import com.dormerio.connex.view.beans.SettingBean
import com.dormerio.connex.view.device.settings.BluetoothSettingActivity
import com.dormerio.connex.view.device.settings.ClockSyncAc
import com.dormerio.connex.view.device.settings.ControlSettingActivity
import com.dormerio.connex.view.device.settings.ControlSettingNotTwsAc
import com.dormerio.connex.view.device.settings.DongleBindActivity
import com.dormerio.connex.view.device.settings.DualDeviceConnectionActivity
import com.dormerio.connex.view.device.settings.FindDeviceActivity
import com.dormerio.connex.view.device.settings.HDAudioCodeActivity
import com.dormerio.connex.view.device.settings.HDAudioJustOneAc
import com.dormerio.connex.view.device.settings.IntelligentBacklightContainAc
import com.dormerio.connex.view.device.settings.PowerSaveModeActivity
import com.dormerio.connex.view.device.settings.ScheduledPowerOffActivity
import com.dormerio.connex.view.device.settings.SmartNoTakeOffAc
import com.dormerio.connex.view.device.settings.StepCountActivity
import com.dormerio.connex.view.device.settings.StereoPairingSetupActivity
import com.dormerio.connex.view.device.settings.WearingDetectionActivity
import com.dormerio.connex.view.device.settings.bluetoothlog.BluetoothPairLogAc
import com.dormerio.connex.view.device.settings.drainage.DrainageAc
import com.dormerio.connex.view.device.settings.lansw.LanSwSettingAc
import com.dormerio.connex.view.device.settings.promptones.PromptTonesContainAc
import com.dormerio.connex.view.device.settings.promptones.PromptTonesSwAc
import com.dormerio.connex.view.device.settings.promptones.TipVolAc
import com.dormerio.connex.view.device.settings.tapsensitive.TapSensitivityAc
import com.dormerio.edifierconnect.page.common.wearingguide.WearingGuideAc
import com.dormerio.lib_base.base.SpManager
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_common.model.NoiseReductionBean
import com.dormerio.lib_common.view.dlg.DlgHelper
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.manager.ProductManager
import com.dormerio.lib_connect.model.CSBean
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.model.SmBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_resources.R

import java.util.ArrayList

import okhttp3.internal.toHexString

/**
 * Returns the maximum Bluetooth name length for the connected device, chosen from the
 * b3IsSupportSetName code in the global D8Bean. It returns null when no D8Bean has been stored
 * yet, so callers must handle that case before they limit input.
 */
fun CommandParser.getBleNameLength(): Int? {
    val d8Bean = GlobalDataManager.d8Bean
    d8Bean?.let {
        EDLog.d("--getBleNameLength 蓝牙名称限制=${it.b3IsSupportSetName}")
        // Codes 0x02 and 0x05 both give 30. Code 0x01, code 0x06 and every unlisted code,
        // including 0, fall back to 24. For example, a code of 0x04 yields 35.
        return when (it.b3IsSupportSetName) {
            0x01 -> 24
            0x02 -> 30
            0x03 -> 29
            0x04 -> 35
            0x05 -> 30
            0x06 -> 24
            else -> 24
        }
    }
    // Reached only when GlobalDataManager.d8Bean is null, because every path through the let block
    // returns from the function.
    return null
}

/**
 * 降噪模式
 * @param ancIndex 降噪模式序号
 */
// Called with the parser as the first argument too (FunctionOptionsHelper).
@JvmName("ancBeanOf")
fun getANCBean(parser: CommandParser, ancIndex: Int, rr: Int, gain: Int): ANCBean = parser.getANCBean(ancIndex, rr, gain)

/**
 * Builds the noise-cancellation option tree for one layout code and returns a new bean on each
 * call. The top-level wrapper above delegates here. Its JvmName keeps the two functions from
 * compiling to the same static signature of (CommandParser, Int, Int, Int).
 */
fun CommandParser.getANCBean(ancIndex: Int, rr: Int, gain: Int): ANCBean {
    val skin = SpManager.getInt("skin")
    var cAncIndex = ancIndex
    // A non-null index from PatchManager.patchAnc replaces the caller's index before any branch is
    // chosen, so the patch decides the layout for the products it covers. For example, a caller
    // passing 12 with a patch value of 29 gets the six-entry layout of case 29.
    PatchManager.patchAnc()?.let {
        cAncIndex = it
        EDLog.w("---getANCBean-补丁：$cAncIndex")
    }
    EDLog.d("--getANCBean 降噪适配 ancIndex:0x${cAncIndex.toHexString()},RR:$rr,gain:$gain,skin:$skin")
    // The bean's id is the index, patched or not. Each branch below only fills childFunArray.
    // Indexes with no branch return the bean with whatever child list its constructor gives it.
    val bean = ANCBean(cAncIndex, "", -1, "", true, false)
    when (cAncIndex) {
        // The child list for layout 6 comes entirely from PatchManager.patchAncNbsp, not from this
        // file.
        6 -> {
            bean.childFunArray = PatchManager.patchAncNbsp()
        }

        // Child ids are 1-based in list order, here and in the other hard-coded branches. The
        // third FunBean passes an extra trailing argument that the other entries leave out.
        12 -> {
            bean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.setting_cs_noise_cancellation_close), R.mipmap.ic_noise_cancel_noise_cancellation_off),
                FunBean(2, getResString(R.string.noise_cancellation), R.mipmap.ic_anc_noise_cancellation_on),
                FunBean(3, getResString(R.string.setting_cs_ambient_sound), R.mipmap.ic_noise_cancel_ambient_sound, 1)
            )
        }

        26 -> {//1a
            bean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.setting_cs_high_noise_cancellation), R.mipmap.ic_noise_cancel_high),
                FunBean(2, getResString(R.string.setting_cs_low_noise_cancellation), R.mipmap.ic_noise_cancel_low),
                FunBean(3, getResString(R.string.setting_cs_wind_reduction), R.mipmap.ic_noise_cancel_wind_reduction),
                FunBean(4, getResString(R.string.setting_cs_ambient_sound), R.mipmap.ic_noise_cancel_ambient_sound),
                FunBean(5, getResString(R.string.setting_cs_noise_cancellation_close), R.mipmap.ic_noise_cancel_noise_cancellation_off)
            )
        }

        // Layouts 19 and 28 share this branch but build different lists, split by the check below.
        19, 28 -> {
            if (cAncIndex == 19) {
                // Unlike the other branches, this path appends to the bean's existing
                // childFunArray rather than assigning a new list. It builds each entry from two
                // parallel arrays, the icons here and the labels below, both indexed by i.
                for ((i, ancBean) in arrayOf(
                    R.mipmap.ic_noise_cancel_high,
                    R.mipmap.ic_noise_cancel_medium,
                    R.mipmap.ic_noise_cancel_low,
                    R.mipmap.ic_noise_cancel_ambient_sound,
                    R.mipmap.ic_noise_cancel_wind_reduction,
                    R.mipmap.ic_noise_cancel_noise_cancellation_off
                ).withIndex()) {
                    // Each child is an ANCBean whose id is i + 1 and whose label is taken from the
                    // string array at the same index. The icon array and the string array must
                    // therefore keep the same length and order.
                    val ancBeanNew = ANCBean(i + 1, getResString(
                        arrayOf(
                            R.string.setting_cs_high_noise_cancellation,
                            R.string.setting_cs_medium_noise_cancellation,
                            R.string.setting_cs_low_noise_cancellation,
                            R.string.setting_cs_ambient_sound,
                            R.string.setting_cs_wind_reduction,
                            R.string.setting_cs_noise_cancellation_close
                        )[i]
                    ), ancBean)
                    bean.childFunArray.add(ancBeanNew)
                    // i == 3 is the fourth entry, the ambient-sound option with id 4. Only that
                    // entry gets three sub-options, with ids 1 to 3.
                    if (i == 3) {
                        ancBeanNew.childFunArray = arrayListOf(
                            FunBean(1, getResString(R.string.setting_cs_voice_enhancement)),
                            FunBean(2, getResString(R.string.balanced)),
                            FunBean(3, getResString(R.string.background_sound))
                        )
                    }
                }
            } else {
                // Layout 28 gets a flat three-entry list with no sub-options.
                bean.childFunArray = arrayListOf(
                    FunBean(1, getResString(R.string.noise_cancellation), R.mipmap.ic_anc_noise_cancellation_on),
                    FunBean(2, getResString(R.string.setting_cs_ambient_sound), R.mipmap.ic_noise_cancel_ambient_sound),
                    FunBean(3, getResString(R.string.setting_cs_noise_cancellation_close), R.mipmap.ic_noise_cancel_noise_cancellation_off)
                )
            }

        }

        // The label of the first entry depends on whether PatchManager matches the given product
        // id string. The id and the icon stay the same either way.
        23 -> {
            bean.childFunArray = arrayListOf(
                FunBean(1,
                    if (PatchManager.isOneProducts("00002303-0000-1000-8000-00805f9b34fb")) getResString(R.string.noise_cancellation2) else getResString(R.string.noise_cancellation),
                    R.mipmap.ic_anc_noise_cancellation_on),
                FunBean(2, getResString(R.string.setting_cs_ambient_sound), R.mipmap.ic_noise_cancel_ambient_sound),
                FunBean(3, getResString(R.string.setting_cs_noise_cancellation_close), R.mipmap.ic_noise_cancel_noise_cancellation_off)
            )
        }

        // From here on several layouts use getAncBeanByEnum, which attaches sub-option lists to
        // some entries. In this layout, entry 3 (AMBIENT_SOUND_03) carries four ambient
        // sub-options.
        36 -> {//24
            bean.childFunArray = arrayListOf(
                getAncBeanByEnum(1, ANCEnum.ADT_ZSY),
                getAncBeanByEnum(2, ANCEnum.JZ),
                getAncBeanByEnum(3, ANCEnum.AMBIENT_SOUND_03),
                getAncBeanByEnum(4, ANCEnum.FFZ),
                getAncBeanByEnum(5, ANCEnum.JZG)
            )
        }

        31 -> {//1f
            bean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.setting_cs_high_noise_cancellation), R.mipmap.ic_noise_cancel_high),
                FunBean(2, getResString(R.string.setting_cs_medium_noise_cancellation), R.mipmap.ic_noise_cancel_medium),
                FunBean(3, getResString(R.string.setting_cs_low_noise_cancellation), R.mipmap.ic_noise_cancel_low),
                FunBean(4, getResString(R.string.setting_cs_ambient_sound), R.mipmap.ic_noise_cancel_ambient_sound),
                FunBean(5, getResString(R.string.setting_cs_wind_reduction), R.mipmap.ic_noise_cancel_wind_reduction),
                FunBean(6, getResString(R.string.setting_cs_noise_cancellation_close), R.mipmap.ic_noise_cancel_noise_cancellation_off)
            )
        }

        // Entry 1 is JZ_05, which getAncBeanByEnum gives one NoiseReductionBean child. Entry 2 is
        // AMBIENT_SOUND_01, whose child list is empty.
        43 -> {//2b
            bean.childFunArray = arrayListOf(
                getAncBeanByEnum(1, ANCEnum.JZ_05),
                getAncBeanByEnum(2, ANCEnum.AMBIENT_SOUND_01),
                getAncBeanByEnum(3, ANCEnum.FFZ),
                getAncBeanByEnum(4, ANCEnum.JZG)
            )
        }

        // Layout 17 starts with adaptive noise cancellation instead of fixed levels, and none of
        // its entries has sub-options.
        17 -> {
            bean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.adaptive_noise_cancellation), R.mipmap.ic_noise_cancel_auto),
                FunBean(2, getResString(R.string.setting_cs_ambient_sound), R.mipmap.ic_noise_cancel_ambient_sound),
                FunBean(3, getResString(R.string.setting_cs_noise_cancellation_close), R.mipmap.ic_noise_cancel_noise_cancellation_off)
            )


        }

        // The ambient-sound entry (id 4) gets its four sub-options through also, while the array
        // is being built, so the sub-list is already in place when the list is assigned.
        29 -> {
            val beans = arrayOf(
                //1
                FunBean(1, getResString(R.string.adaptive_noise_cancellation), R.mipmap.ic_noise_cancel_auto),
                //2
                FunBean(2, getResString(R.string.setting_cs_high_noise_cancellation), R.mipmap.ic_noise_cancel_high),
                //3
                FunBean(3, getResString(R.string.setting_cs_medium_noise_cancellation), R.mipmap.ic_noise_cancel_medium),
                //4
                FunBean(4, getResString(R.string.setting_cs_ambient_sound), R.mipmap.ic_noise_cancel_ambient_sound).also {
                    it.childFunArray = arrayListOf(
                        FunBean(1, getResString(R.string.setting_cs_adaptive_transparency)),
                        FunBean(2, getResString(R.string.highly_humen_voice)),
                        FunBean(3, getResString(R.string.balanced)),
                        FunBean(4, getResString(R.string.background_sound))
                    )
                },
                //5
                FunBean(5, getResString(R.string.setting_cs_wind_reduction), R.mipmap.ic_noise_cancel_wind_reduction),
                //6
                FunBean(6, getResString(R.string.setting_cs_noise_cancellation_close), R.mipmap.ic_noise_cancel_noise_cancellation_off)
            )
            // Spreads the array into a new ArrayList, so childFunArray receives a growable list
            // like the other branches.
            bean.childFunArray = arrayListOf(*beans)
        }

        16 -> {
            bean.childFunArray = arrayListOf(
                FunBean(1, getResString(R.string.setting_cs_high_noise_cancellation), R.mipmap.ic_noise_cancel_high),
                FunBean(2, getResString(R.string.setting_cs_medium_noise_cancellation), R.mipmap.ic_noise_cancel_medium),
                FunBean(3, getResString(R.string.setting_cs_wind_reduction), R.mipmap.ic_noise_cancel_wind_reduction),
                FunBean(4, getResString(R.string.setting_cs_ambient_sound), R.mipmap.ic_noise_cancel_ambient_sound),
                FunBean(5, getResString(R.string.setting_cs_noise_cancellation_close), R.mipmap.ic_noise_cancel_noise_cancellation_off)
            )
        }

        // Layout 39 has only two entries, the adaptive option and the off option.
        39 -> {
            bean.childFunArray = arrayListOf(
                getAncBeanByEnum(1, ANCEnum.ADT_ZSY),
                getAncBeanByEnum(2, ANCEnum.JZG)
            )
        }

        // Entry 1 switches between JZ_OPEN and JZ depending on the product id. Both keep id 1. JZ
        // is given an empty child list by getAncBeanByEnum, while JZ_OPEN is not assigned one.
        40 -> {
            bean.childFunArray = arrayListOf(
                if (PatchManager.isOneProducts("00003001-0000-1000-8000-00805f9b34fb")) getAncBeanByEnum(1, ANCEnum.JZ_OPEN) else getAncBeanByEnum(1, ANCEnum.JZ),
                getAncBeanByEnum(2, ANCEnum.AMBIENT_SOUND),
                getAncBeanByEnum(3, ANCEnum.JZG)
            )
        }

        // Builds the same entries, in the same order, as the hard-coded layout 29. The one
        // difference is that AMBIENT_SOUND_02 supplies three ambient sub-options rather than four.
        32 -> {
            bean.childFunArray = arrayListOf(
                getAncBeanByEnum(1, ANCEnum.ADT_ZSY),
                getAncBeanByEnum(2, ANCEnum.HIGH_JZ),
                getAncBeanByEnum(3, ANCEnum.M_JZ),
                getAncBeanByEnum(4, ANCEnum.AMBIENT_SOUND_02),
                getAncBeanByEnum(5, ANCEnum.FFZ),
                getAncBeanByEnum(6, ANCEnum.JZG)
            )
        }

        // Layout 33 offers only two entries, and neither has sub-options.
        33 -> {
            bean.childFunArray = arrayListOf(
                getAncBeanByEnum(1, ANCEnum.LOW_QJZ),
                getAncBeanByEnum(2, ANCEnum.AMBIENT_SOUND)
            )
        }

        // The unsuffixed AMBIENT_SOUND used here receives an empty child list from
        // getAncBeanByEnum.
        34 -> {
            bean.childFunArray = arrayListOf(
                getAncBeanByEnum(1, ANCEnum.HIGH_JZ),
                getAncBeanByEnum(2, ANCEnum.M_JZ),
                getAncBeanByEnum(3, ANCEnum.FFZ),
                getAncBeanByEnum(4, ANCEnum.AMBIENT_SOUND),
                getAncBeanByEnum(5, ANCEnum.JZG)
            )
        }

        else -> {}
    }
    // Because the else branch is empty, unknown layout codes still return a bean rather than null.
    return bean
}

/**
 * 根据降噪模式名称返回相应ANCBean
 */
private fun getAncBeanByEnum(value: Int, type: ANCEnum): FunBean {
    // This when is an expression with no else, so it must cover every ANCEnum value. Adding an
    // enum value needs a branch here, or the code will not compile. Each call creates a new
    // FunBean with the given id.
    val bean: FunBean = when (type) {
        ANCEnum.JZ_OPEN -> FunBean(value, getResString(R.string.noise_cancellation2), R.mipmap.ic_anc_noise_cancellation_on)
        // The three JZ variants share the same label and icon and differ only in the child list
        // assigned below.
        ANCEnum.JZ,
        ANCEnum.JZ_04,
        ANCEnum.JZ_05 -> {
            val funBean = FunBean(value, getResString(R.string.noise_cancellation), R.mipmap.ic_anc_noise_cancellation_on)

            var funBeanList: ArrayList<FunBean> = ArrayList()
            // Plain JZ keeps the empty list. JZ_04 and JZ_05 each get one NoiseReductionBean with
            // id 1, built with 10 or 8 as its second argument.
            when (type) {
                ANCEnum.JZ_04 -> funBeanList = arrayListOf(NoiseReductionBean(1, 10))
                ANCEnum.JZ_05 -> funBeanList = arrayListOf(NoiseReductionBean(1, 8))
                else -> {}
            }
            // For plain JZ, assigning the empty list still replaces any list the FunBean
            // constructor set.
            funBean.childFunArray = funBeanList
            funBean
        }

        // Beans built without sub-options keep childFunArray as the FunBean constructor leaves it.
        ANCEnum.ADT_ZSY -> FunBean(value, getResString(R.string.adaptive_noise_cancellation), R.mipmap.ic_noise_cancel_auto)
        ANCEnum.LOW_QJZ -> FunBean(value, getResString(R.string.noise_low_qjz), R.mipmap.ic_noise_cancel_low)
        ANCEnum.AMBIENT_SOUND_01,
        ANCEnum.AMBIENT_SOUND_02,
        ANCEnum.AMBIENT_SOUND_03,
        ANCEnum.AMBIENT_SOUND -> {
            // All four ambient variants share the same label and icon; the suffix only selects the
            // sub-option list.
            val funBean = FunBean(value, getResString(R.string.setting_cs_ambient_sound), R.mipmap.ic_noise_cancel_ambient_sound)

            // AMBIENT_SOUND_01 and the unsuffixed AMBIENT_SOUND get empty lists. AMBIENT_SOUND_02
            // gets three options with ids 1 to 3. AMBIENT_SOUND_03 gets four, with an
            // adaptive-transparency option placed first.
            val funBeanList: ArrayList<FunBean> = when (type) {
                ANCEnum.AMBIENT_SOUND_01 -> ArrayList()
                ANCEnum.AMBIENT_SOUND_02 -> arrayListOf(
                    FunBean(1, getResString(R.string.highly_humen_voice)),
                    FunBean(2, getResString(R.string.balanced)),
                    FunBean(3, getResString(R.string.background_sound))
                )

                ANCEnum.AMBIENT_SOUND_03 -> arrayListOf(
                    FunBean(1, getResString(R.string.setting_cs_adaptive_transparency)),
                    FunBean(2, getResString(R.string.highly_humen_voice)),
                    FunBean(3, getResString(R.string.balanced)),
                    FunBean(4, getResString(R.string.background_sound))
                )

                else -> ArrayList()
            }
            funBean.childFunArray = funBeanList
            funBean
        }

        ANCEnum.FFZ -> FunBean(value, getResString(R.string.setting_cs_wind_reduction), R.mipmap.ic_noise_cancel_wind_reduction)
        ANCEnum.JZG -> FunBean(value, getResString(R.string.setting_cs_noise_cancellation_close), R.mipmap.ic_noise_cancel_noise_cancellation_off)
        ANCEnum.HIGH_JZ -> FunBean(value, getResString(R.string.setting_cs_high_noise_cancellation), R.mipmap.ic_noise_cancel_high)
        ANCEnum.M_JZ -> FunBean(value, getResString(R.string.setting_cs_medium_noise_cancellation), R.mipmap.ic_noise_cancel_medium)
    }
    return bean
}

/**
 * 耳罩
 */
fun CommandParser.getEarPodsBean(index: Int? = 1): FunBean {
    // Leaving the argument out gives id 1, but passing null explicitly gives id 0. Two fixed
    // children, ids 1 and 2, each carry a selector drawable and a small icon.
    return FunBean(index ?: 0, getResString(R.string.setting_cs_sound_mode_yx), -1, "", false).also {
        it.childFunArray = arrayListOf(
            FunBean(1, getResString(R.string.leather_earpads), R.drawable.selector_earpods_leather, R.mipmap.ic_ear_leather_min),
            FunBean(2, getResString(R.string.cooling_mesh_earpads), R.drawable.selector_earpods_ice, R.mipmap.ic_ear_ice_min)
        )
    }
}

/**
 * 音效模式大的配置bean
 */
@JvmName("soundModesBeanOf")
fun getSoundModesBean(parser: CommandParser, index: Int?): FunBean = parser.getSoundModesBean(index)

/**
 * Builds the sound-mode option tree for one layout code. A null index gives bean id 0 and falls
 * through to the else branch. Children here are numbered from 0, unlike the noise-cancellation
 * lists.
 */
fun CommandParser.getSoundModesBean(index: Int?): FunBean {
    // The parent bean's id is the layout code itself, not a position in a list.
    val bean = FunBean(index ?: 0, getResString(R.string.setting_cs_sound_mode), -1, "", false)
    EDLog.d("bugly-CommandParser", "getSoundModesBean适配 --: 0x${index?.toHexString()}")
    // For example, index 2 yields music, game and theatre with funIndex 0, 1 and 2. Index 9
    // matches index 3, except that its spatial-audio entry carries MENU2.
    when (index) {
        // music_game
        1 -> {
            bean.childFunArray = arrayListOf(
                getSoundModesBeanByType(0, SmBean.TypeEnum.MUSIC),
                getSoundModesBeanByType(1, SmBean.TypeEnum.GAME)
            )
        }
        // music_game_theatre
        2 -> {
            bean.childFunArray = arrayListOf(
                getSoundModesBeanByType(0, SmBean.TypeEnum.MUSIC),
                getSoundModesBeanByType(1, SmBean.TypeEnum.GAME),
                getSoundModesBeanByType(2, SmBean.TypeEnum.THEATRE)
            )
        }
        // music_game_space_audio
        3 -> {
            bean.childFunArray = arrayListOf(
                getSoundModesBeanByType(0, SmBean.TypeEnum.MUSIC),
                getSoundModesBeanByType(1, SmBean.TypeEnum.GAME),
                getSoundModesBeanByType(2, SmBean.TypeEnum.SPATIAL_AUDIO)
            )
        }
        // music_game_space_sound
        6 -> {
            bean.childFunArray = arrayListOf(
                getSoundModesBeanByType(0, SmBean.TypeEnum.MUSIC),
                getSoundModesBeanByType(1, SmBean.TypeEnum.GAME),
                getSoundModesBeanByType(2, SmBean.TypeEnum.SPATIAL_SOUND)
            )
        }
        //  music_game_space_audio_MENU2
        9 -> {
            bean.childFunArray = arrayListOf(
                getSoundModesBeanByType(0, SmBean.TypeEnum.MUSIC),
                getSoundModesBeanByType(1, SmBean.TypeEnum.GAME),
                getSoundModesBeanByType(2, SmBean.TypeEnum.SPATIAL_AUDIO, SmBean.MenuType.MENU2)
            )
        }
        // music_game_space_audio_MENU1
        10 -> {
            // Both MUSIC and SPATIAL_AUDIO receive MENU1 here. getSoundModesBeanByType keeps
            // menuType only for those two types.
            bean.childFunArray = arrayListOf(
                getSoundModesBeanByType(0, SmBean.TypeEnum.MUSIC, SmBean.MenuType.MENU1),
                getSoundModesBeanByType(1, SmBean.TypeEnum.GAME),
                getSoundModesBeanByType(2, SmBean.TypeEnum.SPATIAL_AUDIO, SmBean.MenuType.MENU1)
            )
        }
        //  music_game_sport_listen_book_space_sound
        11 -> {
            bean.childFunArray = arrayListOf(
                getSoundModesBeanByType(0, SmBean.TypeEnum.MUSIC),
                getSoundModesBeanByType(1, SmBean.TypeEnum.GAME),
                getSoundModesBeanByType(2, SmBean.TypeEnum.SPORT),
                getSoundModesBeanByType(3, SmBean.TypeEnum.LISTEN_BOOK),
                getSoundModesBeanByType(4, SmBean.TypeEnum.SPATIAL_SOUND)
            )
        }

        // music_MENU0
        14 -> {
            // Four modes are built, and only the music entry carries MENU0.
            bean.childFunArray = arrayListOf(
                getSoundModesBeanByType(0, SmBean.TypeEnum.MUSIC, SmBean.MenuType.MENU0),
                getSoundModesBeanByType(1, SmBean.TypeEnum.GAME),
                getSoundModesBeanByType(2, SmBean.TypeEnum.SPORT),
                getSoundModesBeanByType(3, SmBean.TypeEnum.SPATIAL_SOUND)
            )
        }
        // music_sidetone
        15 -> {
            bean.childFunArray = arrayListOf(
                getSoundModesBeanByType(0, SmBean.TypeEnum.MUSIC),
                getSoundModesBeanByType(1, SmBean.TypeEnum.SIDE_TONE)
            )
        }
        else -> {
            // Any other code, including null, gets a two-entry on/off game-mode list with ids 0
            // and 1. Both entries use the same small icon.
            bean.childFunArray = arrayListOf(
                FunBean(0, getResString(R.string.game_mode_off), R.drawable.selector_modes_music, R.mipmap.ic_sm_min_game_x5),//0
                FunBean(1, getResString(R.string.game_mode_on), R.drawable.selector_modes_game, R.mipmap.ic_sm_min_game_x5)//1
            )
        }
    }

    // Always returns a non-null bean; only its childFunArray varies with the index.
    return bean
}

/**
 * 音效模式
 */
private fun CommandParser.getSoundModesBeanByType(i: Int, type: SmBean.TypeEnum, menuType: SmBean.MenuType = SmBean.MenuType.NONE): SmBean {
    // This when expression must cover every SmBean.TypeEnum value, so a new type needs a branch
    // here. Each branch creates a new SmBean and sets its index, label, selector drawable and
    // small icon.
    val bean: SmBean = when (type) {
        SmBean.TypeEnum.MUSIC -> {
            SmBean(type).also {
                it.funIndex = i
                it.funName = getResString(R.string.music)
                it.funValue = R.drawable.selector_modes_music
                it.funImageName = R.mipmap.ic_sm_min_music
                // Only the MUSIC and SPATIAL_AUDIO branches copy menuType. Every other type
                // ignores the argument and keeps the SmBean default.
                it.menuType = menuType
            }
        }

        SmBean.TypeEnum.GAME -> {
            SmBean(type).also {
                it.funIndex = i
                it.funName = getResString(R.string.setting_cs_game)
                it.funValue = R.drawable.selector_modes_game
                it.funImageName = R.mipmap.ic_sm_min_game
            }
        }

        SmBean.TypeEnum.THEATRE -> {
            SmBean(type).also {
                it.funIndex = i
                it.funName = getResString(R.string.theatre)
                it.funValue = R.drawable.selector_modes_theatre
                it.funImageName = R.mipmap.ic_sm_min_theatre
            }
        }

        SmBean.TypeEnum.SPATIAL_SOUND -> {
            SmBean(type).also {
                it.funIndex = i
                it.funName = getResString(R.string.space_sound)
                it.funValue = R.drawable.selector_modes_space_sound
                it.funImageName = R.mipmap.ic_sm_min_spatial_sound
            }
        }

        SmBean.TypeEnum.SPATIAL_AUDIO -> {
            SmBean(type).also {
                it.funIndex = i
                it.funName = getResString(R.string.space_audio)
                it.funValue = R.drawable.selector_modes_space_audio
                it.funImageName = R.mipmap.ic_sm_min_space_audio
                it.menuType = menuType
            }
        }

        SmBean.TypeEnum.SPORT -> {
            SmBean(type).also {
                it.funIndex = i
                // This label comes from the sport module's resources rather than the shared R
                // class used by the other entries.
                it.funName = getResString(com.zenvoria.module_sport.R.string.sport)
                it.funValue = R.drawable.selector_modes_sport
                it.funImageName = R.mipmap.ic_sm_min_sport
            }
        }

        SmBean.TypeEnum.LISTEN_BOOK -> {
            SmBean(type).also {
                it.funIndex = i
                it.funName = "听书"
                it.funValue = R.drawable.selector_modes_space_audio
                it.funImageName = R.mipmap.ic_sm_min_space_audio
            }
        }

        SmBean.TypeEnum.SIDE_TONE -> {
            SmBean(type).also {
                it.funIndex = i
                it.funName = getResString(R.string.eq_earback)
                it.funValue = R.drawable.selector_modes_sidetone_mode
                it.funImageName = R.mipmap.ic_sm_min_sidetone
            }
        }
    }
    return bean
}

/**
 * 获取对应的设备设置列表ItemBean
 */
fun CommandParser.getSettingBean(): ArrayList<SettingBean>? {
    // Returns null until GlobalDataManager.d8Bean is set; otherwise it builds a fresh list. Both
    // builders are called through CommandParser.instance rather than the receiver, so the result
    // does not depend on which parser this is called on.
    return GlobalDataManager.d8Bean?.let {
        if (ProductHelper.isSpeaker) {
            CommandParser.instance.getSpeakerSupportSettings(it)
        } else {
            CommandParser.instance.getAllSupportSettings(it)
        }
    }
}

/**
 * Changes the list only for speakers whose d8Bean.b13EQ equals 0x12, inserting an id-10
 * prompt-tone entry that opens PromptTonesSwAc. In every other case the list comes back unchanged.
 * It mutates and returns the same list object it was given.
 */
fun CommandParser.sortOrAddSetting(settingBeans: ArrayList<SettingBean>): ArrayList<SettingBean> {
    if (ProductHelper.isSpeaker) {
        GlobalDataManager.d8Bean?.let {
            val beepSw = it.b13EQ
            if (beepSw == 0x12) {
                // insert before the power-off entry (15), or the scheduled power-off entry (16)
                val index = settingBeans.indexOf(SettingBean(15))
                // If the list holds neither entry 15 nor entry 16, the entry is appended at the
                // end. The builders below add at most one of the two, and only when
                // b9IsSupportTimeOff or b10IsSupportDeviceOff is set. indexOf finds an entry only
                // if SettingBean equality treats a bean built from the id alone as equal to the
                // full entry.
                val pos = if (index == -1) settingBeans.indexOf(SettingBean(16)) else index
                // Example: for ids [0, 3, 22, 16, 23], indexOf 15 is -1 and indexOf 16 is 3. The
                // new entry goes in at position 3, and entry 16 moves to position 4. If the
                // builder already added an id-10 entry for isSupportBeepSwitchSettings, the list
                // now holds two entries with id 10.
                settingBeans.add(if (pos == -1) settingBeans.size else pos, SettingBean(10, getResString(R.string.prompt_tones), R.mipmap.ic_setting_prompt_tone, true, PromptTonesSwAc::class.java))
            }

        }
    }
    return settingBeans
}

/**
 * 获取对应的降噪bean
 */
fun CommandParser.getCSBean(): CSBean? {
    // Returns null when no D8Bean is stored; otherwise the control-setting options come from
    // FunctionOptionsHelper.
    return GlobalDataManager.d8Bean?.let { FunctionOptionsHelper.getControlSettingOptions(it) }
}


/**
 * 根据参数获取需要显示的设置列表
 */
fun CommandParser.getAllSupportSettings(d8Bean: D8Bean): ArrayList<SettingBean> {
    // Every check below appends, so the list order is the order of these checks. The user-manual
    // entry (id 0) is always first, and the entries from settingsUndo are always last.
    val arrayList: ArrayList<SettingBean> = ArrayList()
    arrayList.add(SettingBean(0, getResString(R.string.user_manual), R.mipmap.ic_setting_user_manual, true, clazz = DlgHelper::class.java))
    if (d8Bean.b18Bean.isSupportWindNoiseSettings) {//风噪
        // This entry uses a key string instead of a resource label and the loading icon, and it
        // has no target class. It is also flagged to send a command and carries the wind-noise
        // query from CommandManager. Entries 6 and 16 below are flagged and given query commands
        // the same way.
        val settingBean = SettingBean(26, "FUN_WIND_NOISE", R.mipmap.ic_loading, true)
        settingBean.isSendCommand = true
        settingBean.funQueryCommand = CommandManager.instance.windNoise
        arrayList.add(settingBean)
    }
    if (d8Bean.b21Bean.isSupportDenoiseMode) {//降噪模式
        arrayList.add(SettingBean(1, "FUN_DENOISE_MODE", R.mipmap.ic_loading, true))
    }
    // The wearing-guide and drainage entries depend on product-level data rather than on D8Bean
    // flags.
    if (ProductHelper.isSupportWearingGuide) {//佩戴指南/产品介绍
        arrayList.add(SettingBean(40, getResString(R.string.wearing_instructions), R.mipmap.ic_setting_wear_instruction, true, WearingGuideAc::class.java))
    }
    // A null productTable makes this comparison false, so the drainage entry is skipped rather
    // than failing.
    if (ProductManager.productTable?.isDrainage == 1) {//导流功能
        arrayList.add(SettingBean(38, getResString(R.string.drainage_feature), R.mipmap.ic_setting_drainage_feature, true, DrainageAc::class.java))
    }
    if (d8Bean.b23Bean.isSupportSoundChannelSetting) {//水晶双声道
        arrayList.add(SettingBean(42, getResString(R.string.stereo_pairing_setup), R.mipmap.ic_setting_stereo_pairing_setup, true, StereoPairingSetupActivity::class.java))
    }
    if (d8Bean.b23Bean.isSupportSavingMode) {//省电模式
        arrayList.add(SettingBean(37, getResString(R.string.save_power_mode), R.mipmap.ic_setting_save_power_mode, true, PowerSaveModeActivity::class.java))
    }
    if (d8Bean.b22Bean.isSupportBluetoothPairRecord) {//蓝牙配对记录
        arrayList.add(SettingBean(34, getResString(R.string.bt_connect_log_title), R.mipmap.ic_setting_bluetooth_pair_record, true, BluetoothPairLogAc::class.java))
    }
    if (d8Bean.b25Bean.isSupportSmartNoTakeOff) {//智能别摘
        arrayList.add(SettingBean(48, getResString(R.string.smart_no_take_off), R.mipmap.ic_setting_touch_to_chat, true, SmartNoTakeOffAc::class.java))
    }
    if (d8Bean.b25Bean.isSupportDongle) {//绑定dongle
        arrayList.add(SettingBean(44, getResString(R.string.dongle_binding), R.mipmap.ic_setting_dongle_bind, true, DongleBindActivity::class.java))
    }
    // The control entry appears when the tap code is positive or buttons are supported. TWS
    // products open ControlSettingActivity, and all others open ControlSettingNotTwsAc.
    if (d8Bean.b16Tap > 0 || d8Bean.b20Bean.isSupportBtn) {//控制设置(双击右耳左耳)
        val clazz = if (ProductHelper.isTws) ControlSettingActivity::class.java else ControlSettingNotTwsAc::class.java
        arrayList.add(SettingBean(3, getResString(R.string.setting_cs), R.mipmap.ic_setting_control, true, clazz))
    }
    // isSupportHdAudioCodec set gives the single entry 29. If only LDAC or only LHDC is set,
    // !(false) is true, which also gives entry 29. If LDAC and LHDC are both set without
    // HdAudioCodec, two entries are added, 4 and 27, and both open HDAudioJustOneAc.
    if (d8Bean.b22Bean.isSupportHdAudioCodec
        || d8Bean.b18Bean.isSupportLDAC
        || d8Bean.b18Bean.isSupportLHDC) {//高音质音频编解码器
        if (d8Bean.b22Bean.isSupportHdAudioCodec || !(d8Bean.b18Bean.isSupportLDAC
                && d8Bean.b18Bean.isSupportLHDC)) {
            arrayList.add(SettingBean(29, getResString(R.string.hd_audio_codec), R.mipmap.ic_setting_hd_audio_codec, true, HDAudioCodeActivity::class.java))
        } else {
            arrayList.add(SettingBean(4, getResString(R.string.ldac), R.mipmap.ic_setting_hd_audio_codec, true, HDAudioJustOneAc::class.java))
            arrayList.add(SettingBean(27, getResString(R.string.lhdc), R.mipmap.ic_setting_hd_audio_codec, true, HDAudioJustOneAc::class.java))
        }

    }
    if (d8Bean.b21Bean.isSupportSmartLight) {//智能灯光
        arrayList.add(SettingBean(31, getResString(R.string.setting_intelligent_light), R.mipmap.ic_setting_smart_light, true, IntelligentBacklightContainAc::class.java))
    }
    if (d8Bean.b17Bean.isSupportTapSensitiveSettings) {//点击灵敏度
        val isPressure = d8Bean.b19Bean.isSupportPressure
        val isTouch = d8Bean.b19Bean.isSupportTouch
        // Pressure support wins over touch support. With neither, the plain tap-sensitivity label
        // is used.
        val strName: Int = if (isPressure) R.string.pinch_sensitivity else if (isTouch) R.string.tap_ck_sensitivity else R.string.tap_sensitivity
        arrayList.add(SettingBean(5, getResString(strName), R.mipmap.ic_setting_tap_sensitivity, true, TapSensitivityAc::class.java))
    }
    if (d8Bean.b17Bean.isSupportInEarDetectionSettings) {//佩戴检测（需要增加查询命令）
        val settingBean = SettingBean(6, getResString(R.string.wearing_detection), R.mipmap.ic_setting_fit_detection, true, WearingDetectionActivity::class.java)
        settingBean.isSendCommand = true
        settingBean.funQueryCommand = CommandManager.instance.wearDetection

        arrayList.add(settingBean)
    }
    if (d8Bean.b18Bean.isSupportWearingFitDetection) {//佩戴贴合度检测
        arrayList.add(SettingBean(7, "FUN_FIT_DETECTION", R.mipmap.ic_loading, true))

    }

    if (d8Bean.b20Bean.isSupportOnDragTwo) {//双设备连接
        arrayList.add(SettingBean(8, getResString(R.string.multipoint_connection), R.mipmap.ic_setting_dual_device, true, DualDeviceConnectionActivity::class.java))
    }

    // Requires three things: the PatchManager find-device check, a product other than the given id
    // string, and a non-speaker product. That same id string is the only product that can get the
    // step-count entry below.
    if (PatchManager.patchFindDevice() && !PatchManager.isProduct("00007a00-0000-1000-8000-00805f9b34fb") && !ProductHelper.isSpeaker) {
        arrayList.add(SettingBean(9, ResManager.getTxt().findMyProduct, R.mipmap.ic_setting_find_my_headphone, true, FindDeviceActivity::class.java))
    }
    // Entries 10 and 32 share the same label and target but are checked independently, so both can
    // appear.
    if (d8Bean.b17Bean.isSupportBeepSwitchSettings) {//提示音开关
        arrayList.add(SettingBean(10, getResString(R.string.prompt_tones), R.mipmap.ic_setting_prompt_tone, true, PromptTonesContainAc::class.java))
    }
    if (d8Bean.b17Bean.isSupportBeepVolumeSettings) {//提示音音量
        arrayList.add(SettingBean(11, getResString(R.string.prompt_volume), R.mipmap.ic_setting_prompt_tone, true, TipVolAc::class.java))
    }
    if (d8Bean.b21Bean.isBeepSet) {//新增的提示音开关
        arrayList.add(SettingBean(32, getResString(R.string.prompt_tones), R.mipmap.ic_setting_prompt_tone, true, PromptTonesContainAc::class.java))
    }
    // The tip-lamp entry needs both the D8Bean LED flag and the PatchManager tip-lamp check.
    if (d8Bean.b17Bean.isSupportLEDSettings && PatchManager.patchTipLamp()) {//提示灯（需要增加查询命令）
        arrayList.add(SettingBean(12, "FUN_TIP_LAMP", R.mipmap.ic_loading, true))
    }
    if (d8Bean.b19Bean.isSupportAmbientLightTimingOffSettings) {//彩开灯（需要增加查询命令）
        arrayList.add(SettingBean(13, "FUN_AMBIENT_LIGHT", R.mipmap.ic_loading, true))

    }
    if (d8Bean.b23Bean.isLanSwitch) {
        arrayList.add(SettingBean(50, getResString(R.string.setting_lan_switch), R.mipmap.ic_setting_promt_lan, true, LanSwSettingAc::class.java))
    }
    if (d8Bean.b18Bean.isSupportClearHeadphonePairingRecord) {//清除配对纪录
        arrayList.add(SettingBean(21, getResString(R.string.clear_pairing_records), R.mipmap.ic_setting_clear_pair, true, DlgHelper::class.java))
    }
    if (d8Bean.b21Bean.isSupportTimeCalibration) {//时钟同步
        arrayList.add(SettingBean(22, getResString(R.string.clock_synchronization), R.mipmap.ic_setting_clock_sync, true, ClockSyncAc::class.java))
    }
    // Timed shutdown (16) takes precedence. Device power-off (15) is added only when 16 is not, so
    // at most one of the two is in the list. sortOrAddSetting looks for exactly these two ids when
    // placing its entry.
    if (d8Bean.b9IsSupportTimeOff) {//定时关机
        val settingBean = SettingBean(16, getResString(R.string.power_off), R.mipmap.ic_setting_power_off, true, ScheduledPowerOffActivity::class.java)
        settingBean.isSendCommand = true
        settingBean.funQueryCommand = CommandManager.instance.timedShutdown
        arrayList.add(settingBean)
    } else if (d8Bean.b10IsSupportDeviceOff) {//设备关机
        arrayList.add(SettingBean(15, getResString(R.string.power_off), R.mipmap.ic_setting_power_off, true, DlgHelper::class.java))
    }
    // Step count needs both the b12 flag and a match on that one product id.
    if (d8Bean.b12.isSupportStepCount && PatchManager.isProduct("00007a00-0000-1000-8000-00805f9b34fb")) {//计步
        arrayList.add(SettingBean(49, getResString(R.string.step_count), R.mipmap.ic_setting_step_count, true, StepCountActivity::class.java))
    }
    // b6 with the PatchManager re-pair check gives entry 18, which opens BluetoothSettingActivity.
    // b6 without the check gives entry 19, handled by DlgHelper. Only b7 with the check gives
    // entry 20. Only b7 without the check adds nothing.
    if (d8Bean.b6IsSupportDisconnectA2dp || d8Bean.b7IsSupportRepair) {//repair/断开a2dp
        if (d8Bean.b6IsSupportDisconnectA2dp && PatchManager.patchBluetoothRePair(d8Bean)) {
            arrayList.add(SettingBean(18, getResString(R.string.bluetooth_settings), R.mipmap.ic_setting_blue, true, BluetoothSettingActivity::class.java))
        } else {
            if (d8Bean.b6IsSupportDisconnectA2dp) {
                arrayList.add(SettingBean(19, getResString(R.string.bluetooth_settings), R.mipmap.ic_setting_blue, true, DlgHelper::class.java))
            } else if (PatchManager.patchBluetoothRePair(d8Bean)) {
                arrayList.add(SettingBean(20, getResString(R.string.repair), R.mipmap.ic_setting_blue, true, DlgHelper::class.java))
            }
        }
    }
    if (d8Bean.b17Bean.isSupportDeviceResetSettings) {//设备恢复出厂设置（需要增加查询命令）
        arrayList.add(SettingBean(23, getResString(R.string.factory_settings), R.mipmap.ic_setting_factory, true, DlgHelper::class.java))
    }
    // Entries for non-official builds are appended after all the others.
    settingsUndo(d8Bean, arrayList)
    return arrayList
}


/**
 * Checks the same capability flags and adds the same entries as getAllSupportSettings. The only
 * difference in order is that the control entry (id 3) comes second, right after the user manual,
 * instead of after the dongle entry.
 */
private fun CommandParser.getSpeakerSupportSettings(d8Bean: D8Bean): ArrayList<SettingBean> {
    val arrayList: ArrayList<SettingBean> = ArrayList()
    arrayList.add(SettingBean(0, getResString(R.string.user_manual), R.mipmap.ic_setting_user_manual, true, clazz = DlgHelper::class.java))
    if (d8Bean.b16Tap > 0 || d8Bean.b20Bean.isSupportBtn) {//控制设置(双击右耳左耳)
        val clazz = if (ProductHelper.isTws) ControlSettingActivity::class.java else ControlSettingNotTwsAc::class.java
        arrayList.add(SettingBean(3, getResString(R.string.setting_cs), R.mipmap.ic_setting_control, true, clazz))
    }
    if (d8Bean.b18Bean.isSupportWindNoiseSettings) {//风噪
        val settingBean = SettingBean(26, "FUN_WIND_NOISE", R.mipmap.ic_loading, true)
        settingBean.isSendCommand = true
        settingBean.funQueryCommand = CommandManager.instance.windNoise
        arrayList.add(settingBean)
    }
    if (d8Bean.b21Bean.isSupportDenoiseMode) {//降噪模式
        arrayList.add(SettingBean(1, "FUN_DENOISE_MODE", R.mipmap.ic_loading, true))
    }
    if (ProductHelper.isSupportWearingGuide) {//佩戴指南/产品介绍
        arrayList.add(SettingBean(40, getResString(R.string.wearing_instructions), R.mipmap.ic_setting_wear_instruction, true, WearingGuideAc::class.java))
    }
    if (ProductManager.productTable?.isDrainage == 1) {//导流功能
        arrayList.add(SettingBean(38, getResString(R.string.drainage_feature), R.mipmap.ic_setting_drainage_feature, true, DrainageAc::class.java))

    }
    if (d8Bean.b23Bean.isSupportSoundChannelSetting) {//水晶双声道
        arrayList.add(SettingBean(42, getResString(R.string.stereo_pairing_setup), R.mipmap.ic_setting_stereo_pairing_setup, true, StereoPairingSetupActivity::class.java))
    }
    if (d8Bean.b23Bean.isSupportSavingMode) {//省电模式
        arrayList.add(SettingBean(37, getResString(R.string.save_power_mode), R.mipmap.ic_setting_save_power_mode, true, PowerSaveModeActivity::class.java))
    }
    if (d8Bean.b22Bean.isSupportBluetoothPairRecord) {//蓝牙配对记录
        arrayList.add(SettingBean(34, getResString(R.string.bt_connect_log_title), R.mipmap.ic_setting_bluetooth_pair_record, true, BluetoothPairLogAc::class.java))
    }
    if (d8Bean.b25Bean.isSupportSmartNoTakeOff) {//智能别摘
        arrayList.add(SettingBean(48, getResString(R.string.smart_no_take_off), R.mipmap.ic_setting_touch_to_chat, true, SmartNoTakeOffAc::class.java))
    }
    if (d8Bean.b25Bean.isSupportDongle) {//绑定dongle
        arrayList.add(SettingBean(44, getResString(R.string.dongle_binding), R.mipmap.ic_setting_dongle_bind, true, DongleBindActivity::class.java))
    }
    if (d8Bean.b22Bean.isSupportHdAudioCodec
        || d8Bean.b18Bean.isSupportLDAC
        || d8Bean.b18Bean.isSupportLHDC) {//高音质音频编解码器
        if (d8Bean.b22Bean.isSupportHdAudioCodec || !(d8Bean.b18Bean.isSupportLDAC
                && d8Bean.b18Bean.isSupportLHDC)) {
            arrayList.add(SettingBean(29, getResString(R.string.hd_audio_codec), R.mipmap.ic_setting_hd_audio_codec, true, HDAudioCodeActivity::class.java))
        } else {
            arrayList.add(SettingBean(4, getResString(R.string.ldac), R.mipmap.ic_setting_hd_audio_codec, true, HDAudioJustOneAc::class.java))
            arrayList.add(SettingBean(27, getResString(R.string.lhdc), R.mipmap.ic_setting_hd_audio_codec, true, HDAudioJustOneAc::class.java))
        }

    }
    if (d8Bean.b21Bean.isSupportSmartLight) {//智能灯光
        arrayList.add(SettingBean(31, getResString(R.string.setting_intelligent_light), R.mipmap.ic_setting_smart_light, true, IntelligentBacklightContainAc::class.java))
    }
    if (d8Bean.b17Bean.isSupportTapSensitiveSettings) {//点击灵敏度
        val isPressure = d8Bean.b19Bean.isSupportPressure
        val isTouch = d8Bean.b19Bean.isSupportTouch
        val strName: Int = if (isPressure) R.string.pinch_sensitivity else if (isTouch) R.string.tap_ck_sensitivity else R.string.tap_sensitivity
        arrayList.add(SettingBean(5, getResString(strName), R.mipmap.ic_setting_tap_sensitivity, true, TapSensitivityAc::class.java))
    }
    if (d8Bean.b17Bean.isSupportInEarDetectionSettings) {//佩戴检测（需要增加查询命令）
        val settingBean = SettingBean(6, getResString(R.string.wearing_detection), R.mipmap.ic_setting_fit_detection, true, WearingDetectionActivity::class.java)
        settingBean.isSendCommand = true
        settingBean.funQueryCommand = CommandManager.instance.wearDetection

        arrayList.add(settingBean)
    }
    if (d8Bean.b18Bean.isSupportWearingFitDetection) {//佩戴贴合度检测
        arrayList.add(SettingBean(7, "FUN_FIT_DETECTION", R.mipmap.ic_loading, true))
    }

    if (d8Bean.b20Bean.isSupportOnDragTwo) {//双设备连接
        arrayList.add(SettingBean(8, getResString(R.string.multipoint_connection), R.mipmap.ic_setting_dual_device, true, DualDeviceConnectionActivity::class.java))
    }

    // getSettingBean calls this builder only when ProductHelper.isSpeaker is true, so on that path
    // the find-device entry is not added.
    if (PatchManager.patchFindDevice() && !PatchManager.isProduct("00007a00-0000-1000-8000-00805f9b34fb") && !ProductHelper.isSpeaker) {
        arrayList.add(SettingBean(9, ResManager.getTxt().findMyProduct, R.mipmap.ic_setting_find_my_headphone, true, FindDeviceActivity::class.java))
    }
    if (d8Bean.b17Bean.isSupportBeepSwitchSettings) {//提示音开关
        arrayList.add(SettingBean(10, getResString(R.string.prompt_tones), R.mipmap.ic_setting_prompt_tone, true, PromptTonesContainAc::class.java))
    }
    if (d8Bean.b17Bean.isSupportBeepVolumeSettings) {//提示音音量
        arrayList.add(SettingBean(11, getResString(R.string.prompt_volume), R.mipmap.ic_setting_prompt_tone, true, TipVolAc::class.java))
    }
    if (d8Bean.b21Bean.isBeepSet) {//新增的提示音开关
        arrayList.add(SettingBean(32, getResString(R.string.prompt_tones), R.mipmap.ic_setting_prompt_tone, true, PromptTonesContainAc::class.java))
    }
    if (d8Bean.b17Bean.isSupportLEDSettings && PatchManager.patchTipLamp()) {//提示灯（需要增加查询命令）
        arrayList.add(SettingBean(12, "FUN_TIP_LAMP", R.mipmap.ic_loading, true))
    }
    if (d8Bean.b19Bean.isSupportAmbientLightTimingOffSettings) {//彩开灯（需要增加查询命令）
        arrayList.add(SettingBean(13, "FUN_AMBIENT_LIGHT", R.mipmap.ic_loading, true))

    }
    if (d8Bean.b23Bean.isLanSwitch) {
        arrayList.add(SettingBean(50, getResString(R.string.setting_lan_switch), R.mipmap.ic_setting_promt_lan, true, LanSwSettingAc::class.java))
    }
    if (d8Bean.b18Bean.isSupportClearHeadphonePairingRecord) {//清除配对纪录
        arrayList.add(SettingBean(21, getResString(R.string.clear_pairing_records), R.mipmap.ic_setting_clear_pair, true, DlgHelper::class.java))
    }
    if (d8Bean.b21Bean.isSupportTimeCalibration) {//时钟同步
        arrayList.add(SettingBean(22, getResString(R.string.clock_synchronization), R.mipmap.ic_setting_clock_sync, true, ClockSyncAc::class.java))
    }
    // The same precedence applies here: entry 16 wins, and entry 15 is added only when 16 is not.
    if (d8Bean.b9IsSupportTimeOff) {//定时关机
        val settingBean = SettingBean(16, getResString(R.string.power_off), R.mipmap.ic_setting_power_off, true, ScheduledPowerOffActivity::class.java)
        settingBean.isSendCommand = true
        settingBean.funQueryCommand = CommandManager.instance.timedShutdown
        arrayList.add(settingBean)
    } else if (d8Bean.b10IsSupportDeviceOff) {//设备关机
        arrayList.add(SettingBean(15, getResString(R.string.power_off), R.mipmap.ic_setting_power_off, true, DlgHelper::class.java))
    }
    if (d8Bean.b12.isSupportStepCount && PatchManager.isProduct("00007a00-0000-1000-8000-00805f9b34fb")) {//计步
        arrayList.add(SettingBean(49, getResString(R.string.step_count), R.mipmap.ic_setting_step_count, true, StepCountActivity::class.java))
    }
    // The Bluetooth entry choice follows the same four cases as in getAllSupportSettings.
    if (d8Bean.b6IsSupportDisconnectA2dp || d8Bean.b7IsSupportRepair) {//repair/断开a2dp
        if (d8Bean.b6IsSupportDisconnectA2dp && PatchManager.patchBluetoothRePair(d8Bean)) {
            arrayList.add(SettingBean(18, getResString(R.string.bluetooth_settings), R.mipmap.ic_setting_blue, true, BluetoothSettingActivity::class.java))
        } else {
            if (d8Bean.b6IsSupportDisconnectA2dp) {
                arrayList.add(SettingBean(19, getResString(R.string.bluetooth_settings), R.mipmap.ic_setting_blue, true, DlgHelper::class.java))
            } else if (PatchManager.patchBluetoothRePair(d8Bean)) {
                arrayList.add(SettingBean(20, getResString(R.string.repair), R.mipmap.ic_setting_blue, true, DlgHelper::class.java))
            }
        }
    }
    if (d8Bean.b17Bean.isSupportDeviceResetSettings) {//设备恢复出厂设置（需要增加查询命令）
        arrayList.add(SettingBean(23, getResString(R.string.factory_settings), R.mipmap.ic_setting_factory, true, DlgHelper::class.java))
    }
    settingsUndo(d8Bean, arrayList)
    return arrayList
}

/**
 * 这里作为没上线的功能
 */
private fun settingsUndo(d8Bean: D8Bean, arrayList: ArrayList<SettingBean>) {
    // Does nothing when GlobalDataManager.isOfficial is true. Otherwise it appends up to six
    // entries in this fixed order, each with a key or literal label, the loading icon and no
    // target class.
    if (GlobalDataManager.isOfficial.not()) {
        if (d8Bean.b12.isSupportVoiceSwitch) {//声音开关
            arrayList.add(SettingBean(24, "FUN_VOICE", R.mipmap.ic_loading, true))
        }
        if (d8Bean.b15Shake.isSupportShake) {//摇一摇
            arrayList.add(SettingBean(25, "FUN_SHAKE", R.mipmap.ic_loading, true))
        }
        if (d8Bean.b22Bean.isSupportSoundPickupLight) {//拾音灯
            arrayList.add(SettingBean(36, "拾音灯", R.mipmap.ic_loading, true))
        }
        if (d8Bean.b21Bean.isNightRunLight) {//灯光设置
            arrayList.add(SettingBean(43, "灯光设置", R.mipmap.ic_loading, true))
        }
        if (d8Bean.b25Bean.isSupportText) {//文字传输
            arrayList.add(SettingBean(46, "文字传输", R.mipmap.ic_loading, true))
        }
        if (d8Bean.b25Bean.isEQTips) {//音响音效提示
            arrayList.add(SettingBean(47, "音响音效提示", R.mipmap.ic_loading, true))
        }
    }
}
