package com.dormerio.lib_common;

public final class R {
  private R() {}

  public static final class anim {
    public static int alpha_in=0x7f04000c;

    public static int alpha_out=0x7f04000d;

    public static int dialog_slide_dismiss=0x7f040022;

    public static int dialog_slide_down=0x7f040023;

    public static int dialog_slide_show=0x7f040024;

    public static int dialog_slide_up=0x7f040025;

    private anim() {}
  }
  public static final class attr {
    public static int actionMode=0x7f010012;

    public static int arcColor=0x7f01003a;

    public static int arcWidth=0x7f01003c;

    public static int av_duration=0x7f010049;

    public static int av_scaleEnd=0x7f01004a;

    public static int av_scaleStart=0x7f01004b;

    public static int backgroundColor=0x7f01004d;

    public static int center_color=0x7f0100be;

    public static int center_radius=0x7f0100bf;

    public static int clockwise=0x7f0100f2;

    public static int code_bg_color=0x7f0100fb;

    public static int code_border_color=0x7f0100fc;

    public static int code_border_radius=0x7f0100fd;

    public static int code_border_select_color=0x7f0100fe;

    public static int code_border_width=0x7f0100ff;

    public static int code_content_color=0x7f010100;

    public static int code_content_size=0x7f010101;

    public static int code_item_space=0x7f010102;

    public static int code_item_width=0x7f010103;

    public static int code_mode=0x7f010104;

    public static int code_style=0x7f010105;

    public static int colorInt=0x7f01011b;

    public static int curProgress=0x7f010180;

    public static int debounceDuration=0x7f010191;

    public static int defaultGearColor=0x7f010193;

    public static int defaultProgressColor=0x7f010195;

    public static int discColor=0x7f01019f;

    public static int discRadius=0x7f0101a0;

    public static int discWidth=0x7f0101a1;

    public static int enabled=0x7f0101c8;

    public static int flag_alpha=0x7f010200;

    public static int flag_isFlipAble=0x7f010201;

    public static int gearColor=0x7f010236;

    public static int gearCount=0x7f010237;

    public static int gearLength=0x7f010238;

    public static int gearWidth=0x7f010239;

    public static int initialColor=0x7f01026e;

    public static int isAddShadow=0x7f010271;

    public static int isAllowDrag=0x7f010272;

    public static int isSelected=0x7f010277;

    public static int isShowScale=0x7f010278;

    public static int keepInteger=0x7f010297;

    public static int layout_srlBackgroundColor=0x7f0102ed;

    public static int layout_srlSpinnerStyle=0x7f0102ee;

    public static int max=0x7f01033e;

    public static int max_radius=0x7f010349;

    public static int min=0x7f01034f;

    public static int over_length=0x7f01039f;

    public static int palette=0x7f0103aa;

    public static int preferenceName=0x7f0103c4;

    public static int progress=0x7f0103ca;

    public static int progressColor=0x7f0103cd;

    public static int progressColorCustom=0x7f0103ce;

    public static int progressMax=0x7f0103cf;

    public static int progressMin=0x7f0103d0;

    public static int progressWidth=0x7f0103d1;

    public static int radius=0x7f0103d9;

    public static int rotation=0x7f0103f8;

    public static int roundEdges=0x7f0103fb;

    public static int scaleColor=0x7f010430;

    public static int scaleCount=0x7f010431;

    public static int seekArcStyle=0x7f010462;

    public static int selectProgressColor=0x7f010464;

    public static int selector=0x7f010468;

    public static int selector_alpha=0x7f01046a;

    public static int selector_size=0x7f01046b;

    public static int shadowColor=0x7f01046d;

    public static int srlAccentColor=0x7f0104d8;

    public static int srlDisableContentWhenLoading=0x7f0104da;

    public static int srlDisableContentWhenRefresh=0x7f0104db;

    public static int srlDragRate=0x7f0104dc;

    public static int srlEnableAutoLoadMore=0x7f0104e3;

    public static int srlEnableClipFooterWhenFixedBehind=0x7f0104e4;

    public static int srlEnableClipHeaderWhenFixedBehind=0x7f0104e5;

    public static int srlEnableFooterFollowWhenLoadFinished=0x7f0104e6;

    public static int srlEnableFooterTranslationContent=0x7f0104e8;

    public static int srlEnableHeaderTranslationContent=0x7f0104e9;

    public static int srlEnableLoadMore=0x7f0104ec;

    public static int srlEnableLoadMoreWhenContentNotFull=0x7f0104ed;

    public static int srlEnableNestedScrolling=0x7f0104ee;

    public static int srlEnableOverScrollBounce=0x7f0104ef;

    public static int srlEnableOverScrollDrag=0x7f0104f0;

    public static int srlEnablePreviewInEditMode=0x7f0104f1;

    public static int srlEnablePureScrollMode=0x7f0104f2;

    public static int srlEnableRefresh=0x7f0104f3;

    public static int srlEnableScrollContentWhenLoaded=0x7f0104f4;

    public static int srlEnableScrollContentWhenRefreshed=0x7f0104f5;

    public static int srlFixedFooterViewId=0x7f0104f7;

    public static int srlFixedHeaderViewId=0x7f0104f8;

    public static int srlFooterHeight=0x7f0104f9;

    public static int srlFooterInsetStart=0x7f0104fa;

    public static int srlFooterMaxDragRate=0x7f0104fb;

    public static int srlFooterTranslationViewId=0x7f0104fc;

    public static int srlFooterTriggerRate=0x7f0104fd;

    public static int srlHeaderHeight=0x7f0104fe;

    public static int srlHeaderInsetStart=0x7f0104ff;

    public static int srlHeaderMaxDragRate=0x7f010500;

    public static int srlHeaderTranslationViewId=0x7f010501;

    public static int srlHeaderTriggerRate=0x7f010502;

    public static int srlPrimaryColor=0x7f010503;

    public static int srlReboundDuration=0x7f010504;

    public static int startAngle=0x7f010514;

    public static int sweepAngle=0x7f010539;

    public static int textColor=0x7f01058b;

    public static int textSize=0x7f01059d;

    public static int thumb=0x7f0105a5;

    public static int thumbId=0x7f0105ab;

    public static int thumbOffset=0x7f0105ac;

    public static int touchInside=0x7f0105da;

    public static int wave_duration=0x7f010610;

    public static int wave_interval_time=0x7f010611;

    public static int wave_width=0x7f010612;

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
      0x7f010049, 0x7f01004a, 0x7f01004b
    };

    public static int AnView_av_duration=0;

    public static int AnView_av_scaleEnd=1;

    public static int AnView_av_scaleStart=2;

    public static int[] CircleTextView={
      0x7f01011b, 0x7f010277
    };

    public static int CircleTextView_colorInt=0;

    public static int CircleTextView_isSelected=1;

    public static int[] CodeEditText={
      0x7f0100fb, 0x7f0100fc, 0x7f0100fd, 0x7f0100fe, 0x7f0100ff,
      0x7f010100, 0x7f010101, 0x7f010102, 0x7f010103, 0x7f010104,
      0x7f010105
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
      0x7f010012, 0x7f010191, 0x7f010200, 0x7f010201, 0x7f01026e,
      0x7f0103aa, 0x7f0103c4, 0x7f010468, 0x7f01046a, 0x7f01046b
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
      0x7f010180, 0x7f010193, 0x7f01019f, 0x7f0101a0, 0x7f0101a1,
      0x7f010236, 0x7f010237, 0x7f010238, 0x7f010239, 0x7f0103cf,
      0x7f0103d0, 0x7f01046d, 0x7f01058b, 0x7f01059d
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
      0x7f010195, 0x7f010271, 0x7f010464, 0x7f0105ab
    };

    public static int LightProgress_defaultProgressColor=0;

    public static int LightProgress_isAddShadow=1;

    public static int LightProgress_selectProgressColor=2;

    public static int LightProgress_thumbId=3;

    public static int[] ProgressScaleView={
      0x7f01004d, 0x7f010272, 0x7f010278, 0x7f010297, 0x7f0103cd,
      0x7f0103cf, 0x7f0103d9, 0x7f010430, 0x7f010431, 0x7f01058b,
      0x7f01059d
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
      0x7f01003a, 0x7f01003c, 0x7f0100f2, 0x7f0101c8, 0x7f01033e,
      0x7f01034f, 0x7f0103ca, 0x7f0103ce, 0x7f0103d1, 0x7f0103f8,
      0x7f0103fb, 0x7f010514, 0x7f010539, 0x7f0105a5, 0x7f0105ac,
      0x7f0105da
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
      0x7f010462
    };

    public static int SeekArcTheme_seekArcStyle=0;

    public static int[] SensitivityScaleView={
      0x7f01004d, 0x7f010272, 0x7f010278, 0x7f010297, 0x7f0103cd,
      0x7f0103cf, 0x7f0103d0, 0x7f0103d9, 0x7f010430, 0x7f010431,
      0x7f01058b, 0x7f01059d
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
      0x010100ea, 0x010100eb, 0x7f0104d8, 0x7f0104da, 0x7f0104db,
      0x7f0104dc, 0x7f0104e3, 0x7f0104e4, 0x7f0104e5, 0x7f0104e6,
      0x7f0104e7, 0x7f0104e8, 0x7f0104e9, 0x7f0104ec, 0x7f0104ed,
      0x7f0104ee, 0x7f0104ef, 0x7f0104f0, 0x7f0104f1, 0x7f0104f2,
      0x7f0104f3, 0x7f0104f4, 0x7f0104f5, 0x7f0104f7, 0x7f0104f8,
      0x7f0104f9, 0x7f0104fa, 0x7f0104fb, 0x7f0104fc, 0x7f0104fd,
      0x7f0104fe, 0x7f0104ff, 0x7f010500, 0x7f010501, 0x7f010502,
      0x7f010503, 0x7f010504
    };

    public static int SmartRefreshLayout_android_clipChildren=0;

    public static int SmartRefreshLayout_android_clipToPadding=1;

    public static int[] SmartRefreshLayout_Layout={
      0x7f0102ed, 0x7f0102ee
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
      0x7f0100be, 0x7f0100bf, 0x7f010349, 0x7f01039f, 0x7f010610,
      0x7f010611, 0x7f010612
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
