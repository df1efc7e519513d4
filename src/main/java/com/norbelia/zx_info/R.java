package com.norbelia.zx_info;

/**
 * Wrapper class for zxsdk R class.
 */

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int gx_create_btn_shape = com.norbelia.zxsdk.R.drawable.gx_create_btn_shape;
        public static int zx_permission_circle_bg = com.norbelia.zxsdk.R.drawable.zx_permission_circle_bg;
        public static int zx_permission_item_bg = com.norbelia.zxsdk.R.drawable.zx_permission_item_bg;

        private drawable() {
        }
    }

    public static final class layout {
        public static int zx_activity_add_inmate = com.norbelia.zxsdk.R.layout.zx_activity_add_inmate;
        public static int zx_activity_auth = com.norbelia.zxsdk.R.layout.zx_activity_auth;
        public static int zx_activity_auth_type = com.norbelia.zxsdk.R.layout.zx_activity_auth_type;
        public static int zx_activity_inmate = com.norbelia.zxsdk.R.layout.zx_activity_inmate;
        public static int zx_activity_permission_select = com.norbelia.zxsdk.R.layout.zx_activity_permission_select;
        public static int zx_activity_permission_selected = com.norbelia.zxsdk.R.layout.zx_activity_permission_selected;
        public static int zx_activity_user_info = com.norbelia.zxsdk.R.layout.zx_activity_user_info;
        public static int zx_inmate_item = com.norbelia.zxsdk.R.layout.zx_inmate_item;
        public static int zx_item_permission_door = com.norbelia.zxsdk.R.layout.zx_item_permission_door;
        public static int zx_item_permission_door_title = com.norbelia.zxsdk.R.layout.zx_item_permission_door_title;
        public static int zx_item_permission_house = com.norbelia.zxsdk.R.layout.zx_item_permission_house;
        public static int zx_item_selected_permission = com.norbelia.zxsdk.R.layout.zx_item_selected_permission;
        public static int zx_modal_delete = com.norbelia.zxsdk.R.layout.zx_modal_delete;
        public static int zx_modal_item = com.norbelia.zxsdk.R.layout.zx_modal_item;
        public static int zx_modal_layout = com.norbelia.zxsdk.R.layout.zx_modal_layout;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int zx_auth_close_icon = com.norbelia.zxsdk.R.mipmap.zx_auth_close_icon;
        public static int zx_auth_delete_icon = com.norbelia.zxsdk.R.mipmap.zx_auth_delete_icon;
        public static int zx_default_header_icon = com.norbelia.zxsdk.R.mipmap.zx_default_header_icon;
        public static int zx_owner_background_cover = com.norbelia.zxsdk.R.mipmap.zx_owner_background_cover;
        public static int zx_owner_permission_icon = com.norbelia.zxsdk.R.mipmap.zx_owner_permission_icon;
        public static int zx_permission_lock_icon = com.norbelia.zxsdk.R.mipmap.zx_permission_lock_icon;
        public static int zx_permission_selected = com.norbelia.zxsdk.R.mipmap.zx_permission_selected;
        public static int zx_staff_background_cover = com.norbelia.zxsdk.R.mipmap.zx_staff_background_cover;
        public static int zx_staff_permission_icon = com.norbelia.zxsdk.R.mipmap.zx_staff_permission_icon;

        private mipmap() {
        }
    }

    public static final class string {
        public static int zx_btn_cancel = com.norbelia.zxsdk.R.string.zx_btn_cancel;
        public static int zx_btn_submit = com.norbelia.zxsdk.R.string.zx_btn_submit;
        public static int zx_inmate_sub_title = com.norbelia.zxsdk.R.string.zx_inmate_sub_title;
        public static int zx_modal_bluetooth_per_content = com.norbelia.zxsdk.R.string.zx_modal_bluetooth_per_content;
        public static int zx_modal_bluetooth_per_title = com.norbelia.zxsdk.R.string.zx_modal_bluetooth_per_title;
        public static int zx_modal_door_per_content = com.norbelia.zxsdk.R.string.zx_modal_door_per_content;
        public static int zx_modal_door_per_submit = com.norbelia.zxsdk.R.string.zx_modal_door_per_submit;
        public static int zx_modal_door_per_title = com.norbelia.zxsdk.R.string.zx_modal_door_per_title;
        public static int zx_modal_face_content = com.norbelia.zxsdk.R.string.zx_modal_face_content;
        public static int zx_modal_face_per_content = com.norbelia.zxsdk.R.string.zx_modal_face_per_content;
        public static int zx_modal_face_per_title = com.norbelia.zxsdk.R.string.zx_modal_face_per_title;
        public static int zx_modal_face_title = com.norbelia.zxsdk.R.string.zx_modal_face_title;
        public static int zx_modal_qrcode_per_content = com.norbelia.zxsdk.R.string.zx_modal_qrcode_per_content;
        public static int zx_modal_qrcode_per_title = com.norbelia.zxsdk.R.string.zx_modal_qrcode_per_title;
        public static int zx_modal_talk_per_content = com.norbelia.zxsdk.R.string.zx_modal_talk_per_content;
        public static int zx_modal_talk_per_title = com.norbelia.zxsdk.R.string.zx_modal_talk_per_title;
        public static int zx_modal_visitor_per_content = com.norbelia.zxsdk.R.string.zx_modal_visitor_per_content;
        public static int zx_modal_visitor_per_title = com.norbelia.zxsdk.R.string.zx_modal_visitor_per_title;

        private string() {
        }
    }

    public static final class id {
        public static int btn_cancel = com.norbelia.zxsdk.R.id.btn_cancel;
        public static int btn_delete = com.norbelia.zxsdk.R.id.btn_delete;
        public static int btn_inmate = com.norbelia.zxsdk.R.id.btn_inmate;
        public static int btn_owner_permission = com.norbelia.zxsdk.R.id.btn_owner_permission;
        public static int btn_staff_permission = com.norbelia.zxsdk.R.id.btn_staff_permission;
        public static int container = com.norbelia.zxsdk.R.id.container;
        public static int head_layout = com.norbelia.zxsdk.R.id.head_layout;
        public static int inmate_layout = com.norbelia.zxsdk.R.id.inmate_layout;
        public static int inmate_rv = com.norbelia.zxsdk.R.id.inmate_rv;
        public static int item_label = com.norbelia.zxsdk.R.id.item_label;
        public static int item_line = com.norbelia.zxsdk.R.id.item_line;
        public static int item_name = com.norbelia.zxsdk.R.id.item_name;
        public static int item_state = com.norbelia.zxsdk.R.id.item_state;
        public static int iv_all_door = com.norbelia.zxsdk.R.id.iv_all_door;
        public static int iv_header = com.norbelia.zxsdk.R.id.iv_header;
        public static int iv_select = com.norbelia.zxsdk.R.id.iv_select;
        public static int list = com.norbelia.zxsdk.R.id.list;
        public static int permission_layout = com.norbelia.zxsdk.R.id.permission_layout;
        public static int refresh_layout = com.norbelia.zxsdk.R.id.refresh_layout;
        public static int relation_layout = com.norbelia.zxsdk.R.id.relation_layout;
        public static int rl_all_door = com.norbelia.zxsdk.R.id.rl_all_door;
        public static int rl_title = com.norbelia.zxsdk.R.id.rl_title;
        public static int rv_door = com.norbelia.zxsdk.R.id.rv_door;
        public static int rv_hourse = com.norbelia.zxsdk.R.id.rv_hourse;
        public static int rv_permission = com.norbelia.zxsdk.R.id.rv_permission;
        public static int sub_title = com.norbelia.zxsdk.R.id.sub_title;
        public static int switch_bluetooth_permission = com.norbelia.zxsdk.R.id.switch_bluetooth_permission;
        public static int switch_door_permission = com.norbelia.zxsdk.R.id.switch_door_permission;
        public static int switch_face_permission = com.norbelia.zxsdk.R.id.switch_face_permission;
        public static int switch_qrcode_permission = com.norbelia.zxsdk.R.id.switch_qrcode_permission;
        public static int switch_talk_permission = com.norbelia.zxsdk.R.id.switch_talk_permission;
        public static int switch_visitor_permission = com.norbelia.zxsdk.R.id.switch_visitor_permission;
        public static int talk_layout = com.norbelia.zxsdk.R.id.talk_layout;
        public static int title_bar = com.norbelia.zxsdk.R.id.title_bar;
        public static int tv_all_door = com.norbelia.zxsdk.R.id.tv_all_door;
        public static int tv_auth_type = com.norbelia.zxsdk.R.id.tv_auth_type;
        public static int tv_done = com.norbelia.zxsdk.R.id.tv_done;
        public static int tv_door = com.norbelia.zxsdk.R.id.tv_door;
        public static int tv_face = com.norbelia.zxsdk.R.id.tv_face;
        public static int tv_gender = com.norbelia.zxsdk.R.id.tv_gender;
        public static int tv_head_tip = com.norbelia.zxsdk.R.id.tv_head_tip;
        public static int tv_house = com.norbelia.zxsdk.R.id.tv_house;
        public static int tv_inmate = com.norbelia.zxsdk.R.id.tv_inmate;
        public static int tv_name = com.norbelia.zxsdk.R.id.tv_name;
        public static int tv_permission = com.norbelia.zxsdk.R.id.tv_permission;
        public static int tv_phone = com.norbelia.zxsdk.R.id.tv_phone;
        public static int tv_relationship = com.norbelia.zxsdk.R.id.tv_relationship;
        public static int tv_select = com.norbelia.zxsdk.R.id.tv_select;
        public static int tv_subtitle = com.norbelia.zxsdk.R.id.tv_subtitle;
        public static int tv_title = com.norbelia.zxsdk.R.id.tv_title;
        public static int tv_type = com.norbelia.zxsdk.R.id.tv_type;
        public static int type_layout = com.norbelia.zxsdk.R.id.type_layout;
        public static int visitor_layout = com.norbelia.zxsdk.R.id.visitor_layout;

        private id() {
        }
    }

    public static final class color {
        public static int rx_permission_normal_color = com.norbelia.zxsdk.R.color.rx_permission_normal_color;
        public static int rx_permission_selected_color = com.norbelia.zxsdk.R.color.rx_permission_selected_color;

        private color() {
        }
    }
}
