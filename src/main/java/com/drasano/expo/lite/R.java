package com.drasano.expo.lite;

/* AUTO-GENERATED FILE.  DO NOT MODIFY.
 *
 * This class was automatically generated from the
 * resource data.  It should not be modified by hand.
 */

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg_about=0x7f020000;
        public static final int bg_details=0x7f020001;
        public static final int bg_exhibitor=0x7f020002;
        public static final int bg_landing=0x7f020003;
        public static final int bg_shelf=0x7f020004;
        public static final int bg_show=0x7f020005;
        public static final int bg_top=0x7f020006;
        public static final int bg_white=0x7f020007;
        public static final int btn_activities=0x7f020008;
        public static final int btn_back=0x7f020009;
        public static final int btn_call=0x7f02000a;
        public static final int btn_catalog=0x7f02000b;
        public static final int btn_detail=0x7f02000c;
        public static final int btn_e_boucher=0x7f02000d;
        public static final int btn_edit=0x7f02000e;
        public static final int btn_email=0x7f02000f;
        public static final int btn_exhibitor=0x7f020010;
        public static final int btn_fanpage=0x7f020011;
        public static final int btn_favorite=0x7f020012;
        public static final int btn_feeback=0x7f020013;
        public static final int btn_generate=0x7f020014;
        public static final int btn_hall_map=0x7f020015;
        public static final int btn_hallmap=0x7f020016;
        public static final int btn_map=0x7f020017;
        public static final int btn_menu=0x7f020018;
        public static final int btn_next=0x7f020019;
        public static final int btn_office=0x7f02001a;
        public static final int btn_qr=0x7f02001b;
        public static final int btn_register=0x7f02001c;
        public static final int btn_scan=0x7f02001d;
        public static final int btn_scan_big=0x7f02001e;
        public static final int btn_search=0x7f02001f;
        public static final int btn_sms=0x7f020020;
        public static final int btn_sponsors=0x7f020021;
        public static final int btn_website=0x7f020022;
        public static final int btn_your_card=0x7f020023;
        public static final int ic_action_search=0x7f020024;
        public static final int ic_launcher=0x7f020025;
        public static final int icon_01=0x7f020026;
        public static final int icon_02=0x7f020027;
        public static final int icon_03=0x7f020028;
        public static final int icon_04=0x7f020029;
        public static final int icon_05=0x7f02002a;
        public static final int icon_06=0x7f02002b;
        public static final int icon_company=0x7f02002c;
        public static final int icon_product=0x7f02002d;
        public static final int img_brochure=0x7f02002e;
        public static final int img_cover=0x7f02002f;
        public static final int menu_lift_01=0x7f020030;
        public static final int menu_lift_02=0x7f020031;
        public static final int menu_lift_03=0x7f020032;
        public static final int menu_lift_04=0x7f020033;
        public static final int menu_lift_05=0x7f020034;
        public static final int menu_lift_06=0x7f020035;
        public static final int menu_lift_07=0x7f020036;
        public static final int menu_lift_08=0x7f020037;
        public static final int menu_lift_09=0x7f020038;
        public static final int menu_lift_10=0x7f020039;
        public static final int menu_lift_11=0x7f02003a;
        public static final int poster_01=0x7f02003b;
        public static final int sample_banner=0x7f02003c;
    }
    public static final class id {
        public static final int ItemImage=0x7f070040;
        public static final int ItemTitle=0x7f070041;
        public static final int ListView01=0x7f070026;
        public static final int RelativeLayout01=0x7f07003d;
        public static final int btn_01=0x7f070033;
        public static final int btn_02=0x7f070034;
        public static final int btn_menuOff=0x7f07004e;
        public static final int btn_menuOn=0x7f07004f;
        public static final int btn_r1=0x7f070050;
        public static final int btn_r2=0x7f070051;
        public static final int ep_cover=0x7f07002c;
        public static final int ep_hallmap=0x7f070022;
        public static final int et_address=0x7f07001f;
        public static final int et_company=0x7f07001c;
        public static final int et_email=0x7f07001d;
        public static final int et_memo=0x7f070021;
        public static final int et_name=0x7f07001b;
        public static final int et_pnumber=0x7f07001e;
        public static final int et_search=0x7f070027;
        public static final int et_web=0x7f070020;
        public static final int gallery1=0x7f070012;
        public static final int gridView1=0x7f070028;
        public static final int gv_idn=0x7f070035;
        public static final int gv_image=0x7f070036;
        public static final int gv_title=0x7f070037;
        public static final int image=0x7f070038;
        public static final int imageButton1=0x7f070005;
        public static final int imageButton2=0x7f070004;
        public static final int imageButton3=0x7f07000f;
        public static final int imageButton4=0x7f070010;
        public static final int imageButton5=0x7f070017;
        public static final int imageButton6=0x7f070018;
        public static final int imageButton7=0x7f070019;
        public static final int imageButton8=0x7f07001a;
        public static final int imageView1=0x7f070000;
        public static final int imageView10=0x7f07004b;
        public static final int imageView11=0x7f07004c;
        public static final int imageView2=0x7f07003a;
        public static final int imageView3=0x7f070044;
        public static final int imageView4=0x7f070045;
        public static final int imageView5=0x7f070046;
        public static final int imageView6=0x7f070047;
        public static final int imageView7=0x7f070048;
        public static final int imageView8=0x7f070049;
        public static final int imageView9=0x7f07004a;
        public static final int img_companyicon=0x7f07000b;
        public static final int img_cover=0x7f070009;
        public static final int img_qr=0x7f07002d;
        public static final int img_show=0x7f07004d;
        public static final int info=0x7f070042;
        public static final int listView1=0x7f070007;
        public static final int lv_icon=0x7f070039;
        public static final int lv_idn=0x7f07003c;
        public static final int lv_title=0x7f07003b;
        public static final int ly_button=0x7f070003;
        public static final int ly_button01=0x7f07000e;
        public static final int ly_company=0x7f07000a;
        public static final int ly_menu1=0x7f070023;
        public static final int ly_menu2=0x7f070024;
        public static final int ly_welcome2=0x7f07002b;
        public static final int menu_left=0x7f070043;
        public static final int menu_settings=0x7f070052;
        public static final int progressBar1=0x7f070006;
        public static final int saveImage=0x7f07003e;
        public static final int saveText=0x7f07003f;
        public static final int scrollView1=0x7f070008;
        public static final int textView1=0x7f070001;
        public static final int textView2=0x7f070002;
        public static final int tv_about=0x7f070014;
        public static final int tv_about2=0x7f070013;
        public static final int tv_address=0x7f070016;
        public static final int tv_address2=0x7f070015;
        public static final int tv_company=0x7f07002e;
        public static final int tv_companycode=0x7f07000d;
        public static final int tv_companyname=0x7f07000c;
        public static final int tv_description=0x7f07002a;
        public static final int tv_email=0x7f07002f;
        public static final int tv_header=0x7f070025;
        public static final int tv_memo=0x7f070032;
        public static final int tv_name=0x7f070029;
        public static final int tv_pnumber=0x7f070030;
        public static final int tv_product=0x7f070011;
        public static final int tv_website=0x7f070031;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_exhibition=0x7f030001;
        public static final int activity_exhibition_profile=0x7f030002;
        public static final int activity_fav=0x7f030003;
        public static final int activity_generateqr=0x7f030004;
        public static final int activity_hallmap=0x7f030005;
        public static final int activity_main=0x7f030006;
        public static final int activity_menu=0x7f030007;
        public static final int activity_photogallery=0x7f030008;
        public static final int activity_result=0x7f030009;
        public static final int activity_search=0x7f03000a;
        public static final int activity_sponsors=0x7f03000b;
        public static final int activity_sponsorsprofile=0x7f03000c;
        public static final int activity_viewdownload=0x7f03000d;
        public static final int activity_welcome=0x7f03000e;
        public static final int activity_yourqrcode=0x7f03000f;
        public static final int activity_yourqrdetails=0x7f030010;
        public static final int dialogbox=0x7f030011;
        public static final int dialogcomingsoon=0x7f030012;
        public static final int item_girdview=0x7f030013;
        public static final int item_photogallery=0x7f030014;
        public static final int lv_exhibition=0x7f030015;
        public static final int lv_history=0x7f030016;
        public static final int lv_result=0x7f030017;
        public static final int lv_search=0x7f030018;
        public static final int master_back=0x7f030019;
        public static final int master_leftmenu=0x7f03001a;
        public static final int master_qrscanner=0x7f03001b;
        public static final int master_twobutton=0x7f03001c;
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int descr_image=0x7f040004;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int title_activity_main=0x7f040003;
    }
    public static final class style {
        public static final int AppTheme=0x7f050000;
    }
}
