package com.norbelia.rx_base;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int gx_base_anim_dialog_in = com.norbelia.zxsdk.R.anim.gx_base_anim_dialog_in;
        public static int gx_base_anim_dialog_out = com.norbelia.zxsdk.R.anim.gx_base_anim_dialog_out;
        public static int popup_exit = com.norbelia.zxsdk.R.anim.popup_exit;
        public static int popup_show = com.norbelia.zxsdk.R.anim.popup_show;
        public static int rx_bottom_dialog_enter = com.norbelia.zxsdk.R.anim.rx_bottom_dialog_enter;
        public static int rx_bottom_dialog_outside = com.norbelia.zxsdk.R.anim.rx_bottom_dialog_outside;
    }

    public static final class attr {
        private attr() {}

        public static int bar_left_icon = com.norbelia.zxsdk.R.attr.bar_left_icon;
        public static int bar_left_icon_visible = com.norbelia.zxsdk.R.attr.bar_left_icon_visible;
        public static int bar_left_text = com.norbelia.zxsdk.R.attr.bar_left_text;
        public static int bar_right_color = com.norbelia.zxsdk.R.attr.bar_right_color;
        public static int bar_right_color_state = com.norbelia.zxsdk.R.attr.bar_right_color_state;
        public static int bar_right_icon = com.norbelia.zxsdk.R.attr.bar_right_icon;
        public static int bar_right_text = com.norbelia.zxsdk.R.attr.bar_right_text;
        public static int bar_right_text_enable = com.norbelia.zxsdk.R.attr.bar_right_text_enable;
        public static int bar_right_text_size = com.norbelia.zxsdk.R.attr.bar_right_text_size;
        public static int bar_title = com.norbelia.zxsdk.R.attr.bar_title;
        public static int bar_title_center = com.norbelia.zxsdk.R.attr.bar_title_center;
        public static int bar_title_text_size = com.norbelia.zxsdk.R.attr.bar_title_text_size;
        public static int base_searchbar_bg = com.norbelia.zxsdk.R.attr.base_searchbar_bg;
        public static int base_searchbar_bg_color = com.norbelia.zxsdk.R.attr.base_searchbar_bg_color;
        public static int base_searchbar_clear_ic = com.norbelia.zxsdk.R.attr.base_searchbar_clear_ic;
        public static int base_searchbar_clear_visible = com.norbelia.zxsdk.R.attr.base_searchbar_clear_visible;
        public static int base_searchbar_divide_color = com.norbelia.zxsdk.R.attr.base_searchbar_divide_color;
        public static int base_searchbar_divide_visible = com.norbelia.zxsdk.R.attr.base_searchbar_divide_visible;
        public static int base_searchbar_hint_text = com.norbelia.zxsdk.R.attr.base_searchbar_hint_text;
        public static int base_searchbar_hint_text_color = com.norbelia.zxsdk.R.attr.base_searchbar_hint_text_color;
        public static int base_searchbar_input_bg_color = com.norbelia.zxsdk.R.attr.base_searchbar_input_bg_color;
        public static int base_searchbar_input_maxLength = com.norbelia.zxsdk.R.attr.base_searchbar_input_maxLength;
        public static int base_searchbar_input_text = com.norbelia.zxsdk.R.attr.base_searchbar_input_text;
        public static int base_searchbar_input_text_color = com.norbelia.zxsdk.R.attr.base_searchbar_input_text_color;
        public static int base_searchbar_left_ic = com.norbelia.zxsdk.R.attr.base_searchbar_left_ic;
        public static int base_searchbar_left_text = com.norbelia.zxsdk.R.attr.base_searchbar_left_text;
        public static int base_searchbar_left_text_color = com.norbelia.zxsdk.R.attr.base_searchbar_left_text_color;
        public static int base_searchbar_right_ic = com.norbelia.zxsdk.R.attr.base_searchbar_right_ic;
        public static int base_searchbar_right_text = com.norbelia.zxsdk.R.attr.base_searchbar_right_text;
        public static int base_searchbar_right_text_color = com.norbelia.zxsdk.R.attr.base_searchbar_right_text_color;
        public static int base_searchbar_type = com.norbelia.zxsdk.R.attr.base_searchbar_type;
        public static int picker_select_textColor = com.norbelia.zxsdk.R.attr.picker_select_textColor;
        public static int picker_split = com.norbelia.zxsdk.R.attr.picker_split;
        public static int picker_split_height = com.norbelia.zxsdk.R.attr.picker_split_height;
        public static int picker_text_color = com.norbelia.zxsdk.R.attr.picker_text_color;
        public static int rx_calendar_aftertoday_enable = com.norbelia.zxsdk.R.attr.rx_calendar_aftertoday_enable;
        public static int rx_calendar_firstweekday = com.norbelia.zxsdk.R.attr.rx_calendar_firstweekday;
        public static int rx_calendar_mode = com.norbelia.zxsdk.R.attr.rx_calendar_mode;
        public static int rx_calendar_paging_enabled = com.norbelia.zxsdk.R.attr.rx_calendar_paging_enabled;
        public static int rx_calendar_selection_mode = com.norbelia.zxsdk.R.attr.rx_calendar_selection_mode;
        public static int rx_calendar_title_visible = com.norbelia.zxsdk.R.attr.rx_calendar_title_visible;
        public static int show_type = com.norbelia.zxsdk.R.attr.show_type;
        public static int time_interval = com.norbelia.zxsdk.R.attr.time_interval;
    }

    public static final class color {
        private color() {}

        public static int color_333333 = com.norbelia.zxsdk.R.color.color_333333;
        public static int rx_background = com.norbelia.zxsdk.R.color.rx_background;
        public static int rx_brand_alpha_10_color = com.norbelia.zxsdk.R.color.rx_brand_alpha_10_color;
        public static int rx_brand_color = com.norbelia.zxsdk.R.color.rx_brand_color;
        public static int rx_color_white = com.norbelia.zxsdk.R.color.rx_color_white;
        public static int rx_content_color = com.norbelia.zxsdk.R.color.rx_content_color;
        public static int rx_disable_color = com.norbelia.zxsdk.R.color.rx_disable_color;
        public static int rx_enable_color = com.norbelia.zxsdk.R.color.rx_enable_color;
        public static int rx_modal_cancel_color = com.norbelia.zxsdk.R.color.rx_modal_cancel_color;
        public static int rx_modal_content_color = com.norbelia.zxsdk.R.color.rx_modal_content_color;
        public static int rx_modal_submit_color = com.norbelia.zxsdk.R.color.rx_modal_submit_color;
        public static int rx_modal_sure_color = com.norbelia.zxsdk.R.color.rx_modal_sure_color;
        public static int rx_neutral_100 = com.norbelia.zxsdk.R.color.rx_neutral_100;
        public static int rx_neutral_12 = com.norbelia.zxsdk.R.color.rx_neutral_12;
        public static int rx_neutral_20 = com.norbelia.zxsdk.R.color.rx_neutral_20;
        public static int rx_neutral_30 = com.norbelia.zxsdk.R.color.rx_neutral_30;
        public static int rx_neutral_4 = com.norbelia.zxsdk.R.color.rx_neutral_4;
        public static int rx_neutral_40 = com.norbelia.zxsdk.R.color.rx_neutral_40;
        public static int rx_neutral_6 = com.norbelia.zxsdk.R.color.rx_neutral_6;
        public static int rx_neutral_70 = com.norbelia.zxsdk.R.color.rx_neutral_70;
        public static int rx_neutral_8 = com.norbelia.zxsdk.R.color.rx_neutral_8;
        public static int rx_neutral_90 = com.norbelia.zxsdk.R.color.rx_neutral_90;
        public static int rx_neutral_f = com.norbelia.zxsdk.R.color.rx_neutral_f;
        public static int rx_sub_brand_color = com.norbelia.zxsdk.R.color.rx_sub_brand_color;
        public static int rx_tip_color = com.norbelia.zxsdk.R.color.rx_tip_color;
        public static int rx_title_color = com.norbelia.zxsdk.R.color.rx_title_color;
        public static int rx_title_right_color = com.norbelia.zxsdk.R.color.rx_title_right_color;
    }

    public static final class dimen {
        private dimen() {}

        public static int dd_dimen_12px = com.norbelia.zxsdk.R.dimen.dd_dimen_12px;
        public static int dd_dimen_16px = com.norbelia.zxsdk.R.dimen.dd_dimen_16px;
        public static int dd_dimen_24px = com.norbelia.zxsdk.R.dimen.dd_dimen_24px;
        public static int dd_dimen_28px = com.norbelia.zxsdk.R.dimen.dd_dimen_28px;
        public static int dd_dimen_32px = com.norbelia.zxsdk.R.dimen.dd_dimen_32px;
        public static int dd_dimen_40px = com.norbelia.zxsdk.R.dimen.dd_dimen_40px;
        public static int dd_dimen_60px = com.norbelia.zxsdk.R.dimen.dd_dimen_60px;
        public static int hui_margin = com.norbelia.zxsdk.R.dimen.hui_margin;
        public static int rx_calendar_32dp = com.norbelia.zxsdk.R.dimen.rx_calendar_32dp;
        public static int rx_calendar_40dp = com.norbelia.zxsdk.R.dimen.rx_calendar_40dp;
        public static int rx_calendar_48dp = com.norbelia.zxsdk.R.dimen.rx_calendar_48dp;
        public static int rx_calendar_8dp = com.norbelia.zxsdk.R.dimen.rx_calendar_8dp;
        public static int rx_searchbar_16dp = com.norbelia.zxsdk.R.dimen.rx_searchbar_16dp;
        public static int rx_searchbar_42dp = com.norbelia.zxsdk.R.dimen.rx_searchbar_42dp;
        public static int rx_searchbar_4dp = com.norbelia.zxsdk.R.dimen.rx_searchbar_4dp;
        public static int rx_searchbar_66dp = com.norbelia.zxsdk.R.dimen.rx_searchbar_66dp;
        public static int rx_searchbar_80dp = com.norbelia.zxsdk.R.dimen.rx_searchbar_80dp;
        public static int rx_searchbar_8dp = com.norbelia.zxsdk.R.dimen.rx_searchbar_8dp;
        public static int rx_searchbar_text_size_14 = com.norbelia.zxsdk.R.dimen.rx_searchbar_text_size_14;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_color_white_radius16 = com.norbelia.zxsdk.R.drawable.bg_color_white_radius16;
        public static int indicator_normal = com.norbelia.zxsdk.R.drawable.indicator_normal;
        public static int indicator_selected = com.norbelia.zxsdk.R.drawable.indicator_selected;
        public static int rx_bottom_corner = com.norbelia.zxsdk.R.drawable.rx_bottom_corner;
        public static int rx_bottom_shadow_line = com.norbelia.zxsdk.R.drawable.rx_bottom_shadow_line;
        public static int rx_calendar_ic_angle_left_grey_md_dis_24 = com.norbelia.zxsdk.R.drawable.rx_calendar_ic_angle_left_grey_md_dis_24;
        public static int rx_calendar_ic_angle_left_grey_md_nor_24 = com.norbelia.zxsdk.R.drawable.rx_calendar_ic_angle_left_grey_md_nor_24;
        public static int rx_calendar_ic_angle_left_grey_selector = com.norbelia.zxsdk.R.drawable.rx_calendar_ic_angle_left_grey_selector;
        public static int rx_calendar_ic_angle_right_grey_md_dis_24 = com.norbelia.zxsdk.R.drawable.rx_calendar_ic_angle_right_grey_md_dis_24;
        public static int rx_calendar_ic_angle_right_grey_md_nor_24 = com.norbelia.zxsdk.R.drawable.rx_calendar_ic_angle_right_grey_md_nor_24;
        public static int rx_calendar_ic_angle_right_grey_selector = com.norbelia.zxsdk.R.drawable.rx_calendar_ic_angle_right_grey_selector;
        public static int rx_corner_drawable = com.norbelia.zxsdk.R.drawable.rx_corner_drawable;
        public static int rx_drawable_dash_line = com.norbelia.zxsdk.R.drawable.rx_drawable_dash_line;
        public static int rx_home_list = com.norbelia.zxsdk.R.drawable.rx_home_list;
        public static int rx_loading = com.norbelia.zxsdk.R.drawable.rx_loading;
        public static int rx_loading_01 = com.norbelia.zxsdk.R.drawable.rx_loading_01;
        public static int rx_loading_02 = com.norbelia.zxsdk.R.drawable.rx_loading_02;
        public static int rx_loading_03 = com.norbelia.zxsdk.R.drawable.rx_loading_03;
        public static int rx_loading_04 = com.norbelia.zxsdk.R.drawable.rx_loading_04;
        public static int rx_loading_05 = com.norbelia.zxsdk.R.drawable.rx_loading_05;
        public static int rx_loading_06 = com.norbelia.zxsdk.R.drawable.rx_loading_06;
        public static int rx_loading_07 = com.norbelia.zxsdk.R.drawable.rx_loading_07;
        public static int rx_loading_08 = com.norbelia.zxsdk.R.drawable.rx_loading_08;
        public static int rx_loading_09 = com.norbelia.zxsdk.R.drawable.rx_loading_09;
        public static int rx_loading_10 = com.norbelia.zxsdk.R.drawable.rx_loading_10;
        public static int rx_loading_11 = com.norbelia.zxsdk.R.drawable.rx_loading_11;
        public static int rx_loading_12 = com.norbelia.zxsdk.R.drawable.rx_loading_12;
        public static int rx_ripple_drawable = com.norbelia.zxsdk.R.drawable.rx_ripple_drawable;
        public static int rx_round_rect_dialog_line_bg = com.norbelia.zxsdk.R.drawable.rx_round_rect_dialog_line_bg;
        public static int rx_round_rect_dialog_title_bg = com.norbelia.zxsdk.R.drawable.rx_round_rect_dialog_title_bg;
        public static int rx_searchbar_corner_shape = com.norbelia.zxsdk.R.drawable.rx_searchbar_corner_shape;
        public static int rx_searchbar_cursor_shape = com.norbelia.zxsdk.R.drawable.rx_searchbar_cursor_shape;
        public static int rx_searchbar_ic_empty_grey_24 = com.norbelia.zxsdk.R.drawable.rx_searchbar_ic_empty_grey_24;
        public static int rx_switch_ios_thumb = com.norbelia.zxsdk.R.drawable.rx_switch_ios_thumb;
        public static int rx_switch_ios_track_off = com.norbelia.zxsdk.R.drawable.rx_switch_ios_track_off;
        public static int rx_switch_ios_track_on = com.norbelia.zxsdk.R.drawable.rx_switch_ios_track_on;
        public static int rx_switch_ios_track_selector = com.norbelia.zxsdk.R.drawable.rx_switch_ios_track_selector;
        public static int rx_tip_modal_cancel_drawable = com.norbelia.zxsdk.R.drawable.rx_tip_modal_cancel_drawable;
        public static int rx_tip_modal_sure_drawable = com.norbelia.zxsdk.R.drawable.rx_tip_modal_sure_drawable;
        public static int rx_title_shadow_line = com.norbelia.zxsdk.R.drawable.rx_title_shadow_line;
        public static int rx_top_corner = com.norbelia.zxsdk.R.drawable.rx_top_corner;
        public static int rx_web_view_progress_drawable = com.norbelia.zxsdk.R.drawable.rx_web_view_progress_drawable;
    }

    public static final class id {
        private id() {}

        public static int banner_list = com.norbelia.zxsdk.R.id.banner_list;
        public static int btn_back = com.norbelia.zxsdk.R.id.btn_back;
        public static int btn_layout = com.norbelia.zxsdk.R.id.btn_layout;
        public static int btn_space_line = com.norbelia.zxsdk.R.id.btn_space_line;
        public static int clip = com.norbelia.zxsdk.R.id.clip;
        public static int dialog_btn_cancel = com.norbelia.zxsdk.R.id.dialog_btn_cancel;
        public static int dialog_btn_sure = com.norbelia.zxsdk.R.id.dialog_btn_sure;
        public static int dialog_content = com.norbelia.zxsdk.R.id.dialog_content;
        public static int empty_layout = com.norbelia.zxsdk.R.id.empty_layout;
        public static int hint = com.norbelia.zxsdk.R.id.hint;
        public static int hint_dialog_title = com.norbelia.zxsdk.R.id.hint_dialog_title;
        public static int hui_calendar_confirm_btn = com.norbelia.zxsdk.R.id.hui_calendar_confirm_btn;
        public static int hui_calendar_confirm_btn2 = com.norbelia.zxsdk.R.id.hui_calendar_confirm_btn2;
        public static int hui_calendar_date_textview = com.norbelia.zxsdk.R.id.hui_calendar_date_textview;
        public static int hui_calendar_divide_line = com.norbelia.zxsdk.R.id.hui_calendar_divide_line;
        public static int hui_calendar_go_back = com.norbelia.zxsdk.R.id.hui_calendar_go_back;
        public static int hui_calendar_go_forward = com.norbelia.zxsdk.R.id.hui_calendar_go_forward;
        public static int hui_calendar_recyclerview = com.norbelia.zxsdk.R.id.hui_calendar_recyclerview;
        public static int hui_calendar_recyclerview_divide_line = com.norbelia.zxsdk.R.id.hui_calendar_recyclerview_divide_line;
        public static int hui_calendar_select_date_show_view = com.norbelia.zxsdk.R.id.hui_calendar_select_date_show_view;
        public static int hui_calendar_selected_confirm_layout = com.norbelia.zxsdk.R.id.hui_calendar_selected_confirm_layout;
        public static int hui_calendar_viewpager = com.norbelia.zxsdk.R.id.hui_calendar_viewpager;
        public static int hui_calendar_viewpager_divide_line = com.norbelia.zxsdk.R.id.hui_calendar_viewpager_divide_line;
        public static int hui_calendar_week_title = com.norbelia.zxsdk.R.id.hui_calendar_week_title;
        public static int hui_searchbar_center_text = com.norbelia.zxsdk.R.id.hui_searchbar_center_text;
        public static int hui_searchbar_divide_line = com.norbelia.zxsdk.R.id.hui_searchbar_divide_line;
        public static int hui_searchbar_edittext = com.norbelia.zxsdk.R.id.hui_searchbar_edittext;
        public static int hui_searchbar_edittext_layout = com.norbelia.zxsdk.R.id.hui_searchbar_edittext_layout;
        public static int hui_searchbar_left_label = com.norbelia.zxsdk.R.id.hui_searchbar_left_label;
        public static int hui_searchbar_right_ic = com.norbelia.zxsdk.R.id.hui_searchbar_right_ic;
        public static int hui_searchbar_right_text = com.norbelia.zxsdk.R.id.hui_searchbar_right_text;
        public static int indicator_container = com.norbelia.zxsdk.R.id.indicator_container;
        public static int item_cover = com.norbelia.zxsdk.R.id.item_cover;
        public static int iv_loading = com.norbelia.zxsdk.R.id.iv_loading;
        public static int iv_right_btn = com.norbelia.zxsdk.R.id.iv_right_btn;
        public static int left_btn_layout = com.norbelia.zxsdk.R.id.left_btn_layout;
        public static int llLoading = com.norbelia.zxsdk.R.id.llLoading;
        public static int month_day = com.norbelia.zxsdk.R.id.month_day;
        public static int normal = com.norbelia.zxsdk.R.id.normal;
        public static int progress_bar = com.norbelia.zxsdk.R.id.progress_bar;
        public static int scale = com.norbelia.zxsdk.R.id.scale;
        public static int text = com.norbelia.zxsdk.R.id.text;
        public static int title = com.norbelia.zxsdk.R.id.title;
        public static int title_bar = com.norbelia.zxsdk.R.id.title_bar;
        public static int tv_content = com.norbelia.zxsdk.R.id.tv_content;
        public static int tv_left = com.norbelia.zxsdk.R.id.tv_left;
        public static int tv_right_btn = com.norbelia.zxsdk.R.id.tv_right_btn;
        public static int tv_title = com.norbelia.zxsdk.R.id.tv_title;
        public static int web_view = com.norbelia.zxsdk.R.id.web_view;
        public static int year_month = com.norbelia.zxsdk.R.id.year_month;
    }

    public static final class layout {
        private layout() {}

        public static int permission_layout_tips = com.norbelia.zxsdk.R.layout.permission_layout_tips;
        public static int rx_activity_web_view = com.norbelia.zxsdk.R.layout.rx_activity_web_view;
        public static int rx_banner_item = com.norbelia.zxsdk.R.layout.rx_banner_item;
        public static int rx_banner_layout = com.norbelia.zxsdk.R.layout.rx_banner_layout;
        public static int rx_base_searchbar_layout = com.norbelia.zxsdk.R.layout.rx_base_searchbar_layout;
        public static int rx_calendar_recyclerview_layout = com.norbelia.zxsdk.R.layout.rx_calendar_recyclerview_layout;
        public static int rx_calendar_viewpager_layout = com.norbelia.zxsdk.R.layout.rx_calendar_viewpager_layout;
        public static int rx_common_wheel_default_inner_text = com.norbelia.zxsdk.R.layout.rx_common_wheel_default_inner_text;
        public static int rx_empty_layout = com.norbelia.zxsdk.R.layout.rx_empty_layout;
        public static int rx_loading_layout = com.norbelia.zxsdk.R.layout.rx_loading_layout;
        public static int rx_modal_common_tip = com.norbelia.zxsdk.R.layout.rx_modal_common_tip;
        public static int rx_title_bar_layout = com.norbelia.zxsdk.R.layout.rx_title_bar_layout;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int rx_back_icon = com.norbelia.zxsdk.R.mipmap.rx_back_icon;
        public static int rx_close_icon = com.norbelia.zxsdk.R.mipmap.rx_close_icon;
        public static int rx_empty_icon = com.norbelia.zxsdk.R.mipmap.rx_empty_icon;
        public static int rx_right_arror_icon = com.norbelia.zxsdk.R.mipmap.rx_right_arror_icon;
    }

    public static final class string {
        private string() {}

        public static int app_name_base = com.norbelia.zxsdk.R.string.app_name_base;
        public static int rx_calendar_confirm = com.norbelia.zxsdk.R.string.rx_calendar_confirm;
        public static int rx_calendar_fri = com.norbelia.zxsdk.R.string.rx_calendar_fri;
        public static int rx_calendar_mon = com.norbelia.zxsdk.R.string.rx_calendar_mon;
        public static int rx_calendar_month_title = com.norbelia.zxsdk.R.string.rx_calendar_month_title;
        public static int rx_calendar_month_title_new = com.norbelia.zxsdk.R.string.rx_calendar_month_title_new;
        public static int rx_calendar_sat = com.norbelia.zxsdk.R.string.rx_calendar_sat;
        public static int rx_calendar_sun = com.norbelia.zxsdk.R.string.rx_calendar_sun;
        public static int rx_calendar_thur = com.norbelia.zxsdk.R.string.rx_calendar_thur;
        public static int rx_calendar_tue = com.norbelia.zxsdk.R.string.rx_calendar_tue;
        public static int rx_calendar_wen = com.norbelia.zxsdk.R.string.rx_calendar_wen;
        public static int rx_calendar_ymd = com.norbelia.zxsdk.R.string.rx_calendar_ymd;
        public static int rx_calendar_yyyy_title = com.norbelia.zxsdk.R.string.rx_calendar_yyyy_title;
    }

    public static final class style {
        private style() {}

        public static int Bottom_Dialog_Theme = com.norbelia.zxsdk.R.style.Bottom_Dialog_Theme;
        public static int Center_Dialog_Theme = com.norbelia.zxsdk.R.style.Center_Dialog_Theme;
        public static int Clean_Ripple = com.norbelia.zxsdk.R.style.Clean_Ripple;
        public static int Dash_Line_Layout = com.norbelia.zxsdk.R.style.Dash_Line_Layout;
        public static int Line_Layout = com.norbelia.zxsdk.R.style.Line_Layout;
        public static int Visit_Content = com.norbelia.zxsdk.R.style.Visit_Content;
        public static int Visit_Tip_Title = com.norbelia.zxsdk.R.style.Visit_Tip_Title;
        public static int access_animation_dialog = com.norbelia.zxsdk.R.style.access_animation_dialog;
        public static int access_bottom_dialog_animation = com.norbelia.zxsdk.R.style.access_bottom_dialog_animation;
        public static int bottom_dialog_anim = com.norbelia.zxsdk.R.style.bottom_dialog_anim;
        public static int bottom_shadow_line = com.norbelia.zxsdk.R.style.bottom_shadow_line;
        public static int dialog_transparent = com.norbelia.zxsdk.R.style.dialog_transparent;
        public static int input_container = com.norbelia.zxsdk.R.style.input_container;
        public static int input_edit = com.norbelia.zxsdk.R.style.input_edit;
        public static int input_option = com.norbelia.zxsdk.R.style.input_option;
        public static int input_switch = com.norbelia.zxsdk.R.style.input_switch;
        public static int input_title = com.norbelia.zxsdk.R.style.input_title;
        public static int popwindowAnim = com.norbelia.zxsdk.R.style.popwindowAnim;
        public static int tab_text = com.norbelia.zxsdk.R.style.tab_text;
        public static int title_shadow_line = com.norbelia.zxsdk.R.style.title_shadow_line;
        public static int visitor_tip_text = com.norbelia.zxsdk.R.style.visitor_tip_text;
        public static int zx_botomdialog_rl_title_style = com.norbelia.zxsdk.R.style.zx_botomdialog_rl_title_style;
        public static int zx_bottomdialog_text_cancel_style = com.norbelia.zxsdk.R.style.zx_bottomdialog_text_cancel_style;
        public static int zx_bottomdialog_text_content_style = com.norbelia.zxsdk.R.style.zx_bottomdialog_text_content_style;
        public static int zx_bottomdialog_text_title_style = com.norbelia.zxsdk.R.style.zx_bottomdialog_text_title_style;
        public static int zx_bottomdialog_view_rect_style = com.norbelia.zxsdk.R.style.zx_bottomdialog_view_rect_style;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] BannerLayout = com.norbelia.zxsdk.R.styleable.BannerLayout;
        public static int BannerLayout_show_type = com.norbelia.zxsdk.R.styleable.BannerLayout_show_type;
        public static int BannerLayout_time_interval = com.norbelia.zxsdk.R.styleable.BannerLayout_time_interval;
        public static int[] BaseSearchBar = com.norbelia.zxsdk.R.styleable.BaseSearchBar;
        public static int BaseSearchBar_base_searchbar_bg = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_bg;
        public static int BaseSearchBar_base_searchbar_bg_color = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_bg_color;
        public static int BaseSearchBar_base_searchbar_left_ic = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_left_ic;
        public static int BaseSearchBar_base_searchbar_left_text = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_left_text;
        public static int BaseSearchBar_base_searchbar_left_text_color = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_left_text_color;
        public static int BaseSearchBar_base_searchbar_divide_visible = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_divide_visible;
        public static int BaseSearchBar_base_searchbar_divide_color = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_divide_color;
        public static int BaseSearchBar_base_searchbar_right_ic = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_right_ic;
        public static int BaseSearchBar_base_searchbar_right_text = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_right_text;
        public static int BaseSearchBar_base_searchbar_right_text_color = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_right_text_color;
        public static int BaseSearchBar_base_searchbar_input_text = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_input_text;
        public static int BaseSearchBar_base_searchbar_input_text_color = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_input_text_color;
        public static int BaseSearchBar_base_searchbar_hint_text = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_hint_text;
        public static int BaseSearchBar_base_searchbar_hint_text_color = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_hint_text_color;
        public static int BaseSearchBar_base_searchbar_input_bg_color = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_input_bg_color;
        public static int BaseSearchBar_base_searchbar_clear_ic = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_clear_ic;
        public static int BaseSearchBar_base_searchbar_clear_visible = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_clear_visible;
        public static int BaseSearchBar_base_searchbar_type = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_type;
        public static int BaseSearchBar_base_searchbar_input_maxLength = com.norbelia.zxsdk.R.styleable.BaseSearchBar_base_searchbar_input_maxLength;
        public static int BaseSearchBar_android_imeOptions = com.norbelia.zxsdk.R.styleable.BaseSearchBar_android_imeOptions;
        public static int[] HuiHorizontalCalendarView = com.norbelia.zxsdk.R.styleable.HuiHorizontalCalendarView;
        public static int HuiHorizontalCalendarView_rx_calendar_firstweekday = com.norbelia.zxsdk.R.styleable.HuiHorizontalCalendarView_rx_calendar_firstweekday;
        public static int HuiHorizontalCalendarView_rx_calendar_paging_enabled = com.norbelia.zxsdk.R.styleable.HuiHorizontalCalendarView_rx_calendar_paging_enabled;
        public static int HuiHorizontalCalendarView_rx_calendar_title_visible = com.norbelia.zxsdk.R.styleable.HuiHorizontalCalendarView_rx_calendar_title_visible;
        public static int HuiHorizontalCalendarView_rx_calendar_aftertoday_enable = com.norbelia.zxsdk.R.styleable.HuiHorizontalCalendarView_rx_calendar_aftertoday_enable;
        public static int[] HuiVerticalCalendarView = com.norbelia.zxsdk.R.styleable.HuiVerticalCalendarView;
        public static int HuiVerticalCalendarView_rx_calendar_selection_mode = com.norbelia.zxsdk.R.styleable.HuiVerticalCalendarView_rx_calendar_selection_mode;
        public static int HuiVerticalCalendarView_rx_calendar_firstweekday = com.norbelia.zxsdk.R.styleable.HuiVerticalCalendarView_rx_calendar_firstweekday;
        public static int HuiVerticalCalendarView_rx_calendar_mode = com.norbelia.zxsdk.R.styleable.HuiVerticalCalendarView_rx_calendar_mode;
        public static int[] TitleBarLayout = com.norbelia.zxsdk.R.styleable.TitleBarLayout;
        public static int TitleBarLayout_bar_title = com.norbelia.zxsdk.R.styleable.TitleBarLayout_bar_title;
        public static int TitleBarLayout_bar_title_text_size = com.norbelia.zxsdk.R.styleable.TitleBarLayout_bar_title_text_size;
        public static int TitleBarLayout_bar_right_icon = com.norbelia.zxsdk.R.styleable.TitleBarLayout_bar_right_icon;
        public static int TitleBarLayout_bar_left_icon = com.norbelia.zxsdk.R.styleable.TitleBarLayout_bar_left_icon;
        public static int TitleBarLayout_bar_right_text = com.norbelia.zxsdk.R.styleable.TitleBarLayout_bar_right_text;
        public static int TitleBarLayout_bar_right_color = com.norbelia.zxsdk.R.styleable.TitleBarLayout_bar_right_color;
        public static int TitleBarLayout_bar_right_text_size = com.norbelia.zxsdk.R.styleable.TitleBarLayout_bar_right_text_size;
        public static int TitleBarLayout_bar_left_icon_visible = com.norbelia.zxsdk.R.styleable.TitleBarLayout_bar_left_icon_visible;
        public static int TitleBarLayout_bar_right_text_enable = com.norbelia.zxsdk.R.styleable.TitleBarLayout_bar_right_text_enable;
        public static int TitleBarLayout_bar_title_center = com.norbelia.zxsdk.R.styleable.TitleBarLayout_bar_title_center;
        public static int TitleBarLayout_bar_left_text = com.norbelia.zxsdk.R.styleable.TitleBarLayout_bar_left_text;
        public static int TitleBarLayout_bar_right_color_state = com.norbelia.zxsdk.R.styleable.TitleBarLayout_bar_right_color_state;
        public static int[] gx_visitor_DatePicker = com.norbelia.zxsdk.R.styleable.gx_visitor_DatePicker;
        public static int gx_visitor_DatePicker_picker_text_color = com.norbelia.zxsdk.R.styleable.gx_visitor_DatePicker_picker_text_color;
        public static int gx_visitor_DatePicker_picker_select_textColor = com.norbelia.zxsdk.R.styleable.gx_visitor_DatePicker_picker_select_textColor;
        public static int gx_visitor_DatePicker_picker_split = com.norbelia.zxsdk.R.styleable.gx_visitor_DatePicker_picker_split;
        public static int gx_visitor_DatePicker_picker_split_height = com.norbelia.zxsdk.R.styleable.gx_visitor_DatePicker_picker_split_height;
    }
}
