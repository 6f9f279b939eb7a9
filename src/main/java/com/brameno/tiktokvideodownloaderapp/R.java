package com.brameno.tiktokvideodownloaderapp;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int adPrice = 0x7f0a0048;
        public static final int appDrawerLayout = 0x7f0a0056;
        public static final int appIcon = 0x7f0a0057;
        public static final int appLoader = 0x7f0a0058;
        public static final int appNameSplash = 0x7f0a0059;
        public static final int appVersion = 0x7f0a005a;
        public static final int backBtn = 0x7f0a0067;
        public static final int banner_container = 0x7f0a0068;
        public static final int bottomLay = 0x7f0a0071;
        public static final int companyName = 0x7f0a0097;
        public static final int container = 0x7f0a009b;
        public static final int contentEmptyL = 0x7f0a009d;
        public static final int contentEmptyLay = 0x7f0a009e;
        public static final int contentLoaderL = 0x7f0a009f;
        public static final int contentLoaderLay = 0x7f0a00a0;
        public static final int downloadBtn = 0x7f0a00c7;
        public static final int downloadsBtn = 0x7f0a00c8;
        public static final int downloadsBtnImg = 0x7f0a00c9;
        public static final int editTextLinearLay = 0x7f0a00d8;
        public static final int fabDeleteVideos = 0x7f0a00e7;
        public static final int header = 0x7f0a0106;
        public static final int homeBtn = 0x7f0a010d;
        public static final int homeBtnImg = 0x7f0a010e;
        public static final int iconPlayerMain = 0x7f0a0113;
        public static final int imageViewMain = 0x7f0a011a;
        public static final int imageView_appLogo = 0x7f0a011b;
        public static final int img1 = 0x7f0a011c;
        public static final int inputURl = 0x7f0a0121;
        public static final int ivImg1 = 0x7f0a0127;
        public static final int ivImg2 = 0x7f0a0128;
        public static final int ivImg3 = 0x7f0a0129;
        public static final int iv_checkbox = 0x7f0a012b;
        public static final int iv_play = 0x7f0a012c;
        public static final int iv_thumbnail = 0x7f0a012d;
        public static final int linearLay_1 = 0x7f0a013a;
        public static final int linearLay_2 = 0x7f0a013b;
        public static final int menuAppBtn = 0x7f0a015c;
        public static final int navAboutBtn = 0x7f0a017f;
        public static final int navHomeBtn = 0x7f0a0180;
        public static final int navInAppPurchasesBtn = 0x7f0a0181;
        public static final int navMenuDrawer = 0x7f0a0182;
        public static final int navMoreBtn = 0x7f0a0183;
        public static final int navPrivacyPolicyBtn = 0x7f0a0184;
        public static final int navRateBtn = 0x7f0a0185;
        public static final int navShareBtn = 0x7f0a0186;
        public static final int navView = 0x7f0a0187;
        public static final int oneTimePurchase = 0x7f0a01a6;
        public static final int premDesc = 0x7f0a01d0;
        public static final int premImg = 0x7f0a01d1;
        public static final int premTxt = 0x7f0a01d2;
        public static final int premiumLottie = 0x7f0a01d3;
        public static final int previewVid = 0x7f0a01d5;
        public static final int progressBar = 0x7f0a01d6;
        public static final int qualityOptionsView = 0x7f0a01d9;
        public static final int radioButton360 = 0x7f0a01db;
        public static final int radioButton480 = 0x7f0a01dc;
        public static final int radioButton720 = 0x7f0a01dd;
        public static final int radioGroupLay = 0x7f0a01de;
        public static final int repostBtn = 0x7f0a01e2;
        public static final int right = 0x7f0a01e7;
        public static final int root = 0x7f0a01eb;
        public static final int root22 = 0x7f0a01ec;
        public static final int rv_videos = 0x7f0a01ef;
        public static final int shareBtn = 0x7f0a0207;
        public static final int stopDownloadBtn = 0x7f0a022c;
        public static final int textView = 0x7f0a0249;
        public static final int textView_name_nav = 0x7f0a024a;
        public static final int tiktokAppBtn = 0x7f0a0255;
        public static final int view = 0x7f0a0274;
        public static final int viewPager = 0x7f0a0275;
        public static final int waitTxt = 0x7f0a027f;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_about = 0x7f0d001c;
        public static final int activity_main = 0x7f0d001d;
        public static final int activity_permissions = 0x7f0d001f;
        public static final int activity_premium = 0x7f0d0020;
        public static final int activity_splash = 0x7f0d0021;
        public static final int activity_video_player = 0x7f0d0022;
        public static final int activity_video_preview = 0x7f0d0023;
        public static final int banner_ad_lay = 0x7f0d0028;
        public static final int content_empty_lay = 0x7f0d002b;
        public static final int content_loader_lay = 0x7f0d002c;
        public static final int fragment_downloads = 0x7f0d003d;
        public static final int fragment_home = 0x7f0d003e;
        public static final int layout_item = 0x7f0d0042;
        public static final int menu_drawer = 0x7f0d0058;
        public static final int nav_header = 0x7f0d007a;
        public static final int preview_list_item = 0x7f0d0083;

        private layout() {
        }
    }

    public static final class color {
        public static final int background_color = 0x7f060021;
        public static final int black = 0x7f060026;
        public static final int color1 = 0x7f060039;
        public static final int color2 = 0x7f06003a;
        public static final int dark_grey = 0x7f060050;
        public static final int green = 0x7f060086;
        public static final int grey = 0x7f060087;
        public static final int hint_text_color = 0x7f06008a;
        public static final int ic_launcher_background = 0x7f06008b;
        public static final int primary = 0x7f0603c9;
        public static final int primaryVariant = 0x7f0603ca;
        public static final int purple_200 = 0x7f0603d3;
        public static final int purple_500 = 0x7f0603d4;
        public static final int purple_700 = 0x7f0603d5;
        public static final int red = 0x7f0603d6;
        public static final int teal_200 = 0x7f0603e5;
        public static final int teal_700 = 0x7f0603e6;
        public static final int text_color = 0x7f0603e7;
        public static final int tint_color = 0x7f0603e8;
        public static final int transparent = 0x7f0603eb;
        public static final int white = 0x7f0603ee;
        public static final int yellow = 0x7f0603ef;

        private color() {
        }
    }

    public static final class drawable {
        public static final int app_icon = 0x7f08007e;
        public static final int btn_bg = 0x7f080081;
        public static final int button_full_bg = 0x7f08008a;
        public static final int button_full_bg_flat = 0x7f08008b;
        public static final int button_full_bg_outline = 0x7f08008c;
        public static final int ic_add = 0x7f0800a8;
        public static final int ic_back = 0x7f0800aa;
        public static final int ic_circle_btn = 0x7f0800b2;
        public static final int ic_close = 0x7f0800b5;
        public static final int ic_company = 0x7f0800b7;
        public static final int ic_confirm = 0x7f0800b8;
        public static final int ic_contact = 0x7f0800ba;
        public static final int ic_delete = 0x7f0800bb;
        public static final int ic_dismiss = 0x7f0800bd;
        public static final int ic_dot = 0x7f0800be;
        public static final int ic_download = 0x7f0800bf;
        public static final int ic_email = 0x7f0800c0;
        public static final int ic_exit = 0x7f0800c2;
        public static final int ic_help = 0x7f0800c5;
        public static final int ic_home = 0x7f0800c6;
        public static final int ic_info = 0x7f0800c7;
        public static final int ic_language = 0x7f0800cb;
        public static final int ic_launcher_foreground = 0x7f0800cc;
        public static final int ic_link = 0x7f0800cd;
        public static final int ic_menu = 0x7f0800d1;
        public static final int ic_more = 0x7f0800d2;
        public static final int ic_no_ads = 0x7f0800d8;
        public static final int ic_options = 0x7f0800da;
        public static final int ic_permission = 0x7f0800dc;
        public static final int ic_play = 0x7f0800dd;
        public static final int ic_policy = 0x7f0800df;
        public static final int ic_premium = 0x7f0800e0;
        public static final int ic_rate = 0x7f0800e1;
        public static final int ic_settings = 0x7f0800e3;
        public static final int ic_share = 0x7f0800e4;
        public static final int ic_tiktok = 0x7f0800e5;
        public static final int ic_version = 0x7f0800e6;
        public static final int notif_background = 0x7f080126;
        public static final int popup_bg = 0x7f080136;
        public static final int popup_bg_outline = 0x7f080137;
        public static final int rectangle_bottom_round = 0x7f080138;
        public static final int rectangle_bottom_sheet_dialog = 0x7f080139;
        public static final int round_button_bg = 0x7f08013a;
        public static final int rounded_bg = 0x7f08013b;
        public static final int rounded_bg_white = 0x7f08013c;
        public static final int shape_bg = 0x7f08013d;

        private drawable() {
        }
    }

    public static final class string {
        public static final int about = 0x7f12001b;
        public static final int about_us = 0x7f12001c;
        public static final int admob_app_id = 0x7f12001d;
        public static final int admob_banner_ad_id = 0x7f12001e;
        public static final int admob_interstitial_ad_id = 0x7f12001f;
        public static final int admob_open_ad_id = 0x7f120020;
        public static final int alert_long = 0x7f120021;
        public static final int allow = 0x7f120022;
        public static final int app_name = 0x7f120024;
        public static final int cancel = 0x7f120032;
        public static final int company_email = 0x7f120049;
        public static final int company_name = 0x7f12004a;
        public static final int company_title = 0x7f12004b;
        public static final int contact = 0x7f12004d;
        public static final int copyright_message = 0x7f12004f;
        public static final int deleted_s = 0x7f120050;
        public static final int deleted_s_long = 0x7f120051;
        public static final int email_title = 0x7f12005a;
        public static final int error = 0x7f12005b;
        public static final int error_long = 0x7f12005e;
        public static final int error_long_delete = 0x7f12005f;
        public static final int link = 0x7f12006c;
        public static final int off = 0x7f1200e6;
        public static final int on = 0x7f1200ef;
        public static final int premium_feature_message = 0x7f1200f8;
        public static final int right = 0x7f1200f9;
        public static final int save_s_long = 0x7f120101;
        public static final int saved_s = 0x7f120102;
        public static final int share_message = 0x7f120107;
        public static final int share_via = 0x7f120108;
        public static final int skype_id = 0x7f12010c;
        public static final int storage_access_required = 0x7f12011b;
        public static final int tab_downloads = 0x7f12011d;
        public static final int tab_home = 0x7f12011e;
        public static final int text_download_fail = 0x7f12011f;
        public static final int text_download_suceedeed = 0x7f120120;
        public static final int text_downloading = 0x7f120121;
        public static final int text_notif_download_error = 0x7f120126;
        public static final int text_notif_download_finished = 0x7f120127;
        public static final int text_notif_downloading = 0x7f120128;
        public static final int text_notif_stop = 0x7f120129;
        public static final int text_prepare_download = 0x7f12012a;
        public static final int text_wait = 0x7f12012c;
        public static final int toast_no_permissions = 0x7f12012e;
        public static final int version = 0x7f12012f;
        public static final int version_title = 0x7f120130;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomCardViewStyle = 0x7f13012c;
        public static final int ShapeAppearanceOverlay_card_custom_corners = 0x7f1301c2;
        public static final int TextStyle = 0x7f130259;
        public static final int Theme_TikTokVideoDownloader = 0x7f1302c4;

        private style() {
        }
    }

    public static final class xml {
        public static final int provider_paths = 0x7f150006;

        private xml() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0f0000;
        public static final int ic_launcher_foreground = 0x7f0f0001;
        public static final int ic_launcher_round = 0x7f0f0002;

        private mipmap() {
        }
    }

    public static final class font {
        public static final int jelly_crazies = 0x7f090002;
        public static final int roboto = 0x7f090005;
        public static final int sans = 0x7f090006;
        public static final int sans_light = 0x7f090007;
        public static final int sans_regular = 0x7f090008;
        public static final int source_sans = 0x7f090009;

        private font() {
        }
    }
}
