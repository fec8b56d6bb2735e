/*
 * Builds the option lists for device settings: EQ presets with their descriptions, wear-detection
 * and Bluetooth actions, auto power-off timers, HD codec choices, ambient-light effects,
 * calibration spacing and smart-light settings. It also supplies a few title texts. ResManager
 * gives out a new ResArray on each getResArray call, after storing the context's Resources, and a
 * single Txt made on first use. Both read GlobalDataManager.d8Bean, the parsed EQ bean and the
 * ProductHelper/PatchManager flags when each getter runs, so results follow the current device
 * state and are not cached. Each list pairs a value sent to or reported by the device with a
 * string or icon resource, matched by position or inside a FunBean.
 */
package com.dormerio.connex.manager

import android.content.Context
import android.content.res.Resources
import com.dormerio.lib_base.ext.getResString
import com.dormerio.lib_base.utils.EDLog
import com.dormerio.lib_common.ext.getEQBean
import com.dormerio.lib_common.manager.GlobalDataManager
import com.dormerio.lib_connect.model.EqCalibrationBean
import com.dormerio.lib_connect.model.FunBean
import com.dormerio.lib_connect.parser.CommandParser
import com.dormerio.lib_connect.patch.PatchManager
import com.dormerio.lib_connect.utils.ProductHelper
import com.dormerio.lib_resources.R
import okhttp3.internal.toHexString

/**
 * Process-wide holder. Its only state is the Resources saved by init and the Txt instance made by
 * getTxt.
 */
object ResManager {

    /**
     * Overwrites the saved Resources on every call, so the latest context passed to getResArray
     * wins.
     */
    private fun init(context: Context) {
        resources = context.resources
    }

    /**
     * Returns a new ResArray on each call. ResArray keeps no state of its own, so callers may keep
     * it or ask again; every getter reads global device state when it runs.
     */
    fun getResArray(context: Context): ResArray {
        init(context)
        return ResArray()
    }

    /**
     * Creates the Txt on the first call and returns that same instance afterwards. There is no
     * locking around the null check.
     */
    fun getTxt(): Txt {
        if (txtInstance == null) {
            txtInstance = Txt()
        }
        return txtInstance!!
    }

    // Read as a property too.
    val txt: Txt @JvmName("txtProperty") get() = getTxt()

    /**
     * Set only through init, which getResArray calls. It stays null until the first getResArray
     * call.
     */
    private var resources: Resources? = null
    /**
     * Filled in by getTxt the first time it runs; it is never reset after that.
     */
    private var txtInstance: Txt? = null

    class ResArray {
        val eqTitles: Array<Pair<Int, Int>> @JvmName("eqTitlesProperty") get() = getEqTitles()

        /**
         * Returns (title resource, description resource) pairs in the order the device lists its
         * EQ presets. The result is all-or-nothing: if any preset name is not recognised, the
         * whole array comes back empty. It is also empty when d8Bean is null or getEQBean returns
         * null.
         */
        fun getEqTitles(): Array<Pair<Int, Int>> {
            val list = mutableListOf<Pair<Int, Int>>()
            // With no device data, the list stays empty and an empty array is returned.
            GlobalDataManager.d8Bean?.let { d8Bean ->
                val b13EQ: Int = d8Bean.b13EQ
                // Logs the device's EQ capability value in hex, for example 0x2b, to help match
                // device models with the presets below.
                EDLog.d("--ResArray-getEqTitles-适配：eq:0x${b13EQ.toHexString()}")
                CommandParser.instance.getEQBean()?.let {
                    // Each child's funName is a display string. The branches below compare it by
                    // string equality against the localized text of each known preset. This means
                    // the match depends on the current locale's string values, not on resource
                    // ids.
                    it.childFunArray?.forEach { eqBean ->
                        val title = eqBean.funName
                        // Branch conditions are checked top to bottom and the first equal string
                        // wins. If two resources resolve to the same text, only the earlier branch
                        // can ever match.
                        when (title) {
                            //设置界面，EQ列表
                            getResString(R.string.setting_cs_classic) -> list.add(
                                Pair(
                                    R.string.setting_cs_classic,
                                    R.string.eq_query_content_classic
                                )
                            )

                            // This name shares its description with setting_cs_classic above.
                            // Several later presets also reuse another preset's description
                            // resource.
                            getResString(R.string.setting_cs_classic_cz) -> list.add(
                                Pair(
                                    R.string.setting_cs_classic_cz,
                                    R.string.eq_query_content_classic
                                )
                            )

                            getResString(R.string.bass_boost) -> list.add(
                                Pair(
                                    R.string.bass_boost,
                                    R.string.eq_dyzq_desc
                                )
                            )

                            getResString(R.string.setting_cs_original) -> list.add(
                                Pair(
                                    R.string.setting_cs_original,
                                    R.string.eq_original_desc
                                )
                            )

                            getResString(R.string.eq_standard) -> list.add(
                                Pair(
                                    R.string.eq_standard,
                                    R.string.eq_original_desc
                                )
                            )

                            getResString(R.string.eq_jt) -> list.add(
                                Pair(
                                    R.string.eq_jt,
                                    R.string.eq_query_content_monitor
                                )
                            )

                            getResString(R.string.bassy) -> list.add(
                                Pair(
                                    R.string.bassy,
                                    R.string.eq_query_content_bassy
                                )
                            )

                            getResString(R.string.vocal) -> list.add(
                                Pair(
                                    R.string.vocal,
                                    R.string.eq_query_content_vocal
                                )
                            )

                            getResString(R.string.eq_vocal_clear) -> list.add(
                                Pair(
                                    R.string.eq_vocal_clear,
                                    R.string.eq_query_content_vocal
                                )
                            )

                            // The custom-preset name comes from PatchManager: .second is compared
                            // as the text and .first is used as the title resource. The call is
                            // repeated on the next lines. The description switches to the S10
                            // variant when PatchManager.isS10 is set or b13EQ is 0x17 or 0x2b; any
                            // other b13EQ, such as 0x10, gets the general customize description.
                            PatchManager.pathEcxCustomizedString(GlobalDataManager.d8Bean).second -> list.add(
                                Pair(
                                    PatchManager.pathEcxCustomizedString(GlobalDataManager.d8Bean).first,
                                    if (PatchManager.isS10 || GlobalDataManager.d8Bean?.b13EQ == 0x17 || GlobalDataManager.d8Bean?.b13EQ == 0x2b) {
                                        R.string.eq_zdy_desc_S10
                                    } else {
                                        R.string.eq_query_content_customize
                                    }
                                )
                            )

                            // The dynamic preset's description depends on model flags: the S10 or
                            // NeoBudsPlanar flag picks the S10 text. The setting_cs_dynamic_dt
                            // preset below always uses the general dynamic description.
                            getResString(R.string.setting_cs_dynamic) -> list.add(
                                Pair(
                                    R.string.setting_cs_dynamic,
                                    if (PatchManager.isS10 || PatchManager.isNeoBudsPlanar) {
                                        R.string.eq_dg_desc_S10
                                    } else {
                                        R.string.eq_query_content_dynamic
                                    }
                                )
                            )

                            getResString(R.string.setting_cs_dynamic_dt) -> list.add(
                                Pair(
                                    R.string.setting_cs_dynamic_dt,
                                    R.string.eq_query_content_dynamic
                                )
                            )

                            getResString(R.string.pop) -> list.add(
                                Pair(
                                    R.string.pop,
                                    R.string.eq_query_content_pop
                                )
                            )

                            getResString(R.string.classical) -> list.add(
                                Pair(
                                    R.string.classical,
                                    R.string.eq_query_content_classical
                                )
                            )

                            getResString(R.string.rock) -> list.add(
                                Pair(
                                    R.string.rock,
                                    R.string.eq_query_content_rock
                                )
                            )

                            getResString(R.string.setting_cs_electrostatic) -> list.add(
                                Pair(
                                    R.string.setting_cs_electrostatic,
                                    R.string.eq_query_content_electrostatic
                                )
                            )

                            getResString(R.string.eq_gyzq) -> list.add(
                                Pair(
                                    R.string.eq_gyzq,
                                    R.string.eq_gyzq_desc
                                )
                            )

                            getResString(R.string.theatre) -> list.add(
                                Pair(
                                    R.string.theatre,
                                    R.string.eq_yy_desc
                                )
                            )

                            getResString(R.string.dormerio) -> list.add(
                                Pair(
                                    R.string.dormerio,
                                    R.string.eq_dormerio_desc
                                )
                            )

                            getResString(R.string.eq_jazz) -> list.add(
                                Pair(
                                    R.string.eq_jazz,
                                    R.string.eq_jazz_desc
                                )
                            )

                            getResString(R.string.space_sound) -> list.add(
                                Pair(
                                    R.string.space_sound,
                                    R.string.eq_kjyx_desc
                                )
                            )

                            getResString(R.string.eq_bass) -> list.add(
                                Pair(
                                    R.string.eq_bass,
                                    R.string.eq_query_content_bassy
                                )
                            )

                            getResString(R.string.eq_movie_model) -> list.add(
                                Pair(
                                    R.string.eq_movie_model,
                                    R.string.eq_yy_desc
                                )
                            )



                            else -> {
                                // An unknown name adds nothing, so the list comes out shorter than
                                // childFunArray. The size check below then empties it.
                                EDLog.w("--ResArray-getEqTitles-未适配-${eqBean.funName}")
                            }
                        }
                    }

                    // Makes the result all-or-nothing. For example, 6 presets with 5 recognised
                    // gives 5 != 6, and the list is cleared. If childFunArray is null, the
                    // comparison is null != 0, which is true, so the already empty list is cleared
                    // again.
                    if (it.childFunArray?.size != list.size) {
                        //清除列表
                        list.clear()
                    }


                }

            }
            // Pairs keep the device's preset order, so index i of the result describes
            // childFunArray[i] whenever the result is not empty.
            return list.toTypedArray()
        }

        /**
         * Each pair is (device value, label resource). Array order is the display order, so values
         * run 0x02, 0x01, 0x00 from top to bottom.
         */
        // These three are read as properties too.
        val wearingDetectionItemIds: Array<Pair<Int, Int>> @JvmName("wearingDetectionItemIdsProperty") get() = getWearingDetectionItemIds()
        /**
         * Kotlin property alias for getBlueSettingsItemIds, renamed on the JVM for the same reason
         * as the others.
         */
        val blueSettingsItemIds: Array<Int> @JvmName("blueSettingsItemIdsProperty") get() = getBlueSettingsItemIds()
        /**
         * Builds a new FunBean on every read, so changes to d8Bean.b9TimeOff show up on the next
         * access.
         */
        val scheduledPowerOffItems: FunBean @JvmName("scheduledPowerOffItemsProperty") get() = getScheduledPowerOffItems()

        /**
         * A new array is made on every call, so callers may change it without affecting later
         * calls.
         */
        fun getWearingDetectionItemIds(): Array<Pair<Int, Int>> {
            return arrayOf(
                Pair(0x02, R.string.pause_and_insert_no_action),
                Pair(0x01, R.string.pause_and_insert_action),
                Pair(0x00, R.string.ear_detection_closed),
            )
        }

        /**
         * Only label resources in display order. Callers work out the action from the position:
         * index 0 disconnects and index 1 re-pairs.
         */
        fun getBlueSettingsItemIds(): Array<Int> {
            return arrayOf(
                R.string.disconnect_bluetooth,
                R.string.repair
            )
        }

        /**
         * Picks the auto power-off menu from the device's b9TimeOff capability value. Each child
         * repeats that value as its first argument, then a label and the delay in minutes, with 0
         * meaning never. With a null d8Bean or a value other than 0x01, 0x02 or 0x03, the returned
         * FunBean keeps its default childFunArray.
         */
        fun getScheduledPowerOffItems(): FunBean {
            val funBean = FunBean()
            GlobalDataManager.d8Bean?.let { d8Bean ->
                when (d8Bean.b9TimeOff) {
                    // Six options, including 90 minutes for the 1.5-hour label.
                    0x01 -> {
                        funBean.childFunArray = arrayListOf(
                            FunBean(
                                0x01, getResString(R.string.never), 0
                            ),
                            FunBean(
                                0x01, getResString(R.string.in_10_minutes), 10
                            ),
                            FunBean(
                                0x01, getResString(R.string.in_20_minutes), 20
                            ),
                            FunBean(
                                0x01, getResString(R.string.in_30_minutes), 30
                            ),
                            FunBean(
                                0x01, getResString(R.string.in_1_hour), 60
                            ),
                            FunBean(
                                0x01, getResString(R.string.in_1_5_hours), 90
                            )
                        )
                    }

                    // Six options on a different scale: 5, 15, 30, 60 and 180 minutes, plus never.
                    0x02 -> {
                        funBean.childFunArray = arrayListOf(
                            FunBean(
                                0x02, getResString(R.string.never), 0
                            ),
                            FunBean(
                                0x02, getResString(R.string.in_5_minutes), 5
                            ),
                            FunBean(
                                0x02, getResString(R.string.in_15_minutes), 15
                            ),
                            FunBean(
                                0x02, getResString(R.string.in_30_minutes), 30
                            ),
                            FunBean(
                                0x02, getResString(R.string.in_1_hour), 60
                            ),
                            FunBean(
                                0x02, getResString(R.string.in_3_hours), 180
                            )
                        )
                    }

                    // The longest menu, with seven options that add a 120-minute step between 1
                    // hour and 3 hours.
                    0x03 -> {
                        funBean.childFunArray = arrayListOf(
                            FunBean(
                                0x03, getResString(R.string.never), 0
                            ),
                            FunBean(
                                0x03, getResString(R.string.in_10_minutes), 10
                            ),
                            FunBean(
                                0x03, getResString(R.string.in_20_minutes), 20
                            ),
                            FunBean(
                                0x03, getResString(R.string.in_30_minutes), 30
                            ),
                            FunBean(
                                0x03, getResString(R.string.in_1_hour), 60
                            ),
                            FunBean(
                                0x03, getResString(R.string.in_2_hours), 120
                            ),
                            FunBean(
                                0x03, getResString(R.string.in_3_hours), 180
                            )
                        )
                    }

                }

            }

            // Always returns a FunBean, never null. Callers should check childFunArray instead.
            return funBean
        }

        /**
         * Returns three parallel arrays for the LDAC choices: title resources, subtitle strings
         * and device values 0x02, 0x01, 0x00, all indexed together. For example, index 1 is the
         * 44.1/48 kHz title, the balanced subtitle and value 0x01. When funIndex is 9, the third
         * subtitle is an empty string instead of the default-codec text. Any other value,
         * including the default null, keeps that text.
         */
        fun getHdAudioCodeLDACItemIds(funIndex: Int? = null): Triple<Array<Int>, Array<String>, Array<Int>> {
            return Triple(
                arrayOf(
                    R.string.sampling_rate_of_96kHz,
                    R.string.sampling_rate_of_44_1kHz_48kHz,
                    R.string.disable_ldac,
                ), arrayOf(
                    getResString(R.string.emphasized_audio_quality),
                    getResString(R.string.balanced_audio_and_connection_quality),
                    if (funIndex == 9) "" else getResString(R.string.use_default_audio_codec)
                ), arrayOf(
                    0x02, 0x01, 0x00
                )
            )

        }

        /**
         * Picks one of three LHDC option tables by funIndex. Every table's title, subtitle and
         * value arrays are parallel and have the same length. Values count down to 0x00, which is
         * always the disable-LHDC entry.
         */
        fun getHdAudioCodeLHDCItemIds(funIndex: Int): Triple<Array<Int>, Array<Int>, Array<Int>> {
            // The fallback table, with sample rates from 192 kHz down. All three tables are built
            // on every call, even though only one is returned.
            val one = Triple(
                arrayOf(
                    R.string.sampling_rate_of_192kHz,
                    R.string.sampling_rate_of_96kHz,
                    R.string.sampling_rate_of_48kHz,
                    R.string.disable_lhdc,
                ), arrayOf(
                    R.string.excellent_audio_quality,
                    R.string.emphasized_audio_quality,
                    R.string.balanced_audio_and_connection_quality,
                    R.string.use_default_audio_codec
                ), arrayOf(
                    0x03, 0x02, 0x01, 0x00
                )
            )
            // Bitrate-based table with the same four device values as the one above, but the
            // subtitles are shifted toward connection quality.
            val two = Triple(
                arrayOf(
                    R.string.sampling_rate_of_900kbps,
                    R.string.sampling_rate_of_560kbps,
                    R.string.sampling_rate_of_400kbps,
                    R.string.disable_lhdc,
                ), arrayOf(
                    R.string.emphasized_audio_quality,
                    R.string.balanced_audio_and_connection_quality,
                    R.string.emphasized_connection_quality,
                    R.string.use_default_audio_codec
                ), arrayOf(
                    0x03, 0x02, 0x01, 0x00
                )
            )
            // Three entries only, so a caller reading index 3 from this table would go past its
            // end.
            val three = Triple(
                arrayOf(
                    R.string.sampling_rate_of_96kHz, R.string.sampling_rate_of_44_1kHz_48kHz, R.string.disable_lhdc
                ), arrayOf(
                    R.string.emphasized_audio_quality,
                    R.string.balanced_audio_and_connection_quality,
                    R.string.use_default_audio_codec
                ), arrayOf(
                    0x02, 0x01, 0x00
                )
            )


            // Only 0x02 and 0x03 are special. Every other funIndex, such as 0x00, 0x01 or 0x07,
            // returns the 192 kHz table.
            return when (funIndex) {
                0x02 -> two
                0x03 -> three
                else -> one

            }
        }

        /**
         * 氛围灯 不同的型号，获取对应的氛围灯选项
         */
        fun getAmbLightItems(index: Int, isControlMode: Boolean = false): FunBean {
            // Each child is built as (effect value sent to the device, localized label, icon
            // resource). List order is display order and does not always follow the effect values.
            // An index with no branch, such as 0x07 or 0x09, returns a FunBean with only index set
            // and no children assigned.
            EDLog.d("--ResArray-getAmbLightItems-getAmbLightItems 适配:0x${index.toHexString()}")
            // The model index is kept on the parent so callers can tell which table they got.
            val funBean = FunBean(index = index)
            when (index) {
                // Effect values are not in list order here: breathing is first with 0x04, and the
                // more entry is 0x07.
                0x01 -> {
                    funBean.childFunArray = arrayListOf(
                        FunBean(
                            0x04, getResString(R.string.amb_breath), R.mipmap.ic_amb_breathing
                        ),
                        FunBean(
                            0x03, getResString(R.string.amb_shooting_star), R.mipmap.ic_amb_shooting_star
                        ),
                        FunBean(
                            0x01, getResString(R.string.glittering_colors), R.mipmap.ic_amb_glittering_colors
                        ),
                        FunBean(
                            0x02, getResString(R.string.moodLight_illusory_tide), R.mipmap.ic_amb_gradient
                        ),
                        FunBean(
                            0x05, getResString(R.string.amb_tempo_emo), R.mipmap.ic_amb_tempo_emo
                        ),
                        FunBean(
                            0x06, getResString(R.string.static0), R.mipmap.ic_amb_static
                        ),
                        FunBean(
                            0x07, getResString(R.string.more), R.mipmap.ic_amb_more
                        )
                    )
                }

                // Four fixed effects. Value 0x04 here turns the light off rather than opening more
                // effects.
                0x02 -> {
                    funBean.childFunArray = arrayListOf(
                        FunBean(
                            0x01, getResString(R.string.glittering_colors), R.mipmap.ic_amb_glittering_colors
                        ),
                        FunBean(
                            0x02, getResString(R.string.amb_musical_rhythm), R.mipmap.ic_amb_tempo_emo
                        ),
                        FunBean(
                            0x03, getResString(R.string.static0), R.mipmap.ic_amb_static
                        ),
                        FunBean(
                            0x04, getResString(R.string.amb_off), R.mipmap.ic_amb_off
                        )
                    )
                }

                0x03 -> {
                    funBean.childFunArray = arrayListOf(
                        FunBean(
                            0x01, getResString(R.string.amb_shooting_star), R.mipmap.ic_amb_shooting_star
                        ),
                        FunBean(
                            0x02, getResString(R.string.amb_breath), R.mipmap.ic_amb_breathing
                        ),
                        FunBean(
                            0x03, getResString(R.string.glittering_colors), R.mipmap.ic_amb_glittering_colors
                        ),
                        FunBean(
                            0x04, getResString(R.string.moodLight_illusory_tide), R.mipmap.ic_amb_gradient
                        ),
                        FunBean(
                            0x05, getResString(R.string.amb_tempo_emo), R.mipmap.ic_amb_tempo_emo
                        ),
                        FunBean(
                            0x06, getResString(R.string.static0), R.mipmap.ic_amb_static
                        ),
                        FunBean(
                            0x07, getResString(R.string.more), R.mipmap.ic_amb_more
                        )
                    )
                }

                // Display order differs sharply from the values, for example 0x01, 0x07, 0x09,
                // 0x08. The more entry uses 0xff instead of the next free number.
                0x04 -> {
                    funBean.childFunArray = arrayListOf(
                        FunBean(
                            0x01, getResString(R.string.moodLight_illusory_tide), R.mipmap.ic_amb_gradient
                        ),
                        FunBean(
                            0x07, getResString(R.string.static0), R.mipmap.ic_amb_static
                        ),
                        FunBean(
                            0x09, getResString(R.string.light_flow), R.mipmap.ic_amb_light_flow
                        ),
                        FunBean(
                            0x08, getResString(R.string.rotating), R.mipmap.ic_amb_rotating
                        ),
                        FunBean(
                            0x02, getResString(R.string.abyssal), R.mipmap.ic_amb_abyssal
                        ),
                        FunBean(
                            0x0a, getResString(R.string.stacked), R.mipmap.ic_amb_stacked
                        ),
                        FunBean(
                            0x03, getResString(R.string.magnetic), R.mipmap.ic_amb_magnetic
                        ),
                        FunBean(
                            0x05, getResString(R.string.converged), R.mipmap.ic_amb_converged
                        ),
                        FunBean(
                            0x04, getResString(R.string.floating), R.mipmap.ic_amb_floating
                        ),
                        FunBean(
                            0x0b, getResString(R.string.amb_breath), R.mipmap.ic_amb_breathing
                        ),
                        FunBean(
                            0x06, getResString(R.string.glittering_colors), R.mipmap.ic_amb_glittering_colors
                        ),
                        FunBean(
                            0xff, getResString(R.string.more), R.mipmap.ic_amb_more
                        )
                    )
                }

                // This table uses the ic_amb_breath icon for breathing, while the tables above use
                // ic_amb_breathing.
                0x05 -> {
                    funBean.childFunArray = arrayListOf(
                        FunBean(
                            0x01, getResString(R.string.static0), R.mipmap.ic_amb_static
                        ),
                        FunBean(
                            0x02, getResString(R.string.amb_breath), R.mipmap.ic_amb_breath
                        ),
                        FunBean(
                            0x03, getResString(R.string.amb_time_flow), R.mipmap.ic_amb_time_flow
                        )
                    )
                }

                // Values run 0x01 to 0x06 in display order, and the last entry turns the light
                // off.
                0x06 -> {
                    funBean.childFunArray = arrayListOf(
                        FunBean(
                            0x01,
                            getResString(R.string.light_flow),
                            R.mipmap.ic_amb_light_flow
                        ),
                        FunBean(
                            0x02,
                            getResString(R.string.converged),
                            R.mipmap.ic_amb_converged
                        ),
                        FunBean(
                            0x03,
                            getResString(R.string.moodLight_illusory_tide),
                            R.mipmap.ic_amb_gradient
                        ),
                        FunBean(
                            0x04,
                            getResString(R.string.amb_musical_rhythm),
                            R.mipmap.ic_amb_musical_rhythm
                        ),
                        FunBean(
                            0x05,
                            getResString(R.string.amb_light_energy),
                            R.mipmap.ic_amb_light_energy
                        ),
                        FunBean(
                            0x06,
                            getResString(R.string.amb_off),
                            R.mipmap.ic_amb_off
                        )
                    )
                }

                // From here on, most tables are built from AmbLightEnum keys. The caller supplies
                // each value, so the same key can carry different values in different tables: csjg
                // is 0x01 here but 0x02 under 0x0d and 0x03 under 0x12.
                0x08 -> {
                    funBean.childFunArray = arrayListOf(
                        getAmbLightItemsByEnum(0x01, AmbLightEnum.csjg),
                        getAmbLightItemsByEnum(0x02, AmbLightEnum.hccx),
                        getAmbLightItemsByEnum(0x03, AmbLightEnum.fwhx),
                        getAmbLightItemsByEnum(0x04, AmbLightEnum.sgld),
                        getAmbLightItemsByEnum(0x05, AmbLightEnum.xcly),
                        getAmbLightItemsByEnum(0x06, AmbLightEnum.cghx),
                        getAmbLightItemsByEnum(0x07, AmbLightEnum.hgjz),
                        getAmbLightItemsByEnum(0x08, AmbLightEnum.fwd)
                    )
                }

                0x0a -> {
                    funBean.childFunArray = arrayListOf(
                        getAmbLightItemsByEnum(0x01, AmbLightEnum.csjg),
                        getAmbLightItemsByEnum(0x02, AmbLightEnum.fwhx),
                        getAmbLightItemsByEnum(0x03, AmbLightEnum.yjd),
                        getAmbLightItemsByEnum(0x04, AmbLightEnum.fwd),
                    )
                }

                // Built inline with steady, breathing, gradient and off entries. These share the
                // labels used for the cl, hx and hxjb keys, but the off entry uses
                // ic_amb_light_off.
                0x0b -> {
                    funBean.childFunArray = arrayListOf(
                        FunBean(
                            0x01,
                            getResString(R.string.moodLight_alwayLight),
                            R.mipmap.icon_amb_steady_on
                        ), FunBean(
                            0x02,
                            getResString(R.string.moodLight_breathing),
                            R.mipmap.ic_amb_breathing_hx
                        ), FunBean(
                            0x03,
                            getResString(R.string.moodLight_gradient),
                            R.mipmap.ic_amb_gradient_jb
                        ), FunBean(
                            0x04,
                            getResString(R.string.amb_off),
                            R.mipmap.ic_amb_light_off
                        )

                    )
                }

                // Twelve effects with values 0x01 to 0x0c and no off entry.
                0x0d -> {
                    funBean.childFunArray = arrayListOf(
                        getAmbLightItemsByEnum(0x01, AmbLightEnum.hccx),

                        getAmbLightItemsByEnum(0x02, AmbLightEnum.csjg),

                        getAmbLightItemsByEnum(0x03, AmbLightEnum.lgzy),

                        getAmbLightItemsByEnum(0x04, AmbLightEnum.syhx),

                        getAmbLightItemsByEnum(0x05, AmbLightEnum.syld),

                        getAmbLightItemsByEnum(0x06, AmbLightEnum.nldd),

                        getAmbLightItemsByEnum(0x07, AmbLightEnum.sxhj),

                        getAmbLightItemsByEnum(0x08, AmbLightEnum.ccld),

                        getAmbLightItemsByEnum(0x09, AmbLightEnum.xfld),

                        getAmbLightItemsByEnum(0x0a, AmbLightEnum.cshx),

                        getAmbLightItemsByEnum(0x0b, AmbLightEnum.lgyc),

                        getAmbLightItemsByEnum(0x0c, AmbLightEnum.ysjb),


                        )
                }

                // Six effects, with the off key fwd last as value 0x06.
                0x0e -> {
                    funBean.childFunArray = arrayListOf(
                        getAmbLightItemsByEnum(0x01, AmbLightEnum.fwhx),

                        getAmbLightItemsByEnum(0x02, AmbLightEnum.hccx),

                        getAmbLightItemsByEnum(0x03, AmbLightEnum.csjg),

                        getAmbLightItemsByEnum(0x04, AmbLightEnum.hcly),

                        getAmbLightItemsByEnum(0x05, AmbLightEnum.yjd),

                        getAmbLightItemsByEnum(0x06, AmbLightEnum.fwd),


                        )
                }

                // Control mode returns the first twelve effects. The normal list adds fwd as 0x0D
                // and yjd as 0x0E. The shared entries keep the same values in both lists.
                0x11 -> {
                    funBean.childFunArray = if (isControlMode) {
                        arrayListOf(
                            getAmbLightItemsByEnum(0x01, AmbLightEnum.fwhx),

                            getAmbLightItemsByEnum(0x02, AmbLightEnum.hcly),

                            getAmbLightItemsByEnum(0x03, AmbLightEnum.sgld),

                            getAmbLightItemsByEnum(0x04, AmbLightEnum.nldd),

                            getAmbLightItemsByEnum(0x05, AmbLightEnum.lgyc),

                            getAmbLightItemsByEnum(0x06, AmbLightEnum.csjg),

                            getAmbLightItemsByEnum(0x07, AmbLightEnum.hccx),

                            getAmbLightItemsByEnum(0x08, AmbLightEnum.sxhj),

                            getAmbLightItemsByEnum(0x09, AmbLightEnum.lgzy),

                            getAmbLightItemsByEnum(0x0A, AmbLightEnum.syhx),

                            getAmbLightItemsByEnum(0x0B, AmbLightEnum.ccld),
                            getAmbLightItemsByEnum(0x0C, AmbLightEnum.xfld)
                        )
                    } else {
                        arrayListOf(
                            getAmbLightItemsByEnum(0x01, AmbLightEnum.fwhx),

                            getAmbLightItemsByEnum(0x02, AmbLightEnum.hcly),

                            getAmbLightItemsByEnum(0x03, AmbLightEnum.sgld),

                            getAmbLightItemsByEnum(0x04, AmbLightEnum.nldd),

                            getAmbLightItemsByEnum(0x05, AmbLightEnum.lgyc),

                            getAmbLightItemsByEnum(0x06, AmbLightEnum.csjg),

                            getAmbLightItemsByEnum(0x07, AmbLightEnum.hccx),

                            getAmbLightItemsByEnum(0x08, AmbLightEnum.sxhj),

                            getAmbLightItemsByEnum(0x09, AmbLightEnum.lgzy),

                            getAmbLightItemsByEnum(0x0A, AmbLightEnum.syhx),

                            getAmbLightItemsByEnum(0x0B, AmbLightEnum.ccld),

                            getAmbLightItemsByEnum(0x0C, AmbLightEnum.xfld),

                            getAmbLightItemsByEnum(0x0D, AmbLightEnum.fwd),

                            getAmbLightItemsByEnum(0x0E, AmbLightEnum.yjd),

                            )
                    }


                }

                0x12 -> {
                    // A mutable list, so that the non-control extras can be appended below.
                    val childFunArray = arrayListOf(

                        getAmbLightItemsByEnum(0x01, AmbLightEnum.fwhx),

                        getAmbLightItemsByEnum(0x02, AmbLightEnum.lgyc),

                        getAmbLightItemsByEnum(0x03, AmbLightEnum.csjg),

                        getAmbLightItemsByEnum(0x04, AmbLightEnum.ysjb),

                        getAmbLightItemsByEnum(0x05, AmbLightEnum.qxld),

                        getAmbLightItemsByEnum(0x06, AmbLightEnum.hccx),

                        getAmbLightItemsByEnum(0x07, AmbLightEnum.dglx),
                    )
                    // Outside control mode, fwd (0x08) and logod (0x09) are appended after the
                    // seven shared effects. This gives nine entries instead of seven.
                    if (!isControlMode) {

                        childFunArray.add(
                            getAmbLightItemsByEnum(0x08, AmbLightEnum.fwd),

                            )

                        childFunArray.add(
                            getAmbLightItemsByEnum(0x09, AmbLightEnum.logod),
                        )
                    }

                    funBean.childFunArray = childFunArray
                }
                // Three effects, plus the fwdg off entry as 0x04 outside control mode.
                0x15 -> {
                    val childFunArray = arrayListOf(

                        getAmbLightItemsByEnum(0x01, AmbLightEnum.cl),
                        getAmbLightItemsByEnum(0x02, AmbLightEnum.hx),
                        getAmbLightItemsByEnum(0x03, AmbLightEnum.hxjb),
                    )
                    if (!isControlMode) {

                        childFunArray.add(
                            getAmbLightItemsByEnum(0x04, AmbLightEnum.fwdg)
                        )
                    }

                    funBean.childFunArray = childFunArray
                }

                // Six effects, plus fwdg as 0x07 outside control mode. As with 0x15, fwdg is used
                // here rather than fwd, so the off icon is ic_amb_light_off.
                0x16 -> {
                    val childFunArray = arrayListOf(

                        getAmbLightItemsByEnum(0x01, AmbLightEnum.lgyc),
                        getAmbLightItemsByEnum(0x02, AmbLightEnum.hyzs),
                        getAmbLightItemsByEnum(0x03, AmbLightEnum.fgly),
                        getAmbLightItemsByEnum(0x04, AmbLightEnum.ydcg),
                        getAmbLightItemsByEnum(0x05, AmbLightEnum.lgyy),
                        getAmbLightItemsByEnum(0x06, AmbLightEnum.jrqx),
                    )
                    if (!isControlMode) {

                        childFunArray.add(
                            getAmbLightItemsByEnum(0x07, AmbLightEnum.fwdg)
                        )
                    }

                    funBean.childFunArray = childFunArray
                }

            }

            // The parent is returned even when no branch matched. An empty or missing
            // childFunArray is how an unsupported index shows.
            return funBean
        }

        /**
         * Keys that getAmbLightItemsByEnum turns into a label and icon pair. The effect value is
         * passed in separately, so the same key can be used in any table.
         */
        enum class AmbLightEnum {
            csjg, hccx, fwhx, sgld, xcly, cghx, hgjz, fwd, hxld, lgzy, syhx, syld, nldd, sxhj, ccld, xfld, cshx, lgyc, ysjb, hcly, yjd, dglx, qxld, logod, cl, hx, hxjb, fwdg, hyzs, fgly, ydcg, lgyy, jrqx
        }

        /**
         * Builds one FunBean from the value, the label resolved to a string right away, and the
         * icon. Labels are resolved on each call, so they follow the current locale.
         */
        private fun getAmbLightItemsByEnum(index: Int, ambLightEnum: AmbLightEnum): FunBean {
            // These defaults apply only to a key with no branch below. Every current key has one,
            // so each call overwrites them.
            var textRes = R.string.more
            var iconRes = R.mipmap.ic_amb_more


            when (ambLightEnum) {
                AmbLightEnum.csjg -> {
                    textRes = R.string.static0
                    iconRes = R.mipmap.ic_amb_static
                }

                AmbLightEnum.hccx -> {
                    textRes = R.string.moodLight_illusory_tide
                    iconRes = R.mipmap.ic_amb_gradient
                }

                AmbLightEnum.fwhx -> {
                    textRes = R.string.amb_breath_fw
                    iconRes = R.mipmap.ic_amb_breath
                }

                // Uses the plain breathing label, while fwhx above uses amb_breath_fw. Both use
                // the same icon.
                AmbLightEnum.hxld -> {
                    textRes = R.string.amb_breath
                    iconRes = R.mipmap.ic_amb_breath
                }

                AmbLightEnum.sgld -> {
                    textRes = R.string.sound_and_light
                    iconRes = R.mipmap.ic_amb_tempo_emo
                }

                AmbLightEnum.xcly -> {
                    textRes = R.string.glittering_and_colorful
                    iconRes = R.mipmap.ic_amb_glittering_colors
                }

                AmbLightEnum.cghx -> {
                    textRes = R.string.monochrome
                    iconRes = R.mipmap.ic_amb_rotating
                }

                AmbLightEnum.hgjz -> {
                    textRes = R.string.gradient_hgjz
                    iconRes = R.mipmap.ic_amb_magnetic
                }

                // fwd and fwdg below both show the off label, but with different icons: ic_amb_off
                // and ic_amb_light_off.
                AmbLightEnum.fwd -> {
                    textRes = R.string.amb_off
                    iconRes = R.mipmap.ic_amb_off
                }

                AmbLightEnum.lgzy -> {
                    textRes = R.string.light_flow
                    iconRes = R.mipmap.ic_amb_light_flow
                }


                AmbLightEnum.syhx -> {
                    textRes = R.string.rotating
                    iconRes = R.mipmap.ic_amb_rotating
                }


                AmbLightEnum.syld -> {
                    textRes = R.string.abyssal
                    iconRes = R.mipmap.ic_amb_abyssal
                }

                AmbLightEnum.nldd -> {
                    textRes = R.string.stacked
                    iconRes = R.mipmap.ic_amb_stacked
                }

                AmbLightEnum.sxhj -> {
                    textRes = R.string.converged
                    iconRes = R.mipmap.ic_amb_converged
                }

                AmbLightEnum.ccld -> {
                    textRes = R.string.magnetic
                    iconRes = R.mipmap.ic_amb_magnetic
                }

                AmbLightEnum.xfld -> {
                    textRes = R.string.floating
                    iconRes = R.mipmap.ic_amb_floating
                }
                AmbLightEnum.cshx -> {
                    textRes = R.string.moodLight_pureColorBreathing
                    iconRes = R.mipmap.ic_amb_breath
                }

                AmbLightEnum.lgyc -> {
                    textRes = R.string.moodLight_ambilight
                    iconRes = R.mipmap.ic_amb_glittering_colors
                }

                AmbLightEnum.ysjb -> {
                    textRes = R.string.moodLight_colorGradation
                    iconRes = R.mipmap.ic_amb_ysjb
                }

                AmbLightEnum.hcly -> {
                    textRes = R.string.moodLight_colorfulRipples
                    iconRes = R.mipmap.ic_amb_hcly
                }

                AmbLightEnum.yjd -> {
                    textRes = R.string.moodLight_emergency_light
                    iconRes = R.mipmap.ic_amb_yjd
                }

                // dglx, qxld and logod all reuse the ic_amb_yjd icon, so only their labels tell
                // them apart.
                AmbLightEnum.dglx -> {
                    textRes = R.string.moodlight_shooting_star
                    iconRes = R.mipmap.ic_amb_yjd
                }

                AmbLightEnum.qxld -> {
                    textRes = R.string.moodlight_tempo_emo
                    iconRes = R.mipmap.ic_amb_yjd
                }

                AmbLightEnum.logod -> {
                    textRes = R.string.moodLight_logo
                    iconRes = R.mipmap.ic_amb_yjd
                }

                AmbLightEnum.cl -> {
                    textRes = R.string.moodLight_alwayLight
                    iconRes = R.mipmap.icon_amb_steady_on
                }

                AmbLightEnum.hx -> {
                    textRes = R.string.moodLight_breathing
                    iconRes = R.mipmap.ic_amb_breathing_hx
                }

                AmbLightEnum.hxjb -> {
                    textRes = R.string.moodLight_breathGradient
                    iconRes = R.mipmap.ic_amb_gradient_jb
                }

                AmbLightEnum.fwdg -> {
                    textRes = R.string.amb_off
                    iconRes = R.mipmap.ic_amb_light_off
                }

                AmbLightEnum.hyzs -> {
                    textRes = R.string.moodLight_seaDemonVoice
                    iconRes = R.mipmap.ic_amb_sea_demon_voice
                }

                AmbLightEnum.fgly -> {
                    textRes = R.string.moodLight_lightCursory
                    iconRes = R.mipmap.ic_amb_light_cursory
                }

                AmbLightEnum.ydcg -> {
                    textRes = R.string.moodLight_athensPureLight
                    iconRes = R.mipmap.ic_amb_athens_pure_light
                }

                AmbLightEnum.lgyy -> {
                    textRes = R.string.moodLight_ripplingLight
                    iconRes = R.mipmap.ic_amb_rippling_light
                }

                AmbLightEnum.jrqx -> {
                    textRes = R.string.moodLight_giantAura
                    iconRes = R.mipmap.ic_amb_giant_aura
                }
            }

            // The label is passed as text, not as a resource id, so the returned bean does not
            // change if the locale changes later.
            return FunBean(index, getResString(textRes), iconRes)
        }

        /**
         * 特殊型号：设置频率间隔
         */
        fun getCalibrationGroup(index: Byte, eq: EqCalibrationBean): EqCalibrationBean {
            // Changes the bean it is given and returns that same object. Only index 0x02 sets
            // freqInterval to 10; any other index leaves it as it was.
            when (index) {
                0x02.toByte() -> {
                    eq.freqInterval = 10
                }
            }

            return eq
        }

        /**
         * Returns two lists for the smart-light settings: lighting-duration choices first, then
         * sensitivity-distance choices. Each FunBean carries the model index, a label and its
         * position as the value. Only index 0x03 fills them; any other index gets two empty lists.
         */
        fun getSmartLight(index: Int): Pair<List<FunBean>, List<FunBean>> {
            val luci = mutableListOf<FunBean>()
            val far = mutableListOf<FunBean>()
            when (index) {
                0x03 -> {
                    // The duration is put into the lighting_second format string as text, for
                    // example "10". Together with the value, this gives entries 0 to 2 for timed
                    // lighting and 3 for always on.
                    luci.add(FunBean(index, getResString(R.string.lighting_second).format("5"), 0))
                    luci.add(FunBean(index, getResString(R.string.lighting_second).format("10"), 1))
                    luci.add(FunBean(index, getResString(R.string.lighting_second).format("20"), 2))
                    luci.add(FunBean(index, getResString(R.string.lighting_on), 3))
                    // Sensitivity values run 0 (high), 1 (general), 2 (low) in display order.
                    far.add(FunBean(index, getResString(R.string.sensitivity_distance_hight), 0))
                    far.add(FunBean(index, getResString(R.string.sensitivity_distance_general), 1))
                    far.add(FunBean(index, getResString(R.string.sensitivity_distance_low), 2))
                }
            }
            // Both lists are new on every call, so callers may change them.
            return Pair(luci, far)
        }

        private fun getSmartLight2(index: Int) {

        }


    }

    /**
     * Picks title texts from the device's capability flags when each getter runs. Being shared
     * through getTxt is harmless because it holds no fields.
     */
    class Txt {
        /**
         * Kotlin property alias for getTapSensitiveTitleId, renamed so its JVM getter does not
         * clash with that method.
         */
        val tapSensitiveTitleId: Int @JvmName("tapSensitiveTitleIdProperty") get() = getTapSensitiveTitleId()

        /**
         * Pressure support is checked before touch support, so a device reporting both gets the
         * pinch title. If d8Bean or b19Bean is null, both checks fail because of == true, and the
         * plain tap title is used.
         */
        fun getTapSensitiveTitleId() =
            when {
                GlobalDataManager.d8Bean?.b19Bean?.isSupportPressure == true -> R.string.pinch_sensitivity
                GlobalDataManager.d8Bean?.b19Bean?.isSupportTouch == true -> R.string.tap_ck_sensitivity
                else -> R.string.tap_sensitivity
            }

        /**
         * Kotlin property alias for getFindMyProduct, with the same JVM rename for the same
         * reason.
         */
        val findMyProduct: String @JvmName("findMyProductProperty") get() = getFindMyProduct()

        /**
         * Returns resolved text, not a resource id. The isTws check comes first, so a product
         * flagged both ways gets the earbuds wording.
         */
        fun getFindMyProduct() =
            when {
                ProductHelper.isTws -> getResString(R.string.find_my_earbuds)//找耳机
                ProductHelper.isHeadPhone -> getResString(R.string.find_my_product)//找头戴
                else -> getResString(R.string.find_my_device)//找音响
            }


    }
}
