package com.jalnedex;

public final class R {
    public static final class xml {
        public static final int bd_file_paths = 2131099648;
        public static final int gdt_file_path = 2131099649;
    }

    public static final class string {
        public static final int app_name = 2131034112;
    }

    public static final class mipmap {
        public static final int ad = 2130968576;
        public static final int ad_log = 2130968577;
        public static final int ad_min = 2130968578;
        public static final int ad_web = 2130968579;
        public static final int black = 2130968580;
        public static final int chakan = 2130968581;
        public static final int close = 2130968582;
        public static final int dc = 2130968583;
        public static final int dc_i = 2130968584;
        public static final int download = 2130968585;
        public static final int ic_launcher = 2130968586;
        public static final int look = 2130968587;
        public static final int write = 2130968588;
        public static final int jalnedex = 2130968589;
        public static final int yifengs = 2130968590;
    }

    public static final class layout {
        public static final int native_banner_layout = 2130903040;
        public static final int native_insert_layout = 2130903041;
        public static final int native_layout = 2130903042;
        public static final int pms_layout = 2130903043;
        public static final int splash_layout = 2130903044;
    }

    public static final class id {
        public static final int ad_container = 2130837504;
        public static final int app_ad_container = 2130837505;
        public static final int app_bg = 2130837506;
        public static final int app_info = 2130837507;
        public static final int close_logo = 2130837508;
        public static final int close_logo_app = 2130837509;
        public static final int download = 2130837510;
        public static final int img_logo = 2130837511;
        public static final int img_logo_web = 2130837512;
        public static final int img_look = 2130837513;
        public static final int img_look_app = 2130837514;
        public static final int img_poster = 2130837515;
        public static final int log_logo = 2130837516;
        public static final int log_logo_app = 2130837517;
        public static final int num_layout = 2130837518;
        public static final int splashBg = 2130837519;
        public static final int splash_ad_container = 2130837520;
        public static final int text_desc = 2130837521;
        public static final int text_desc_web = 2130837522;
        public static final int text_name = 2130837523;
        public static final int text_name_web = 2130837524;
        public static final int text_num = 2130837525;
        public static final int website_ad_layout = 2130837526;
        public static final int write_logo = 2130837527;
    }

    public static final class drawable {
        public static final int icon = 2130771968;
    }
}
