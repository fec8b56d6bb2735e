package com.dormerio.module_edftranslator;

/** Application resources identifiers. */
public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int btnClear = 2131296405;

    public static int choose = 2131296437;

    public static int close = 2131296448;

    public static int cvDownloaded = 2131296477;

    public static int cvUndownloaded = 2131296478;

    public static int item = 2131296648;

    public static int itemLayout = 2131296649;

    public static int ivBack = 2131296664;

    public static int ivChange = 2131296668;

    public static int ivChangeMonitor = 2131296669;

    public static int ivClose = 2131296671;

    public static int ivEdit = 2131296682;

    public static int ivHeader = 2131296696;

    public static int ivIcon = 2131296706;

    public static int ivMicGain = 2131296718;

    public static int ivSetting = 2131296742;

    public static int ivSpeaker1 = 2131296746;

    public static int ivSpeaker2 = 2131296747;

    public static int ivSpeakerSource = 2131296748;

    public static int ivSpeakerTarget = 2131296749;

    public static int ivStar = 2131296751;

    public static int ivVoiceEnd = 2131296761;

    public static int ivVoiceStart = 2131296762;

    public static int layout = 2131296790;

    public static int line = 2131296838;

    public static int lineView = 2131296846;

    public static int llContent = 2131296856;

    public static int llFaceToFace = 2131296860;

    public static int llIntercomSceneSetting = 2131296865;

    public static int llSideBySide = 2131296875;

    public static int llSpeaker1 = 2131296877;

    public static int llSpeaker2 = 2131296878;

    public static int pbSource = 2131297021;

    public static int rbSelect = 2131297080;

    public static int refreshLayout = 2131297085;

    public static int refreshLayout2 = 2131297086;

    public static int rlSpeaker1 = 2131297104;

    public static int rlSpeaker2 = 2131297105;

    public static int rvChatList = 2131297116;

    public static int rvChatList2 = 2131297117;

    public static int rvDownloaded = 2131297121;

    public static int rvUndownloaded = 2131297139;

    public static int sbMicGain = 2131297152;

    public static int sbVoiceEnd = 2131297155;

    public static int sbVoiceStart = 2131297156;

    public static int stepSeekBar = 2131297279;

    public static int text = 2131297315;

    public static int text2 = 2131297316;

    public static int title = 2131297333;

    public static int titleBar = 2131297334;

    public static int tvDownloadProgressValue = 2131297399;

    public static int tvDownloaded = 2131297400;

    public static int tvFaceToFace = 2131297406;

    public static int tvGuide = 2131297418;

    public static int tvMicGain = 2131297437;

    public static int tvNext = 2131297443;

    public static int tvSpeaker1 = 2131297466;

    public static int tvSpeaker11 = 2131297467;

    public static int tvSpeaker11Parent = 2131297468;

    public static int tvSpeaker2 = 2131297469;

    public static int tvSpeaker2Parent = 2131297470;

    public static int tvSpeakerSence = 2131297471;

    public static int tvSpeakerSource = 2131297472;

    public static int tvSpeakerTarget = 2131297473;

    public static int tvTextSize = 2131297484;

    public static int tvUndownloaded = 2131297501;

    public static int tvVoiceEnd = 2131297502;

    public static int tvVoiceStart = 2131297503;

    public static int viewRight = 2131297595;
  }

  public static final class layout {
    private layout() {}

    public static int activity_trans_chat_main = 2131492970;

    public static int activity_trans_face_to_face = 2131492971;

    public static int activity_trans_intercom = 2131492972;

    public static int activity_trans_setting = 2131492973;

    public static int dialog_transliterate_choose_new = 2131493003;

    public static int layout_chinese_chat_item = 2131493103;

    public static int layout_chinese_single_chat_item = 2131493104;

    public static int layout_english_chat_item = 2131493105;

    public static int layout_english_single_chat_item = 2131493106;

    public static int layout_gray_line = 2131493107;

    public static int layout_intercom_choose_item = 2131493108;

    public static int layout_record_empty = 2131493110;

    public static int layout_tran_guide_view_change_source = 2131493113;

    public static int layout_tran_guide_view_change_target = 2131493114;

    public static int layout_tran_guide_view_face = 2131493115;

    public static int layout_tran_guide_view_speak_source = 2131493116;

    public static int layout_tran_guide_view_speak_target = 2131493117;

    public static int layout_transliterate_choose_item = 2131493118;
  }

  public static final class style {
    private style() {}

    public static int TextSize14 = 2131886607;

    public static int TextSize16 = 2131886608;

    public static int TextSize18 = 2131886609;

    public static int TextSize20 = 2131886610;

    public static int TextSize22 = 2131886611;

    public static int TextSize24 = 2131886612;
  }
}
