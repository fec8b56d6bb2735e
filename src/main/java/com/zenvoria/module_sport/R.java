package com.zenvoria.module_sport;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int scbackground = 2130773062;

        private attr() {
        }
    }

    public static final class color {
        public static int bg_sportac_root = 2131099690;
        public static int black_302e36 = 2131099698;
        public static int count_color = 2131099738;
        public static int gray_30_3333 = 2131099789;
        public static int gray_3333 = 2131099790;
        public static int gray_60_3333 = 2131099791;
        public static int gray_ebeb = 2131099793;
        public static int gray_f9f7 = 2131099795;
        public static int orange = 2131100431;
        public static int sport_bg_color = 2131100832;
        public static int timekeeping_circle_progress_indicator = 2131100843;
        public static int timekeeping_circle_progress_track = 2131100844;
        public static int tv_black = 2131100884;
        public static int white_50 = 2131100891;

        private color() {
        }
    }

    public static final class dimen {
        public static int margin_20dp = 2131165725;
        public static int margin_8dp = 2131165726;
        public static int radius_12dp = 2131165990;
        public static int s_16sp = 2131165991;
        public static int s_28sp = 2131165992;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int bg_round_302e36 = 2131230853;
        public static int bg_sport_record_rv_month = 2131230855;
        public static int bg_sport_share_ac = 2131230856;
        public static int bg_sport_share_choose = 2131230857;
        public static int bg_sportac_btn_start = 2131230858;
        public static int bg_timekeeping_bsdlg = 2131230859;
        public static int bg_top_round_corner_radiu_white = 2131230860;
        public static int color_selector_sport_record_tv = 2131230874;
        public static int ic_bsdlg_top_line = 2131230903;
        public static int selector_gender = 2131231043;
        public static int shape_black_r8 = 2131231072;
        public static int shape_eq_share_neo = 2131231073;
        public static int shape_person_info = 2131231076;
        public static int shape_sport_record_type = 2131231080;

        private drawable() {
        }
    }

    public static final class id {
        public static int backIV = 2131296367;
        public static int background = 2131296371;
        public static int bottom_container = 2131296386;
        public static int btnStartRun = 2131296409;
        public static int btnStartWalk = 2131296410;
        public static int ccp_stop = 2131296420;
        public static int ccp_unlock = 2131296421;
        public static int container = 2131296459;
        public static int content_tv = 2131296464;
        public static int coordinator = 2131296467;
        public static int currentSportTimes = 2131296472;
        public static int day = 2131296482;
        public static int dayTips = 2131296483;
        public static int divider = 2131296510;
        public static int dividerAge = 2131296511;
        public static int dividerGender = 2131296512;
        public static int dividerHeight = 2131296513;
        public static int dividerWeight = 2131296514;
        public static int etAge = 2131296546;
        public static int etHeight = 2131296551;
        public static int etWeight = 2131296553;
        public static int go = 2131296593;
        public static int groupMap = 2131296599;
        public static int groupSport = 2131296600;
        public static int group_bar = 2131296601;
        public static int group_count_backwards = 2131296602;
        public static int group_dlg_show = 2131296604;
        public static int group_mid = 2131296605;
        public static int imageView = 2131296634;
        public static int includedDebug = 2131296639;
        public static int intoMask = 2131296643;
        public static int ivBack = 2131296664;
        public static int ivGPS = 2131296692;
        public static int ivLockScreen = 2131296712;
        public static int ivMan = 2131296716;
        public static int ivMap = 2131296717;
        public static int ivRecord = 2131296734;
        public static int ivShare = 2131296743;
        public static int ivSport = 2131296750;
        public static int ivTransLogo = 2131296758;
        public static int ivTriangleCenter = 2131296759;
        public static int ivWoman = 2131296766;
        public static int iv_avatar = 2131296768;
        public static int iv_pause = 2131296776;
        public static int iv_share_watermark = 2131296779;
        public static int iv_start = 2131296780;
        public static int iv_stop = 2131296781;
        public static int iv_track = 2131296782;
        public static int layoutUnlock = 2131296830;
        public static int locationMap = 2131296898;
        public static int medal = 2131296928;
        public static int medalContainer = 2131296929;
        public static int medalImage = 2131296930;
        public static int medalTips = 2131296931;
        public static int mileage = 2131296935;
        public static int mileageUnit = 2131296936;
        public static int myMedal = 2131296971;
        public static int out_container = 2131297003;
        public static int point = 2131297049;
        public static int progress = 2131297057;
        public static int progressCV = 2131297059;
        public static int recyclerView = 2131297084;
        public static int refreshLayout_recommend = 2131297087;
        public static int root = 2131297107;
        public static int runRecordTips = 2131297110;
        public static int runTips = 2131297111;
        public static int rv_date = 2131297140;
        public static int rv_month = 2131297143;
        public static int share = 2131297213;
        public static int shareIV = 2131297214;
        public static int shareViewPager = 2131297215;
        public static int sportDateLL = 2131297240;
        public static int sportDay = 2131297241;
        public static int sportDayTips = 2131297242;
        public static int sportDetail = 2131297243;
        public static int sportInfo = 2131297244;
        public static int sportMileage = 2131297245;
        public static int sportStatus = 2131297246;
        public static int sportTime = 2131297247;
        public static int sportTimeTips = 2131297248;
        public static int sportTotal = 2131297249;
        public static int sportTotalInfo = 2131297250;
        public static int sportTotalTips = 2131297251;
        public static int sport_info_layout = 2131297252;
        public static int sport_mapview = 2131297253;
        public static int sport_tv_name = 2131297254;
        public static int sports_share_map = 2131297255;
        public static int step = 2131297277;
        public static int stepInfo = 2131297278;
        public static int stepTips = 2131297280;
        public static int title = 2131297333;
        public static int titleBar = 2131297334;
        public static int title_tv = 2131297339;
        public static int todayConsume = 2131297340;
        public static int totalConsume = 2131297344;
        public static int totalMileageTips = 2131297345;
        public static int tvAbandonedPos = 2131297362;
        public static int tvAge = 2131297365;
        public static int tvAgeUnit = 2131297366;
        public static int tvBottom = 2131297374;
        public static int tvComplete = 2131297384;
        public static int tvContent = 2131297386;
        public static int tvContinue = 2131297387;
        public static int tvCountryCode = 2131297388;
        public static int tvCountryName = 2131297389;
        public static int tvDistance = 2131297397;
        public static int tvDistanceContent = 2131297398;
        public static int tvGender = 2131297414;
        public static int tvGps = 2131297417;
        public static int tvHeight = 2131297423;
        public static int tvHeightUnit = 2131297424;
        public static int tvLatLng = 2131297428;
        public static int tvMan = 2131297436;
        public static int tvPause = 2131297447;
        public static int tvPointContent = 2131297449;
        public static int tvSnapShot = 2131297464;
        public static int tvStart = 2131297474;
        public static int tvStop = 2131297477;
        public static int tvTitle = 2131297495;
        public static int tvTop = 2131297499;
        public static int tvWeight = 2131297512;
        public static int tvWeightUnit = 2131297513;
        public static int tvWoman = 2131297514;
        public static int tv_calorie = 2131297518;
        public static int tv_cancel = 2131297519;
        public static int tv_confirm = 2131297520;
        public static int tv_count = 2131297522;
        public static int tv_date = 2131297523;
        public static int tv_date_and_steps = 2131297524;
        public static int tv_dis_calorie = 2131297525;
        public static int tv_dis_km = 2131297526;
        public static int tv_dis_km1 = 2131297527;
        public static int tv_dis_mid_calorie = 2131297528;
        public static int tv_dis_mid_speed = 2131297529;
        public static int tv_dis_mid_time = 2131297530;
        public static int tv_dis_speed = 2131297531;
        public static int tv_dis_steps = 2131297532;
        public static int tv_dis_timekeeping = 2131297533;
        public static int tv_famous_saying = 2131297534;
        public static int tv_home = 2131297535;
        public static int tv_km = 2131297540;
        public static int tv_km_value = 2131297541;
        public static int tv_mid_calorie = 2131297544;
        public static int tv_mid_speed = 2131297545;
        public static int tv_mid_steps = 2131297546;
        public static int tv_mid_time = 2131297547;
        public static int tv_month = 2131297548;
        public static int tv_share_watermark = 2131297552;
        public static int tv_speed = 2131297553;
        public static int tv_sport_type = 2131297554;
        public static int tv_steps = 2131297555;
        public static int tv_timekeeping = 2131297557;
        public static int userHead = 2131297564;
        public static int userMedal = 2131297565;
        public static int userName = 2131297566;
        public static int v_dis = 2131297580;
        public static int viewAge = 2131297587;
        public static int viewGender = 2131297591;
        public static int viewHeight = 2131297592;
        public static int viewWeight = 2131297596;
        public static int view_bg = 2131297597;
        public static int view_count = 2131297598;
        public static int view_top_line = 2131297600;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_sport_medal = 2131492960;
        public static int activity_sport_meinx = 2131492961;
        public static int activity_sport_person_infox = 2131492962;
        public static int activity_sport_recordx = 2131492963;
        public static int activity_sport_share = 2131492964;
        public static int activity_sport_share_choosex = 2131492965;
        public static int activity_sports_new = 2131492966;
        public static int activity_test_map = 2131492969;
        public static int dialog_sport_stop = 2131493002;
        public static int fragment_sport_timekeeping_bsd = 2131493032;
        public static int include_debug_view = 2131493035;
        public static int include_sport_info = 2131493042;
        public static int include_sport_lock = 2131493043;
        public static int include_trans_info = 2131493046;
        public static int item_rv_sport_record_datex = 2131493089;
        public static int item_rv_sport_record_month = 2131493090;
        public static int item_sport_medal = 2131493092;
        public static int item_sport_medal_one = 2131493093;
        public static int item_sport_mein_date = 2131493094;
        public static int item_sport_share_choose = 2131493095;
        public static int item_watermarkx = 2131493102;
        public static int pop_sport_top_tips = 2131493186;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int avatar_default = 2131623940;
        public static int bg_sport_share = 2131623950;
        public static int default_avatar = 2131623953;
        public static int ic_action_bar_gps_signal = 2131623968;
        public static int ic_back_black = 2131624012;
        public static int ic_back_right = 2131624013;
        public static int ic_back_top = 2131624014;
        public static int ic_gps_signal_max = 2131624097;
        public static int ic_gps_signal_mid = 2131624098;
        public static int ic_gps_signal_weak = 2131624099;
        public static int ic_home = 2131624109;
        public static int ic_lock = 2131624126;
        public static int ic_save = 2131624184;
        public static int ic_sport = 2131624224;
        public static int ic_sport_mini = 2131624225;
        public static int ic_sport_person_info = 2131624226;
        public static int ic_sport_record = 2131624227;
        public static int ic_sport_record_empty = 2131624228;
        public static int ic_sport_record_run = 2131624229;
        public static int ic_sport_record_runx = 2131624230;
        public static int ic_sport_record_walk = 2131624231;
        public static int ic_sport_record_walkx = 2131624232;
        public static int ic_sport_share = 2131624234;
        public static int ic_sport_share_watermark = 2131624235;
        public static int ic_sport_share_watermarkx = 2131624236;
        public static int ic_sportac_start_run = 2131624237;
        public static int ic_sportac_start_run_x = 2131624238;
        public static int ic_sportac_start_walk = 2131624239;
        public static int ic_sportac_start_walk_x = 2131624240;
        public static int ic_timekeeping_bsdlg_lock = 2131624245;
        public static int ic_timekeeping_locked_for_unlock = 2131624246;
        public static int ic_timekeeping_pause = 2131624247;
        public static int ic_timekeeping_start = 2131624248;
        public static int ic_timekeeping_stop = 2131624249;
        public static int icon_sport_gender_n = 2131624301;
        public static int icon_sport_gender_s = 2131624302;
        public static int icon_triangle_black = 2131624310;
        public static int logo_back = 2131624316;
        public static int sport_medal_default = 2131624348;
        public static int sport_mein_bg = 2131624349;
        public static int sport_mein_mileage_bg = 2131624350;
        public static int sport_records_error = 2131624351;

        private mipmap() {
        }
    }

    public static final class string {
        public static int age = 2131820595;
        public static int common_month = 2131820714;
        public static int complete = 2131820720;
        public static int exercise_poster = 2131820907;
        public static int friday = 2131820942;
        public static int go = 2131820956;
        public static int load_failure = 2131821059;
        public static int man = 2131821105;
        public static int monday = 2131821143;
        public static int nickname = 2131821258;
        public static int no_track_data = 2131821268;
        public static int personal_info = 2131821328;
        public static int phone_not_support_step_tips = 2131821333;
        public static int saturday = 2131821401;
        public static int sex = 2131821509;
        public static int sport = 2131821541;
        public static int sport_age_unit = 2131821542;
        public static int sport_current_month_times_1 = 2131821753;
        public static int sport_current_month_times_2 = 2131821754;
        public static int sport_current_month_times_3 = 2131821755;
        public static int sport_current_month_times_4 = 2131821756;
        public static int sport_current_month_times_5 = 2131821757;
        public static int sport_current_month_times_6 = 2131821758;
        public static int sport_current_month_times_7 = 2131821759;
        public static int sport_current_month_times_8 = 2131821760;
        public static int sport_current_month_times_9 = 2131821761;
        public static int sport_current_month_times_10 = 2131821762;
        public static int sport_current_month_times_11 = 2131821763;
        public static int sport_current_month_times_12 = 2131821764;
        public static int sport_current_year_times = 2131821543;
        public static int sport_date_month_date = 2131821544;
        public static int sport_day = 2131821545;
        public static int sport_dlg_ex_content = 2131821546;
        public static int sport_dlg_ex_title = 2131821547;
        public static int sport_dlg_stop_cancel = 2131821548;
        public static int sport_dlg_stop_confirm = 2131821549;
        public static int sport_dlg_stop_content = 2131821550;
        public static int sport_error_data_anomaly = 2131821551;
        public static int sport_error_start_sport_fail = 2131821552;
        public static int sport_go_setting = 2131821553;
        public static int sport_height = 2131821554;
        public static int sport_height_unit = 2131821555;
        public static int sport_km = 2131821556;
        public static int sport_location_enable = 2131821557;
        public static int sport_mileage = 2131821558;
        public static int sport_minute = 2131821559;
        public static int sport_my_medal = 2131821560;
        public static int sport_person_info_title = 2131821563;
        public static int sport_record_item_like_3_29_23452 = 2131821564;
        public static int sport_record_month_replace_1 = 2131821565;
        public static int sport_record_run = 2131821566;
        public static int sport_record_title = 2131821567;
        public static int sport_record_walk = 2131821568;
        public static int sport_run_record = 2131821569;
        public static int sport_share_average_speed = 2131821570;
        public static int sport_share_calorie = 2131821571;
        public static int sport_share_duration = 2131821572;
        public static int sport_share_failed = 2131821573;
        public static int sport_share_watermarkx = 2131821574;
        public static int sport_start_run = 2131821575;
        public static int sport_start_walk = 2131821576;
        public static int sport_step_num = 2131821577;
        public static int sport_time = 2131821580;
        public static int sport_timekeeping_calorie = 2131821581;
        public static int sport_timekeeping_lock_screen = 2131821582;
        public static int sport_timekeeping_steps = 2131821583;
        public static int sport_tips_auto_finish = 2131821584;
        public static int sport_tips_disclaimer = 2131821585;
        public static int sport_tips_lock = 2131821586;
        public static int sport_tips_stop = 2131821587;
        public static int sport_today_consume = 2131821588;
        public static int sport_total = 2131821589;
        public static int sport_total_consume = 2131821590;
        public static int sport_tracks = 2131821591;
        public static int sport_weight = 2131821592;
        public static int sport_weight_unit = 2131821593;
        public static int sports_my = 2131821594;
        public static int sports_speed = 2131821595;
        public static int sports_steps = 2131821596;
        public static int sports_time = 2131821597;
        public static int sunday = 2131821637;
        public static int thursday = 2131821660;
        public static int tuesday = 2131821673;
        public static int unlock = 2131821680;
        public static int wednesday = 2131821736;
        public static int woman = 2131821742;

        private string() {
        }
    }

    public static final class styleable {
        public static int SportProgress_scbackground;
        public static int[] SportProgress = {R.attr.scbackground};

        private styleable() {
        }
    }
}
