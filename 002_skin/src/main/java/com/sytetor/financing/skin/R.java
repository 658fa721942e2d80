package com.sytetor.financing.skin;

public final class R {
    public static final class attr {
    }
    public static final class mipmap {
        public static final int ic_found = 0x7f030000;
        public static final int ic_found_selected = 0x7f030001;
        public static final int ic_home = 0x7f030002;
        public static final int ic_home_selected = 0x7f030003;
        public static final int ic_invest = 0x7f030004;
        public static final int ic_invest_selected = 0x7f030005;
        public static final int ic_mine = 0x7f030006;
        public static final int ic_mine_selected = 0x7f030007;
    }
    public static final class color {
        public static final int login_home_top_bg = 0x7f040000;
        public static final int main_tab_text_selected = 0x7f040001;
        public static final int main_tab_text_un_selected = 0x7f040002;
        public static final int mine_top_bg = 0x7f040003;
        public static final int unLogin_reg_btn = 0x7f040004;
        public static final int un_login_home_top_bg = 0x7f040005;
        public static final int selector_tab_text_color = 0x7f040006;
    }
    public static final class drawable {
        public static final int ic_home_about = 0x7f020000;
        public static final int ic_home_guide_new_task = 0x7f020001;
        public static final int ic_home_share = 0x7f020002;
        public static final int ic_home_sign = 0x7f020003;
        public static final int img_home = 0x7f020004;
        public static final int img_home_top_bg = 0x7f020005;
        public static final int img_mine_top_bg = 0x7f020006;
        public static final int selector_tab_found = 0x7f020007;
        public static final int selector_tab_home = 0x7f020008;
        public static final int selector_tab_invest = 0x7f020009;
        public static final int selector_tab_mine = 0x7f02000a;
        public static final int shape_only_home_bg_gradient = 0x7f02000b;
    }
}
