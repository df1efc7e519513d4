package com.rx.bluetooth;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static int rx_conrner_drawable = com.norbelia.zxsdk.R.drawable.rx_conrner_drawable;
        public static int rx_device_item_shape = com.norbelia.zxsdk.R.drawable.rx_device_item_shape;
        public static int rx_open_door_loading_icon = com.norbelia.zxsdk.R.drawable.rx_open_door_loading_icon;
        public static int rx_progress_drawable = com.norbelia.zxsdk.R.drawable.rx_progress_drawable;

        private drawable() {
        }
    }

    public static final class id {

        public static int banner_layout = com.norbelia.zxsdk.R.id.banner_layout;
        public static int btn_close = com.norbelia.zxsdk.R.id.btn_close;
        public static int btn_error_qrcode = com.norbelia.zxsdk.R.id.btn_error_qrcode;
        public static int btn_error_select = com.norbelia.zxsdk.R.id.btn_error_select;
        public static int btn_error_select_inner = com.norbelia.zxsdk.R.id.btn_error_select_inner;
        public static int btn_help = com.norbelia.zxsdk.R.id.btn_help;
        public static int btn_qrcode = com.norbelia.zxsdk.R.id.btn_qrcode;
        public static int btn_retry = com.norbelia.zxsdk.R.id.btn_retry;
        public static int btn_select = com.norbelia.zxsdk.R.id.btn_select;
        public static int btn_success_qrcode = com.norbelia.zxsdk.R.id.btn_success_qrcode;
        public static int btn_success_select = com.norbelia.zxsdk.R.id.btn_success_select;
        public static int btn_success_select_inner = com.norbelia.zxsdk.R.id.btn_success_select_inner;
        public static int connect_icon = com.norbelia.zxsdk.R.id.connect_icon;
        public static int container = com.norbelia.zxsdk.R.id.container;
        public static int empty_view = com.norbelia.zxsdk.R.id.empty_view;
        public static int error_layout = com.norbelia.zxsdk.R.id.error_layout;
        public static int error_operate_group = com.norbelia.zxsdk.R.id.error_operate_group;
        public static int icon_bluetooth = com.norbelia.zxsdk.R.id.icon_bluetooth;
        public static int item_line = com.norbelia.zxsdk.R.id.item_line;
        public static int item_name = com.norbelia.zxsdk.R.id.item_name;
        public static int item_space = com.norbelia.zxsdk.R.id.item_space;
        public static int list_view = com.norbelia.zxsdk.R.id.list_view;
        public static int open_state_layout = com.norbelia.zxsdk.R.id.open_state_layout;
        public static int permission_layout = com.norbelia.zxsdk.R.id.permission_layout;
        public static int success_layout = com.norbelia.zxsdk.R.id.success_layout;
        public static int success_operate_group = com.norbelia.zxsdk.R.id.success_operate_group;
        public static int title_bar = com.norbelia.zxsdk.R.id.title_bar;
        public static int tv_connect_sub_tip = com.norbelia.zxsdk.R.id.tv_connect_sub_tip;
        public static int tv_connect_tip = com.norbelia.zxsdk.R.id.tv_connect_tip;
        public static int tv_state = com.norbelia.zxsdk.R.id.tv_state;
        public static int tv_sub_tip = com.norbelia.zxsdk.R.id.tv_sub_tip;
        public static int un_open_state_layout = com.norbelia.zxsdk.R.id.un_open_state_layout;

        private id() {
        }
    }

    public static final class layout {

        public static int rx_activity_bluetooth_open_door = com.norbelia.zxsdk.R.layout.rx_activity_bluetooth_open_door;
        public static int rx_bluetooth_error_state_layout = com.norbelia.zxsdk.R.layout.rx_bluetooth_error_state_layout;
        public static int rx_bluetooth_open_state_layout = com.norbelia.zxsdk.R.layout.rx_bluetooth_open_state_layout;
        public static int rx_bluetooth_operate_layout = com.norbelia.zxsdk.R.layout.rx_bluetooth_operate_layout;
        public static int rx_bluetooth_success_state_layout = com.norbelia.zxsdk.R.layout.rx_bluetooth_success_state_layout;
        public static int rx_bluetooth_un_open_state_layout = com.norbelia.zxsdk.R.layout.rx_bluetooth_un_open_state_layout;
        public static int rx_fragment_device_list = com.norbelia.zxsdk.R.layout.rx_fragment_device_list;
        public static int rx_item_device_list = com.norbelia.zxsdk.R.layout.rx_item_device_list;
        public static int rx_modal_use_help = com.norbelia.zxsdk.R.layout.rx_modal_use_help;

        private layout() {
        }
    }

    public static final class mipmap {

        public static int rx_bluetooth_permission_lock_icon = com.norbelia.zxsdk.R.mipmap.rx_bluetooth_permission_lock_icon;
        public static int rx_equipment_icon = com.norbelia.zxsdk.R.mipmap.rx_equipment_icon;
        public static int rx_open_door_connect_pic = com.norbelia.zxsdk.R.mipmap.rx_open_door_connect_pic;
        public static int rx_open_door_error_pic = com.norbelia.zxsdk.R.mipmap.rx_open_door_error_pic;
        public static int rx_open_door_success_pic = com.norbelia.zxsdk.R.mipmap.rx_open_door_success_pic;
        public static int rx_open_door_un_connect_pic = com.norbelia.zxsdk.R.mipmap.rx_open_door_un_connect_pic;
        public static int rx_qrcode_icon = com.norbelia.zxsdk.R.mipmap.rx_qrcode_icon;

        private mipmap() {
        }
    }

    public static final class string {

        public static int app_name_bluetooth = com.norbelia.zxsdk.R.string.app_name_bluetooth;
        public static int bluetooth_function_failed = com.norbelia.zxsdk.R.string.bluetooth_function_failed;
        public static int bluetooth_permission_tip = com.norbelia.zxsdk.R.string.bluetooth_permission_tip;
        public static int connect_error = com.norbelia.zxsdk.R.string.connect_error;
        public static int connect_time = com.norbelia.zxsdk.R.string.connect_time;
        public static int data_length = com.norbelia.zxsdk.R.string.data_length;
        public static int discover_time = com.norbelia.zxsdk.R.string.discover_time;
        public static int error_code = com.norbelia.zxsdk.R.string.error_code;
        public static int no_devices = com.norbelia.zxsdk.R.string.no_devices;
        public static int no_return_success = com.norbelia.zxsdk.R.string.no_return_success;
        public static int open_faild = com.norbelia.zxsdk.R.string.open_faild;
        public static int retry_over3 = com.norbelia.zxsdk.R.string.retry_over3;
        public static int retry_scan_times = com.norbelia.zxsdk.R.string.retry_scan_times;
        public static int scan_faild = com.norbelia.zxsdk.R.string.scan_faild;
        public static int scan_time = com.norbelia.zxsdk.R.string.scan_time;
        public static int scan_time_out = com.norbelia.zxsdk.R.string.scan_time_out;
        public static int senddata_time = com.norbelia.zxsdk.R.string.senddata_time;
        public static int serve_conect_error = com.norbelia.zxsdk.R.string.serve_conect_error;
        public static int serve_conect_faild = com.norbelia.zxsdk.R.string.serve_conect_faild;
        public static int serve_state = com.norbelia.zxsdk.R.string.serve_state;
        public static int timeout = com.norbelia.zxsdk.R.string.timeout;
        public static int unit_ms = com.norbelia.zxsdk.R.string.unit_ms;

        private string() {
        }
    }
}
