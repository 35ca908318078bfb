package fr.cydevex.quelea;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int description=0x7f040001;
        public static final int versioning=0x7f040000;
    }
    public static final class drawable {
        public static final int ic_action_search=0x7f020001;
        public static final int ic_launcher=0x7f020003;
        public static final int icon_about_tab=0x7f020005;
        public static final int icon_generator_tab=0x7f020006;
        public static final int icon_tools_tab=0x7f020007;
        public static final int ic_about=0x7f020000;
        public static final int ic_generator=0x7f020002;
        public static final int ic_tools=0x7f020004;
        public static final int quelea=0x7f020008;
    }
    public static final class id {
        public static final int LinearLayout1=0x7f090000;
        public static final int LinearLayout2=0x7f090004;
        public static final int button1=0x7f090007;
        public static final int editText1=0x7f090005;
        public static final int editText2=0x7f090006;
        public static final int editText3=0x7f090009;
        public static final int editTitle=0x7f09000d;
        public static final int imageView1=0x7f090001;
        public static final int lvListe=0x7f09000b;
        public static final int lvListe2=0x7f09000a;
        public static final int menu_settings=0x7f09000f;
        public static final int realtabcontent=0x01020000;
        public static final int swch=0x7f09000e;
        public static final int textView1=0x7f090002;
        public static final int textView2=0x7f090003;
        public static final int textView3=0x7f090008;
        public static final int txtTitle=0x7f09000c;
    }
    public static final class integer {
        public static final int nbLines=0x7f050000;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_generator=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_tools=0x7f030003;
        public static final int listview_item_edit_row=0x7f030004;
        public static final int listview_item_switch_row=0x7f030005;
    }
    public static final class menu {
        public static final int activity_about=0x7f080000;
        public static final int activity_generator=0x7f080001;
        public static final int activity_main=0x7f080002;
        public static final int activity_tools=0x7f080003;
    }
    public static final class string {
        public static final int Generate=0x7f060004;
        public static final int GeneratedPwd=0x7f060005;
        public static final int Info=0x7f06000d;
        public static final int Logo=0x7f06000b;
        public static final int Master=0x7f060007;
        public static final int Website=0x7f060006;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
        public static final int menu_settings=0x7f060002;
        public static final int title_activity_about=0x7f06000a;
        public static final int title_activity_generator=0x7f060008;
        public static final int title_activity_main=0x7f060003;
        public static final int title_activity_tools=0x7f060009;
        public static final int versioning=0x7f06000c;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
    }
}
