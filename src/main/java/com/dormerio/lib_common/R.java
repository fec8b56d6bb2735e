package com.dormerio.lib_common;

public final class R {
  private R() {}

  public static final class anim {
    public static int alpha_in=0x7f01000c;

    public static int alpha_out=0x7f01000d;

    public static int dialog_slide_dismiss=0x7f010022;

    public static int dialog_slide_down=0x7f010023;

    public static int dialog_slide_show=0x7f010024;

    public static int dialog_slide_up=0x7f010025;

    private anim() {}
  }
  public static final class attr {
    public static int actionMode=0x7f040012;

    public static int arcColor=0x7f04003a;

    public static int arcWidth=0x7f04003c;

    public static int av_duration=0x7f040049;

    public static int av_scaleEnd=0x7f04004a;

    public static int av_scaleStart=0x7f04004b;

    public static int backgroundColor=0x7f04004d;

    public static int center_color=0x7f0400be;

    public static int center_radius=0x7f0400bf;

    public static int clockwise=0x7f0400f2;

    public static int code_bg_color=0x7f0400fb;

    public static int code_border_color=0x7f0400fc;

    public static int code_border_radius=0x7f0400fd;

    public static int code_border_select_color=0x7f0400fe;

    public static int code_border_width=0x7f0400ff;

    public static int code_content_color=0x7f040100;

    public static int code_content_size=0x7f040101;

    public static int code_item_space=0x7f040102;

    public static int code_item_width=0x7f040103;

    public static int code_mode=0x7f040104;

    public static int code_style=0x7f040105;

    public static int colorInt=0x7f04011b;

    public static int curProgress=0x7f040180;

    public static int debounceDuration=0x7f040191;

    public static int defaultGearColor=0x7f040193;

    public static int defaultProgressColor=0x7f040195;

    public static int discColor=0x7f04019f;

    public static int discRadius=0x7f0401a0;

    public static int discWidth=0x7f0401a1;

    public static int enabled=0x7f0401c8;

    public static int flag_alpha=0x7f040200;

    public static int flag_isFlipAble=0x7f040201;

    public static int gearColor=0x7f040236;

    public static int gearCount=0x7f040237;

    public static int gearLength=0x7f040238;

    public static int gearWidth=0x7f040239;

    public static int initialColor=0x7f04026e;

    public static int isAddShadow=0x7f040271;

    public static int isAllowDrag=0x7f040272;

    public static int isSelected=0x7f040277;

    public static int isShowScale=0x7f040278;

    public static int keepInteger=0x7f040297;

    public static int layout_srlBackgroundColor=0x7f0402ed;

    public static int layout_srlSpinnerStyle=0x7f0402ee;

    public static int max=0x7f04033e;

    public static int max_radius=0x7f040349;

    public static int min=0x7f04034f;

    public static int over_length=0x7f04039f;

    public static int palette=0x7f0403aa;

    public static int preferenceName=0x7f0403c4;

    public static int progress=0x7f0403ca;

    public static int progressColor=0x7f0403cd;

    public static int progressColorCustom=0x7f0403ce;

    public static int progressMax=0x7f0403cf;

    public static int progressMin=0x7f0403d0;

    public static int progressWidth=0x7f0403d1;

    public static int radius=0x7f0403d9;

    public static int rotation=0x7f0403f8;

    public static int roundEdges=0x7f0403fb;

    public static int scaleColor=0x7f040430;

    public static int scaleCount=0x7f040431;

    public static int seekArcStyle=0x7f040462;

    public static int selectProgressColor=0x7f040464;

    public static int selector=0x7f040468;

    public static int selector_alpha=0x7f04046a;

    public static int selector_size=0x7f04046b;

    public static int shadowColor=0x7f04046d;

    public static int srlAccentColor=0x7f0404d8;

    public static int srlDisableContentWhenLoading=0x7f0404da;

    public static int srlDisableContentWhenRefresh=0x7f0404db;

    public static int srlDragRate=0x7f0404dc;

    public static int srlEnableAutoLoadMore=0x7f0404e3;

    public static int srlEnableClipFooterWhenFixedBehind=0x7f0404e4;

    public static int srlEnableClipHeaderWhenFixedBehind=0x7f0404e5;

    public static int srlEnableFooterFollowWhenLoadFinished=0x7f0404e6;

    public static int srlEnableFooterTranslationContent=0x7f0404e8;

    public static int srlEnableHeaderTranslationContent=0x7f0404e9;

    public static int srlEnableLoadMore=0x7f0404ec;

    public static int srlEnableLoadMoreWhenContentNotFull=0x7f0404ed;

    public static int srlEnableNestedScrolling=0x7f0404ee;

    public static int srlEnableOverScrollBounce=0x7f0404ef;

    public static int srlEnableOverScrollDrag=0x7f0404f0;

    public static int srlEnablePreviewInEditMode=0x7f0404f1;

    public static int srlEnablePureScrollMode=0x7f0404f2;

    public static int srlEnableRefresh=0x7f0404f3;

    public static int srlEnableScrollContentWhenLoaded=0x7f0404f4;

    public static int srlEnableScrollContentWhenRefreshed=0x7f0404f5;

    public static int srlFixedFooterViewId=0x7f0404f7;

    public static int srlFixedHeaderViewId=0x7f0404f8;

    public static int srlFooterHeight=0x7f0404f9;

    public static int srlFooterInsetStart=0x7f0404fa;

    public static int srlFooterMaxDragRate=0x7f0404fb;

    public static int srlFooterTranslationViewId=0x7f0404fc;

    public static int srlFooterTriggerRate=0x7f0404fd;

    public static int srlHeaderHeight=0x7f0404fe;

    public static int srlHeaderInsetStart=0x7f0404ff;

    public static int srlHeaderMaxDragRate=0x7f040500;

    public static int srlHeaderTranslationViewId=0x7f040501;

    public static int srlHeaderTriggerRate=0x7f040502;

    public static int srlPrimaryColor=0x7f040503;

    public static int srlReboundDuration=0x7f040504;

    public static int startAngle=0x7f040514;

    public static int sweepAngle=0x7f040539;

    public static int textColor=0x7f04058b;

    public static int textSize=0x7f04059d;

    public static int thumb=0x7f0405a5;

    public static int thumbId=0x7f0405ab;

    public static int thumbOffset=0x7f0405ac;

    public static int touchInside=0x7f0405da;

    public static int wave_duration=0x7f040610;

    public static int wave_interval_time=0x7f040611;

    public static int wave_width=0x7f040612;

    private attr() {}
  }
  public static final class color {
    public static int default_blue_light=0x7f06005b;

    public static int progress_gray=0x7f06032e;

    public static int progress_gray_dark=0x7f06032f;

    private color() {}
  }
  public static final class dimen {
    public static int _16dp=0x7f070000;

    public static int _18dp=0x7f070001;

    public static int _22dp=0x7f070002;

    public static int _24dp=0x7f070003;

    public static int _6dp=0x7f070004;

    public static int _8dp=0x7f070005;

    public static int divide_1dp=0x7f070099;

    public static int ic_16dp=0x7f0700a4;

    public static int icw_20dp=0x7f0700a5;

    public static int icw_24dp=0x7f0700a6;

    public static int ivBig_160dp=0x7f0700ab;

    public static int ivBig_179dp=0x7f0700ac;

    public static int ivHiRes_44dp=0x7f0700ad;

    public static int m_10dp=0x7f070218;

    public static int m_20dp=0x7f070219;

    public static int m_26dp=0x7f07021a;

    public static int m_30dp=0x7f07021b;

    public static int m_80dp=0x7f07021c;

    public static int musicBarH_60dp=0x7f070308;

    public static int title_20sp=0x7f0703f2;

    public static int tvContent_18sp=0x7f0703fb;

    public static int tvSubContent_14sp=0x7f0703fc;

    public static int tvSubContent_16sp=0x7f0703fd;

    public static int tvTitle_14sp=0x7f0703fe;

    public static int tvTitle_18sp=0x7f0703ff;

    public static int tv_10sp=0x7f070400;

    public static int tv_12sp=0x7f070401;

    public static int tv_75sp=0x7f070402;

    private dimen() {}
  }
  public static final class id {
    public static int FixedBehind=0x7f09000a;

    public static int FixedFront=0x7f09000b;

    public static int MatchLayout=0x7f09000d;

    public static int Scale=0x7f090016;

    public static int Translate=0x7f09001a;

    public static int always=0x7f09005c;

    public static int circle=0x7f0900b7;

    public static int container=0x7f0900cb;

    public static int form=0x7f090140;

    public static int ivClose=0x7f09019f;

    public static int ivLoading=0x7f0901c6;

    public static int ivStart=0x7f0901f0;

    public static int ivTopRight=0x7f0901f4;

    public static int keyboardView=0x7f090211;

    public static int last=0x7f090215;

    public static int layoutLL=0x7f090225;

    public static int line=0x7f090246;

    public static int llCopy=0x7f090259;

    public static int llKey=0x7f090262;

    public static int logo_iv=0x7f090284;

    public static int parent_rlyt=0x7f0902f8;

    public static int rectangle=0x7f09033a;

    public static int rv=0x7f090358;

    public static int text=0x7f090423;

    public static int titleBar=0x7f090436;

    public static int tv0=0x7f09044c;

    public static int tv1=0x7f09044d;

    public static int tvCancel=0x7f090467;

    public static int tvConfirm=0x7f090469;

    public static int tvContent=0x7f09046a;

    public static int tvEnd=0x7f09047c;

    public static int tvTitle=0x7f0904d7;

    public static int v=0x7f09051f;

    public static int vbg1=0x7f09052e;

    public static int vline=0x7f090549;

    private id() {}
  }
  public static final class layout {
    public static int ac_dlg=0x7f0c002c;

    public static int activity_base_container=0x7f0c0047;

    public static int activity_base_list=0x7f0c0048;

    public static int activity_qcm_start_page_big=0x7f0c005c;

    public static int include_toolbar=0x7f0c00b5;

    public static int layout_operate_windows=0x7f0c00f5;

    public static int ppw_amb_light_keyboard=0x7f0c0144;

    public static int ppw_loading_msg=0x7f0c014c;

    public static int ppw_msg=0x7f0c014d;

    public static int ppw_msg_confirm=0x7f0c014e;

    public static int ppw_msg_single=0x7f0c014f;

    public static int ppw_tvs_and_btn=0x7f0c0154;

    private layout() {}
  }
  public static final class style {
    public static int DialogDownAnimation=0x7f120120;

    public static int TransparentDialog=0x7f1202ec;

    public static int dialogWindowAnim=0x7f120468;

    public static int keyboard_popupAnimation=0x7f12046a;

    private style() {}
  }
  public static final class styleable {
    public static int[] AnView={
      0x7f040049, 0x7f04004a, 0x7f04004b
    };

    public static int AnView_av_duration=0;

    public static int AnView_av_scaleEnd=1;

    public static int AnView_av_scaleStart=2;

    public static int[] CircleTextView={
      0x7f04011b, 0x7f040277
    };

    public static int CircleTextView_colorInt=0;

    public static int CircleTextView_isSelected=1;

    public static int[] CodeEditText={
      0x7f0400fb, 0x7f0400fc, 0x7f0400fd, 0x7f0400fe, 0x7f0400ff,
      0x7f040100, 0x7f040101, 0x7f040102, 0x7f040103, 0x7f040104,
      0x7f040105
    };

    public static int CodeEditText_code_bg_color=0;

    public static int CodeEditText_code_border_color=1;

    public static int CodeEditText_code_border_radius=2;

    public static int CodeEditText_code_border_select_color=3;

    public static int CodeEditText_code_border_width=4;

    public static int CodeEditText_code_content_color=5;

    public static int CodeEditText_code_content_size=6;

    public static int CodeEditText_code_item_space=7;

    public static int CodeEditText_code_item_width=8;

    public static int CodeEditText_code_mode=9;

    public static int CodeEditText_code_style=10;

    public static int[] ColorPickerView={
      0x7f040012, 0x7f040191, 0x7f040200, 0x7f040201, 0x7f04026e,
      0x7f0403aa, 0x7f0403c4, 0x7f040468, 0x7f04046a, 0x7f04046b
    };

    public static int ColorPickerView_actionMode=0;

    public static int ColorPickerView_debounceDuration=1;

    public static int ColorPickerView_flag_alpha=2;

    public static int ColorPickerView_flag_isFlipAble=3;

    public static int ColorPickerView_initialColor=4;

    public static int ColorPickerView_palette=5;

    public static int ColorPickerView_preferenceName=6;

    public static int ColorPickerView_selector=7;

    public static int ColorPickerView_selector_alpha=8;

    public static int ColorPickerView_selector_size=9;

    public static int[] KnobView={
      0x7f040180, 0x7f040193, 0x7f04019f, 0x7f0401a0, 0x7f0401a1,
      0x7f040236, 0x7f040237, 0x7f040238, 0x7f040239, 0x7f0403cf,
      0x7f0403d0, 0x7f04046d, 0x7f04058b, 0x7f04059d
    };

    public static int KnobView_curProgress=0;

    public static int KnobView_defaultGearColor=1;

    public static int KnobView_discColor=2;

    public static int KnobView_discRadius=3;

    public static int KnobView_discWidth=4;

    public static int KnobView_gearColor=5;

    public static int KnobView_gearCount=6;

    public static int KnobView_gearLength=7;

    public static int KnobView_gearWidth=8;

    public static int KnobView_progressMax=9;

    public static int KnobView_progressMin=10;

    public static int KnobView_shadowColor=11;

    public static int KnobView_textColor=12;

    public static int KnobView_textSize=13;

    public static int[] LightProgress={
      0x7f040195, 0x7f040271, 0x7f040464, 0x7f0405ab
    };

    public static int LightProgress_defaultProgressColor=0;

    public static int LightProgress_isAddShadow=1;

    public static int LightProgress_selectProgressColor=2;

    public static int LightProgress_thumbId=3;

    public static int[] ProgressScaleView={
      0x7f04004d, 0x7f040272, 0x7f040278, 0x7f040297, 0x7f0403cd,
      0x7f0403cf, 0x7f0403d9, 0x7f040430, 0x7f040431, 0x7f04058b,
      0x7f04059d
    };

    public static int ProgressScaleView_backgroundColor=0;

    public static int ProgressScaleView_isAllowDrag=1;

    public static int ProgressScaleView_isShowScale=2;

    public static int ProgressScaleView_keepInteger=3;

    public static int ProgressScaleView_progressColor=4;

    public static int ProgressScaleView_progressMax=5;

    public static int ProgressScaleView_radius=6;

    public static int ProgressScaleView_scaleColor=7;

    public static int ProgressScaleView_scaleCount=8;

    public static int ProgressScaleView_textColor=9;

    public static int ProgressScaleView_textSize=10;

    public static int[] SeekArc={
      0x7f04003a, 0x7f04003c, 0x7f0400f2, 0x7f0401c8, 0x7f04033e,
      0x7f04034f, 0x7f0403ca, 0x7f0403ce, 0x7f0403d1, 0x7f0403f8,
      0x7f0403fb, 0x7f040514, 0x7f040539, 0x7f0405a5, 0x7f0405ac,
      0x7f0405da
    };

    public static int SeekArc_arcColor=0;

    public static int SeekArc_arcWidth=1;

    public static int SeekArc_clockwise=2;

    public static int SeekArc_enabled=3;

    public static int SeekArc_max=4;

    public static int SeekArc_min=5;

    public static int SeekArc_progress=6;

    public static int SeekArc_progressColorCustom=7;

    public static int SeekArc_progressWidth=8;

    public static int SeekArc_rotation=9;

    public static int SeekArc_roundEdges=10;

    public static int SeekArc_startAngle=11;

    public static int SeekArc_sweepAngle=12;

    public static int SeekArc_thumb=13;

    public static int SeekArc_thumbOffset=14;

    public static int SeekArc_touchInside=15;

    public static int[] SeekArcTheme={
      0x7f040462
    };

    public static int SeekArcTheme_seekArcStyle=0;

    public static int[] SensitivityScaleView={
      0x7f04004d, 0x7f040272, 0x7f040278, 0x7f040297, 0x7f0403cd,
      0x7f0403cf, 0x7f0403d0, 0x7f0403d9, 0x7f040430, 0x7f040431,
      0x7f04058b, 0x7f04059d
    };

    public static int SensitivityScaleView_backgroundColor=0;

    public static int SensitivityScaleView_isAllowDrag=1;

    public static int SensitivityScaleView_isShowScale=2;

    public static int SensitivityScaleView_keepInteger=3;

    public static int SensitivityScaleView_progressColor=4;

    public static int SensitivityScaleView_progressMax=5;

    public static int SensitivityScaleView_progressMin=6;

    public static int SensitivityScaleView_radius=7;

    public static int SensitivityScaleView_scaleColor=8;

    public static int SensitivityScaleView_scaleCount=9;

    public static int SensitivityScaleView_textColor=10;

    public static int SensitivityScaleView_textSize=11;

    public static int[] SmartRefreshLayout={
      0x010100ea, 0x010100eb, 0x7f0404d8, 0x7f0404da, 0x7f0404db,
      0x7f0404dc, 0x7f0404e3, 0x7f0404e4, 0x7f0404e5, 0x7f0404e6,
      0x7f0404e7, 0x7f0404e8, 0x7f0404e9, 0x7f0404ec, 0x7f0404ed,
      0x7f0404ee, 0x7f0404ef, 0x7f0404f0, 0x7f0404f1, 0x7f0404f2,
      0x7f0404f3, 0x7f0404f4, 0x7f0404f5, 0x7f0404f7, 0x7f0404f8,
      0x7f0404f9, 0x7f0404fa, 0x7f0404fb, 0x7f0404fc, 0x7f0404fd,
      0x7f0404fe, 0x7f0404ff, 0x7f040500, 0x7f040501, 0x7f040502,
      0x7f040503, 0x7f040504
    };

    public static int SmartRefreshLayout_android_clipChildren=0;

    public static int SmartRefreshLayout_android_clipToPadding=1;

    public static int[] SmartRefreshLayout_Layout={
      0x7f0402ed, 0x7f0402ee
    };

    public static int SmartRefreshLayout_Layout_layout_srlBackgroundColor=0;

    public static int SmartRefreshLayout_Layout_layout_srlSpinnerStyle=1;

    public static int SmartRefreshLayout_srlAccentColor=2;

    public static int SmartRefreshLayout_srlDisableContentWhenLoading=3;

    public static int SmartRefreshLayout_srlDisableContentWhenRefresh=4;

    public static int SmartRefreshLayout_srlDragRate=5;

    public static int SmartRefreshLayout_srlEnableAutoLoadMore=6;

    public static int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind=7;

    public static int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind=8;

    public static int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished=9;

    public static int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData=10;

    public static int SmartRefreshLayout_srlEnableFooterTranslationContent=11;

    public static int SmartRefreshLayout_srlEnableHeaderTranslationContent=12;

    public static int SmartRefreshLayout_srlEnableLoadMore=13;

    public static int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull=14;

    public static int SmartRefreshLayout_srlEnableNestedScrolling=15;

    public static int SmartRefreshLayout_srlEnableOverScrollBounce=16;

    public static int SmartRefreshLayout_srlEnableOverScrollDrag=17;

    public static int SmartRefreshLayout_srlEnablePreviewInEditMode=18;

    public static int SmartRefreshLayout_srlEnablePureScrollMode=19;

    public static int SmartRefreshLayout_srlEnableRefresh=20;

    public static int SmartRefreshLayout_srlEnableScrollContentWhenLoaded=21;

    public static int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed=22;

    public static int SmartRefreshLayout_srlFixedFooterViewId=23;

    public static int SmartRefreshLayout_srlFixedHeaderViewId=24;

    public static int SmartRefreshLayout_srlFooterHeight=25;

    public static int SmartRefreshLayout_srlFooterInsetStart=26;

    public static int SmartRefreshLayout_srlFooterMaxDragRate=27;

    public static int SmartRefreshLayout_srlFooterTranslationViewId=28;

    public static int SmartRefreshLayout_srlFooterTriggerRate=29;

    public static int SmartRefreshLayout_srlHeaderHeight=30;

    public static int SmartRefreshLayout_srlHeaderInsetStart=31;

    public static int SmartRefreshLayout_srlHeaderMaxDragRate=32;

    public static int SmartRefreshLayout_srlHeaderTranslationViewId=33;

    public static int SmartRefreshLayout_srlHeaderTriggerRate=34;

    public static int SmartRefreshLayout_srlPrimaryColor=35;

    public static int SmartRefreshLayout_srlReboundDuration=36;

    public static int[] WaveView={
      0x7f0400be, 0x7f0400bf, 0x7f040349, 0x7f04039f, 0x7f040610,
      0x7f040611, 0x7f040612
    };

    public static int WaveView_center_color=0;

    public static int WaveView_center_radius=1;

    public static int WaveView_max_radius=2;

    public static int WaveView_over_length=3;

    public static int WaveView_wave_duration=4;

    public static int WaveView_wave_interval_time=5;

    public static int WaveView_wave_width=6;

    private styleable() {}
  }
  public static final class xml {
    public static int keyboard_ambient_light_rgb_set=0x7f140005;

    private xml() {}
  }
}
