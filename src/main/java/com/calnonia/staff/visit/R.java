package com.calnonia.staff.visit;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int hui_calendar_aftertoday_enable = com.norbelia.zxsdk.R.attr.hui_calendar_aftertoday_enable;
        public static int hui_calendar_confirm_button_background_color = com.norbelia.zxsdk.R.attr.hui_calendar_confirm_button_background_color;
        public static int hui_calendar_confirm_button_color = com.norbelia.zxsdk.R.attr.hui_calendar_confirm_button_color;
        public static int hui_calendar_confirm_button_size = com.norbelia.zxsdk.R.attr.hui_calendar_confirm_button_size;
        public static int hui_calendar_firstweekday = com.norbelia.zxsdk.R.attr.hui_calendar_firstweekday;
        public static int hui_calendar_item_background_color = com.norbelia.zxsdk.R.attr.hui_calendar_item_background_color;
        public static int hui_calendar_item_color = com.norbelia.zxsdk.R.attr.hui_calendar_item_color;
        public static int hui_calendar_item_disable_background_color = com.norbelia.zxsdk.R.attr.hui_calendar_item_disable_background_color;
        public static int hui_calendar_item_disable_color = com.norbelia.zxsdk.R.attr.hui_calendar_item_disable_color;
        public static int hui_calendar_item_disable_size = com.norbelia.zxsdk.R.attr.hui_calendar_item_disable_size;
        public static int hui_calendar_item_range_background_color = com.norbelia.zxsdk.R.attr.hui_calendar_item_range_background_color;
        public static int hui_calendar_item_range_color = com.norbelia.zxsdk.R.attr.hui_calendar_item_range_color;
        public static int hui_calendar_item_range_size = com.norbelia.zxsdk.R.attr.hui_calendar_item_range_size;
        public static int hui_calendar_item_select_background_color = com.norbelia.zxsdk.R.attr.hui_calendar_item_select_background_color;
        public static int hui_calendar_item_select_color = com.norbelia.zxsdk.R.attr.hui_calendar_item_select_color;
        public static int hui_calendar_item_select_size = com.norbelia.zxsdk.R.attr.hui_calendar_item_select_size;
        public static int hui_calendar_item_size = com.norbelia.zxsdk.R.attr.hui_calendar_item_size;
        public static int hui_calendar_item_today_background_color = com.norbelia.zxsdk.R.attr.hui_calendar_item_today_background_color;
        public static int hui_calendar_item_today_color = com.norbelia.zxsdk.R.attr.hui_calendar_item_today_color;
        public static int hui_calendar_item_today_size = com.norbelia.zxsdk.R.attr.hui_calendar_item_today_size;
        public static int hui_calendar_mode = com.norbelia.zxsdk.R.attr.hui_calendar_mode;
        public static int hui_calendar_pager_title_color = com.norbelia.zxsdk.R.attr.hui_calendar_pager_title_color;
        public static int hui_calendar_pager_title_size = com.norbelia.zxsdk.R.attr.hui_calendar_pager_title_size;
        public static int hui_calendar_paging_enabled = com.norbelia.zxsdk.R.attr.hui_calendar_paging_enabled;
        public static int hui_calendar_selection_mode = com.norbelia.zxsdk.R.attr.hui_calendar_selection_mode;
        public static int hui_calendar_title_visible = com.norbelia.zxsdk.R.attr.hui_calendar_title_visible;
        public static int hui_calendar_week_color = com.norbelia.zxsdk.R.attr.hui_calendar_week_color;
        public static int hui_calendar_week_size = com.norbelia.zxsdk.R.attr.hui_calendar_week_size;

        private attr() {
        }
    }

    public static final class color {
        public static int hui_black = com.norbelia.zxsdk.R.color.hui_black;
        public static int hui_brand = com.norbelia.zxsdk.R.color.hui_brand;
        public static int hui_calendar_background = com.norbelia.zxsdk.R.color.hui_calendar_background;
        public static int hui_calendar_confirm2_background = com.norbelia.zxsdk.R.color.hui_calendar_confirm2_background;
        public static int hui_calendar_confirm2_text = com.norbelia.zxsdk.R.color.hui_calendar_confirm2_text;
        public static int hui_calendar_confirm_hint_text_background = com.norbelia.zxsdk.R.color.hui_calendar_confirm_hint_text_background;
        public static int hui_calendar_confirm_hint_text_color = com.norbelia.zxsdk.R.color.hui_calendar_confirm_hint_text_color;
        public static int hui_calendar_divide_line = com.norbelia.zxsdk.R.color.hui_calendar_divide_line;
        public static int hui_neutral2 = com.norbelia.zxsdk.R.color.hui_neutral2;
        public static int hui_neutral3 = com.norbelia.zxsdk.R.color.hui_neutral3;
        public static int hui_neutral5 = com.norbelia.zxsdk.R.color.hui_neutral5;
        public static int hui_neutral6 = com.norbelia.zxsdk.R.color.hui_neutral6;
        public static int hui_neutral7 = com.norbelia.zxsdk.R.color.hui_neutral7;
        public static int hui_neutral_f = com.norbelia.zxsdk.R.color.hui_neutral_f;

        private color() {
        }
    }

    public static final class dimen {
        public static int hui_calendar_32dp = com.norbelia.zxsdk.R.dimen.hui_calendar_32dp;
        public static int hui_calendar_40dp = com.norbelia.zxsdk.R.dimen.hui_calendar_40dp;
        public static int hui_calendar_48dp = com.norbelia.zxsdk.R.dimen.hui_calendar_48dp;
        public static int hui_calendar_60dp = com.norbelia.zxsdk.R.dimen.hui_calendar_60dp;
        public static int hui_calendar_8dp = com.norbelia.zxsdk.R.dimen.hui_calendar_8dp;
        public static int hui_font_minor_text = com.norbelia.zxsdk.R.dimen.hui_font_minor_text;
        public static int hui_font_support_info = com.norbelia.zxsdk.R.dimen.hui_font_support_info;
        public static int hui_safe_padding = com.norbelia.zxsdk.R.dimen.hui_safe_padding;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int calnonia_staff_visit_create_btn_shape = com.norbelia.zxsdk.R.drawable.calnonia_staff_visit_create_btn_shape;
        public static int calnonia_staff_visit_create_btn_unenable_shape = com.norbelia.zxsdk.R.drawable.calnonia_staff_visit_create_btn_unenable_shape;
        public static int calnonia_staff_visit_round_rect_apply = com.norbelia.zxsdk.R.drawable.calnonia_staff_visit_round_rect_apply;
        public static int calnonia_staff_visit_round_rect_btn_verify = com.norbelia.zxsdk.R.drawable.calnonia_staff_visit_round_rect_btn_verify;
        public static int calnonia_staff_visit_round_rect_dialog_title = com.norbelia.zxsdk.R.drawable.calnonia_staff_visit_round_rect_dialog_title;
        public static int calnonia_staff_visit_round_rect_state_normal = com.norbelia.zxsdk.R.drawable.calnonia_staff_visit_round_rect_state_normal;
        public static int calnonia_staff_visit_round_rect_state_wait = com.norbelia.zxsdk.R.drawable.calnonia_staff_visit_round_rect_state_wait;
        public static int calnonia_staff_visit_round_rect_white = com.norbelia.zxsdk.R.drawable.calnonia_staff_visit_round_rect_white;
        public static int calnonia_staff_visit_title_left_bar_drawable = com.norbelia.zxsdk.R.drawable.calnonia_staff_visit_title_left_bar_drawable;

        private drawable() {
        }
    }

    public static final class id {
        public static int timepicker1 = com.norbelia.zxsdk.R.id.timepicker1;
        public static int timepicker2 = com.norbelia.zxsdk.R.id.timepicker2;
        public static int month = com.norbelia.zxsdk.R.id.month;
        public static int day = com.norbelia.zxsdk.R.id.day;
        public static int year = com.norbelia.zxsdk.R.id.year;
        public static int hour = com.norbelia.zxsdk.R.id.hour;
        public static int min = com.norbelia.zxsdk.R.id.min;
        public static int second = com.norbelia.zxsdk.R.id.second;
        public static int week = com.norbelia.zxsdk.R.id.week;
        public static int calendarView = com.norbelia.zxsdk.R.id.calendarView;
        public static int rl_title = com.norbelia.zxsdk.R.id.rl_title;
        public static int season = com.norbelia.zxsdk.R.id.season;
        public static int single = com.norbelia.zxsdk.R.id.single;
        public static int range = com.norbelia.zxsdk.R.id.range;
        public static int tv_visit_time = com.norbelia.zxsdk.R.id.tv_visit_time;
        public static int tv_visit_time_tip = com.norbelia.zxsdk.R.id.tv_visit_time_tip;
        public static int btn_date = com.norbelia.zxsdk.R.id.btn_date;
        public static int tv_1 = com.norbelia.zxsdk.R.id.tv_1;
        public static int tv_project = com.norbelia.zxsdk.R.id.tv_project;
        public static int btn_project = com.norbelia.zxsdk.R.id.btn_project;
        public static int tv_2 = com.norbelia.zxsdk.R.id.tv_2;
        public static int tv_purpose = com.norbelia.zxsdk.R.id.tv_purpose;
        public static int tv_purpose_tip = com.norbelia.zxsdk.R.id.tv_purpose_tip;
        public static int btn_purpose = com.norbelia.zxsdk.R.id.btn_purpose;
        public static int tv_3 = com.norbelia.zxsdk.R.id.tv_3;
        public static int btn_staff = com.norbelia.zxsdk.R.id.btn_staff;
        public static int tv_num = com.norbelia.zxsdk.R.id.tv_num;
        public static int ll_result = com.norbelia.zxsdk.R.id.ll_result;
        public static int tv_verify_time = com.norbelia.zxsdk.R.id.tv_verify_time;
        public static int rl_verify_time = com.norbelia.zxsdk.R.id.rl_verify_time;
        public static int tv_verify_result = com.norbelia.zxsdk.R.id.tv_verify_result;
        public static int rl_verify_result = com.norbelia.zxsdk.R.id.rl_verify_result;
        public static int rl_2 = com.norbelia.zxsdk.R.id.rl_2;
        public static int tv_org_tip = com.norbelia.zxsdk.R.id.tv_org_tip;
        public static int tv_org = com.norbelia.zxsdk.R.id.tv_org;
        public static int tv_name_tip = com.norbelia.zxsdk.R.id.tv_name_tip;
        public static int tv_name = com.norbelia.zxsdk.R.id.tv_name;
        public static int ll_reject = com.norbelia.zxsdk.R.id.ll_reject;
        public static int tv_reject_tip = com.norbelia.zxsdk.R.id.tv_reject_tip;
        public static int et_content = com.norbelia.zxsdk.R.id.et_content;
        public static int bottom_layout = com.norbelia.zxsdk.R.id.bottom_layout;
        public static int btn_vertify = com.norbelia.zxsdk.R.id.btn_vertify;
        public static int container = com.norbelia.zxsdk.R.id.container;
        public static int tv_inspect = com.norbelia.zxsdk.R.id.tv_inspect;
        public static int tv_survey = com.norbelia.zxsdk.R.id.tv_survey;
        public static int tues = com.norbelia.zxsdk.R.id.tues;
        public static int mon = com.norbelia.zxsdk.R.id.mon;
        public static int modal_title = com.norbelia.zxsdk.R.id.modal_title;
        public static int tv_submit = com.norbelia.zxsdk.R.id.tv_submit;
        public static int ll_verify = com.norbelia.zxsdk.R.id.ll_verify;
        public static int tv_pass = com.norbelia.zxsdk.R.id.tv_pass;
        public static int tv_reject = com.norbelia.zxsdk.R.id.tv_reject;
        public static int ll_apply = com.norbelia.zxsdk.R.id.ll_apply;
        public static int wed = com.norbelia.zxsdk.R.id.wed;
        public static int thur = com.norbelia.zxsdk.R.id.thur;
        public static int none = com.norbelia.zxsdk.R.id.none;
        public static int sun = com.norbelia.zxsdk.R.id.sun;
        public static int refresh_layout = com.norbelia.zxsdk.R.id.refresh_layout;
        public static int list_view = com.norbelia.zxsdk.R.id.list_view;

        public static int tv_apply_time = com.norbelia.zxsdk.R.id.tv_apply_time;
        public static int tv_apply_time_tip = com.norbelia.zxsdk.R.id.tv_apply_time_tip;
        public static int rl_cancel_time = com.norbelia.zxsdk.R.id.rl_cancel_time;
        public static int tv_cancel = com.norbelia.zxsdk.R.id.tv_cancel;
        public static int tv_cancel_time = com.norbelia.zxsdk.R.id.tv_cancel_time;
        public static int iv_qr_code = com.norbelia.zxsdk.R.id.iv_qr_code;
        public static int tv_qr_code_state = com.norbelia.zxsdk.R.id.tv_qr_code_state;
        public static int tv_my_apply = com.norbelia.zxsdk.R.id.tv_my_apply;
        public static int tv_my_verity = com.norbelia.zxsdk.R.id.tv_my_verity;
        public static int ll_title = com.norbelia.zxsdk.R.id.ll_title;
        public static int layout_apply = com.norbelia.zxsdk.R.id.layout_apply;
        public static int iv_state = com.norbelia.zxsdk.R.id.iv_state;
        public static int tv_state = com.norbelia.zxsdk.R.id.tv_state;
        public static int line_apply = com.norbelia.zxsdk.R.id.line_apply;
        public static int line_verify = com.norbelia.zxsdk.R.id.line_verify;
        public static int title_bar = com.norbelia.zxsdk.R.id.title_bar;
        public static int tv_result_tip = com.norbelia.zxsdk.R.id.tv_result_tip;
        public static int tv_result = com.norbelia.zxsdk.R.id.tv_result;
        public static int tv_visit_purpose = com.norbelia.zxsdk.R.id.tv_visit_purpose;
        public static int tv_recept_staff = com.norbelia.zxsdk.R.id.tv_recept_staff;
        public static int ll_qr_code = com.norbelia.zxsdk.R.id.ll_qr_code;
        public static int ll_permission = com.norbelia.zxsdk.R.id.ll_permission;
        public static int tv_apply_tip = com.norbelia.zxsdk.R.id.tv_apply_tip;
        public static int tv_tip = com.norbelia.zxsdk.R.id.tv_tip;
        public static int hui_calendar_divide_line = com.norbelia.zxsdk.R.id.hui_calendar_divide_line;
        public static int hui_calendar_select_date_show_view = com.norbelia.zxsdk.R.id.hui_calendar_select_date_show_view;
        public static int hui_calendar_week_title = com.norbelia.zxsdk.R.id.hui_calendar_week_title;
        public static int hui_calendar_recyclerview_divide_line = com.norbelia.zxsdk.R.id.hui_calendar_recyclerview_divide_line;
        public static int hui_calendar_recyclerview = com.norbelia.zxsdk.R.id.hui_calendar_recyclerview;
        public static int hui_calendar_selected_confirm_layout = com.norbelia.zxsdk.R.id.hui_calendar_selected_confirm_layout;
        public static int hui_calendar_confirm_btn = com.norbelia.zxsdk.R.id.hui_calendar_confirm_btn;
        public static int hui_calendar_confirm_btn2 = com.norbelia.zxsdk.R.id.hui_calendar_confirm_btn2;
        public static int btn_create = com.norbelia.zxsdk.R.id.btn_create;
        public static int fri = com.norbelia.zxsdk.R.id.fri;
        public static int rl_1 = com.norbelia.zxsdk.R.id.rl_1;
        public static int rl_state = com.norbelia.zxsdk.R.id.rl_state;
        public static int sat = com.norbelia.zxsdk.R.id.sat;
        public static int tv_4 = com.norbelia.zxsdk.R.id.tv_4;
        public static int tv_5 = com.norbelia.zxsdk.R.id.tv_5;
        public static int tv_6 = com.norbelia.zxsdk.R.id.tv_6;
        public static int view_pager = com.norbelia.zxsdk.R.id.view_pager;
        private id() {
        }
    }

    public static final class layout {
        public static int calnonia_staff_visit_activity_apply = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_activity_apply;
        public static int calnonia_staff_visit_activity_apply_detail = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_activity_apply_detail;
        public static int calnonia_staff_visit_activity_main = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_activity_main;
        public static int calnonia_staff_visit_activity_select_time = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_activity_select_time;
        public static int calnonia_staff_visit_activity_verify_detail = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_activity_verify_detail;
        public static int calnonia_staff_visit_activiy_reject = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_activiy_reject;
        public static int calnonia_staff_visit_create = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_create;
        public static int calnonia_staff_visit_dialog_apply = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_dialog_apply;
        public static int calnonia_staff_visit_dialog_verify = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_dialog_verify;
        public static int calnonia_staff_visit_fragment_apply = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_fragment_apply;
        public static int calnonia_staff_visit_fragment_verify = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_fragment_verify;
        public static int calnonia_staff_visit_hui_calendar_recyclerview_item_layout = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_hui_calendar_recyclerview_item_layout;
        public static int calnonia_staff_visit_hui_calendar_recyclerview_layout = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_hui_calendar_recyclerview_layout;
        public static int calnonia_staff_visit_item_apply_verify = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_item_apply_verify;
        public static int calnonia_staff_visit_layout_apply = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_layout_apply;
        public static int calnonia_staff_visit_layout_apply_detail_qr_code = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_layout_apply_detail_qr_code;
        public static int calnonia_staff_visit_layout_apply_detail_reject = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_layout_apply_detail_reject;
        public static int calnonia_staff_visit_layout_order = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_layout_order;
        public static int calnonia_staff_visit_layout_time_select = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_layout_time_select;
        public static int calnonia_staff_visit_layout_verify = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_layout_verify;
        public static int calnonia_staff_visit_timepicker = com.norbelia.zxsdk.R.layout.calnonia_staff_visit_timepicker;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int calnonia_staff_visit_apply_state_cancel = com.norbelia.zxsdk.R.mipmap.calnonia_staff_visit_apply_state_cancel;
        public static int calnonia_staff_visit_apply_state_expire = com.norbelia.zxsdk.R.mipmap.calnonia_staff_visit_apply_state_expire;
        public static int calnonia_staff_visit_apply_state_reject = com.norbelia.zxsdk.R.mipmap.calnonia_staff_visit_apply_state_reject;
        public static int calnonia_staff_visit_apply_state_success = com.norbelia.zxsdk.R.mipmap.calnonia_staff_visit_apply_state_success;
        public static int calnonia_staff_visit_apply_state_wait = com.norbelia.zxsdk.R.mipmap.calnonia_staff_visit_apply_state_wait;
        public static int calnonia_staff_visit_card_bottom_bg = com.norbelia.zxsdk.R.mipmap.calnonia_staff_visit_card_bottom_bg;
        public static int calnonia_staff_visit_card_qr_bg = com.norbelia.zxsdk.R.mipmap.calnonia_staff_visit_card_qr_bg;
        public static int calnonia_staff_visit_card_top_bg = com.norbelia.zxsdk.R.mipmap.calnonia_staff_visit_card_top_bg;
        public static int calnonia_staff_visit_permission_lock_icon = com.norbelia.zxsdk.R.mipmap.calnonia_staff_visit_permission_lock_icon;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name_staff_visit = com.norbelia.zxsdk.R.string.app_name_staff_visit;
        public static int hui_calendar_confirm = com.norbelia.zxsdk.R.string.hui_calendar_confirm;
        public static int hui_calendar_fri = com.norbelia.zxsdk.R.string.hui_calendar_fri;
        public static int hui_calendar_mon = com.norbelia.zxsdk.R.string.hui_calendar_mon;
        public static int hui_calendar_month_title = com.norbelia.zxsdk.R.string.hui_calendar_month_title;
        public static int hui_calendar_sat = com.norbelia.zxsdk.R.string.hui_calendar_sat;
        public static int hui_calendar_sun = com.norbelia.zxsdk.R.string.hui_calendar_sun;
        public static int hui_calendar_thur = com.norbelia.zxsdk.R.string.hui_calendar_thur;
        public static int hui_calendar_tue = com.norbelia.zxsdk.R.string.hui_calendar_tue;
        public static int hui_calendar_wen = com.norbelia.zxsdk.R.string.hui_calendar_wen;
        public static int hui_calendar_ymd = com.norbelia.zxsdk.R.string.hui_calendar_ymd;
        public static int hui_calendar_yyyy_title = com.norbelia.zxsdk.R.string.hui_calendar_yyyy_title;
        public static int suanc_staff_visit_reject_reason = com.norbelia.zxsdk.R.string.suanc_staff_visit_reject_reason;
        public static int calnonia_staff_reject_success = com.norbelia.zxsdk.R.string.calnonia_staff_reject_success;
        public static int calnonia_staff_verify_result = com.norbelia.zxsdk.R.string.calnonia_staff_verify_result;
        public static int calnonia_staff_verify_success = com.norbelia.zxsdk.R.string.calnonia_staff_verify_success;
        public static int calnonia_staff_verify_time = com.norbelia.zxsdk.R.string.calnonia_staff_verify_time;
        public static int calnonia_staff_verify_tip = com.norbelia.zxsdk.R.string.calnonia_staff_verify_tip;
        public static int calnonia_staff_visit_apply_cancel = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_cancel;
        public static int calnonia_staff_visit_apply_cancel_content = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_cancel_content;
        public static int calnonia_staff_visit_apply_detail_title = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_detail_title;
        public static int calnonia_staff_visit_apply_state_1 = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_state_1;
        public static int calnonia_staff_visit_apply_state_2 = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_state_2;
        public static int calnonia_staff_visit_apply_state_3 = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_state_3;
        public static int calnonia_staff_visit_apply_state_4 = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_state_4;
        public static int calnonia_staff_visit_apply_state_5 = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_state_5;
        public static int calnonia_staff_visit_apply_state_cancel = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_state_cancel;
        public static int calnonia_staff_visit_apply_state_expire = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_state_expire;
        public static int calnonia_staff_visit_apply_state_qrcode_expire = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_state_qrcode_expire;
        public static int calnonia_staff_visit_apply_state_wait = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_state_wait;
        public static int calnonia_staff_visit_apply_success = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_success;
        public static int calnonia_staff_visit_apply_time = com.norbelia.zxsdk.R.string.calnonia_staff_visit_apply_time;
        public static int calnonia_staff_visit_cancel_success = com.norbelia.zxsdk.R.string.calnonia_staff_visit_cancel_success;
        public static int calnonia_staff_visit_cancel_time = com.norbelia.zxsdk.R.string.calnonia_staff_visit_cancel_time;
        public static int calnonia_staff_visit_end_less_start = com.norbelia.zxsdk.R.string.calnonia_staff_visit_end_less_start;
        public static int calnonia_staff_visit_my_apply = com.norbelia.zxsdk.R.string.calnonia_staff_visit_my_apply;
        public static int calnonia_staff_visit_my_verify = com.norbelia.zxsdk.R.string.calnonia_staff_visit_my_verify;
        public static int calnonia_staff_visit_new_apply = com.norbelia.zxsdk.R.string.calnonia_staff_visit_new_apply;
        public static int calnonia_staff_visit_no = com.norbelia.zxsdk.R.string.calnonia_staff_visit_no;
        public static int calnonia_staff_visit_purpose = com.norbelia.zxsdk.R.string.calnonia_staff_visit_purpose;
        public static int calnonia_staff_visit_purpose_inspect = com.norbelia.zxsdk.R.string.calnonia_staff_visit_purpose_inspect;
        public static int calnonia_staff_visit_purpose_survy = com.norbelia.zxsdk.R.string.calnonia_staff_visit_purpose_survy;
        public static int calnonia_staff_visit_recept = com.norbelia.zxsdk.R.string.calnonia_staff_visit_recept;
        public static int calnonia_staff_visit_reject_et_num = com.norbelia.zxsdk.R.string.calnonia_staff_visit_reject_et_num;
        public static int calnonia_staff_visit_select_person_tip = com.norbelia.zxsdk.R.string.calnonia_staff_visit_select_person_tip;
        public static int calnonia_staff_visit_select_project_tip = com.norbelia.zxsdk.R.string.calnonia_staff_visit_select_project_tip;
        public static int calnonia_staff_visit_select_purpose_tip = com.norbelia.zxsdk.R.string.calnonia_staff_visit_select_purpose_tip;
        public static int calnonia_staff_visit_select_time_tip = com.norbelia.zxsdk.R.string.calnonia_staff_visit_select_time_tip;
        public static int calnonia_staff_visit_time = com.norbelia.zxsdk.R.string.calnonia_staff_visit_time;
        public static int calnonia_staff_visit_title = com.norbelia.zxsdk.R.string.calnonia_staff_visit_title;
        public static int calnonia_staff_visit_verify_state_1 = com.norbelia.zxsdk.R.string.calnonia_staff_visit_verify_state_1;
        public static int calnonia_staff_visit_verify_state_2 = com.norbelia.zxsdk.R.string.calnonia_staff_visit_verify_state_2;
        public static int calnonia_staff_visit_verify_state_3 = com.norbelia.zxsdk.R.string.calnonia_staff_visit_verify_state_3;
        public static int calnonia_staff_visit_verify_state_4 = com.norbelia.zxsdk.R.string.calnonia_staff_visit_verify_state_4;
        public static int calnonia_staff_visit_verify_state_4_1 = com.norbelia.zxsdk.R.string.calnonia_staff_visit_verify_state_4_1;
        public static int calnonia_staff_visit_verify_state_5 = com.norbelia.zxsdk.R.string.calnonia_staff_visit_verify_state_5;
        public static int calnonia_staff_visit_yes = com.norbelia.zxsdk.R.string.calnonia_staff_visit_yes;

        private string() {
        }
    }

    public static final class style {
        public static int HUICalendarDefaultStyle = com.norbelia.zxsdk.R.style.HUICalendarDefaultStyle;
        public static int HUIHorizontalCalendarDefaultStyle = com.norbelia.zxsdk.R.style.HUIHorizontalCalendarDefaultStyle;
        public static int calnonia_staff_visit_text_style = com.norbelia.zxsdk.R.style.calnonia_staff_visit_text_style;
        public static int calnonia_staff_visit_text_tip_style = com.norbelia.zxsdk.R.style.calnonia_staff_visit_text_tip_style;
        public static int calnonia_staff_visit_verity_rl_style = com.norbelia.zxsdk.R.style.calnonia_staff_visit_verity_rl_style;
        public static int calnonia_staff_visit_verity_text_style = com.norbelia.zxsdk.R.style.calnonia_staff_visit_verity_text_style;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] HUIBaseCalendar = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar;
        public static int HUIBaseCalendar_hui_calendar_firstweekday = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_firstweekday;
        public static int HUIBaseCalendar_hui_calendar_selection_mode = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_selection_mode;
        public static int HUIBaseCalendar_hui_calendar_mode = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_mode;
        public static int HUIBaseCalendar_hui_calendar_aftertoday_enable = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_aftertoday_enable;
        public static int HUIBaseCalendar_hui_calendar_pager_title_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_pager_title_color;
        public static int HUIBaseCalendar_hui_calendar_pager_title_size = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_pager_title_size;
        public static int HUIBaseCalendar_hui_calendar_week_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_week_color;
        public static int HUIBaseCalendar_hui_calendar_week_size = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_week_size;
        public static int HUIBaseCalendar_hui_calendar_item_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_color;
        public static int HUIBaseCalendar_hui_calendar_item_background_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_background_color;
        public static int HUIBaseCalendar_hui_calendar_item_size = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_size;
        public static int HUIBaseCalendar_hui_calendar_item_disable_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_disable_color;
        public static int HUIBaseCalendar_hui_calendar_item_disable_background_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_disable_background_color;
        public static int HUIBaseCalendar_hui_calendar_item_disable_size = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_disable_size;
        public static int HUIBaseCalendar_hui_calendar_item_today_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_today_color;
        public static int HUIBaseCalendar_hui_calendar_item_today_background_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_today_background_color;
        public static int HUIBaseCalendar_hui_calendar_item_today_size = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_today_size;
        public static int HUIBaseCalendar_hui_calendar_item_select_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_select_color;
        public static int HUIBaseCalendar_hui_calendar_item_select_background_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_select_background_color;
        public static int HUIBaseCalendar_hui_calendar_item_select_size = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_select_size;
        public static int HUIBaseCalendar_hui_calendar_item_range_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_range_color;
        public static int HUIBaseCalendar_hui_calendar_item_range_background_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_range_background_color;
        public static int HUIBaseCalendar_hui_calendar_item_range_size = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_item_range_size;
        public static int HUIBaseCalendar_hui_calendar_confirm_button_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_confirm_button_color;
        public static int HUIBaseCalendar_hui_calendar_confirm_button_background_color = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_confirm_button_background_color;
        public static int HUIBaseCalendar_hui_calendar_confirm_button_size = com.norbelia.zxsdk.R.styleable.HUIBaseCalendar_hui_calendar_confirm_button_size;
        public static int[] HUIHorizontalCalendarView = com.norbelia.zxsdk.R.styleable.HUIHorizontalCalendarView;
        public static int HUIHorizontalCalendarView_hui_calendar_paging_enabled = com.norbelia.zxsdk.R.styleable.HUIHorizontalCalendarView_hui_calendar_paging_enabled;
        public static int HUIHorizontalCalendarView_hui_calendar_title_visible = com.norbelia.zxsdk.R.styleable.HUIHorizontalCalendarView_hui_calendar_title_visible;

        private styleable() {
        }
    }
}
