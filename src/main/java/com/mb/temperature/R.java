package com.mb.temperature;

public final class R {

    public static final class attr {
        public static final int backgroundColor = 2130903107;
        public static final int delimiterSize = 2130903393;
        public static final int dotRadius = 2130903413;
        public static final int dotWidth = 2130903414;
        public static final int innerRadius = 2130903583;
        public static final int itemIcon = 2130903593;
        public static final int itemScale = 2130903603;
        public static final int itemSelectedTint = 2130903604;
        public static final int itemSize = 2130903612;
        public static final int itemTint = 2130903620;
        public static final int lineWidth = 2130903712;
        public static final int outRadius = 2130903853;
        public static final int textDotDistance = 2130904150;
        public static final int waveColor = 2130904256;

        private attr() {
        }
    }

    public static final class color {
        public static final int allBg = 2131034140;
        public static final int black = 2131034149;
        public static final int colWh = 2131034169;
        public static final int colorAccent = 2131034170;
        public static final int colorPrimary = 2131034171;
        public static final int colorPrimaryDark = 2131034172;
        public static final int colorWave = 2131034173;
        public static final int color_blue = 2131034179;
        public static final int color_dark = 2131034180;
        public static final int color_dark_light = 2131034181;
        public static final int color_green = 2131034182;
        public static final int color_hui = 2131034183;
        public static final int color_light = 2131034184;
        public static final int color_orange = 2131034185;
        public static final int color_red = 2131034187;
        public static final int color_yellow = 2131034189;
        public static final int imaBg = 2131034252;
        public static final int purple_200 = 2131034740;
        public static final int purple_500 = 2131034741;
        public static final int purple_700 = 2131034742;
        public static final int selector_bottom_text_color = 2131034753;
        public static final int teal_200 = 2131034761;
        public static final int teal_700 = 2131034762;
        public static final int weaBg = 2131034782;
        public static final int white = 2131034785;
        public static final int yellow = 2131034792;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099730;
        public static final int activity_vertical_margin = 2131099731;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int app_launcher = 2131165284;
        public static final int app_launcher1 = 2131165285;
        public static final int border_white = 2131165296;
        public static final int border_white1 = 2131165297;
        public static final int c1 = 2131165306;
        public static final int dialog_conect = 2131165312;
        public static final int ic_back0 = 2131165314;
        public static final int ic_back__refresh = 2131165315;
        public static final int ic_back_my = 2131165316;
        public static final int ic_btn_add = 2131165318;
        public static final int ic_dashboard_black_24dp = 2131165321;
        public static final int ic_edit_back = 2131165322;
        public static final int ic_go1 = 2131165323;
        public static final int ic_home_black_24dp = 2131165324;
        public static final int ic_ico_about = 2131165325;
        public static final int ic_ico_add = 2131165326;
        public static final int ic_ico_add23 = 2131165327;
        public static final int ic_ico_add24 = 2131165328;
        public static final int ic_ico_airpress = 2131165329;
        public static final int ic_ico_back_make = 2131165330;
        public static final int ic_ico_complete = 2131165331;
        public static final int ic_ico_delect = 2131165332;
        public static final int ic_ico_edit = 2131165333;
        public static final int ic_ico_empty1 = 2131165334;
        public static final int ic_ico_home0 = 2131165335;
        public static final int ic_ico_home1 = 2131165336;
        public static final int ic_ico_home2 = 2131165337;
        public static final int ic_ico_home3 = 2131165338;
        public static final int ic_ico_humidity0 = 2131165339;
        public static final int ic_ico_humidity1 = 2131165340;
        public static final int ic_ico_humidity2 = 2131165341;
        public static final int ic_ico_humidity3 = 2131165342;
        public static final int ic_ico_humidity4 = 2131165343;
        public static final int ic_ico_humidity5 = 2131165344;
        public static final int ic_ico_location = 2131165345;
        public static final int ic_ico_position2 = 2131165346;
        public static final int ic_ico_rain = 2131165347;
        public static final int ic_ico_search12 = 2131165348;
        public static final int ic_ico_sun_drop = 2131165349;
        public static final int ic_ico_water = 2131165350;
        public static final int ic_ico_weater12 = 2131165351;
        public static final int ic_ico_win = 2131165352;
        public static final int ic_launcher_background = 2131165354;
        public static final int ic_launcher_foreground = 2131165355;
        public static final int ic_notifications_black_24dp = 2131165369;
        public static final int ic_position = 2131165379;
        public static final int ic_search = 2131165382;
        public static final int item_city_weather_bg = 2131165387;
        public static final int item_city_weather_normal = 2131165388;
        public static final int item_city_weather_press = 2131165389;
        public static final int item_click_bg = 2131165390;
        public static final int item_thermometer_bg = 2131165391;
        public static final int position1 = 2131165452;
        public static final int position_message_bg = 2131165453;
        public static final int shape_corner16_bg_17000000 = 2131165464;
        public static final int shape_gradient = 2131165465;
        public static final int shape_gradient_007aff_to_008eff = 2131165466;
        public static final int shape_gradient_007aff_to_00d4ff = 2131165467;
        public static final int shape_gradient_292a2d_to_575c5d = 2131165468;
        public static final int sumrun = 2131165471;
        public static final int svg_ico_compass_on = 2131165472;
        public static final int white_circle = 2131165491;

        private drawable() {
        }
    }

    public static final class id {
        public static final int IV_about = 2131230725;
        public static final int IV_about2 = 2131230726;
        public static final int air_text = 2131230797;
        public static final int barrier = 2131230815;
        public static final int bottomView = 2131230822;
        public static final int cardView = 2131230837;
        public static final int circle = 2131230852;
        public static final int cityName = 2131230854;
        public static final int cityName2 = 2131230855;
        public static final int cityName3 = 2131230856;
        public static final int cityTump = 2131230857;
        public static final int cityTumpIco = 2131230858;
        public static final int cityTumpIco1 = 2131230859;
        public static final int cityTumpIco2 = 2131230860;
        public static final int city_name = 2131230861;
        public static final int cl_life_click = 2131230862;
        public static final int cl_message = 2131230863;
        public static final int cl_search_tb = 2131230864;
        public static final int cl_title_bar = 2131230865;
        public static final int cl_wait = 2131230866;
        public static final int cl_warp_tb = 2131230867;
        public static final int constraintLayout = 2131230879;
        public static final int constraintLayout2 = 2131230880;
        public static final int constraintLayout3 = 2131230881;
        public static final int constraintLayout4 = 2131230882;
        public static final int constraintLayout5 = 2131230883;
        public static final int constraintLayout6 = 2131230884;
        public static final int cv_search = 2131230898;
        public static final int dashboard_view_1 = 2131230899;
        public static final int editTextTextPersonName = 2131230933;
        public static final int et_search_tb = 2131230943;
        public static final int fangxiang = 2131230948;
        public static final int floatingActionButton = 2131230958;
        public static final int im_about2 = 2131230988;
        public static final int im_add = 2131230989;
        public static final int im_back = 2131230990;
        public static final int im_mack = 2131230991;
        public static final int im_ok = 2131230992;
        public static final int im_pos = 2131230993;
        public static final int im_position = 2131230994;
        public static final int im_tianqi = 2131230995;
        public static final int imageView = 2131230997;
        public static final int imageView12 = 2131230998;
        public static final int imageView13 = 2131230999;
        public static final int imageView14 = 2131231000;
        public static final int imageView15 = 2131231001;
        public static final int imageView16 = 2131231002;
        public static final int imageView17 = 2131231003;
        public static final int imageView18 = 2131231004;
        public static final int imageView19 = 2131231005;
        public static final int imageView2 = 2131231006;
        public static final int imageView20 = 2131231007;
        public static final int imageView21 = 2131231008;
        public static final int imageView3 = 2131231009;
        public static final int imageView4 = 2131231010;
        public static final int imageView5 = 2131231011;
        public static final int imageView6 = 2131231012;
        public static final int imageView7 = 2131231013;
        public static final int imageView71 = 2131231014;
        public static final int imageView8 = 2131231015;
        public static final int imageView9 = 2131231016;
        public static final int img_del = 2131231020;
        public static final int iv_about = 2131231042;
        public static final int iv_back_tb = 2131231046;
        public static final int iv_clear_tb = 2131231047;
        public static final int iv_delect = 2131231049;
        public static final int iv_search_tb = 2131231053;
        public static final int iv_sky = 2131231054;
        public static final int iv_timepick_block = 2131231055;
        public static final int li_city_list = 2131231065;
        public static final int li_city_list2 = 2131231066;
        public static final int li_city_list3 = 2131231067;
        public static final int linear = 2131231071;
        public static final int linearLayout = 2131231072;
        public static final int linearLayout10 = 2131231073;
        public static final int linearLayout11 = 2131231074;
        public static final int linearLayout12 = 2131231075;
        public static final int linearLayout13 = 2131231076;
        public static final int linearLayout14 = 2131231077;
        public static final int linearLayout15 = 2131231078;
        public static final int linearLayout16 = 2131231079;
        public static final int linearLayout2 = 2131231080;
        public static final int linearLayout5 = 2131231081;
        public static final int linearLayout6 = 2131231082;
        public static final int linearLayout7 = 2131231083;
        public static final int linearLayout71 = 2131231084;
        public static final int linearLayout8 = 2131231085;
        public static final int linearLayout81 = 2131231086;
        public static final int linearLayout9 = 2131231087;
        public static final int linearLayout91 = 2131231088;
        public static final int linearLayout_1 = 2131231089;
        public static final int myAdapter = 2131231158;
        public static final int navigation_airpressure = 2131231159;
        public static final int navigation_humidity = 2131231167;
        public static final int navigation_temperature = 2131231168;
        public static final int navigation_weather = 2131231169;
        public static final int pb_1 = 2131231199;
        public static final int pb_2 = 2131231200;
        public static final int pb_3 = 2131231201;
        public static final int pb_4 = 2131231202;
        public static final int pb_5 = 2131231203;
        public static final int pb_6 = 2131231204;
        public static final int pb_wait = 2131231205;
        public static final int position_message = 2131231213;
        public static final int position_suggest = 2131231214;
        public static final int recycleView123 = 2131231227;
        public static final int recycleView2 = 2131231228;
        public static final int rv_focus_city1 = 2131231244;
        public static final int ry_24hol = 2131231245;
        public static final int sb_tb = 2131231249;
        public static final int space = 2131231293;
        public static final int temp_frame = 2131231339;
        public static final int textView = 2131231352;
        public static final int textView10 = 2131231353;
        public static final int textView11 = 2131231354;
        public static final int textView13 = 2131231355;
        public static final int textView14 = 2131231356;
        public static final int textView15 = 2131231357;
        public static final int textView16 = 2131231358;
        public static final int textView17 = 2131231359;
        public static final int textView18 = 2131231360;
        public static final int textView19 = 2131231361;
        public static final int textView2 = 2131231362;
        public static final int textView20 = 2131231363;
        public static final int textView21 = 2131231364;
        public static final int textView22 = 2131231365;
        public static final int textView23 = 2131231366;
        public static final int textView24 = 2131231367;
        public static final int textView241 = 2131231368;
        public static final int textView2411 = 2131231369;
        public static final int textView25 = 2131231370;
        public static final int textView26 = 2131231371;
        public static final int textView27 = 2131231372;
        public static final int textView28 = 2131231373;
        public static final int textView3 = 2131231374;
        public static final int textView4 = 2131231375;
        public static final int textView5 = 2131231376;
        public static final int textView6 = 2131231377;
        public static final int textView7 = 2131231378;
        public static final int textView8 = 2131231379;
        public static final int textView9 = 2131231380;
        public static final int triggerDelayKey = 2131231408;
        public static final int triggerLastTimeKey = 2131231409;
        public static final int tvEmail = 2131231419;
        public static final int tv_air_suggest = 2131231430;
        public static final int tv_cancel = 2131231433;
        public static final int tv_chuangyi = 2131231434;
        public static final int tv_city = 2131231435;
        public static final int tv_city_type_on_none = 2131231436;
        public static final int tv_city_type_on_search = 2131231437;
        public static final int tv_cname = 2131231438;
        public static final int tv_cname1 = 2131231439;
        public static final int tv_co = 2131231440;
        public static final int tv_confir = 2131231441;
        public static final int tv_datataday = 2131231442;
        public static final int tv_dengji = 2131231443;
        public static final int tv_discraption1 = 2131231444;
        public static final int tv_discraption2 = 2131231445;
        public static final int tv_discraption3 = 2131231446;
        public static final int tv_discraption4 = 2131231447;
        public static final int tv_discraption5 = 2131231448;
        public static final int tv_discraption6 = 2131231449;
        public static final int tv_ganmao = 2131231450;
        public static final int tv_huashidu = 2131231451;
        public static final int tv_jiangyu = 2131231452;
        public static final int tv_kongqi = 2131231453;
        public static final int tv_lifeList = 2131231454;
        public static final int tv_message_confirm = 2131231458;
        public static final int tv_message_wait = 2131231459;
        public static final int tv_no2 = 2131231467;
        public static final int tv_o3 = 2131231468;
        public static final int tv_ok = 2131231469;
        public static final int tv_out = 2131231470;
        public static final int tv_pm10 = 2131231472;
        public static final int tv_qiya = 2131231473;
        public static final int tv_qiya1 = 2131231474;
        public static final int tv_right_tb = 2131231478;
        public static final int tv_setting = 2131231479;
        public static final int tv_sheshidu = 2131231480;
        public static final int tv_shidu = 2131231481;
        public static final int tv_shidu1 = 2131231482;
        public static final int tv_so2 = 2131231483;
        public static final int tv_speed = 2131231484;
        public static final int tv_thermometer = 2131231485;
        public static final int tv_tianqi = 2131231486;
        public static final int tv_tigan = 2131231487;
        public static final int tv_time_1 = 2131231488;
        public static final int tv_time_down = 2131231489;
        public static final int tv_time_up = 2131231490;
        public static final int tv_tip = 2131231491;
        public static final int tv_title_tb = 2131231493;
        public static final int tv_tump_1 = 2131231494;
        public static final int tv_user = 2131231498;
        public static final int tv_wendu = 2131231500;
        public static final int tv_wish = 2131231501;
        public static final int tv_yinsi = 2131231502;
        public static final int tv_ziwaixian = 2131231503;
        public static final int tx_pm2 = 2131231504;
        public static final int view = 2131231514;
        public static final int view1 = 2131231515;
        public static final int view2 = 2131231516;
        public static final int view3 = 2131231517;
        public static final int view4 = 2131231518;
        public static final int view5 = 2131231519;
        public static final int view6 = 2131231520;
        public static final int view_h = 2131231522;
        public static final int view_v = 2131231529;
        public static final int vp_content = 2131231532;
        public static final int vp_indicator = 2131231533;
        public static final int vpager_one = 2131231534;
        public static final int wave_progress_view = 2131231536;

        private id() {
        }
    }

    public static final class layout {
        public static final int about = 2131427356;
        public static final int about_item_demo = 2131427357;
        public static final int activity_main = 2131427361;
        public static final int city_add1 = 2131427366;
        public static final int city_add2 = 2131427367;
        public static final int city_name = 2131427368;
        public static final int city_weather_item = 2131427369;
        public static final int city_weather_item1 = 2131427370;
        public static final int cityname_item = 2131427371;
        public static final int cityname_item2 = 2131427372;
        public static final int content_main = 2131427373;
        public static final int dialog_message = 2131427391;
        public static final int dialog_no_net = 2131427392;
        public static final int dialog_no_position = 2131427393;
        public static final int forecast_item = 2131427396;
        public static final int fragment_air = 2131427397;
        public static final int fragment_hum = 2131427398;
        public static final int fragment_thermometer = 2131427400;
        public static final int fragment_thermometer1 = 2131427401;
        public static final int fragment_weather0 = 2131427403;
        public static final int fragment_weather_1 = 2131427404;
        public static final int fragmnet_weather_item = 2131427405;
        public static final int item_search_city_on_none = 2131427414;
        public static final int item_search_city_on_search = 2131427415;
        public static final int layout_title_bar = 2131427420;
        public static final int my = 2131427470;
        public static final int my_item_about = 2131427471;
        public static final int position_message = 2131427483;
        public static final int test2 = 2131427491;
        public static final int thermometer = 2131427507;
        public static final int weather_city = 2131427513;
        public static final int weather_life_item = 2131427514;
        public static final int weather_sky_quality = 2131427515;
        public static final int weather_sky_quality1 = 2131427516;

        private layout() {
        }
    }

    public static final class menu {
        public static final int table_menu = 2131492867;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int app_launcher = 2131558400;
        public static final int ic_btn_add = 2131558406;
        public static final int ic_launcher = 2131558408;
        public static final int ic_launcher_round = 2131558409;
        public static final int ic_search = 2131558416;
        public static final int ico_share = 2131558422;
        public static final int weather_0 = 2131558445;
        public static final int weather_1 = 2131558446;
        public static final int weather_10 = 2131558447;
        public static final int weather_11 = 2131558448;
        public static final int weather_12 = 2131558449;
        public static final int weather_13 = 2131558450;
        public static final int weather_14 = 2131558451;
        public static final int weather_15 = 2131558452;
        public static final int weather_16 = 2131558453;
        public static final int weather_17 = 2131558454;
        public static final int weather_18 = 2131558455;
        public static final int weather_19 = 2131558456;
        public static final int weather_2 = 2131558457;
        public static final int weather_20 = 2131558458;
        public static final int weather_21 = 2131558459;
        public static final int weather_22 = 2131558460;
        public static final int weather_23 = 2131558461;
        public static final int weather_24 = 2131558462;
        public static final int weather_25 = 2131558463;
        public static final int weather_26 = 2131558464;
        public static final int weather_27 = 2131558465;
        public static final int weather_28 = 2131558466;
        public static final int weather_29 = 2131558467;
        public static final int weather_3 = 2131558468;
        public static final int weather_30 = 2131558469;
        public static final int weather_31 = 2131558470;
        public static final int weather_32 = 2131558471;
        public static final int weather_33 = 2131558472;
        public static final int weather_34 = 2131558473;
        public static final int weather_35 = 2131558474;
        public static final int weather_36 = 2131558475;
        public static final int weather_37 = 2131558476;
        public static final int weather_38 = 2131558477;
        public static final int weather_39 = 2131558478;
        public static final int weather_4 = 2131558479;
        public static final int weather_40 = 2131558480;
        public static final int weather_41 = 2131558481;
        public static final int weather_42 = 2131558482;
        public static final int weather_43 = 2131558483;
        public static final int weather_44 = 2131558484;
        public static final int weather_45 = 2131558485;
        public static final int weather_46 = 2131558486;
        public static final int weather_47 = 2131558487;
        public static final int weather_5 = 2131558488;
        public static final int weather_6 = 2131558489;
        public static final int weather_7 = 2131558490;
        public static final int weather_8 = 2131558491;
        public static final int weather_9 = 2131558492;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int FOCUS_DIALOG_FAIL = 2131689475;
        public static final int FOCUS_POSITION_SUCCESS = 2131689476;
        public static final int FOCUS_TV_OK = 2131689477;
        public static final int FOCUS_TV_SETTING = 2131689478;
        public static final int MAIN_TV_PROMPT = 2131689481;
        public static final int TEMP_TV_FULL_TEMP = 2131689483;
        public static final int TV_DEGREE_CENTIGRADE = 2131689484;
        public static final int TV_FAHRENHEIT = 2131689485;
        public static final int addcity = 2131689521;
        public static final int app_name = 2131689523;
        public static final int check_update_success = 2131689533;
        public static final int cityManager = 2131689535;
        public static final int copy_to_clicpboad = 2131689542;
        public static final int feedback_email = 2131689555;
        public static final int feedback_qq_group = 2131689561;
        public static final int feedback_qq_key = 2131689562;
        public static final int git_log = 2131689563;
        public static final int hello_blank_fragment = 2131689565;
        public static final int hotcity = 2131689567;
        public static final int myabout = 2131689679;
        public static final int permission_dialog_tips_content = 2131689692;
        public static final int searchcity = 2131689756;
        public static final int str_feedback_email = 2131689790;
        public static final int title_air = 2131689829;
        public static final int title_hui = 2131689830;
        public static final int title_the = 2131689831;
        public static final int title_weather = 2131689832;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Corner_Dialog = 2131755688;
        public static final int Theme_Thermometer = 2131755589;

        private style() {
        }
    }

    public static final class styleable {
        public static final int DropletBubbles_backgroundColor = 0;
        public static final int DropletBubbles_innerRadius = 1;
        public static final int DropletBubbles_outRadius = 2;
        public static final int DropletBubbles_waveColor = 3;
        public static final int ViewPagerIndicator_delimiterSize = 0;
        public static final int ViewPagerIndicator_itemIcon = 1;
        public static final int ViewPagerIndicator_itemScale = 2;
        public static final int ViewPagerIndicator_itemSelectedTint = 3;
        public static final int ViewPagerIndicator_itemSize = 4;
        public static final int ViewPagerIndicator_itemTint = 5;
        public static final int WeatherTwoLineView_dotRadius = 0;
        public static final int WeatherTwoLineView_dotWidth = 1;
        public static final int WeatherTwoLineView_lineWidth = 2;
        public static final int WeatherTwoLineView_textDotDistance = 3;
        public static final int[] DropletBubbles = {2130903107, 2130903583, 2130903853, 2130904256};
        public static final int[] ViewPagerIndicator = {2130903393, 2130903593, 2130903603, 2130903604, 2130903612, 2130903620};
        public static final int[] WeatherTwoLineView = {2130903413, 2130903414, 2130903712, 2130904150};

        private styleable() {
        }
    }

    private R() {
    }
}
