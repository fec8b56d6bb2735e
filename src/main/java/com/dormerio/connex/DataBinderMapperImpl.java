/*
 * Turns an Android layout resource id and the root view inflated from it into the matching
 * ViewDataBinding object for 112 layouts of this module, and answers the reverse questions the
 * data binding library asks of a DataBinderMapper. A lookup first converts the resource id into a
 * dense internal id from 1 to 112. It then picks one of three switch methods by dividing that id
 * into blocks of 50, and that method checks the root view's tag against the layout's expected tag
 * string before constructing the binding. getLayoutId maps a tag string back to a resource id,
 * convertBrIdToString maps a small binding-variable id to its name, and collectDependencies lists
 * the mappers of other modules. All tables are static and filled only in static initializers, so
 * the constants, the resource-id table, the switch cases and the tag table must name the same
 * layouts and agree with one another.
 */
package com.dormerio.connex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormerio.connex.databinding.AcAmbientLightSettingDetailBindingImpl;
import com.dormerio.connex.databinding.AcBluetoothPairLogBindingImpl;
import com.dormerio.connex.databinding.AcClockSyncBindingImpl;
import com.dormerio.connex.databinding.AcDongleBindBindingImpl;
import com.dormerio.connex.databinding.AcDrainageFeatureBindingImpl;
import com.dormerio.connex.databinding.AcFastChargeBindingImpl;
import com.dormerio.connex.databinding.AcHealthBindingImpl;
import com.dormerio.connex.databinding.AcHealthBloodOxygenBindingImpl;
import com.dormerio.connex.databinding.AcHealthRecordBindingImpl;
import com.dormerio.connex.databinding.AcHeartRateBindingImpl;
import com.dormerio.connex.databinding.AcImageCropBindingImpl;
import com.dormerio.connex.databinding.AcOtaLanBindingImpl;
import com.dormerio.connex.databinding.AcPersonalAccountBindingImpl;
import com.dormerio.connex.databinding.AcPowerDeliveryBindingImpl;
import com.dormerio.connex.databinding.AcSchedulePowerOffBindingImpl;
import com.dormerio.connex.databinding.AcSmartNoTakeOffBindingImpl;
import com.dormerio.connex.databinding.AcSoundCalibrationBindingImpl;
import com.dormerio.connex.databinding.AcStepCountBindingImpl;
import com.dormerio.connex.databinding.AcSwBindingImpl;
import com.dormerio.connex.databinding.AcTipVolBindingImpl;
import com.dormerio.connex.databinding.AcVolControlBindingImpl;
import com.dormerio.connex.databinding.AcVolGuardBindingImpl;
import com.dormerio.connex.databinding.AcVolGuardForgetPwdBindingImpl;
import com.dormerio.connex.databinding.AcVolGuardInputPwdBindingImpl;
import com.dormerio.connex.databinding.AcVolGuardModifyPwdBindingImpl;
import com.dormerio.connex.databinding.AcVolGuardPwdSettingBindingImpl;
import com.dormerio.connex.databinding.AcWearingGuideBindingImpl;
import com.dormerio.connex.databinding.AcWebviewBindingImpl;
import com.dormerio.connex.databinding.ActivityAuthenticityQueryBindingImpl;
import com.dormerio.connex.databinding.ActivityControlSettingBindingImpl;
import com.dormerio.connex.databinding.ActivityControlSettingNotTwsBindingImpl;
import com.dormerio.connex.databinding.ActivityCustomizedBindingImpl;
import com.dormerio.connex.databinding.ActivityCustomizedRenameBindingImpl;
import com.dormerio.connex.databinding.ActivityDualDeviceConnectionBindingImpl;
import com.dormerio.connex.databinding.ActivityFindDeviceBindingImpl;
import com.dormerio.connex.databinding.ActivityHdAudioCodecBindingImpl;
import com.dormerio.connex.databinding.ActivityHeadphoneLocationBindingImpl;
import com.dormerio.connex.databinding.ActivityHeadphoneLocationRecordsBindingImpl;
import com.dormerio.connex.databinding.ActivityLoginBindingImpl;
import com.dormerio.connex.databinding.ActivityMainBindingImpl;
import com.dormerio.connex.databinding.ActivityMyDeviceBindingImpl;
import com.dormerio.connex.databinding.ActivityNoiseCancelControlBindingImpl;
import com.dormerio.connex.databinding.ActivityOtaBindingImpl;
import com.dormerio.connex.databinding.ActivityPersonalInfoBindingImpl;
import com.dormerio.connex.databinding.ActivityPowerSaveModeBindingImpl;
import com.dormerio.connex.databinding.ActivityScanCodeBindingImpl;
import com.dormerio.connex.databinding.ActivitySettingBindingImpl;
import com.dormerio.connex.databinding.ActivitySoundEffectsBindingImpl;
import com.dormerio.connex.databinding.ActivityStereoPairingSetupBindingImpl;
import com.dormerio.connex.databinding.ActivityTapSensitivityBindingImpl;
import com.dormerio.connex.databinding.FragPromptTones03BindingImpl;
import com.dormerio.connex.databinding.FragPromptTones06BindingImpl;
import com.dormerio.connex.databinding.FragPromptTones08BindingImpl;
import com.dormerio.connex.databinding.FragPromptTones09BindingImpl;
import com.dormerio.connex.databinding.FragPromptTones0bBindingImpl;
import com.dormerio.connex.databinding.FragPromptTones0dBindingImpl;
import com.dormerio.connex.databinding.FragPromptTonesVolBindingImpl;
import com.dormerio.connex.databinding.FragTapSensitiveSportBindingImpl;
import com.dormerio.connex.databinding.FragmentAboutUsBindingImpl;
import com.dormerio.connex.databinding.FragmentAddWidgetBindingImpl;
import com.dormerio.connex.databinding.FragmentAmbLight2BindingImpl;
import com.dormerio.connex.databinding.FragmentAmbLightBindingImpl;
import com.dormerio.connex.databinding.FragmentConnectBindingImpl;
import com.dormerio.connex.databinding.FragmentCustomizedContentBindingImpl;
import com.dormerio.connex.databinding.FragmentDeviceBindingImpl;
import com.dormerio.connex.databinding.FragmentDeviceCompatibleBindingImpl;
import com.dormerio.connex.databinding.FragmentDeviceCompatibleHealthBindingImpl;
import com.dormerio.connex.databinding.FragmentDeviceHomeBindingImpl;
import com.dormerio.connex.databinding.FragmentDiyContentBindingImpl;
import com.dormerio.connex.databinding.FragmentEarpodsBindingImpl;
import com.dormerio.connex.databinding.FragmentIntelligentLightBindingImpl;
import com.dormerio.connex.databinding.FragmentMineBindingImpl;
import com.dormerio.connex.databinding.FragmentMr3DiyContentBindingImpl;
import com.dormerio.connex.databinding.FragmentMr5DiyContentBindingImpl;
import com.dormerio.connex.databinding.FragmentPlaceholderBindingImpl;
import com.dormerio.connex.databinding.FragmentSmContentBindingImpl;
import com.dormerio.connex.databinding.FragmentSmContentSpaceAudioBindingImpl;
import com.dormerio.connex.databinding.FragmentSoundModesBindingImpl;
import com.dormerio.connex.databinding.FragmentTestBindingImpl;
import com.dormerio.connex.databinding.FragmentUserManualBindingImpl;
import com.dormerio.connex.databinding.IncludeHealthDateBindingImpl;
import com.dormerio.connex.databinding.IncludeHealthInfoBindingImpl;
import com.dormerio.connex.databinding.IncludeSmMenu0BindingImpl;
import com.dormerio.connex.databinding.IncludeSmSpaceAudiioSwBindingImpl;
import com.dormerio.connex.databinding.IncludeVolGuardBindingImpl;
import com.dormerio.connex.databinding.ItemBtConnectedBindingImpl;
import com.dormerio.connex.databinding.ItemBtLogConnectedBindingImpl;
import com.dormerio.connex.databinding.ItemDeviceLeftBindingImpl;
import com.dormerio.connex.databinding.ItemHealthDetailBindingImpl;
import com.dormerio.connex.databinding.ItemLayoutHealthBindingImpl;
import com.dormerio.connex.databinding.ItemLowBatteryReminderBindingImpl;
import com.dormerio.connex.databinding.ItemPowerDeliveryBindingImpl;
import com.dormerio.connex.databinding.ItemPowerDeliveryFunctionBindingImpl;
import com.dormerio.connex.databinding.ItemRvAmbBindingImpl;
import com.dormerio.connex.databinding.ItemRvCustomizedMoreBindingImpl;
import com.dormerio.connex.databinding.ItemRvDeviceCompatibleBindingImpl;
import com.dormerio.connex.databinding.ItemRvDeviceFunLedBindingImpl;
import com.dormerio.connex.databinding.ItemRvHeadphoneSubControlsBindingImpl;
import com.dormerio.connex.databinding.ItemRvHealthDetectionBindingImpl;
import com.dormerio.connex.databinding.ItemRvHealthRecordBindingImpl;
import com.dormerio.connex.databinding.ItemRvMineListBindingImpl;
import com.dormerio.connex.databinding.ItemRvMyDeviceBindingImpl;
import com.dormerio.connex.databinding.ItemRvNoiseCancelBindingImpl;
import com.dormerio.connex.databinding.ItemRvOtherProductsBindingImpl;
import com.dormerio.connex.databinding.ItemRvSimpleListBindingImpl;
import com.dormerio.connex.databinding.ItemRvSimpleSwBindingImpl;
import com.dormerio.connex.databinding.ItemRvSimpleTextLeftBindingImpl;
import com.dormerio.connex.databinding.ItemRvSimpleTwoTextVerticalBindingImpl;
import com.dormerio.connex.databinding.ItemViewAmbHoneyColorBindingImpl;
import com.dormerio.connex.databinding.ItemViewAmbRetangleBindingImpl;
import com.dormerio.connex.databinding.ItemViewLedRoundBindingImpl;
import com.dormerio.connex.databinding.PpwNavigationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, and every lookup goes through static tables, so any instance answers
 * identically; after the first class initialization, creating another instance costs only the
 * object itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "not one of this module's layouts". A constant of 0 would make its
   * layout indistinguishable from an unknown one. The ids from 1 to 28 cover the layouts whose
   * names begin with ac_.
   */
  private static final int LAYOUT_ACAMBIENTLIGHTSETTINGDETAIL = 1;

  private static final int LAYOUT_ACBLUETOOTHPAIRLOG = 2;

  private static final int LAYOUT_ACCLOCKSYNC = 3;

  private static final int LAYOUT_ACDONGLEBIND = 4;

  private static final int LAYOUT_ACDRAINAGEFEATURE = 5;

  private static final int LAYOUT_ACFASTCHARGE = 6;

  private static final int LAYOUT_ACHEALTH = 7;

  private static final int LAYOUT_ACHEALTHBLOODOXYGEN = 8;

  private static final int LAYOUT_ACHEALTHRECORD = 9;

  private static final int LAYOUT_ACHEARTRATE = 10;

  private static final int LAYOUT_ACIMAGECROP = 11;

  private static final int LAYOUT_ACOTALAN = 12;

  private static final int LAYOUT_ACPERSONALACCOUNT = 13;

  private static final int LAYOUT_ACPOWERDELIVERY = 14;

  private static final int LAYOUT_ACSCHEDULEPOWEROFF = 15;

  private static final int LAYOUT_ACSMARTNOTAKEOFF = 16;

  private static final int LAYOUT_ACSOUNDCALIBRATION = 17;

  private static final int LAYOUT_ACSTEPCOUNT = 18;

  private static final int LAYOUT_ACSW = 19;

  private static final int LAYOUT_ACTIPVOL = 20;

  private static final int LAYOUT_ACVOLCONTROL = 21;

  private static final int LAYOUT_ACVOLGUARD = 22;

  private static final int LAYOUT_ACVOLGUARDFORGETPWD = 23;

  private static final int LAYOUT_ACVOLGUARDINPUTPWD = 24;

  private static final int LAYOUT_ACVOLGUARDMODIFYPWD = 25;

  private static final int LAYOUT_ACVOLGUARDPWDSETTING = 26;

  private static final int LAYOUT_ACWEARINGGUIDE = 27;

  private static final int LAYOUT_ACWEBVIEW = 28;

  /**
   * Ids 29 to 50 cover the activity_ layouts. They share the first switch method with the ac_
   * layouts because (29 - 1) / 50 and (50 - 1) / 50 both truncate to 0.
   */
  private static final int LAYOUT_ACTIVITYAUTHENTICITYQUERY = 29;

  private static final int LAYOUT_ACTIVITYCONTROLSETTING = 30;

  private static final int LAYOUT_ACTIVITYCONTROLSETTINGNOTTWS = 31;

  private static final int LAYOUT_ACTIVITYCUSTOMIZED = 32;

  private static final int LAYOUT_ACTIVITYCUSTOMIZEDRENAME = 33;

  private static final int LAYOUT_ACTIVITYDUALDEVICECONNECTION = 34;

  private static final int LAYOUT_ACTIVITYFINDDEVICE = 35;

  private static final int LAYOUT_ACTIVITYHDAUDIOCODEC = 36;

  private static final int LAYOUT_ACTIVITYHEADPHONELOCATION = 37;

  private static final int LAYOUT_ACTIVITYHEADPHONELOCATIONRECORDS = 38;

  private static final int LAYOUT_ACTIVITYLOGIN = 39;

  private static final int LAYOUT_ACTIVITYMAIN = 40;

  private static final int LAYOUT_ACTIVITYMYDEVICE = 41;

  private static final int LAYOUT_ACTIVITYNOISECANCELCONTROL = 42;

  private static final int LAYOUT_ACTIVITYOTA = 43;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 44;

  private static final int LAYOUT_ACTIVITYPOWERSAVEMODE = 45;

  private static final int LAYOUT_ACTIVITYSCANCODE = 46;

  private static final int LAYOUT_ACTIVITYSETTING = 47;

  private static final int LAYOUT_ACTIVITYSOUNDEFFECTS = 48;

  private static final int LAYOUT_ACTIVITYSTEREOPAIRINGSETUP = 49;

  /**
   * 50 is the highest id the first switch method handles. Inserting a new constant before this
   * point renumbers every later layout by one, so ACTIVITYTAPSENSITIVITY would become 51, and its
   * case would then have to live in internalGetViewDataBinding1 to be reached.
   */
  private static final int LAYOUT_ACTIVITYTAPSENSITIVITY = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so getDataBinder sends ids 51 to 100 to
   * internalGetViewDataBinding1. The ids from 51 to 58 are the frag_ layouts.
   */
  private static final int LAYOUT_FRAGPROMPTTONES03 = 51;

  private static final int LAYOUT_FRAGPROMPTTONES06 = 52;

  private static final int LAYOUT_FRAGPROMPTTONES08 = 53;

  private static final int LAYOUT_FRAGPROMPTTONES09 = 54;

  private static final int LAYOUT_FRAGPROMPTTONES0B = 55;

  private static final int LAYOUT_FRAGPROMPTTONES0D = 56;

  private static final int LAYOUT_FRAGPROMPTTONESVOL = 57;

  private static final int LAYOUT_FRAGTAPSENSITIVESPORT = 58;

  /**
   * Ids 59 to 80 belong to the fragment_ layouts. Every value in the series must be unique. Two
   * constants sharing a value in one switch method would be duplicate case labels, which does not
   * compile. In separate methods, the lookup table would send both layouts to a single case, whose
   * tag check then rejects the other layout with IllegalArgumentException.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 59;

  private static final int LAYOUT_FRAGMENTADDWIDGET = 60;

  /**
   * fragment_amb_light takes 61 and fragment_amb_light2 takes 62, following the order of the
   * layout names rather than the order of the imports. Only uniqueness and the block each value
   * falls into affect behaviour, since the switch methods refer to the constants by name.
   */
  private static final int LAYOUT_FRAGMENTAMBLIGHT = 61;

  private static final int LAYOUT_FRAGMENTAMBLIGHT2 = 62;

  private static final int LAYOUT_FRAGMENTCONNECT = 63;

  private static final int LAYOUT_FRAGMENTCUSTOMIZEDCONTENT = 64;

  private static final int LAYOUT_FRAGMENTDEVICE = 65;

  private static final int LAYOUT_FRAGMENTDEVICECOMPATIBLE = 66;

  private static final int LAYOUT_FRAGMENTDEVICECOMPATIBLEHEALTH = 67;

  private static final int LAYOUT_FRAGMENTDEVICEHOME = 68;

  private static final int LAYOUT_FRAGMENTDIYCONTENT = 69;

  private static final int LAYOUT_FRAGMENTEARPODS = 70;

  private static final int LAYOUT_FRAGMENTINTELLIGENTLIGHT = 71;

  private static final int LAYOUT_FRAGMENTMINE = 72;

  private static final int LAYOUT_FRAGMENTMR3DIYCONTENT = 73;

  private static final int LAYOUT_FRAGMENTMR5DIYCONTENT = 74;

  private static final int LAYOUT_FRAGMENTPLACEHOLDER = 75;

  private static final int LAYOUT_FRAGMENTSMCONTENT = 76;

  private static final int LAYOUT_FRAGMENTSMCONTENTSPACEAUDIO = 77;

  private static final int LAYOUT_FRAGMENTSOUNDMODES = 78;

  private static final int LAYOUT_FRAGMENTTEST = 79;

  private static final int LAYOUT_FRAGMENTUSERMANUAL = 80;

  /**
   * Ids 81 to 85 are the include_ layouts. They are resolved exactly like activity or fragment
   * layouts, through the same resource-id table, tag check and constructor call.
   */
  private static final int LAYOUT_INCLUDEHEALTHDATE = 81;

  private static final int LAYOUT_INCLUDEHEALTHINFO = 82;

  private static final int LAYOUT_INCLUDESMMENU0 = 83;

  private static final int LAYOUT_INCLUDESMSPACEAUDIIOSW = 84;

  private static final int LAYOUT_INCLUDEVOLGUARD = 85;

  /**
   * Ids 86 to 111 are the item_ layouts, split across two switch methods: 86 to 100 fall in block
   * 1 and 101 to 111 in block 2.
   */
  private static final int LAYOUT_ITEMBTCONNECTED = 86;

  private static final int LAYOUT_ITEMBTLOGCONNECTED = 87;

  private static final int LAYOUT_ITEMDEVICELEFT = 88;

  private static final int LAYOUT_ITEMHEALTHDETAIL = 89;

  private static final int LAYOUT_ITEMLAYOUTHEALTH = 90;

  private static final int LAYOUT_ITEMLOWBATTERYREMINDER = 91;

  private static final int LAYOUT_ITEMPOWERDELIVERY = 92;

  private static final int LAYOUT_ITEMPOWERDELIVERYFUNCTION = 93;

  private static final int LAYOUT_ITEMRVAMB = 94;

  private static final int LAYOUT_ITEMRVCUSTOMIZEDMORE = 95;

  private static final int LAYOUT_ITEMRVDEVICECOMPATIBLE = 96;

  private static final int LAYOUT_ITEMRVDEVICEFUNLED = 97;

  private static final int LAYOUT_ITEMRVHEADPHONESUBCONTROLS = 98;

  private static final int LAYOUT_ITEMRVHEALTHDETECTION = 99;

  /**
   * 100 is the last id of the second block, since (100 - 1) / 50 = 1, and its case is the final
   * one in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMRVHEALTHRECORD = 100;

  /**
   * 101 opens the third block: (101 - 1) / 50 = 2, so this layout and every later one is built by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMRVMINELIST = 101;

  private static final int LAYOUT_ITEMRVMYDEVICE = 102;

  private static final int LAYOUT_ITEMRVNOISECANCEL = 103;

  private static final int LAYOUT_ITEMRVOTHERPRODUCTS = 104;

  private static final int LAYOUT_ITEMRVSIMPLELIST = 105;

  private static final int LAYOUT_ITEMRVSIMPLESW = 106;

  private static final int LAYOUT_ITEMRVSIMPLETEXTLEFT = 107;

  private static final int LAYOUT_ITEMRVSIMPLETWOTEXTVERTICAL = 108;

  private static final int LAYOUT_ITEMVIEWAMBHONEYCOLOR = 109;

  private static final int LAYOUT_ITEMVIEWAMBRETANGLE = 110;

  private static final int LAYOUT_ITEMVIEWLEDROUND = 111;

  /**
   * 112 is the highest id and equals the number of constants, which is also the initial capacity
   * passed to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. The third block reaches up
   * to id 150. An id of 151 would compute (151 - 1) / 50 = 3, which the switch in getDataBinder
   * has no case for, so such a layout would come back as null.
   */
  private static final int LAYOUT_PPWNAVIGATION = 112;

  /**
   * Maps each layout's resource id, an arbitrary int from R.layout, onto the dense ids 1 to 112.
   * SparseIntArray stores int keys and values without boxing, and its get returns 0 for an absent
   * key, which is the sentinel getDataBinder tests. The field is declared above the static block
   * because static initializers run in textual order, and the block's put calls need the array to
   * exist already.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(112);

  static {
    // Each put pairs a resource id with its constant. A layout left out of this block would look
    // up as 0, so getDataBinder would return null for it even though a switch case and a tag entry
    // exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_ambient_light_setting_detail, LAYOUT_ACAMBIENTLIGHTSETTINGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_bluetooth_pair_log, LAYOUT_ACBLUETOOTHPAIRLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_clock_sync, LAYOUT_ACCLOCKSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_dongle_bind, LAYOUT_ACDONGLEBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_drainage_feature, LAYOUT_ACDRAINAGEFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_fast_charge, LAYOUT_ACFASTCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_health, LAYOUT_ACHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_health_blood_oxygen, LAYOUT_ACHEALTHBLOODOXYGEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_health_record, LAYOUT_ACHEALTHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_heart_rate, LAYOUT_ACHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_image_crop, LAYOUT_ACIMAGECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_ota_lan, LAYOUT_ACOTALAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_personal_account, LAYOUT_ACPERSONALACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_power_delivery, LAYOUT_ACPOWERDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_schedule_power_off, LAYOUT_ACSCHEDULEPOWEROFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_smart_no_take_off, LAYOUT_ACSMARTNOTAKEOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_sound_calibration, LAYOUT_ACSOUNDCALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_step_count, LAYOUT_ACSTEPCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_sw, LAYOUT_ACSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_tip_vol, LAYOUT_ACTIPVOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_vol_control, LAYOUT_ACVOLCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_vol_guard, LAYOUT_ACVOLGUARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_vol_guard_forget_pwd, LAYOUT_ACVOLGUARDFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_vol_guard_input_pwd, LAYOUT_ACVOLGUARDINPUTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_vol_guard_modify_pwd, LAYOUT_ACVOLGUARDMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_vol_guard_pwd_setting, LAYOUT_ACVOLGUARDPWDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_wearing_guide, LAYOUT_ACWEARINGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_webview, LAYOUT_ACWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authenticity_query, LAYOUT_ACTIVITYAUTHENTICITYQUERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_setting, LAYOUT_ACTIVITYCONTROLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_control_setting_not_tws, LAYOUT_ACTIVITYCONTROLSETTINGNOTTWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customized, LAYOUT_ACTIVITYCUSTOMIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customized_rename, LAYOUT_ACTIVITYCUSTOMIZEDRENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dual_device_connection, LAYOUT_ACTIVITYDUALDEVICECONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_device, LAYOUT_ACTIVITYFINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hd_audio_codec, LAYOUT_ACTIVITYHDAUDIOCODEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headphone_location, LAYOUT_ACTIVITYHEADPHONELOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_headphone_location_records, LAYOUT_ACTIVITYHEADPHONELOCATIONRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device, LAYOUT_ACTIVITYMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_noise_cancel_control, LAYOUT_ACTIVITYNOISECANCELCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ota, LAYOUT_ACTIVITYOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_save_mode, LAYOUT_ACTIVITYPOWERSAVEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_code, LAYOUT_ACTIVITYSCANCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sound_effects, LAYOUT_ACTIVITYSOUNDEFFECTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stereo_pairing_setup, LAYOUT_ACTIVITYSTEREOPAIRINGSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tap_sensitivity, LAYOUT_ACTIVITYTAPSENSITIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_prompt_tones_03, LAYOUT_FRAGPROMPTTONES03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_prompt_tones_06, LAYOUT_FRAGPROMPTTONES06);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_prompt_tones_08, LAYOUT_FRAGPROMPTTONES08);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_prompt_tones_09, LAYOUT_FRAGPROMPTTONES09);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_prompt_tones_0b, LAYOUT_FRAGPROMPTTONES0B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_prompt_tones_0d, LAYOUT_FRAGPROMPTTONES0D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_prompt_tones_vol, LAYOUT_FRAGPROMPTTONESVOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_tap_sensitive_sport, LAYOUT_FRAGTAPSENSITIVESPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_widget, LAYOUT_FRAGMENTADDWIDGET);
    // The order of these put calls has no effect on lookups. Only each key-to-constant pairing
    // matters, so an entry can be placed anywhere in the block as long as its constant is right.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amb_light, LAYOUT_FRAGMENTAMBLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_amb_light2, LAYOUT_FRAGMENTAMBLIGHT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_connect, LAYOUT_FRAGMENTCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customized_content, LAYOUT_FRAGMENTCUSTOMIZEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_compatible, LAYOUT_FRAGMENTDEVICECOMPATIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_compatible_health, LAYOUT_FRAGMENTDEVICECOMPATIBLEHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_home, LAYOUT_FRAGMENTDEVICEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diy_content, LAYOUT_FRAGMENTDIYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earpods, LAYOUT_FRAGMENTEARPODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_intelligent_light, LAYOUT_FRAGMENTINTELLIGENTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mr3_diy_content, LAYOUT_FRAGMENTMR3DIYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mr5_diy_content, LAYOUT_FRAGMENTMR5DIYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_placeholder, LAYOUT_FRAGMENTPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sm_content, LAYOUT_FRAGMENTSMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sm_content_space_audio, LAYOUT_FRAGMENTSMCONTENTSPACEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound_modes, LAYOUT_FRAGMENTSOUNDMODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_manual, LAYOUT_FRAGMENTUSERMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_health_date, LAYOUT_INCLUDEHEALTHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_health_info, LAYOUT_INCLUDEHEALTHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sm_menu0, LAYOUT_INCLUDESMMENU0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_sm_space_audiio_sw, LAYOUT_INCLUDESMSPACEAUDIIOSW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_vol_guard, LAYOUT_INCLUDEVOLGUARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bt_connected, LAYOUT_ITEMBTCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bt_log_connected, LAYOUT_ITEMBTLOGCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_left, LAYOUT_ITEMDEVICELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_health_detail, LAYOUT_ITEMHEALTHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_health, LAYOUT_ITEMLAYOUTHEALTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_low_battery_reminder, LAYOUT_ITEMLOWBATTERYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_delivery, LAYOUT_ITEMPOWERDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_delivery_function, LAYOUT_ITEMPOWERDELIVERYFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_amb, LAYOUT_ITEMRVAMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_customized_more, LAYOUT_ITEMRVCUSTOMIZEDMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_device_compatible, LAYOUT_ITEMRVDEVICECOMPATIBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_device_fun_led, LAYOUT_ITEMRVDEVICEFUNLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_headphone_sub_controls, LAYOUT_ITEMRVHEADPHONESUBCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_health_detection, LAYOUT_ITEMRVHEALTHDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_health_record, LAYOUT_ITEMRVHEALTHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_mine_list, LAYOUT_ITEMRVMINELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_my_device, LAYOUT_ITEMRVMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_noise_cancel, LAYOUT_ITEMRVNOISECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_other_products, LAYOUT_ITEMRVOTHERPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_simple_list, LAYOUT_ITEMRVSIMPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_simple_sw, LAYOUT_ITEMRVSIMPLESW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_simple_text_left, LAYOUT_ITEMRVSIMPLETEXTLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_simple_two_text_vertical, LAYOUT_ITEMRVSIMPLETWOTEXTVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_amb_honey_color, LAYOUT_ITEMVIEWAMBHONEYCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_amb_retangle, LAYOUT_ITEMVIEWAMBRETANGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_led_round, LAYOUT_ITEMVIEWLEDROUND);
    // After this last entry the table holds 112 pairs, one per constant. No method of this class
    // writes to it afterwards, so every getDataBinder call reads the same fixed mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ppw_navigation, LAYOUT_PPWNAVIGATION);
  }

  /**
   * Builds bindings for internal ids 1 to 50, the ac_ and activity_ layouts. Each case compares
   * the root view's tag with the one string that layout is expected to carry. On a match it
   * constructs that layout's binding class, passing the component and view through unchanged. A
   * wrong tag raises IllegalArgumentException instead of falling back to null, so a mismatch
   * between the view and the requested layout surfaces as an error rather than as a missing
   * binding.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids that getDataBinder computes into block 0 reach this switch, so the fifty cases here
    // are exactly the ids 1 to 50. A case for a larger id placed here would never run.
    switch(internalId) {
      case  LAYOUT_ACAMBIENTLIGHTSETTINGDETAIL: {
        // Calling equals on the literal lets any tag object be compared, including a non-String
        // one, which simply fails the match. For example, a root view tagged
        // "layout/ac_ambient_light_setting_detail_0" yields the binding, while one tagged
        // "layout/ac_clock_sync_0" reaches the throw below even though both are known layouts.
        if ("layout/ac_ambient_light_setting_detail_0".equals(tag)) {
          return new AcAmbientLightSettingDetailBindingImpl(component, view);
        }
        // The message names the expected layout and appends the received tag through string
        // concatenation, which calls the tag's toString. For a known id with a wrong tag, this
        // method never returns null.
        throw new IllegalArgumentException("The tag for ac_ambient_light_setting_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACBLUETOOTHPAIRLOG: {
        if ("layout/ac_bluetooth_pair_log_0".equals(tag)) {
          return new AcBluetoothPairLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_bluetooth_pair_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCLOCKSYNC: {
        if ("layout/ac_clock_sync_0".equals(tag)) {
          return new AcClockSyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_clock_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_ACDONGLEBIND: {
        if ("layout/ac_dongle_bind_0".equals(tag)) {
          return new AcDongleBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_dongle_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACDRAINAGEFEATURE: {
        if ("layout/ac_drainage_feature_0".equals(tag)) {
          return new AcDrainageFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_drainage_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_ACFASTCHARGE: {
        if ("layout/ac_fast_charge_0".equals(tag)) {
          return new AcFastChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_fast_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACHEALTH: {
        if ("layout/ac_health_0".equals(tag)) {
          return new AcHealthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_health is invalid. Received: " + tag);
      }
      case  LAYOUT_ACHEALTHBLOODOXYGEN: {
        if ("layout/ac_health_blood_oxygen_0".equals(tag)) {
          return new AcHealthBloodOxygenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_health_blood_oxygen is invalid. Received: " + tag);
      }
      case  LAYOUT_ACHEALTHRECORD: {
        if ("layout/ac_health_record_0".equals(tag)) {
          return new AcHealthRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_health_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACHEARTRATE: {
        if ("layout/ac_heart_rate_0".equals(tag)) {
          return new AcHeartRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_heart_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACIMAGECROP: {
        if ("layout/ac_image_crop_0".equals(tag)) {
          return new AcImageCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_image_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACOTALAN: {
        if ("layout/ac_ota_lan_0".equals(tag)) {
          return new AcOtaLanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_ota_lan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACPERSONALACCOUNT: {
        if ("layout/ac_personal_account_0".equals(tag)) {
          return new AcPersonalAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_personal_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACPOWERDELIVERY: {
        if ("layout/ac_power_delivery_0".equals(tag)) {
          return new AcPowerDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_power_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSCHEDULEPOWEROFF: {
        if ("layout/ac_schedule_power_off_0".equals(tag)) {
          return new AcSchedulePowerOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_schedule_power_off is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSMARTNOTAKEOFF: {
        if ("layout/ac_smart_no_take_off_0".equals(tag)) {
          return new AcSmartNoTakeOffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_smart_no_take_off is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSOUNDCALIBRATION: {
        if ("layout/ac_sound_calibration_0".equals(tag)) {
          return new AcSoundCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_sound_calibration is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSTEPCOUNT: {
        if ("layout/ac_step_count_0".equals(tag)) {
          return new AcStepCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_step_count is invalid. Received: " + tag);
      }
      // Worked path: getDataBinder receives R.layout.ac_sw, and the lookup table yields 19. (19 -
      // 1) / 50 = 0 selects this method, and this case builds AcSwBindingImpl when the root view's
      // tag is exactly "layout/ac_sw_0". Any other tag, even "layout/ac_sw_1", throws, because the
      // match is exact and case-sensitive.
      case  LAYOUT_ACSW: {
        if ("layout/ac_sw_0".equals(tag)) {
          return new AcSwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_sw is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIPVOL: {
        if ("layout/ac_tip_vol_0".equals(tag)) {
          return new AcTipVolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_tip_vol is invalid. Received: " + tag);
      }
      case  LAYOUT_ACVOLCONTROL: {
        if ("layout/ac_vol_control_0".equals(tag)) {
          return new AcVolControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_vol_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACVOLGUARD: {
        if ("layout/ac_vol_guard_0".equals(tag)) {
          return new AcVolGuardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_vol_guard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACVOLGUARDFORGETPWD: {
        if ("layout/ac_vol_guard_forget_pwd_0".equals(tag)) {
          return new AcVolGuardForgetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_vol_guard_forget_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACVOLGUARDINPUTPWD: {
        if ("layout/ac_vol_guard_input_pwd_0".equals(tag)) {
          return new AcVolGuardInputPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_vol_guard_input_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACVOLGUARDMODIFYPWD: {
        if ("layout/ac_vol_guard_modify_pwd_0".equals(tag)) {
          return new AcVolGuardModifyPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_vol_guard_modify_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACVOLGUARDPWDSETTING: {
        if ("layout/ac_vol_guard_pwd_setting_0".equals(tag)) {
          return new AcVolGuardPwdSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_vol_guard_pwd_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACWEARINGGUIDE: {
        if ("layout/ac_wearing_guide_0".equals(tag)) {
          return new AcWearingGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_wearing_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACWEBVIEW: {
        if ("layout/ac_webview_0".equals(tag)) {
          return new AcWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_webview is invalid. Received: " + tag);
      }
      // The first activity_ layout, id 29, is handled in this same method because the split
      // between methods follows numeric blocks of 50, not the name prefixes.
      case  LAYOUT_ACTIVITYAUTHENTICITYQUERY: {
        if ("layout/activity_authenticity_query_0".equals(tag)) {
          return new ActivityAuthenticityQueryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authenticity_query is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLSETTING: {
        if ("layout/activity_control_setting_0".equals(tag)) {
          return new ActivityControlSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLSETTINGNOTTWS: {
        if ("layout/activity_control_setting_not_tws_0".equals(tag)) {
          return new ActivityControlSettingNotTwsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_control_setting_not_tws is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMIZED: {
        if ("layout/activity_customized_0".equals(tag)) {
          return new ActivityCustomizedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customized is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMIZEDRENAME: {
        if ("layout/activity_customized_rename_0".equals(tag)) {
          return new ActivityCustomizedRenameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customized_rename is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUALDEVICECONNECTION: {
        if ("layout/activity_dual_device_connection_0".equals(tag)) {
          return new ActivityDualDeviceConnectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dual_device_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDDEVICE: {
        if ("layout/activity_find_device_0".equals(tag)) {
          return new ActivityFindDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHDAUDIOCODEC: {
        if ("layout/activity_hd_audio_codec_0".equals(tag)) {
          return new ActivityHdAudioCodecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hd_audio_codec is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEADPHONELOCATION: {
        if ("layout/activity_headphone_location_0".equals(tag)) {
          return new ActivityHeadphoneLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_headphone_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEADPHONELOCATIONRECORDS: {
        if ("layout/activity_headphone_location_records_0".equals(tag)) {
          return new ActivityHeadphoneLocationRecordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_headphone_location_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDEVICE: {
        if ("layout/activity_my_device_0".equals(tag)) {
          return new ActivityMyDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOISECANCELCONTROL: {
        if ("layout/activity_noise_cancel_control_0".equals(tag)) {
          return new ActivityNoiseCancelControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_noise_cancel_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTA: {
        if ("layout/activity_ota_0".equals(tag)) {
          return new ActivityOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ota is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERSONALINFO: {
        if ("layout/activity_personal_info_0".equals(tag)) {
          return new ActivityPersonalInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOWERSAVEMODE: {
        if ("layout/activity_power_save_mode_0".equals(tag)) {
          return new ActivityPowerSaveModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_save_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCANCODE: {
        if ("layout/activity_scan_code_0".equals(tag)) {
          return new ActivityScanCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOUNDEFFECTS: {
        if ("layout/activity_sound_effects_0".equals(tag)) {
          return new ActivitySoundEffectsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sound_effects is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTEREOPAIRINGSETUP: {
        if ("layout/activity_stereo_pairing_setup_0".equals(tag)) {
          return new ActivityStereoPairingSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stereo_pairing_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAPSENSITIVITY: {
        if ("layout/activity_tap_sensitivity_0".equals(tag)) {
          return new ActivityTapSensitivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tap_sensitivity is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above, that is, when it lies outside
    // 1 to 50. getDataBinder never passes such an id here, so in practice the method either
    // returns a binding or throws.
    return null;
  }

  /**
   * Keeps the same contract as internalGetViewDataBinding0 for ids 51 to 100. These cover the
   * frag_, fragment_ and include_ layouts and the first fifteen item_ layouts.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the first case here; getDataBinder reaches this method for it because (51 - 1) /
      // 50 = 1.
      case  LAYOUT_FRAGPROMPTTONES03: {
        if ("layout/frag_prompt_tones_03_0".equals(tag)) {
          return new FragPromptTones03BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_prompt_tones_03 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGPROMPTTONES06: {
        if ("layout/frag_prompt_tones_06_0".equals(tag)) {
          return new FragPromptTones06BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_prompt_tones_06 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGPROMPTTONES08: {
        if ("layout/frag_prompt_tones_08_0".equals(tag)) {
          return new FragPromptTones08BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_prompt_tones_08 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGPROMPTTONES09: {
        if ("layout/frag_prompt_tones_09_0".equals(tag)) {
          return new FragPromptTones09BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_prompt_tones_09 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGPROMPTTONES0B: {
        if ("layout/frag_prompt_tones_0b_0".equals(tag)) {
          return new FragPromptTones0bBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_prompt_tones_0b is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGPROMPTTONES0D: {
        if ("layout/frag_prompt_tones_0d_0".equals(tag)) {
          return new FragPromptTones0dBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_prompt_tones_0d is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGPROMPTTONESVOL: {
        if ("layout/frag_prompt_tones_vol_0".equals(tag)) {
          return new FragPromptTonesVolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_prompt_tones_vol is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGTAPSENSITIVESPORT: {
        if ("layout/frag_tap_sensitive_sport_0".equals(tag)) {
          return new FragTapSensitiveSportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_tap_sensitive_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTUS: {
        if ("layout/fragment_about_us_0".equals(tag)) {
          return new FragmentAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDWIDGET: {
        if ("layout/fragment_add_widget_0".equals(tag)) {
          return new FragmentAddWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAMBLIGHT: {
        if ("layout/fragment_amb_light_0".equals(tag)) {
          return new FragmentAmbLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_amb_light is invalid. Received: " + tag);
      }
      // fragment_amb_light and fragment_amb_light2 differ only by the digit before the _0 suffix.
      // Because equals compares whole strings, the tag "layout/fragment_amb_light_0" fails this
      // case and throws rather than being accepted as a near match.
      case  LAYOUT_FRAGMENTAMBLIGHT2: {
        if ("layout/fragment_amb_light2_0".equals(tag)) {
          return new FragmentAmbLight2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_amb_light2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECT: {
        if ("layout/fragment_connect_0".equals(tag)) {
          return new FragmentConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMIZEDCONTENT: {
        if ("layout/fragment_customized_content_0".equals(tag)) {
          return new FragmentCustomizedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customized_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICE: {
        if ("layout/fragment_device_0".equals(tag)) {
          return new FragmentDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICECOMPATIBLE: {
        if ("layout/fragment_device_compatible_0".equals(tag)) {
          return new FragmentDeviceCompatibleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_compatible is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICECOMPATIBLEHEALTH: {
        if ("layout/fragment_device_compatible_health_0".equals(tag)) {
          return new FragmentDeviceCompatibleHealthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_compatible_health is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEHOME: {
        if ("layout/fragment_device_home_0".equals(tag)) {
          return new FragmentDeviceHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIYCONTENT: {
        if ("layout/fragment_diy_content_0".equals(tag)) {
          return new FragmentDiyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diy_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEARPODS: {
        if ("layout/fragment_earpods_0".equals(tag)) {
          return new FragmentEarpodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_earpods is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTELLIGENTLIGHT: {
        if ("layout/fragment_intelligent_light_0".equals(tag)) {
          return new FragmentIntelligentLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_intelligent_light is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMR3DIYCONTENT: {
        if ("layout/fragment_mr3_diy_content_0".equals(tag)) {
          return new FragmentMr3DiyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mr3_diy_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMR5DIYCONTENT: {
        if ("layout/fragment_mr5_diy_content_0".equals(tag)) {
          return new FragmentMr5DiyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mr5_diy_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLACEHOLDER: {
        if ("layout/fragment_placeholder_0".equals(tag)) {
          return new FragmentPlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_placeholder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMCONTENT: {
        if ("layout/fragment_sm_content_0".equals(tag)) {
          return new FragmentSmContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sm_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMCONTENTSPACEAUDIO: {
        if ("layout/fragment_sm_content_space_audio_0".equals(tag)) {
          return new FragmentSmContentSpaceAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sm_content_space_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOUNDMODES: {
        if ("layout/fragment_sound_modes_0".equals(tag)) {
          return new FragmentSoundModesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sound_modes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEST: {
        if ("layout/fragment_test_0".equals(tag)) {
          return new FragmentTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERMANUAL: {
        if ("layout/fragment_user_manual_0".equals(tag)) {
          return new FragmentUserManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_manual is invalid. Received: " + tag);
      }
      // include_ layouts follow the same rule as whole-screen layouts: the view passed in must
      // carry its own tag, here "layout/include_health_date_0", or construction is refused.
      case  LAYOUT_INCLUDEHEALTHDATE: {
        if ("layout/include_health_date_0".equals(tag)) {
          return new IncludeHealthDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_health_date is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEHEALTHINFO: {
        if ("layout/include_health_info_0".equals(tag)) {
          return new IncludeHealthInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_health_info is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESMMENU0: {
        if ("layout/include_sm_menu0_0".equals(tag)) {
          return new IncludeSmMenu0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_sm_menu0 is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDESMSPACEAUDIIOSW: {
        if ("layout/include_sm_space_audiio_sw_0".equals(tag)) {
          return new IncludeSmSpaceAudiioSwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_sm_space_audiio_sw is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEVOLGUARD: {
        if ("layout/include_vol_guard_0".equals(tag)) {
          return new IncludeVolGuardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_vol_guard is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBTCONNECTED: {
        if ("layout/item_bt_connected_0".equals(tag)) {
          return new ItemBtConnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bt_connected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBTLOGCONNECTED: {
        if ("layout/item_bt_log_connected_0".equals(tag)) {
          return new ItemBtLogConnectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bt_log_connected is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICELEFT: {
        if ("layout/item_device_left_0".equals(tag)) {
          return new ItemDeviceLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEALTHDETAIL: {
        if ("layout/item_health_detail_0".equals(tag)) {
          return new ItemHealthDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_health_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTHEALTH: {
        if ("layout/item_layout_health_0".equals(tag)) {
          return new ItemLayoutHealthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_health is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOWBATTERYREMINDER: {
        if ("layout/item_low_battery_reminder_0".equals(tag)) {
          return new ItemLowBatteryReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_low_battery_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOWERDELIVERY: {
        if ("layout/item_power_delivery_0".equals(tag)) {
          return new ItemPowerDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_power_delivery is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOWERDELIVERYFUNCTION: {
        if ("layout/item_power_delivery_function_0".equals(tag)) {
          return new ItemPowerDeliveryFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_power_delivery_function is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVAMB: {
        if ("layout/item_rv_amb_0".equals(tag)) {
          return new ItemRvAmbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_amb is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVCUSTOMIZEDMORE: {
        if ("layout/item_rv_customized_more_0".equals(tag)) {
          return new ItemRvCustomizedMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_customized_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVDEVICECOMPATIBLE: {
        if ("layout/item_rv_device_compatible_0".equals(tag)) {
          return new ItemRvDeviceCompatibleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_device_compatible is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVDEVICEFUNLED: {
        if ("layout/item_rv_device_fun_led_0".equals(tag)) {
          return new ItemRvDeviceFunLedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_device_fun_led is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVHEADPHONESUBCONTROLS: {
        if ("layout/item_rv_headphone_sub_controls_0".equals(tag)) {
          return new ItemRvHeadphoneSubControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_headphone_sub_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVHEALTHDETECTION: {
        if ("layout/item_rv_health_detection_0".equals(tag)) {
          return new ItemRvHealthDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_health_detection is invalid. Received: " + tag);
      }
      // This is the last case of block 1, id 100. The next layout, item_rv_mine_list at 101, is
      // handled by the third method.
      case  LAYOUT_ITEMRVHEALTHRECORD: {
        if ("layout/item_rv_health_record_0".equals(tag)) {
          return new ItemRvHealthRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_health_record is invalid. Received: " + tag);
      }
    }
    // Returned only for ids outside 51 to 100, which getDataBinder does not route here.
    return null;
  }

  /**
   * Handles the last twelve ids, 101 to 112. This block has room up to id 150 before
   * getDataBinder's switch would need another branch.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // 101 is the first case here, reached through (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMRVMINELIST: {
        if ("layout/item_rv_mine_list_0".equals(tag)) {
          return new ItemRvMineListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_mine_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVMYDEVICE: {
        if ("layout/item_rv_my_device_0".equals(tag)) {
          return new ItemRvMyDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_my_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVNOISECANCEL: {
        if ("layout/item_rv_noise_cancel_0".equals(tag)) {
          return new ItemRvNoiseCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_noise_cancel is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVOTHERPRODUCTS: {
        if ("layout/item_rv_other_products_0".equals(tag)) {
          return new ItemRvOtherProductsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_other_products is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMPLELIST: {
        if ("layout/item_rv_simple_list_0".equals(tag)) {
          return new ItemRvSimpleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simple_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMPLESW: {
        if ("layout/item_rv_simple_sw_0".equals(tag)) {
          return new ItemRvSimpleSwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simple_sw is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMPLETEXTLEFT: {
        if ("layout/item_rv_simple_text_left_0".equals(tag)) {
          return new ItemRvSimpleTextLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simple_text_left is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRVSIMPLETWOTEXTVERTICAL: {
        if ("layout/item_rv_simple_two_text_vertical_0".equals(tag)) {
          return new ItemRvSimpleTwoTextVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rv_simple_two_text_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWAMBHONEYCOLOR: {
        if ("layout/item_view_amb_honey_color_0".equals(tag)) {
          return new ItemViewAmbHoneyColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_amb_honey_color is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWAMBRETANGLE: {
        if ("layout/item_view_amb_retangle_0".equals(tag)) {
          return new ItemViewAmbRetangleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_amb_retangle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWLEDROUND: {
        if ("layout/item_view_led_round_0".equals(tag)) {
          return new ItemViewLedRoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_led_round is invalid. Received: " + tag);
      }
      // Round-trip example: getLayoutId("layout/ppw_navigation_0") returns
      // R.layout.ppw_navigation. Passing that to getDataBinder finds 112 in the lookup table, (112
      // - 1) / 50 = 2 selects this method, and this case builds PpwNavigationBindingImpl for a
      // view carrying that same tag.
      case  LAYOUT_PPWNAVIGATION: {
        if ("layout/ppw_navigation_0".equals(tag)) {
          return new PpwNavigationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ppw_navigation is invalid. Received: " + tag);
      }
    }
    // Returned only for ids outside 101 to 112.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. For a resource id this module does not own,
   * it returns null without examining the view, so null means only that the layout is not in this
   * table. For an owned layout, every call builds a new binding object over the given view;
   * nothing is cached. It throws RuntimeException when the view has no tag and
   * IllegalArgumentException when the tag belongs to a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Absent keys come back as 0, the sentinel reserved by numbering the constants from 1.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values 1 to 112 are stored, so this test separates owned layouts from everything else.
    // The tag is not read for unknown layouts, so an untagged view of another module's layout does
    // not throw here.
    if(internalId > 0) {
      // The root view's tag is the only evidence checked against the requested layout; the bucket
      // methods compare it by equality with their expected strings.
      Object tag = view.getTag();
      // Rejecting a missing tag here gives one generic error for all layouts before any bucket
      // method runs, so the bucket methods never receive null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the ids into blocks of 50: id 1 gives 0 / 50 = 0, id 50 gives 49 /
      // 50 = 0, id 51 gives 50 / 50 = 1, id 100 gives 1, id 101 gives 2, and id 112 gives 111 / 50
      // = 2. Subtracting 1 first keeps 50 and 100 in the lower block. Without it, 50 / 50 = 1
      // would send id 50 to a method that has no case for it.
      switch((internalId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        // Block 2 currently ends at id 112; ids up to 150 would still land in this branch.
        case 2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached when the resource id is not in the table. For stored ids the bucket is always 0, 1
    // or 2, and each branch returns directly.
    return null;
  }

  /**
   * Overload for layouts with several root views. It builds no binding from the array, so every
   * path that does not throw returns null. It still enforces the tag rule on the first view when
   * the layout belongs to this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload; 0 again marks a layout owned elsewhere,
    // and in that case the array is not examined.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first element's tag is checked; the other views in the array are not examined.
      if(views[0].getTag() == null) {
        // Uses the same message as the single-view overload, so both entry points report a missing
        // tag alike.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and, once the tag check passes, for known ones as well.
    return null;
  }

  /**
   * Reverses the tag check in the bucket methods: turns a tag string such as "layout/ac_health_0"
   * into R.layout.ac_health. It returns 0 when the string is not one of the 112 tags listed in
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before touching InnerLayoutIdLookup means a null tag neither triggers that class's
    // static initialization nor depends on how HashMap treats a null key.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes the nested class and fills its map; later calls only
    // perform the lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing a null Integer throws NullPointerException. 0
    // stands for "unknown", matching the sentinel of INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Ids 0 to 7 are known here; for example, 3 gives "item"
   * and 7 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 7, such as 8
    // or -1, comes back as null. Unlike getLayoutId, this method substitutes no default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns five further mappers: the data binding library's base-adapters mapper and the mappers
   * of four other modules, each covering its own layouts. This class itself answers only for its
   * 112 layouts and returns null for the rest.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 5 equals the number of add calls below, so the list never grows. Each call
    // creates a fresh list and fresh mapper instances; nothing is cached here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base-adapters mapper comes first, and the list order is the order in which any consumer
    // iterating it meets the mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The remaining four entries are module mappers named by their fully qualified packages. Each
    // is a separate class from this one, so including another module's layouts means adding one
    // more line here.
    result.add(new com.zenvoria.module_sport.DataBinderMapperImpl());
    result.add(new com.dormerio.lib_base.DataBinderMapperImpl());
    result.add(new com.dormerio.lib_common.DataBinderMapperImpl());
    result.add(new com.dormerio.module_edftranslator.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names. As a nested static class it is initialized on first access
   * to sKeys, so the table is built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight keys, 0 to 7, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Key 0 is "_all". The names at 1 to 7 are in alphabetical order, so each key is that name's
      // position in the sorted list after "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "binding");
      sKeys.put(2, "isFoot");
      sKeys.put(3, "item");
      sKeys.put(4, "mContext");
      sKeys.put(5, "oldItem");
      sKeys.put(6, "position");
      // 7 is the highest key, so convertBrIdToString returns null for anything above it.
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id map used by getLayoutId. Like InnerBrLookup, it is initialized
   * only on first access to its sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the bucket methods compare against, and values are the same
     * R.layout ids that key INTERNAL_LAYOUT_ID_LOOKUP. A tag resolved here and passed back through
     * getDataBinder therefore lands on the case that accepts that tag. Initial capacity 112 is the
     * entry count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(112);

    static {
      // Each key is "layout/", the layout name and "_0". A layout added to the module needs an
      // entry here with exactly the string its switch case tests, or getLayoutId returns 0 for it.
      sKeys.put("layout/ac_ambient_light_setting_detail_0", R.layout.ac_ambient_light_setting_detail);
      sKeys.put("layout/ac_bluetooth_pair_log_0", R.layout.ac_bluetooth_pair_log);
      sKeys.put("layout/ac_clock_sync_0", R.layout.ac_clock_sync);
      sKeys.put("layout/ac_dongle_bind_0", R.layout.ac_dongle_bind);
      sKeys.put("layout/ac_drainage_feature_0", R.layout.ac_drainage_feature);
      sKeys.put("layout/ac_fast_charge_0", R.layout.ac_fast_charge);
      sKeys.put("layout/ac_health_0", R.layout.ac_health);
      sKeys.put("layout/ac_health_blood_oxygen_0", R.layout.ac_health_blood_oxygen);
      sKeys.put("layout/ac_health_record_0", R.layout.ac_health_record);
      sKeys.put("layout/ac_heart_rate_0", R.layout.ac_heart_rate);
      sKeys.put("layout/ac_image_crop_0", R.layout.ac_image_crop);
      sKeys.put("layout/ac_ota_lan_0", R.layout.ac_ota_lan);
      sKeys.put("layout/ac_personal_account_0", R.layout.ac_personal_account);
      sKeys.put("layout/ac_power_delivery_0", R.layout.ac_power_delivery);
      sKeys.put("layout/ac_schedule_power_off_0", R.layout.ac_schedule_power_off);
      sKeys.put("layout/ac_smart_no_take_off_0", R.layout.ac_smart_no_take_off);
      sKeys.put("layout/ac_sound_calibration_0", R.layout.ac_sound_calibration);
      sKeys.put("layout/ac_step_count_0", R.layout.ac_step_count);
      sKeys.put("layout/ac_sw_0", R.layout.ac_sw);
      sKeys.put("layout/ac_tip_vol_0", R.layout.ac_tip_vol);
      sKeys.put("layout/ac_vol_control_0", R.layout.ac_vol_control);
      sKeys.put("layout/ac_vol_guard_0", R.layout.ac_vol_guard);
      sKeys.put("layout/ac_vol_guard_forget_pwd_0", R.layout.ac_vol_guard_forget_pwd);
      sKeys.put("layout/ac_vol_guard_input_pwd_0", R.layout.ac_vol_guard_input_pwd);
      sKeys.put("layout/ac_vol_guard_modify_pwd_0", R.layout.ac_vol_guard_modify_pwd);
      sKeys.put("layout/ac_vol_guard_pwd_setting_0", R.layout.ac_vol_guard_pwd_setting);
      sKeys.put("layout/ac_wearing_guide_0", R.layout.ac_wearing_guide);
      sKeys.put("layout/ac_webview_0", R.layout.ac_webview);
      sKeys.put("layout/activity_authenticity_query_0", R.layout.activity_authenticity_query);
      sKeys.put("layout/activity_control_setting_0", R.layout.activity_control_setting);
      sKeys.put("layout/activity_control_setting_not_tws_0", R.layout.activity_control_setting_not_tws);
      sKeys.put("layout/activity_customized_0", R.layout.activity_customized);
      sKeys.put("layout/activity_customized_rename_0", R.layout.activity_customized_rename);
      sKeys.put("layout/activity_dual_device_connection_0", R.layout.activity_dual_device_connection);
      sKeys.put("layout/activity_find_device_0", R.layout.activity_find_device);
      sKeys.put("layout/activity_hd_audio_codec_0", R.layout.activity_hd_audio_codec);
      sKeys.put("layout/activity_headphone_location_0", R.layout.activity_headphone_location);
      sKeys.put("layout/activity_headphone_location_records_0", R.layout.activity_headphone_location_records);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_device_0", R.layout.activity_my_device);
      sKeys.put("layout/activity_noise_cancel_control_0", R.layout.activity_noise_cancel_control);
      sKeys.put("layout/activity_ota_0", R.layout.activity_ota);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_power_save_mode_0", R.layout.activity_power_save_mode);
      sKeys.put("layout/activity_scan_code_0", R.layout.activity_scan_code);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sound_effects_0", R.layout.activity_sound_effects);
      sKeys.put("layout/activity_stereo_pairing_setup_0", R.layout.activity_stereo_pairing_setup);
      sKeys.put("layout/activity_tap_sensitivity_0", R.layout.activity_tap_sensitivity);
      sKeys.put("layout/frag_prompt_tones_03_0", R.layout.frag_prompt_tones_03);
      sKeys.put("layout/frag_prompt_tones_06_0", R.layout.frag_prompt_tones_06);
      sKeys.put("layout/frag_prompt_tones_08_0", R.layout.frag_prompt_tones_08);
      sKeys.put("layout/frag_prompt_tones_09_0", R.layout.frag_prompt_tones_09);
      sKeys.put("layout/frag_prompt_tones_0b_0", R.layout.frag_prompt_tones_0b);
      sKeys.put("layout/frag_prompt_tones_0d_0", R.layout.frag_prompt_tones_0d);
      sKeys.put("layout/frag_prompt_tones_vol_0", R.layout.frag_prompt_tones_vol);
      sKeys.put("layout/frag_tap_sensitive_sport_0", R.layout.frag_tap_sensitive_sport);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_add_widget_0", R.layout.fragment_add_widget);
      sKeys.put("layout/fragment_amb_light_0", R.layout.fragment_amb_light);
      sKeys.put("layout/fragment_amb_light2_0", R.layout.fragment_amb_light2);
      sKeys.put("layout/fragment_connect_0", R.layout.fragment_connect);
      sKeys.put("layout/fragment_customized_content_0", R.layout.fragment_customized_content);
      sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
      sKeys.put("layout/fragment_device_compatible_0", R.layout.fragment_device_compatible);
      sKeys.put("layout/fragment_device_compatible_health_0", R.layout.fragment_device_compatible_health);
      sKeys.put("layout/fragment_device_home_0", R.layout.fragment_device_home);
      sKeys.put("layout/fragment_diy_content_0", R.layout.fragment_diy_content);
      sKeys.put("layout/fragment_earpods_0", R.layout.fragment_earpods);
      sKeys.put("layout/fragment_intelligent_light_0", R.layout.fragment_intelligent_light);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mr3_diy_content_0", R.layout.fragment_mr3_diy_content);
      sKeys.put("layout/fragment_mr5_diy_content_0", R.layout.fragment_mr5_diy_content);
      sKeys.put("layout/fragment_placeholder_0", R.layout.fragment_placeholder);
      sKeys.put("layout/fragment_sm_content_0", R.layout.fragment_sm_content);
      sKeys.put("layout/fragment_sm_content_space_audio_0", R.layout.fragment_sm_content_space_audio);
      sKeys.put("layout/fragment_sound_modes_0", R.layout.fragment_sound_modes);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/fragment_user_manual_0", R.layout.fragment_user_manual);
      sKeys.put("layout/include_health_date_0", R.layout.include_health_date);
      sKeys.put("layout/include_health_info_0", R.layout.include_health_info);
      sKeys.put("layout/include_sm_menu0_0", R.layout.include_sm_menu0);
      sKeys.put("layout/include_sm_space_audiio_sw_0", R.layout.include_sm_space_audiio_sw);
      sKeys.put("layout/include_vol_guard_0", R.layout.include_vol_guard);
      sKeys.put("layout/item_bt_connected_0", R.layout.item_bt_connected);
      sKeys.put("layout/item_bt_log_connected_0", R.layout.item_bt_log_connected);
      sKeys.put("layout/item_device_left_0", R.layout.item_device_left);
      sKeys.put("layout/item_health_detail_0", R.layout.item_health_detail);
      sKeys.put("layout/item_layout_health_0", R.layout.item_layout_health);
      sKeys.put("layout/item_low_battery_reminder_0", R.layout.item_low_battery_reminder);
      sKeys.put("layout/item_power_delivery_0", R.layout.item_power_delivery);
      sKeys.put("layout/item_power_delivery_function_0", R.layout.item_power_delivery_function);
      sKeys.put("layout/item_rv_amb_0", R.layout.item_rv_amb);
      sKeys.put("layout/item_rv_customized_more_0", R.layout.item_rv_customized_more);
      sKeys.put("layout/item_rv_device_compatible_0", R.layout.item_rv_device_compatible);
      sKeys.put("layout/item_rv_device_fun_led_0", R.layout.item_rv_device_fun_led);
      sKeys.put("layout/item_rv_headphone_sub_controls_0", R.layout.item_rv_headphone_sub_controls);
      sKeys.put("layout/item_rv_health_detection_0", R.layout.item_rv_health_detection);
      sKeys.put("layout/item_rv_health_record_0", R.layout.item_rv_health_record);
      sKeys.put("layout/item_rv_mine_list_0", R.layout.item_rv_mine_list);
      sKeys.put("layout/item_rv_my_device_0", R.layout.item_rv_my_device);
      sKeys.put("layout/item_rv_noise_cancel_0", R.layout.item_rv_noise_cancel);
      sKeys.put("layout/item_rv_other_products_0", R.layout.item_rv_other_products);
      sKeys.put("layout/item_rv_simple_list_0", R.layout.item_rv_simple_list);
      sKeys.put("layout/item_rv_simple_sw_0", R.layout.item_rv_simple_sw);
      sKeys.put("layout/item_rv_simple_text_left_0", R.layout.item_rv_simple_text_left);
      sKeys.put("layout/item_rv_simple_two_text_vertical_0", R.layout.item_rv_simple_two_text_vertical);
      sKeys.put("layout/item_view_amb_honey_color_0", R.layout.item_view_amb_honey_color);
      sKeys.put("layout/item_view_amb_retangle_0", R.layout.item_view_amb_retangle);
      sKeys.put("layout/item_view_led_round_0", R.layout.item_view_led_round);
      // This is the last of 112 entries. HashMap.put replaces the value on a repeated key, so a
      // duplicated tag string here would keep only the later resource id.
      sKeys.put("layout/ppw_navigation_0", R.layout.ppw_navigation);
    }
  }
}
