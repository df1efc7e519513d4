package com.rx.qrcode;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static int rx_activity_qrcode = com.norbelia.zxsdk.R.layout.rx_activity_qrcode;
        public static int rx_fragment_qrcode = com.norbelia.zxsdk.R.layout.rx_fragment_qrcode;
        public static int rx_modal_qr_help = com.norbelia.zxsdk.R.layout.rx_modal_qr_help;

    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int rx_bluetooth_icon = com.norbelia.zxsdk.R.mipmap.rx_bluetooth_icon;
        public static int rx_down_arrow_icon = com.norbelia.zxsdk.R.mipmap.rx_down_arrow_icon;
        public static int rx_qrcode_permission_lock_icon = com.norbelia.zxsdk.R.mipmap.rx_qrcode_permission_lock_icon;
        public static int rx_refresh_icon = com.norbelia.zxsdk.R.mipmap.rx_refresh_icon;

    }

    public static final class string {
        private string() {
        }

        public static int app_name_qrcode = com.norbelia.zxsdk.R.string.app_name_qrcode;
        public static int qrcode_permission_tip = com.norbelia.zxsdk.R.string.qrcode_permission_tip;

    }

    public static final class id {
        private id() {
        }

        public static int btn_bluetooth = com.norbelia.zxsdk.R.id.btn_bluetooth;
        public static int btn_close = com.norbelia.zxsdk.R.id.btn_close;
        public static int btn_help = com.norbelia.zxsdk.R.id.btn_help;
        public static int btn_refresh = com.norbelia.zxsdk.R.id.btn_refresh;
        public static int container = com.norbelia.zxsdk.R.id.container;
        public static int group = com.norbelia.zxsdk.R.id.group;
        public static int help_layout = com.norbelia.zxsdk.R.id.help_layout;
        public static int iv_qcode = com.norbelia.zxsdk.R.id.iv_qcode;
        public static int option_btn = com.norbelia.zxsdk.R.id.option_btn;
        public static int permission_layout = com.norbelia.zxsdk.R.id.permission_layout;
        public static int project_info_layout = com.norbelia.zxsdk.R.id.project_info_layout;
        public static int project_line = com.norbelia.zxsdk.R.id.project_line;
        public static int space_view = com.norbelia.zxsdk.R.id.space_view;
        public static int title_arrow = com.norbelia.zxsdk.R.id.title_arrow;
        public static int title_bar = com.norbelia.zxsdk.R.id.title_bar;
        public static int title_layout = com.norbelia.zxsdk.R.id.title_layout;
        public static int title_line = com.norbelia.zxsdk.R.id.title_line;
        public static int tv_tip = com.norbelia.zxsdk.R.id.tv_tip;

    }

}
