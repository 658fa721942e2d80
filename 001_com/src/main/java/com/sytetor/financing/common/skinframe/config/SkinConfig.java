package com.sytetor.financing.common.skinframe.config;

import java.util.Arrays;
import java.util.List;

public class SkinConfig {

    /**
     * Only resource entry names listed here are skinned: the drawables and colours a skin package
     * provides (002_skin).
     */
    public static final List<String> allowedEntries = Arrays.asList(
            "ic_home_about", "ic_home_guide_new_task", "ic_home_share", "ic_home_sign",
            "img_home", "img_home_top_bg", "img_mine_top_bg",
            "selector_tab_found", "selector_tab_home", "selector_tab_invest", "selector_tab_mine",
            "shape_only_home_bg_gradient",
            "login_home_top_bg", "main_tab_text_selected", "main_tab_text_un_selected", "mine_top_bg",
            "unLogin_reg_btn", "un_login_home_top_bg", "selector_tab_text_color");
}
