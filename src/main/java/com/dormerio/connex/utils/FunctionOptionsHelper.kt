/*
 * Builds a nested tree of CSBean options from a D8Bean, choosing the layout by the bean's b16Tap
 * value. getControlSettingOptions is the only public entry point. It switches on b16Tap and fills
 * a root bean with group beans, and each group holds gesture beans made by the private
 * getSameDataToXxx-style helpers. Leaf labels come from getResString, and gesture titles come from
 * getTapTitle, which maps a numeric combine index to a single, double, triple or hold string. Some
 * option lists are not fixed but are read from caches in CommandManager and parsed by
 * CommandParser, so they come back empty until those caches hold data. The object keeps no fields
 * of its own, and every call builds new beans from the shared state of GlobalDataManager,
 * CommandManager, CommandParser and PatchManager.
 */
package com.dormerio.connex.utils

import com.dormerio.connex.ext.getANCBean
import com.dormerio.connex.ext.getSoundModesBean
import com.dormerio.connex.manager.ResManager
import com.dormerio.lib_base.ext.appContext
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.ext.getCache
import com.dormerio.lib_common.ext.getCacheCmdAnc
import com.dormerio.lib_common.ext.getCacheCmdSm
import com.dormerio.lib_common.ext.getCacheD8
import com.dormerio.lib_common.ext.getEQBean
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.manager.CommandManager
import com.dormerio.lib_connect.model.CSBean
import com.dormerio.lib_connect.model.D8Bean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_resources.R
import okhttp3.internal.toHexString

/**
 * A singleton with only functions and one nested enum, so nothing is remembered between calls. Two
 * calls can still return different trees, because the helpers read CommandManager caches and
 * GlobalDataManager.d8Bean each time they run. Labels are resolved through getResString while the
 * tree is built and are stored as plain strings, so a tree built earlier keeps the wording it had
 * at build time.
 */
object FunctionOptionsHelper {
    /**
     * Returns a root whose children in most branches are side or state groups, each holding
     * gesture beans that in turn hold action options, and some actions carry a further child list.
     * Gesture beans get combine indices that getTapTitle turns into titles: in the common
     * left/right layout, left uses 1, 3 and 8 and right uses 2, 4 and 9, which give the double,
     * triple and hold titles. The root is returned even for an unrecognised b16Tap value.
     */
    fun getControlSettingOptions(d8Bean: D8Bean): CSBean {
        // Read once and reused as the first argument of every group and gesture bean built below,
        // so all of them under one root carry the same b16Tap value. Option beans inside the
        // gestures instead use the combine index as their first argument.
        val b16Tap = d8Bean.b16Tap
        // The root is built with 0, not b16Tap, as its first argument and is titled with
        // R.string.setting_cs. All branch work runs inside apply, so each childFun assignment
        // below sets the root's own list, not a list on some other bean.
        val controlSetBean = CSBean(0, getResString(R.string.setting_cs)).apply {
            // Logs the raw b16Tap in hex before the switch, so a logged value such as 2c can be
            // matched to the branch labelled P2C when a layout looks wrong.
            EDLog.d("-CommandParser-FunctionOptionsHelper-getControlSettingOptions操控设置适配-：0x${b16Tap.toHexString()}")
            // Each matched branch assigns childFun on the root exactly once. Only the else branch
            // leaves it untouched, so an unmatched value returns a root holding whatever child
            // list CSBean starts with.
            when (b16Tap) {
                //P21
                0x21 -> {
                    // Left gets combine indices 1 and 3, and right gets 2 and 4. getTapTitle maps
                    // 1 and 2 to the double_* strings and 3 and 4 to the triple_* strings, so each
                    // side shows a double and a triple gesture. getSameDataToP21 builds the same
                    // action list for all four, with the combine index as the only difference.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP21(b16Tap, 1, d8Bean),
                                getSameDataToP21(b16Tap, 3, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP21(b16Tap, 2, d8Bean),
                                getSameDataToP21(b16Tap, 4, d8Bean)
                            )
                        }
                    )
                }
                //P22
                0x22 -> {
                    // Same two-gestures-per-side shape as P21, but getSameDataToP22 fixes its
                    // noise choices inline instead of reading them from the cached noise command.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP22(b16Tap, 1, d8Bean),
                                getSameDataToP22(b16Tap, 3, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP22(b16Tap, 2, d8Bean),
                                getSameDataToP22(b16Tap, 4, d8Bean)
                            )
                        }
                    )
                }
                //P24
                0x24 -> {
                    // Adds a third gesture per side. Index 8 on the left and 9 on the right match
                    // none of getTapTitle's listed indices and fall to its else branch, which
                    // gives the *_and_hold strings. Each side therefore lists double, triple and
                    // hold gestures.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP24(b16Tap, 1, d8Bean),
                                getSameDataToP24(b16Tap, 3, d8Bean),
                                getSameDataToP24(b16Tap, 8, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP24(b16Tap, 2, d8Bean),
                                getSameDataToP24(b16Tap, 4, d8Bean),
                                getSameDataToP24(b16Tap, 9, d8Bean)
                            )
                        }
                    )
                }
                //P3F
                0x3F -> {
                    // Same 1/3/8 and 2/4/9 layout as P24, but getSameDataToP3F builds its actions
                    // through getCtrlBeanByEnum. Their numbering therefore comes from the funValue
                    // arguments passed there, not from inline constructors.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP3F(b16Tap, 1, d8Bean),
                                getSameDataToP3F(b16Tap, 3, d8Bean),
                                getSameDataToP3F(b16Tap, 8, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP3F(b16Tap, 2, d8Bean),
                                getSameDataToP3F(b16Tap, 4, d8Bean),
                                getSameDataToP3F(b16Tap, 9, d8Bean)
                            )
                        }
                    )
                }
                //P26
                0x26 -> {
                    // Same three-gestures-per-side layout again. getSameDataToP26 builds its list
                    // through getCtrlBeanByEnum and has no noise entry.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP26(b16Tap, 1, d8Bean),
                                getSameDataToP26(b16Tap, 3, d8Bean),
                                getSameDataToP26(b16Tap, 8, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP26(b16Tap, 2, d8Bean),
                                getSameDataToP26(b16Tap, 4, d8Bean),
                                getSameDataToP26(b16Tap, 9, d8Bean)
                            )
                        }
                    )
                }
                //P27 灯效
                0x27 -> {
                    // Has no sides: one untitled group holds one untitled bean with index 26. No
                    // title lookup happens, so the labels are empty strings rather than
                    // getTapTitle results.
                    childFun = arrayListOf(
                        CSBean(b16Tap, "", 0, true).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, "", 26, true).apply {
                                    // These selection bounds sit on the bean whose children are
                                    // the light items. Nothing here compares them with the item
                                    // count, so an empty list (no cached light data) still carries
                                    // a minimum of 2 and a maximum of 6.
                                    minSelectCount = 2
                                    maxSelectCount = 6
                                    // 子项的值从0开始
                                    childFun = ArrayList(getLightEffectChildList(26, d8Bean).map {
                                        it.funValue = it.funValue - 1
                                        it
                                    })
                                }
                            )
                        }
                    )
                }
                //P01
                0x01 -> {
                    // Builds its lists inline instead of through a helper, with one gesture per
                    // side: index 1 on the left and 2 on the right, titled by getTapTitle with the
                    // d8Bean passed in. The options take the side's index as their first argument
                    // and are numbered 1 to 5. The sides differ only at 3 and 4, where left has
                    // previous track and volume up and right has next track and volume down.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(1, d8Bean)).apply {
                                    childFun = arrayListOf(
                                        CSBean(1, getResString(R.string.setting_cs_monitor_mode_switch), 1),
                                        CSBean(1, getResString(R.string.setting_cs_pause_or_play), 2),
                                        CSBean(1, getResString(R.string.setting_cs_previous_track), 3),
                                        CSBean(1, getResString(R.string.setting_cs_volume_up), 4),
                                        CSBean(1, getResString(R.string.setting_cs_voice_assistant), 5)
                                    )
                                }
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(2, d8Bean)).apply {
                                    childFun = arrayListOf(
                                        CSBean(2, getResString(R.string.setting_cs_monitor_mode_switch), 1),
                                        CSBean(2, getResString(R.string.setting_cs_pause_or_play), 2),
                                        CSBean(2, getResString(R.string.setting_cs_next_track), 3),
                                        CSBean(2, getResString(R.string.setting_cs_volume_down), 4),
                                        CSBean(2, getResString(R.string.setting_cs_voice_assistant), 5)
                                    )
                                }
                            )
                        }
                    )
                }
                //P02
                0x02 -> {
                    // Same shape as P01 but with four actions. Because the monitor-mode entry is
                    // gone, pause or play is 1 here but 2 in P01. Each branch owns its numbering,
                    // and there is no shared table that maps numbers to actions across layouts.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(1, d8Bean)).apply {
                                    childFun = arrayListOf(
                                        CSBean(1, getResString(R.string.setting_cs_pause_or_play), 1),
                                        CSBean(1, getResString(R.string.setting_cs_previous_track), 2),
                                        CSBean(1, getResString(R.string.setting_cs_volume_up), 3),
                                        CSBean(1, getResString(R.string.setting_cs_voice_assistant), 4)
                                    )
                                }
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(2, d8Bean)).apply {
                                    childFun = arrayListOf(
                                        CSBean(2, getResString(R.string.setting_cs_pause_or_play), 1),
                                        CSBean(2, getResString(R.string.setting_cs_next_track), 2),
                                        CSBean(2, getResString(R.string.setting_cs_volume_down), 3),
                                        CSBean(2, getResString(R.string.setting_cs_voice_assistant), 4)
                                    )
                                }
                            )
                        }
                    )
                }
                //P03
                0x03 -> {
                    // Same shape as P02. Value 1 is the noise/ambient switch label here, and the
                    // remaining three entries keep pause or play at 2.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(1, d8Bean)).apply {
                                    childFun = arrayListOf(
                                        CSBean(1, getResString(R.string.setting_cs_noise_ambient_switch), 1),
                                        CSBean(1, getResString(R.string.setting_cs_pause_or_play), 2),
                                        CSBean(1, getResString(R.string.setting_cs_previous_track), 3),
                                        CSBean(1, getResString(R.string.setting_cs_voice_assistant), 4)
                                    )
                                }
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(2, d8Bean)).apply {
                                    childFun = arrayListOf(
                                        CSBean(2, getResString(R.string.setting_cs_noise_ambient_switch), 1),
                                        CSBean(2, getResString(R.string.setting_cs_pause_or_play), 2),
                                        CSBean(2, getResString(R.string.setting_cs_next_track), 3),
                                        CSBean(2, getResString(R.string.setting_cs_voice_assistant), 4)
                                    )
                                }
                            )
                        }
                    )
                }
                //P04
                0x04 -> {
                    // Five actions per side, starting with mode selection at 1. Pause or play is
                    // at 4 on both sides, and the side-specific entries sit at 2 and 3.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(1, d8Bean)).apply {
                                    childFun = arrayListOf(
                                        CSBean(1, getResString(R.string.setting_cs_mode_selection), 1),
                                        CSBean(1, getResString(R.string.setting_cs_previous_track), 2),
                                        CSBean(1, getResString(R.string.setting_cs_volume_up), 3),
                                        CSBean(1, getResString(R.string.setting_cs_pause_or_play), 4),
                                        CSBean(1, getResString(R.string.setting_cs_voice_assistant), 5)
                                    )
                                }
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(2, d8Bean)).apply {
                                    childFun = arrayListOf(
                                        CSBean(2, getResString(R.string.setting_cs_mode_selection), 1),
                                        CSBean(2, getResString(R.string.setting_cs_next_track), 2),
                                        CSBean(2, getResString(R.string.setting_cs_volume_down), 3),
                                        CSBean(2, getResString(R.string.setting_cs_pause_or_play), 4),
                                        CSBean(2, getResString(R.string.setting_cs_voice_assistant), 5)
                                    )
                                }
                            )
                        }
                    )
                }
                //P05
                0x05 -> {
                    // Gestures 1 and 3 use getSameLeftToP05, and 2 and 4 use getSameRightToP05.
                    // These helpers take no D8Bean, so their titles come from
                    // GlobalDataManager.d8Bean or the CommandManager cache, not from the bean
                    // passed to this method.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameLeftToP05(b16Tap, 1),
                                getSameLeftToP05(b16Tap, 3)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right), 0, true).apply {
                            childFun = arrayListOf(
                                getSameRightToP05(b16Tap, 2),
                                getSameRightToP05(b16Tap, 4)
                            )
                        }
                    )
                }
                //P06
                0x06 -> {
                    // Same split as P05, using the P06 helpers, which add a mode-selection leaf at
                    // 6. These helpers also take no D8Bean, so their titles follow the global
                    // fallback.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameLeftToP06(b16Tap, 1),
                                getSameLeftToP06(b16Tap, 3)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameRightToP06(b16Tap, 2),
                                getSameRightToP06(b16Tap, 4)
                            )
                        }
                    )
                }

                //P07
                0x07 -> {
                    // Each side mixes two helpers: getSameDoubleToP07 for index 1 or 2, and
                    // getSameTripleToP07 for 3 or 4. The double and triple gestures therefore
                    // offer different action sets, not one shared list.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDoubleToP07(b16Tap, 1),
                                getSameTripleToP07(b16Tap, 3)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDoubleToP07(b16Tap, 2),
                                getSameTripleToP07(b16Tap, 4)
                            )
                        }
                    )
                }

                //P08
                0x08 -> {
                    // Left/right helpers for P08 take no D8Bean. Both sides end with a childless
                    // noise-mode leaf at 7.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameLeftToP08(b16Tap, 1),
                                getSameLeftToP08(b16Tap, 3)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameRightToP08(b16Tap, 2),
                                getSameRightToP08(b16Tap, 4)
                            )
                        }
                    )
                }

                //P09
                0x09 -> {
                    // Left/right helpers for P09 take no D8Bean. The left and right lists differ
                    // only in their second and third entries.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameLeftToP09(b16Tap, 1),
                                getSameLeftToP09(b16Tap, 3)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameRightToP09(b16Tap, 2),
                                getSameRightToP09(b16Tap, 4)
                            )
                        }
                    )
                }

                //P0A
                0x0A -> {
                    // One untitled group instead of left and right. Gestures 5 and 6 map to the
                    // double_* and triple_* titles in getTapTitle. Their options use 5 or 6 as
                    // their first argument, matching the gesture they sit under, and both gestures
                    // offer the same four numbered actions.
                    childFun = arrayListOf(
                        CSBean(b16Tap, "").apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(5, d8Bean), 5, true).apply {
                                    childFun = arrayListOf(
                                        CSBean(5, getResString(R.string.setting_cs_pause_or_play), 1),
                                        CSBean(5, getResString(R.string.setting_cs_game_mode), 2),
                                        CSBean(5, getResString(R.string.setting_cs_sound_effect_switch), 3),
                                        CSBean(5, getResString(R.string.setting_cs_voice_assistant), 4)
                                    )
                                },
                                CSBean(b16Tap, getTapTitle(6, d8Bean), 6, true).apply {
                                    childFun = arrayListOf(
                                        CSBean(6, getResString(R.string.setting_cs_pause_or_play), 1),
                                        CSBean(6, getResString(R.string.setting_cs_game_mode), 2),
                                        CSBean(6, getResString(R.string.setting_cs_sound_effect_switch), 3),
                                        CSBean(6, getResString(R.string.setting_cs_voice_assistant), 4)
                                    )
                                }
                            )
                        }
                    )
                }

                //P0B
                0x0B -> {
                    // Left/right helpers for P0B. Each ends with a noise-control entry at 7 that
                    // holds a five-item sub-list.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameLeftToP0B(b16Tap, 1),
                                getSameLeftToP0B(b16Tap, 3)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameRightToP0B(b16Tap, 2),
                                getSameRightToP0B(b16Tap, 4)
                            )
                        }
                    )
                }

                //P0C
                0x0C -> {
                    // Groups here are the call-in and call-out states rather than sides. Call-in
                    // uses indices 21, 22 and 23, and call-out uses 5, 6 and 7. getTapTitle maps
                    // 21 and 5 to double, 22 and 6 to triple, and sends 23 and 7 to its else
                    // branch for hold, so both states list the same three gesture titles with
                    // different actions.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.state_call_in)).apply {
                            childFun = arrayListOf(
                                getSameCallInToP0C(b16Tap, 21, d8Bean),
                                getSameCallInToP0C(b16Tap, 22, d8Bean),
                                getSameCallInToP0C(b16Tap, 23, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.state_call_out), 0, true).apply {
                            childFun = arrayListOf(
                                getSameCallOutToP0C(b16Tap, 5, d8Bean),
                                getSameCallOutToP0C(b16Tap, 6, d8Bean),
                                getSameCallOutToP0C(b16Tap, 7, d8Bean)
                            )
                        }
                    )
                }

                //P0D
                0x0D -> {
                    // Same 1/3/8 and 2/4/9 layout, with getSameDataToP0D giving each gesture six
                    // childless actions.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP0D(b16Tap, 1, d8Bean),
                                getSameDataToP0D(b16Tap, 3, d8Bean),
                                getSameDataToP0D(b16Tap, 8, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP0D(b16Tap, 2, d8Bean),
                                getSameDataToP0D(b16Tap, 4, d8Bean),
                                getSameDataToP0D(b16Tap, 9, d8Bean)
                            )
                        }
                    )
                }

                //P0E
                0x0E -> {
                    // Two gestures per side, each with the five leaf actions from
                    // getSameDataToP0E.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP0E(b16Tap, 1, d8Bean),
                                getSameDataToP0E(b16Tap, 3, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP0E(b16Tap, 2, d8Bean),
                                getSameDataToP0E(b16Tap, 4, d8Bean)
                            )
                        }
                    )
                }

                //P0F
                0x0F -> {
                    // Mirrors the P27 layout with index 10, but its items come from
                    // getANCChildList and are shifted down by one the same way. The bean allows 2
                    // to 3 picks, and with no cached noise command its list is empty.
                    childFun = arrayListOf(
                        CSBean(b16Tap, "", 0, true).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, "", 10, true).apply {
                                    minSelectCount = 2
                                    maxSelectCount = 3
                                    // 子项的值从0开始
                                    childFun = ArrayList(getANCChildList(10, d8Bean).map {
                                        it.funValue = it.funValue - 1
                                        it
                                    })
                                }
                            )
                        }
                    )
                }

                //P10
                0x10 -> {
                    // Three gestures in one untitled group: 10 (single), 5 (double) and 7 (hold,
                    // reached through getTapTitle's else branch). The noise and music lists are
                    // fixed here and numbered from 0, each with its first entry marked applied.
                    // The hold gesture offers only the voice assistant.
                    childFun = arrayListOf(
                        CSBean(b16Tap, "").apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(10, d8Bean), 10, true).apply {
                                    // The values 0 to 4 follow list position, and every item takes
                                    // 10, the gesture's index, as its first argument. Only the
                                    // high entry starts with applied set.
                                    val high = CSBean(10, getResString(R.string.setting_cs_high_noise_cancellation), 0).apply {
                                        applied = true
                                    }
                                    val low = CSBean(10, getResString(R.string.setting_cs_low_noise_cancellation), 1)
                                    val wind = CSBean(10, getResString(R.string.setting_cs_wind_reduction), 2)
                                    val ambient = CSBean(10, getResString(R.string.setting_cs_ambient_sound), 3)
                                    val close = CSBean(10, getResString(R.string.setting_cs_noise_cancellation_close), 4)
                                    // A minimum of 2 and maximum of 5 let all five noise entries
                                    // be picked. P11 builds the same five entries below but caps
                                    // the picks at 3.
                                    minSelectCount = 2
                                    maxSelectCount = 5
                                    childFun = arrayListOf(high, low, wind, ambient, close)
                                },
                                CSBean(b16Tap, getTapTitle(5, d8Bean), 5, true).apply {
                                    // The same pattern for the double gesture: three modes
                                    // numbered 0 to 2, with music starting applied and 2 to 3
                                    // picks allowed.
                                    val music = CSBean(5, getResString(R.string.setting_cs_music_mode), 0).apply {
                                        applied = true
                                    }
                                    val game = CSBean(5, getResString(R.string.setting_cs_game_mode), 1)
                                    val theatre = CSBean(5, getResString(R.string.setting_cs_theatre_mode), 2)
                                    minSelectCount = 2
                                    maxSelectCount = 3
                                    childFun = arrayListOf(music, game, theatre)
                                },
                                CSBean(b16Tap, getTapTitle(7, d8Bean), 7, true).apply {
                                    // Only one option, numbered 1, so this list starts at 1,
                                    // unlike the two lists above that start at 0.
                                    childFun = arrayListOf(
                                        CSBean(7, getResString(R.string.setting_cs_voice_assistant), 1)
                                    )
                                }
                            )
                        }
                    )
                }

                //P11
                0x11 -> {
                    // Keeps only the single-press noise gesture from P10, with the same five
                    // entries, but allows at most 3 picks instead of 5.
                    childFun = arrayListOf(
                        CSBean(b16Tap, "").apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(10, d8Bean), 10, true).apply {
                                    val high = CSBean(10, getResString(R.string.setting_cs_high_noise_cancellation), 0).apply {
                                        applied = true
                                    }
                                    val low = CSBean(10, getResString(R.string.setting_cs_low_noise_cancellation), 1)
                                    val wind = CSBean(10, getResString(R.string.setting_cs_wind_reduction), 2)
                                    val ambient = CSBean(10, getResString(R.string.setting_cs_ambient_sound), 3)
                                    val close = CSBean(10, getResString(R.string.setting_cs_noise_cancellation_close), 4)
                                    minSelectCount = 2
                                    maxSelectCount = 3
                                    childFun = arrayListOf(high, low, wind, ambient, close)
                                }
                            )
                        }
                    )
                }

                //P12
                0x12 -> {
                    // Each side has one gesture with six actions. The sixth, mode selection, is
                    // itself a parent of five noise-type children that allow 2 to 3 picks.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(1, d8Bean), 0, true).apply {
                                    val pause = CSBean(1, getResString(R.string.setting_cs_pause_or_play), 1)
                                    val volumeUp = CSBean(1, getResString(R.string.setting_cs_volume_up), 2)
                                    val previous = CSBean(1, getResString(R.string.setting_cs_previous_track), 3)
                                    val assistant = CSBean(1, getResString(R.string.setting_cs_voice_assistant), 4)
                                    val game = CSBean(1, getResString(R.string.setting_cs_game_mode), 5)
                                    val mode = CSBean(1, getResString(R.string.setting_cs_mode_selection), 6).apply {
                                        // Inside this apply, funValue is the mode bean's own
                                        // property, so every child is built with the mode bean's
                                        // funValue as its first argument. Of the five children,
                                        // only high starts applied.
                                        val high = CSBean(funValue, getResString(R.string.setting_cs_high_noise_cancellation), 0).apply {
                                            applied = true
                                        }
                                        val low = CSBean(funValue, getResString(R.string.setting_cs_low_noise_cancellation), 1)
                                        val ambient = CSBean(funValue, getResString(R.string.setting_cs_ambient_sound), 2)
                                        val normal = CSBean(funValue, getResString(R.string.setting_cs_normal_mode), 3)
                                        val wind = CSBean(funValue, getResString(R.string.setting_cs_wind_reduction), 4)
                                        minSelectCount = 2
                                        maxSelectCount = 3
                                        childFun = arrayListOf(high, low, ambient, normal, wind)
                                    }
                                    // The vals are built first, so mode already holds its children
                                    // when it is placed in the list. The list order here sets
                                    // sibling order, while each entry's number stays the one given
                                    // in its constructor.
                                    childFun = arrayListOf(pause, volumeUp, previous, assistant, game, mode)
                                }
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(2, d8Bean), 0, true).apply {
                                    val pause = CSBean(2, getResString(R.string.setting_cs_pause_or_play), 1)
                                    val volumeDown = CSBean(2, getResString(R.string.setting_cs_volume_down), 2)
                                    val next = CSBean(2, getResString(R.string.setting_cs_next_track), 3)
                                    val assistant = CSBean(2, getResString(R.string.setting_cs_voice_assistant), 4)
                                    val game = CSBean(2, getResString(R.string.setting_cs_game_mode), 5)
                                    // Mirrors the left mode entry exactly, so both sides offer
                                    // identical noise sub-choices under their mode-selection
                                    // action.
                                    val mode = CSBean(2, getResString(R.string.setting_cs_mode_selection), 6).apply {
                                        val high = CSBean(funValue, getResString(R.string.setting_cs_high_noise_cancellation), 0).apply {
                                            applied = true
                                        }
                                        val low = CSBean(funValue, getResString(R.string.setting_cs_low_noise_cancellation), 1)
                                        val ambient = CSBean(funValue, getResString(R.string.setting_cs_ambient_sound), 2)
                                        val normal = CSBean(funValue, getResString(R.string.setting_cs_normal_mode), 3)
                                        val wind = CSBean(funValue, getResString(R.string.setting_cs_wind_reduction), 4)
                                        minSelectCount = 2
                                        maxSelectCount = 3
                                        childFun = arrayListOf(high, low, ambient, normal, wind)
                                    }
                                    // The right list swaps volume up and previous track for volume
                                    // down and next track, keeping the same numbers, 2 and 3.
                                    childFun = arrayListOf(pause, volumeDown, next, assistant, game, mode)
                                }
                            )
                        }
                    )
                }

                //P13
                0x13 -> {
                    // Same 1/3/8 and 2/4/9 layout. Each gesture's fifth action is a single-choice
                    // combined-mode sub-list.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP13(b16Tap, 1, d8Bean),
                                getSameDataToP13(b16Tap, 3, d8Bean),
                                getSameDataToP13(b16Tap, 8, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP13(b16Tap, 2, d8Bean),
                                getSameDataToP13(b16Tap, 4, d8Bean),
                                getSameDataToP13(b16Tap, 9, d8Bean)
                            )
                        }
                    )
                }

                //P14
                0x14 -> {
                    // Same 1/3/8 and 2/4/9 layout. Each gesture's sixth action holds four fixed
                    // noise choices.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP14(b16Tap, 1, d8Bean),
                                getSameDataToP14(b16Tap, 3, d8Bean),
                                getSameDataToP14(b16Tap, 8, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP14(b16Tap, 2, d8Bean),
                                getSameDataToP14(b16Tap, 4, d8Bean),
                                getSameDataToP14(b16Tap, 9, d8Bean)
                            )
                        }
                    )
                }

                //P15
                0x15 -> {
                    // Two gestures per side. getSameDataToP15 itself picks the left or right
                    // action list from the combine index, rather than using separate left and
                    // right helpers.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP15(b16Tap, 1, d8Bean),
                                getSameDataToP15(b16Tap, 3, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP15(b16Tap, 2, d8Bean),
                                getSameDataToP15(b16Tap, 4, d8Bean)
                            )
                        }
                    )
                }

                //P16
                0x16 -> {
                    // Same as P15 in shape. getSameDataToP16 also branches on the index and puts
                    // game mode at 5 where P15 has sound mode.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP16(b16Tap, 1, d8Bean),
                                getSameDataToP16(b16Tap, 3, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP16(b16Tap, 2, d8Bean),
                                getSameDataToP16(b16Tap, 4, d8Bean)
                            )
                        }
                    )
                }

                //P17
                0x17 -> {
                    // Two gestures per side, built with the shared getSameDataToP17 list.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP17(b16Tap, 1, d8Bean),
                                getSameDataToP17(b16Tap, 3, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP17(b16Tap, 2, d8Bean),
                                getSameDataToP17(b16Tap, 4, d8Bean)
                            )
                        }
                    )
                }

                //P18
                0x18 -> {
                    // Same 1/3/8 and 2/4/9 layout, using the eight-entry list from
                    // getSameDataToP18, which starts with none.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP18(b16Tap, 1, d8Bean),
                                getSameDataToP18(b16Tap, 3, d8Bean),
                                getSameDataToP18(b16Tap, 8, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP18(b16Tap, 2, d8Bean),
                                getSameDataToP18(b16Tap, 4, d8Bean),
                                getSameDataToP18(b16Tap, 9, d8Bean)
                            )
                        }
                    )
                }

                //P1B
                0x1B -> {
                    // Two gestures per side, each with the seven leaves from getSameDataToP1B.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP1B(b16Tap, 1, d8Bean),
                                getSameDataToP1B(b16Tap, 3, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP1B(b16Tap, 2, d8Bean),
                                getSameDataToP1B(b16Tap, 4, d8Bean)
                            )
                        }
                    )
                }

                //P1C
                0x1C -> {
                    // Only a group titled with the left-side string is built, holding gestures 10
                    // (single) and 5 (double). There is no right group.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP1C(b16Tap, 10, d8Bean),
                                getSameDataToP1C(b16Tap, 5, d8Bean)
                            )
                        }
                    )
                }

                //P1D
                0x1D -> {
                    // Same 1/3/8 and 2/4/9 layout. getSameDataToP1d has the same actions as P1B
                    // but a different order at the end.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP1d(b16Tap, 1, d8Bean),
                                getSameDataToP1d(b16Tap, 3, d8Bean),
                                getSameDataToP1d(b16Tap, 8, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP1d(b16Tap, 2, d8Bean),
                                getSameDataToP1d(b16Tap, 4, d8Bean),
                                getSameDataToP1d(b16Tap, 9, d8Bean)
                            )
                        }
                    )
                }

                //P1E
                0x1E -> {
                    // Same 1/3/8 and 2/4/9 layout. getSameDataToP1e's noise entry reads its
                    // choices from the cached noise command.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP1e(b16Tap, 1, d8Bean),
                                getSameDataToP1e(b16Tap, 3, d8Bean),
                                getSameDataToP1e(b16Tap, 8, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP1e(b16Tap, 2, d8Bean),
                                getSameDataToP1e(b16Tap, 4, d8Bean),
                                getSameDataToP1e(b16Tap, 9, d8Bean)
                            )
                        }
                    )
                }

                //P1F
                0x1F -> {
                    // A single gesture with index 10. getSameDataToP1f gives it an empty title and
                    // makes the noise selector itself the gesture bean.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP1f(b16Tap, 10, d8Bean)
                            )
                        }
                    )
                }

                //P29
                0x29 -> {
                    // Same 1/3/8 and 2/4/9 layout. getSameDataToP29 has nine entries, with the
                    // noise entry at 7 filled from the cache.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP29(b16Tap, 1, d8Bean),
                                getSameDataToP29(b16Tap, 3, d8Bean),
                                getSameDataToP29(b16Tap, 8, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP29(b16Tap, 2, d8Bean),
                                getSameDataToP29(b16Tap, 4, d8Bean),
                                getSameDataToP29(b16Tap, 9, d8Bean)
                            )
                        }
                    )
                }

                //P2A
                0x2A -> {
                    // Left group only, with gestures 10 and 5. getSameDataToP2A allows exactly one
                    // choice per gesture, and two of those choices have dynamic sub-lists.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP2A(b16Tap, 10, d8Bean),
                                getSameDataToP2A(b16Tap, 5, d8Bean)
                            )
                        }
                    )
                }

                //P2B
                0x2B -> {
                    // One untitled group with a single gesture, 10. Its helper is the only one
                    // that passes the gesture bean as parent to getCtrlBeanByEnum, which is what
                    // lets its sound-mode entry receive children.
                    childFun = arrayListOf(
                        CSBean(b16Tap, "").apply {
                            childFun = arrayListOf(
                                getSameDataToP2B(b16Tap, 10, d8Bean)
                            )
                        }
                    )
                }

                //P2C
                0x2C -> {
                    // Reuses getSameDataToP18 with two gestures per side instead of three, so P2C
                    // lists the same actions as P18 without the hold gesture.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP18(b16Tap, 1, d8Bean),
                                getSameDataToP18(b16Tap, 3, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP18(b16Tap, 2, d8Bean),
                                getSameDataToP18(b16Tap, 4, d8Bean)
                            )
                        }
                    )
                }

                //P2D
                0x2D -> {
                    // Same 1/3/8 and 2/4/9 layout, built from getCtrlBeanByEnum with values 1 to 7
                    // and no none entry.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP2d(b16Tap, 1, d8Bean),
                                getSameDataToP2d(b16Tap, 3, d8Bean),
                                getSameDataToP2d(b16Tap, 8, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP2d(b16Tap, 2, d8Bean),
                                getSameDataToP2d(b16Tap, 4, d8Bean),
                                getSameDataToP2d(b16Tap, 9, d8Bean)
                            )
                        }
                    )
                }

                //P2E
                0x2E -> {
                    // Two gestures per side, built from getCtrlBeanByEnum with values 1 to 9,
                    // where value 7 is a childless noise-mode leaf.
                    childFun = arrayListOf(
                        CSBean(b16Tap, getResString(R.string.setting_cs_left)).apply {
                            childFun = arrayListOf(
                                getSameDataToP2E(b16Tap, 1, d8Bean),
                                getSameDataToP2E(b16Tap, 3, d8Bean)
                            )
                        },
                        CSBean(b16Tap, getResString(R.string.setting_cs_right)).apply {
                            childFun = arrayListOf(
                                getSameDataToP2E(b16Tap, 2, d8Bean),
                                getSameDataToP2E(b16Tap, 4, d8Bean)
                            )
                        }
                    )
                }

                //P2F
                0x2F -> {
                    // One group with gestures 10, 5 and 6, titled single, double and triple by
                    // getTapTitle. Each gesture offers the same three options numbered 1 to 3,
                    // with the gesture's index as their first argument.
                    childFun = arrayListOf(
                        CSBean(b16Tap, "", 0, true).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, getTapTitle(10, d8Bean), 10, true).apply {
                                    childFun = arrayListOf(
                                        CSBean(10, getResString(R.string.setting_cs_pause_or_play), 1),
                                        CSBean(10, getResString(R.string.ble_gprs_model_chang), 2),
                                        CSBean(10, getResString(R.string.scene_model_chang), 3)
                                    )
                                },
                                CSBean(b16Tap, getTapTitle(5, d8Bean), 5, true).apply {
                                    childFun = arrayListOf(
                                        CSBean(5, getResString(R.string.setting_cs_pause_or_play), 1),
                                        CSBean(5, getResString(R.string.ble_gprs_model_chang), 2),
                                        CSBean(5, getResString(R.string.scene_model_chang), 3)
                                    )
                                },
                                CSBean(b16Tap, getTapTitle(6, d8Bean), 6, true).apply {
                                    childFun = arrayListOf(
                                        CSBean(6, getResString(R.string.setting_cs_pause_or_play), 1),
                                        CSBean(6, getResString(R.string.ble_gprs_model_chang), 2),
                                        CSBean(6, getResString(R.string.scene_model_chang), 3)
                                    )
                                }
                            )
                        }
                    )
                }

                //P30
                0x30 -> {
                    // Same single-bean layout as P0F, but its items come from getEQChildList. They
                    // keep the numbering taken from each EQ bean's funIndex, with no minus-one
                    // shift as in P27 and P0F.
                    childFun = arrayListOf(
                        CSBean(b16Tap, "", 0, true).apply {
                            childFun = arrayListOf(
                                CSBean(b16Tap, "", 10, true).apply {
                                    minSelectCount = 2
                                    maxSelectCount = 3
                                    childFun = getEQChildList(10, d8Bean)
                                }
                            )
                        }
                    )
                }

                else -> {
                    // An unknown value only logs a warning. The root is still returned, so callers
                    // receive a titled root with no branch-built children and must cope with that.
                    EDLog.w("--FunctionOptionsHelper-getControlSettingOptions-未适配：${b16Tap.toHexString()}")
                }
            }
        }
        // Built fresh on every call. Nothing is cached, so repeated calls create new beans and
        // call getTapTitle and the cache readers again.
        return controlSetBean
    }

    // P2A
    private fun getSameDataToP2A(productIndex: Int, combineIndex: Int, d8Bean: D8Bean): CSBean {
        // Builds the P2A gesture. The title uses getTapTitle with null, so it follows
        // GlobalDataManager.d8Bean or the CommandManager cache even though d8Bean is passed in.
        // Exactly one choice is allowed among none (1), a noise entry (2) and a sound-mode entry
        // (3), and the last two each carry a dynamic child list that allows 2 to 3 picks.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex, true).apply {
            maxSelectCount = 1
            minSelectCount = 1
            val none = CSBean(combineIndex, getResString(R.string.setting_cs_none), 1)
            // getNoiseTitle(true, false) yields R.string.setting_cs_sound_control. The isHaveChild
            // name matches the fact that this entry gets children below.
            val noise = CSBean(combineIndex, getNoiseTitle(isHaveChild = true, isOneChildHaveTwo = false), 2).apply {
                maxSelectCount = 3
                minSelectCount = 2
                // Empty when d8Bean is null or when CommandManager holds no cached noise command.
                // The entry itself stays in the list either way.
                childFun = getANCChildList(combineIndex, d8Bean)
            }
            val soundMode = CSBean(combineIndex, getResString(R.string.setting_cs_sound_mode), 3).apply {
                maxSelectCount = 3
                minSelectCount = 2
                // Also empty while the gameState cache is absent or no sound-mode command is
                // cached, as getSmChildList checks both before parsing.
                childFun = getSmChildList(combineIndex, d8Bean)
            }
            // These calls append to the list the new bean already holds instead of assigning a
            // fresh list as the other helpers do. The three entries therefore follow whatever
            // CSBean puts there when it is constructed.
            childFun.add(none)
            childFun.add(noise)
            childFun.add(soundMode)
        }
    }


    // P1C
    private fun getSameDataToP1C(productIndex: Int, combineIndex: Int, d8Bean: D8Bean): CSBean {
        // Builds a single-choice gesture with four actions numbered 1 to 4. Only the first, the
        // sound-mode entry, has children, and they come from the parsed EQ bean, so it is empty
        // until CommandParser can supply EQ data.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex, true).apply {
            maxSelectCount = 1
            minSelectCount = 1
            val soundMode = CSBean(combineIndex, getResString(R.string.setting_cs_sound_mode_yx), 1).apply {
                maxSelectCount = 3
                minSelectCount = 2
                childFun = getEQChildList(combineIndex, d8Bean)
            }
            childFun.add(soundMode)
            childFun.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 2))
            childFun.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 3))
            childFun.add(CSBean(combineIndex, getResString(R.string.earpads_switch), 4))
        }
    }

    // P05组合同用左或右
    private fun getSameLeftToP05(productIndex: Int, combineIndex: Int): CSBean {
        // Left-side gesture for P05. Its title comes from getTapTitle with null, so it uses the
        // global bean fallback. The numbering 1 to 5 matches the right-side list except that 2 and
        // 3 carry volume up and previous track.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 5))
                }
        }
    }

    private fun getSameRightToP05(productIndex: Int, combineIndex: Int): CSBean {
        // Right-side counterpart of the P05 list. Entries 2 and 3 are volume down and next track,
        // and the other three numbers keep the same actions as the left side.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 5))
                }
        }
    }

    // P06组合同用左或右
    private fun getSameLeftToP06(productIndex: Int, combineIndex: Int): CSBean {
        // Same as the P05 left list plus a sixth entry, mode selection, which is a plain leaf here
        // with no children.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_mode_selection), 6))
                }
        }
    }

    private fun getSameRightToP06(productIndex: Int, combineIndex: Int): CSBean {
        // Right-side counterpart of the P06 list. It differs from the left only at 2 and 3, and
        // mode selection stays at 6.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_mode_selection), 6))
                }
        }
    }

    // P07 组合 双击
    private fun getSameDoubleToP07(productIndex: Int, combineIndex: Int): CSBean {
        // Unlike most gesture beans in this file, it is built without the fourth argument true. It
        // offers three actions, and entry 2 carries a noise sub-list of six choices numbered 0 to
        // 5 with 2 to 3 picks allowed.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(
                        CSBean(combineIndex, getResString(R.string.setting_cs_noise_cancellation_control), 2).apply {
                            // 子项以父项的值作为索引
                            childFun = arrayListOf<CSBean>()
                                .also { childList ->
                                    childList.add(
                                        CSBean(
                                            funValue,
                                            getResString(R.string.setting_cs_noise_cancellation_close),
                                            0
                                        ).apply {
                                            // Only the entry numbered 0, the close option, is
                                            // marked applied in this sub-list, so a fresh tree
                                            // starts with that one flagged.
                                            applied = true
                                        })
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_high_noise_cancellation), 1))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_low_noise_cancellation), 2))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_ambient_sound), 3))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_voice_enhancement), 4))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_wind_reduction), 5))
                                }
                            minSelectCount = 2
                            maxSelectCount = 3
                        }
                    )
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 3))
                }
        }
    }

    // P07 组合 三击
    private fun getSameTripleToP07(productIndex: Int, combineIndex: Int): CSBean {
        // Triple-press counterpart for P07, also built without the fourth argument. Entry 1 holds
        // five sound-effect choices numbered 0 to 4 with classic applied, and entries 2 and 3 are
        // childless track actions.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(
                        CSBean(combineIndex, getResString(R.string.setting_cs_sound_effects_and_game), 1).apply {
                            childFun = arrayListOf<CSBean>()
                                .also { childList ->
                                    childList.add(
                                        CSBean(
                                            funValue,
                                            getResString(R.string.setting_cs_classic),
                                            0
                                        ).apply {
                                            applied = true
                                        })
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_dynamic), 1))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_surround), 2))
                                    // The label for value 3 is not a resource string. It is the
                                    // second element of the pair that
                                    // PatchManager.pathEcxCustomizedString returns for
                                    // GlobalDataManager.d8Bean, so it follows the global bean
                                    // rather than any bean passed to getControlSettingOptions.
                                    childList.add(
                                        CSBean(
                                            funValue,
                                            PatchManager.pathEcxCustomizedString(GlobalDataManager.d8Bean).second,
                                            3
                                        )
                                    )
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_game), 4))
                                }
                            minSelectCount = 2
                            maxSelectCount = 3
                        }
                    )
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 3))
                }
        }
    }

    // P08组合
    private fun getSameLeftToP08(productIndex: Int, combineIndex: Int): CSBean {
        // Seven leaf actions. Entry 7 uses getNoiseTitle(false, false), which yields
        // R.string.setting_cs_noise_cancellation_mode, and it has no children, unlike the entries
        // built with isHaveChild true.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 6))
                    list.add(CSBean(combineIndex, getNoiseTitle(false, false), 7))
                }
        }
    }

    private fun getSameRightToP08(productIndex: Int, combineIndex: Int): CSBean {
        // Right-side counterpart of the P08 list. It differs from the left only at value 2, which
        // is volume down, and keeps previous and next track at 3 and 4.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 6))
                    list.add(CSBean(combineIndex, getNoiseTitle(false, false), 7))
                }
        }
    }

    // P09组合
    private fun getSameLeftToP09(productIndex: Int, combineIndex: Int): CSBean {
        // The numbering starts with mode selection at 1. The left and right lists differ at 2 and
        // 3, and pause or play sits at 4 on both.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_mode_selection), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 6))
                }
        }
    }

    private fun getSameRightToP09(productIndex: Int, combineIndex: Int): CSBean {
        // Right-side counterpart of the P09 list, with next track at 2 and volume down at 3.
        // Values 1, 4, 5 and 6 match the left side.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_mode_selection), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 6))
                }
        }
    }

    // P0B组合
    private fun getSameLeftToP0B(productIndex: Int, combineIndex: Int): CSBean {
        // Entry 7 is a noise-control parent with five choices numbered 0 to 4. Normal mode (0) is
        // marked applied, and 2 to 3 picks are allowed. The first six entries are leaves.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 6))
                    list.add(
                        CSBean(combineIndex, getResString(R.string.setting_cs_noise_cancellation_control), 7).apply {
                            childFun = arrayListOf<CSBean>()
                                .also { childList ->
                                    childList.add(
                                        CSBean(
                                            funValue,
                                            getResString(R.string.setting_cs_normal_mode),
                                            0
                                        ).apply {
                                            applied = true
                                        }
                                    )
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_high_noise_cancellation), 1))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_low_noise_cancellation), 2))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_ambient_sound), 3))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_wind_reduction), 4))
                                }
                            minSelectCount = 2
                            maxSelectCount = 3
                        }
                    )
                }
        }
    }

    private fun getSameRightToP0B(productIndex: Int, combineIndex: Int): CSBean {
        // Right-side counterpart of the P0B list. It differs only at value 2, and its noise
        // sub-list is identical, including normal mode starting applied.
        return CSBean(productIndex, getTapTitle(combineIndex, null), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 6))
                    list.add(
                        CSBean(combineIndex, getResString(R.string.setting_cs_noise_cancellation_control), 7).apply {
                            childFun = arrayListOf<CSBean>()
                                .also { childList ->
                                    childList.add(
                                        CSBean(
                                            funValue,
                                            getResString(R.string.setting_cs_normal_mode),
                                            0
                                        ).apply {
                                            applied = true
                                        }
                                    )
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_high_noise_cancellation), 1))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_low_noise_cancellation), 2))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_ambient_sound), 3))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_wind_reduction), 4))
                                }
                            minSelectCount = 2
                            maxSelectCount = 3
                        }
                    )
                }
        }
    }

    // P0C
    private fun getSameCallInToP0C(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Three leaves, the first labelled with setting_cs_neither. The title uses the passed
        // d8Bean, so combine index 21, 22 or 23 selects the double, triple or hold string.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_neither), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_reject_a_call), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_mute_un_mute_a_call), 3))
                }
        }
    }

    private fun getSameCallOutToP0C(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Entry 1 is a single-choice sub-list titled by getNoiseTitle(true, true), which gives
        // setting_cs_sound_control_sy. Its four options are numbered 1 to 4 rather than from 0,
        // and the first starts applied. Entries 2 to 7 are leaves.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(
                        CSBean(combineIndex, getNoiseTitle(true, true), 1).apply {
                            childFun = arrayListOf<CSBean>()
                                .also { childList ->
                                    childList.add(
                                        CSBean(funValue, getResString(R.string.setting_cs_noise_ambient), 1)
                                            .apply {
                                                applied = true
                                            })
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_noise_cancellation_switch), 2))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_ambient_noise_switch), 3))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_noise_ambient_off_switch), 4))
                                }
                            // A minimum and maximum of 1 means exactly one of the four sub-options
                            // is chosen. Most noise sub-lists elsewhere in this file allow 2 or 3.
                            minSelectCount = 1
                            maxSelectCount = 1
                        }
                    )
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 6))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 7))
                }
        }
    }

    // p0d
    private fun getSameDataToP0D(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Six childless actions numbered 1 to 6. There is no pause or play entry, so value 1 here
        // is previous track.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 6))
                }
        }
    }

    private fun getSameDataToP0E(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Five childless actions, starting with pause or play at 1. The same list serves left and
        // right, because it has no side-specific entries.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 5))
                }
        }
    }

    // P13
    private fun getSameDataToP13(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Entry 5 is a single-choice sub-list of three combined modes numbered 1 to 3, with the
        // first applied. Game mode and voice assistant follow at 6 and 7.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 4))
                    list.add(
                        CSBean(combineIndex, getNoiseTitle(true, true), 5).apply {
                            childFun = arrayListOf<CSBean>()
                                .also { childList ->
                                    childList.add(
                                        CSBean(
                                            funValue,
                                            getResString(R.string.setting_cs_adaptive_noise_or_noise_off),
                                            1
                                        ).apply {
                                            applied = true
                                        })
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_adaptive_noise_or_ambient), 2))
                                    childList.add(
                                        CSBean(
                                            funValue,
                                            getResString(R.string.setting_cs_adaptive_noise_or_ambient_or_noise_off),
                                            3
                                        )
                                    )
                                }
                            minSelectCount = 1
                            maxSelectCount = 1
                        }
                    )
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 6))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 7))
                }
        }
    }

    private fun getSameDataToP14(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Entry 6 holds four fixed noise choices numbered 0 to 3. High starts applied, and 2 to 3
        // picks are allowed, around five leaf actions before it and two after.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 5))
                    list.add(
                        CSBean(combineIndex, getNoiseTitle(true, false), 6).apply {
                            childFun = arrayListOf<CSBean>()
                                .also { childList ->
                                    childList.add(
                                        CSBean(
                                            funValue,
                                            getResString(R.string.setting_cs_high_noise_cancellation),
                                            0
                                        ).apply {
                                            applied = true
                                        })
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_low_noise_cancellation), 1))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_ambient_sound), 2))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_noise_cancellation_close), 3))
                                }
                            minSelectCount = 2
                            maxSelectCount = 3
                        }
                    )
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 7))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 8))
                }
        }
    }

    // P15 1、3为左耳机，2、4为右耳机
    private fun getSameDataToP15(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Branches on combineIndex: 1 and 3 get the left list, with volume up and previous track,
        // and 2 and 4 get the right list, with volume down and next track. Any other index matches
        // neither branch and leaves childFun as constructed. getControlSettingOptions only passes
        // 1 to 4 here.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            when (combineIndex) {
                1, 3 -> {
                    childFun = arrayListOf<CSBean>()
                        .also { list ->
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 2))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 3))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 4))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_sound_mode), 5))
                            list.add(
                                CSBean(combineIndex, getNoiseTitle(true, false), 6).apply {
                                    childFun = arrayListOf<CSBean>()
                                        .also { childList ->
                                            childList.add(
                                                CSBean(
                                                    funValue,
                                                    getResString(R.string.setting_cs_high_noise_cancellation),
                                                    0
                                                ).apply {
                                                    // No choice in this sub-list starts applied, unlike
                                                    // P14 and P16, where the entry numbered 0 does.
                                                    applied = false
                                                })
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_medium_noise_cancellation), 1))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_low_noise_cancellation), 2))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_ambient_sound), 3))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_wind_reduction), 4))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_noise_cancellation_close), 5))
                                        }
                                    minSelectCount = 2
                                    maxSelectCount = 3
                                }
                            )
                        }
                }
                // The right-side branch differs from the left only at values 2 and 3. Its six-item
                // noise sub-list, numbered 0 to 5, is identical.
                2, 4 -> {
                    childFun = arrayListOf<CSBean>()
                        .also { list ->
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 2))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 3))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 4))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_sound_mode), 5))
                            list.add(
                                CSBean(combineIndex, getNoiseTitle(true, false), 6).apply {
                                    childFun = arrayListOf<CSBean>()
                                        .also { childList ->
                                            childList.add(
                                                CSBean(
                                                    funValue,
                                                    getResString(R.string.setting_cs_high_noise_cancellation),
                                                    0
                                                ).apply {
                                                    applied = false
                                                })
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_medium_noise_cancellation), 1))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_low_noise_cancellation), 2))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_ambient_sound), 3))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_wind_reduction), 4))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_noise_cancellation_close), 5))
                                        }
                                    minSelectCount = 2
                                    maxSelectCount = 3
                                }
                            )
                        }
                }
            }
        }
    }

    // P16 1、3为左耳机，2、4为右耳机
    private fun getSameDataToP16(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Same side split as P15, but game mode sits at 5, and the noise sub-list has five choices
        // ordered high, low, wind, ambient, close, with high applied.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            when (combineIndex) {
                1, 3 -> {
                    childFun = arrayListOf<CSBean>()
                        .also { list ->
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 2))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 3))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 4))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 5))
                            list.add(
                                CSBean(combineIndex, getNoiseTitle(true, false), 6).apply {
                                    childFun = arrayListOf<CSBean>()
                                        .also { childList ->
                                            childList.add(
                                                CSBean(
                                                    funValue,
                                                    getResString(R.string.setting_cs_high_noise_cancellation),
                                                    0
                                                ).apply {
                                                    applied = true
                                                })
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_low_noise_cancellation), 1))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_wind_reduction), 2))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_ambient_sound), 3))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_noise_cancellation_close), 4))
                                        }
                                    minSelectCount = 2
                                    maxSelectCount = 3
                                }
                            )
                        }
                }
                // Right-side branch for P16. It differs from the left at 2 and 3, and its noise
                // sub-list again starts with high applied.
                2, 4 -> {
                    childFun = arrayListOf<CSBean>()
                        .also { list ->
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 2))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 3))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 4))
                            list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 5))
                            list.add(
                                CSBean(combineIndex, getNoiseTitle(true, false), 6).apply {
                                    childFun = arrayListOf<CSBean>()
                                        .also { childList ->
                                            childList.add(
                                                CSBean(
                                                    funValue,
                                                    getResString(R.string.setting_cs_high_noise_cancellation),
                                                    0
                                                ).apply {
                                                    applied = true
                                                })
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_low_noise_cancellation), 1))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_wind_reduction), 2))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_ambient_sound), 3))
                                            childList.add(CSBean(funValue, getResString(R.string.setting_cs_noise_cancellation_close), 4))
                                        }
                                    minSelectCount = 2
                                    maxSelectCount = 3
                                }
                            )
                        }
                }
            }
        }
    }

    // P17
    private fun getSameDataToP17(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Six actions. Entry 4 holds five fixed noise choices numbered 0 to 4, none of them marked
        // applied, with 2 to 3 picks allowed.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 3))
                    list.add(
                        CSBean(combineIndex, getNoiseTitle(true, false), 4).apply {
                            childFun = arrayListOf<CSBean>()
                                .also { childList ->
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_high_noise_cancellation), 0))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_low_noise_cancellation), 1))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_wind_reduction), 2))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_ambient_sound), 3))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_noise_cancellation_close), 4))
                                }
                            minSelectCount = 2
                            maxSelectCount = 3
                        }
                    )
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 6))
                }
        }
    }

    // P18 P2C
    private fun getSameDataToP18(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Eight leaves starting with none at 1. getControlSettingOptions calls it for both P18
        // (three gestures per side) and P2C (two per side), so a change here affects both layouts.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_none), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 6))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 7))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 8))
                }
        }
    }

    // P1B
    private fun getSameDataToP1B(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Seven childless actions, with game mode at 6 and voice assistant at 7.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 6))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 7))
                }
        }
    }

    // P1D
    private fun getSameDataToP1d(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Same actions as P1B, but voice assistant and game mode swap places at 6 and 7. Value 6
        // therefore labels a different action in the two layouts.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 6))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 7))
                }
        }
    }

    private fun getSameDataToP1e(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Nine actions. Entry 5 takes its choices from getANCChildList, so with no cached noise
        // command that entry stays in the list with an empty child list.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_none), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 4))
                    list.add(
                        CSBean(combineIndex, getNoiseTitle(true, false), 5).apply {
                            minSelectCount = 2
                            maxSelectCount = 3
                            childFun = getANCChildList(combineIndex, d8Bean)
                        }
                    )
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 6))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 7))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 8))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 9))
                }
        }
    }

    // P1F
    private fun getSameDataToP1f(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Returns the noise selector itself as the gesture bean, not a list of actions that
        // contains it. Its title is empty, and its children are the cached noise items.
        return CSBean(productIndex, "", combineIndex, true).apply {
            minSelectCount = 2
            maxSelectCount = 3
            childFun = getANCChildList(combineIndex, d8Bean)
        }
    }

    /**
     * Returns new beans for the cached sound-mode command. The list is empty when d8Bean is null,
     * when gameState has no cached value, or when getCacheCmdSm or its second element is null.
     * Otherwise each parsed mode becomes a CSBean with the combine index first, then the parsed
     * name and funValue.
     */
    private fun getSmChildList(combineIndex: Int, d8Bean: D8Bean?): ArrayList<CSBean> {
        val result = ArrayList<CSBean>()
        if (d8Bean == null) return result
        // The gameState cache is checked only for presence, and its contents are not read here.
        // Sound modes therefore stay hidden until that cache is filled, even if a sound-mode
        // command is cached.
        if (CommandManager.getInstance().gameState.getCache() == null) return result
        CommandManager.getInstance()
            .getCacheCmdSm()
            ?.second
            ?.let {
                // getSoundModesBean parses the cached payload, so the names and values here change
                // whenever the cached command changes, and this method keeps no copy of its own.
                getSoundModesBean(CommandParser.getInstance(), it).childFunArray.forEach { bean ->
                    result.add(CSBean(combineIndex, bean.funName, bean.funValue))
                }
            }
        return result
    }

    // 降噪子项
    private fun getANCChildList(combineIndex: Int, d8Bean: D8Bean?): ArrayList<CSBean> {
        // Returns new beans for the cached noise command. It is empty when d8Bean is null or when
        // getCacheCmdAnc returns null, and otherwise holds one bean per parsed item, carrying its
        // name and funValue.
        val result = ArrayList<CSBean>()
        if (d8Bean == null) return result
        val cacheCmdAnc = CommandManager.getInstance().getCacheCmdAnc()
        if (cacheCmdAnc == null) return result
        // Only the cached command's index is used. It is passed to getANCBean together with two
        // zero arguments, and the payload is not read here.
        cacheCmdAnc.index
            .let {
                getANCBean(CommandParser.getInstance(), it, 0, 0).childFunArray.forEach { bean ->
                    result.add(CSBean(combineIndex, bean.funName, bean.funValue))
                }
            }
        return result
    }

    /**
     * Unlike the other dynamic lists, it reads no cached command but takes getEQBean from
     * CommandParser directly. It uses each EQ bean's funIndex, not its funValue, as the new bean's
     * number, and returns empty when d8Bean or the EQ bean is null.
     */
    private fun getEQChildList(combineIndex: Int, d8Bean: D8Bean?): ArrayList<CSBean> {
        val result = ArrayList<CSBean>()
        if (d8Bean == null) return result
        CommandParser.getInstance().getEQBean()?.childFunArray?.forEach { bean ->
            result.add(CSBean(combineIndex, bean.funName, bean.funIndex))
        }
        return result
    }

    /**
     * Follows the ambientLight cache, then parseAmbientLight, then the first element of third; a
     * missing link at any step gives an empty list. Only that first element's lightArrayIndex
     * selects which item set ResManager returns, and each item keeps its funIndex.
     */
    private fun getLightEffectChildList(combineIndex: Int, d8Bean: D8Bean?): ArrayList<CSBean> {
        val result = ArrayList<CSBean>()
        if (d8Bean == null) return result
        CommandManager.getInstance().ambientLight.getCache()?.apply {
            CommandParser.getInstance().parseAmbientLight(this)?.apply {
                // Elements of third after the first are ignored, so only one light entry decides
                // the items offered.
                if (third.isNotEmpty()) third.first().apply {
                    ResManager.getResArray(appContext).getAmbLightItems(lightArrayIndex, true)
                        .childFunArray.forEach { bean ->
                            result.add(
                                CSBean(
                                    combineIndex,
                                    bean.funName,
                                    bean.funIndex
                                )
                            )
                        }
                }
            }
        }
        return result
    }

    // P21 降噪组合
    private fun getSameDataToP21(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Eight actions. Entry 6 gets its choices from getANCChildList rather than fixing them, so
        // it follows the cached noise command and is empty without one.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 5))
                    list.add(
                        CSBean(combineIndex, getNoiseTitle(true, false), 6).apply {
                            childFun = getANCChildList(combineIndex, d8Bean)
                            minSelectCount = 2
                            maxSelectCount = 3
                        }
                    )
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 7))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 8))
                }
        }
    }

    // P22 降噪组合
    private fun getSameDataToP22(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Same outer list as P21, except that the noise entry's six choices are fixed inline,
        // numbered 0 to 5 with none applied, and entry 7 is a plain sound-mode leaf instead of
        // game mode.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 5))
                    list.add(
                        CSBean(combineIndex, getNoiseTitle(true, false), 6).apply {
                            childFun = arrayListOf<CSBean>()
                                .also { childList ->
                                    childList.add(
                                        CSBean(
                                            funValue,
                                            getResString(R.string.setting_cs_high_noise_cancellation),
                                            0
                                        ).apply {
                                            applied = false
                                        }
                                    )
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_medium_noise_cancellation), 1))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_low_noise_cancellation), 2))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_ambient_sound), 3))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_wind_reduction), 4))
                                    childList.add(CSBean(funValue, getResString(R.string.setting_cs_noise_cancellation_close), 5))
                                }
                            minSelectCount = 2
                            maxSelectCount = 3
                        }
                    )
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_sound_mode), 7))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 8))
                }
        }
    }

    // P24
    private fun getSameDataToP24(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Seven actions. The noise entry at 5 is the only one with children, and the explicit null
        // check means that with no d8Bean it keeps its construction-time list instead of being
        // assigned an empty one.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 4))
                    list.add(
                        CSBean(combineIndex, getNoiseTitle(true, false), 5).apply {
                            minSelectCount = 2
                            maxSelectCount = 3
                            if (d8Bean != null) {
                                childFun = getANCChildList(combineIndex, d8Bean)
                            }
                        })
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_game_mode), 6))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 7))
                }
        }
    }

    // P2D
    private fun getSameDataToP2d(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Built from getCtrlBeanByEnum with values 1 to 7. No parent is passed, so the SM_MODE
        // entry at 6 stays childless, and the noise entry at 5 reads GlobalDataManager.d8Bean
        // rather than the d8Bean given here.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf(
                getCtrlBeanByEnum(1, combineIndex, ControlEnum.PREVIOUS_TRACK),
                getCtrlBeanByEnum(2, combineIndex, ControlEnum.NEXT_TRACK),
                getCtrlBeanByEnum(3, combineIndex, ControlEnum.VOL_ADD),
                getCtrlBeanByEnum(4, combineIndex, ControlEnum.VOL_DOWN),
                getCtrlBeanByEnum(5, combineIndex, ControlEnum.SOUND_CTRL_HAVECHILD_NOLINE),
                getCtrlBeanByEnum(6, combineIndex, ControlEnum.SM_MODE),
                getCtrlBeanByEnum(7, combineIndex, ControlEnum.VOICE_ASSISTANT_HX)
            )
        }
    }

    // P2E
    private fun getSameDataToP2E(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Nine entries built by getCtrlBeanByEnum. Value 7 is ControlEnum.ANC, a childless
        // noise-mode leaf, unlike the SOUND_CTRL_HAVECHILD_NOLINE entry that P2D and P3F use.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf(
                getCtrlBeanByEnum(1, combineIndex, ControlEnum.NONE),
                getCtrlBeanByEnum(2, combineIndex, ControlEnum.PAUSE_PLAY),
                getCtrlBeanByEnum(3, combineIndex, ControlEnum.PREVIOUS_TRACK),
                getCtrlBeanByEnum(4, combineIndex, ControlEnum.NEXT_TRACK),
                getCtrlBeanByEnum(5, combineIndex, ControlEnum.VOL_ADD),
                getCtrlBeanByEnum(6, combineIndex, ControlEnum.VOL_DOWN),
                getCtrlBeanByEnum(7, combineIndex, ControlEnum.ANC),
                getCtrlBeanByEnum(8, combineIndex, ControlEnum.SM_MODE),
                getCtrlBeanByEnum(9, combineIndex, ControlEnum.VOICE_ASSISTANT_HX)
            )
        }
    }

    // P26
    private fun getSameDataToP26(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Eight entries from getCtrlBeanByEnum with no noise entry. SM_MODE at 7 gets no parent
        // and so stays childless.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf(
                getCtrlBeanByEnum(1, combineIndex, ControlEnum.NONE),
                getCtrlBeanByEnum(2, combineIndex, ControlEnum.PAUSE_PLAY),
                getCtrlBeanByEnum(3, combineIndex, ControlEnum.PREVIOUS_TRACK),
                getCtrlBeanByEnum(4, combineIndex, ControlEnum.NEXT_TRACK),
                getCtrlBeanByEnum(5, combineIndex, ControlEnum.VOL_ADD),
                getCtrlBeanByEnum(6, combineIndex, ControlEnum.VOL_DOWN),
                getCtrlBeanByEnum(7, combineIndex, ControlEnum.SM_MODE),
                getCtrlBeanByEnum(8, combineIndex, ControlEnum.VOICE_ASSISTANT_HX)
            )
        }
    }

    // P2B
    private fun getSameDataToP2B(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Passes this as the parent of SM_MODE. getCtrlBeanByEnum then compares the parent's
        // funIndex with 0x2A and 0x2B, and fills the sound-mode children only when one matches.
        // The gesture's title is empty.
        return CSBean(productIndex, "", combineIndex, true).apply {
            childFun = arrayListOf(
                getCtrlBeanByEnum(1, combineIndex, ControlEnum.NONE),
                getCtrlBeanByEnum(2, combineIndex, ControlEnum.SM_MODE, this)
            )
        }
    }

    // P29
    private fun getSameDataToP29(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Nine actions with none at 1. The noise entry at 7 draws its choices from the cached
        // noise command, and sound mode at 8 is a leaf.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf<CSBean>()
                .also { list ->
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_none), 1))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), 2))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), 3))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_next_track), 4))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), 5))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), 6))
                    list.add(
                        CSBean(combineIndex, getNoiseTitle(true, false), 7).apply {
                            childFun = getANCChildList(combineIndex, d8Bean)
                            minSelectCount = 2
                            maxSelectCount = 3
                        }
                    )
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_sound_mode), 8))
                    list.add(CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), 9))
                }
        }
    }

    // P3F
    private fun getSameDataToP3F(productIndex: Int, combineIndex: Int, d8Bean: D8Bean?): CSBean {
        // Eight entries from getCtrlBeanByEnum, with none at 1. The noise entry at 6 reads the
        // global bean, and SM_MODE at 7 stays childless because no parent is passed.
        return CSBean(productIndex, getTapTitle(combineIndex, d8Bean), combineIndex, true).apply {
            childFun = arrayListOf(
                getCtrlBeanByEnum(1, combineIndex, ControlEnum.NONE),
                getCtrlBeanByEnum(2, combineIndex, ControlEnum.PREVIOUS_TRACK),
                getCtrlBeanByEnum(3, combineIndex, ControlEnum.NEXT_TRACK),
                getCtrlBeanByEnum(4, combineIndex, ControlEnum.VOL_ADD),
                getCtrlBeanByEnum(5, combineIndex, ControlEnum.VOL_DOWN),
                getCtrlBeanByEnum(6, combineIndex, ControlEnum.SOUND_CTRL_HAVECHILD_NOLINE),
                getCtrlBeanByEnum(7, combineIndex, ControlEnum.SM_MODE),
                getCtrlBeanByEnum(8, combineIndex, ControlEnum.VOICE_ASSISTANT_HX)
            )
        }
    }

    // anc
    private fun getNoiseTitle(isHaveChild: Boolean, isOneChildHaveTwo: Boolean): String {
        // (true, true) gives sound_control_sy, (true, false) gives sound_control, and any call
        // with isHaveChild false gives noise_cancellation_mode, in which case isOneChildHaveTwo is
        // ignored.
        return if (isHaveChild) {
            if (isOneChildHaveTwo) {
                getResString(R.string.setting_cs_sound_control_sy)
            } else {
                getResString(R.string.setting_cs_sound_control)
            }
        } else {
            getResString(R.string.setting_cs_noise_cancellation_mode)
        }
    }

    /**
     * Maps a combine index to one of four title families: 10 to single, 1, 2, 5 and 21 to double,
     * 3, 4, 6 and 22 to triple, and every other index to hold. The flags below then choose the
     * variant within the family.
     */
    private fun getTapTitle(combineIndex: Int, d8Bean: D8Bean?): String {
        // Falls back from the argument to GlobalDataManager.d8Bean and then to the cached bean in
        // CommandManager. If all three are null, every flag below defaults to false.
        val bean = d8Bean ?: GlobalDataManager.d8Bean ?: getCacheD8(CommandManager.getInstance())

        // A missing b19Bean or b20Bean counts as false. For isPinch and isPress, the value
        // returned by PatchManager is used, not the raw field.
        val isPinch = PatchManager.patchIsPinch(bean?.b19Bean?.isSupportPressure ?: false)
        val isTouch = bean?.b19Bean?.isSupportTouch ?: false
        val isPress = PatchManager.patchIsPress(bean?.b20Bean?.isSupportBtn ?: false)
        // Unlike the other flags, isS does not depend on the bean at all. It comes from
        // PatchManager alone.
        val isS = PatchManager.pathCtrlIsPressZh()

        // Logs the flags on every call, and this method runs once per titled gesture, so one tree
        // produces several log lines.
        EDLog.d("--FunctionOptionsHelper-getTapTitle适配-isPinch:$isPinch, isTouch:$isTouch, isPress:$isPress, combineIndex:$combineIndex")
        // In the single, double and triple families the precedence is isS, then isPinch, isTouch
        // and isPress. For example, index 1 with isS false and both pinch and touch true gives
        // double_pinch.
        return when (combineIndex) {
            10 -> {
                if (isS) {
                    getResString(R.string.single_press_s)
                } else if (isPinch) {
                    getResString(R.string.single_pinch)
                } else if (isTouch) {
                    getResString(R.string.single_tap)
                } else if (isPress) {
                    getResString(R.string.single_press)
                } else {
                    // Matches the isPress branch, so whenever isS, isPinch and isTouch are all
                    // false the result is single_press regardless of isPress.
                    getResString(R.string.single_press)
                }
            }
            // Indices 21 and 5 reach this family from the P0C call-in and call-out groups as well
            // as from P10, P0A, P2F, P1C and P2A.
            1, 2, 5, 21 -> {
                if (isS) {
                    getResString(R.string.double_press_s)
                } else if (isPinch) {
                    getResString(R.string.double_pinch)
                } else if (isTouch) {
                    getResString(R.string.double_tap)
                } else if (isPress) {
                    getResString(R.string.double_press)
                } else {
                    getResString(R.string.double_press)
                }
            }
            // Indices 22 and 6 join 3 and 4 here. For example, P0C's call-in 22 and call-out 6
            // both show a triple title.
            3, 4, 6, 22 -> {
                if (isS) {
                    getResString(R.string.triple_press_s)
                } else if (isPinch) {
                    getResString(R.string.triple_pinch)
                } else if (isTouch) {
                    getResString(R.string.triple_tap)
                } else if (isPress) {
                    getResString(R.string.triple_press)
                } else {
                    getResString(R.string.triple_press)
                }
            }
            else -> {
                // The hold family never consults isS, so it has no *_s variant. This branch covers
                // 7, 8, 9, 23 and any index not listed above.
                if (isPinch) {
                    getResString(R.string.pinch_and_hold)
                } else if (isTouch) {
                    getResString(R.string.tap_and_hold)
                } else if (isPress) {
                    getResString(R.string.press_and_hold)
                } else {
                    getResString(R.string.press_and_hold)
                }
            }
        }
    }

    /**
     * Turns a ControlEnum into a CSBean whose number is the funValue argument, so each caller sets
     * the numbering. The same constant can therefore carry different numbers in different layouts,
     * such as VOL_ADD, which is 3 in P2D but 5 in P2E.
     */
    private fun getCtrlBeanByEnum(
        funValue: Int,
        combineIndex: Int,
        ctrlEnum: ControlEnum,
        parent: CSBean? = null
    ): CSBean {
        // when is used as an expression over the enum with no else branch, so adding a ControlEnum
        // constant stops compilation until a branch is added here.
        return when (ctrlEnum) {
            ControlEnum.PREVIOUS_TRACK -> CSBean(combineIndex, getResString(R.string.setting_cs_previous_track), funValue)
            ControlEnum.NEXT_TRACK -> CSBean(combineIndex, getResString(R.string.setting_cs_next_track), funValue)
            ControlEnum.VOL_ADD -> CSBean(combineIndex, getResString(R.string.setting_cs_volume_up), funValue)
            ControlEnum.VOL_DOWN -> CSBean(combineIndex, getResString(R.string.setting_cs_volume_down), funValue)
            // Only this constant can get children, and only through the parent check below. Every
            // call that passes no parent yields a childless sound-mode leaf.
            ControlEnum.SM_MODE -> CSBean(combineIndex, getResString(R.string.setting_cs_sound_mode), funValue).apply {
                // 仅 P2A、P2B 的音效模式带子项
                if (listOf(
                        0x2A, 0x2B
                    ).contains(parent?.funIndex)
                ) {
                    maxSelectCount = 3
                    minSelectCount = 2
                    // Gates on GlobalDataManager.d8Bean, not on the bean passed to
                    // getControlSettingOptions, so the children depend on global state even when a
                    // bean was supplied.
                    childFun = getSmChildList(combineIndex, GlobalDataManager.d8Bean)
                }
            }
            ControlEnum.VOICE_ASSISTANT_HX -> CSBean(combineIndex, getResString(R.string.setting_cs_voice_assistant), funValue)
            // A noise entry with 2 to 3 picks whose children come from the cached noise command.
            // Its title comes from getNoiseTitle(true, false), which is
            // R.string.setting_cs_sound_control.
            ControlEnum.SOUND_CTRL_HAVECHILD_NOLINE -> CSBean(
                combineIndex,
                getNoiseTitle(true, false),
                funValue
            ).apply {
                minSelectCount = 2
                maxSelectCount = 3
                // When the global bean is null the bounds are still set, but childFun is left as
                // constructed instead of being replaced.
                if (GlobalDataManager.d8Bean != null) {
                    childFun = getANCChildList(combineIndex, GlobalDataManager.d8Bean)
                }
            }
            // getNoiseTitle(false, false) gives the noise_cancellation_mode string with no
            // children, unlike SOUND_CTRL_HAVECHILD_NOLINE above.
            ControlEnum.ANC -> CSBean(combineIndex, getNoiseTitle(false, false), funValue)
            ControlEnum.NONE -> CSBean(combineIndex, getResString(R.string.setting_cs_none), funValue)
            ControlEnum.PAUSE_PLAY -> CSBean(combineIndex, getResString(R.string.setting_cs_pause_or_play), funValue)
        }
    }

    /**
     * Lists the actions getCtrlBeanByEnum can build. Its ten constants carry no data; each label
     * and child rule lives in that method's matching when branch.
     */
    enum class ControlEnum {
        PREVIOUS_TRACK, NEXT_TRACK, VOL_ADD, VOL_DOWN, SOUND_CTRL_HAVECHILD_NOLINE, ANC, SM_MODE, VOICE_ASSISTANT_HX, NONE, PAUSE_PLAY
    }
}
