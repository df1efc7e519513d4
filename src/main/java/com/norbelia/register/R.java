package com.norbelia.register;

public final class R {
    private R() {
    }

    public static final class color {
        public static int rx_btn_commit_text_color = com.norbelia.zxsdk.R.color.rx_btn_commit_text_color;

        private color() {
        }
    }

    public static final class drawable {
        public static int rx_btn_commit_selector = com.norbelia.zxsdk.R.drawable.rx_btn_commit_selector;
        public static int rx_btn_commit_enable = com.norbelia.zxsdk.R.drawable.rx_btn_commit_enable;
        public static int rx_btn_commit_disable = com.norbelia.zxsdk.R.drawable.rx_btn_commit_disable;


        private drawable() {
        }
    }

    public static final class id {


        /**
         * 提交
         */
        public static int btn_create = com.norbelia.zxsdk.R.id.btn_create;
        /**
         * 姓名
         */
        public static int et_name = com.norbelia.zxsdk.R.id.et_name;
        /**
         * 标题
         */
        public static int rl_title = com.norbelia.zxsdk.R.id.rl_title;
        /**
         * 手机号
         */
        public static int et_phone = com.norbelia.zxsdk.R.id.et_phone;
        /**
         * 标题
         */
        public static int title_bar = com.norbelia.zxsdk.R.id.title_bar;
        /**
         * 拜访业主
         */
        public static int btn_owner = com.norbelia.zxsdk.R.id.btn_owner;
        /**
         * 事由
         */
        public static int btn_purpose = com.norbelia.zxsdk.R.id.btn_purpose;

        public static int container = com.norbelia.zxsdk.R.id.container;
        public static int bottom_layout = com.norbelia.zxsdk.R.id.bottom_layout;
        public static int btn_cancel = com.norbelia.zxsdk.R.id.btn_cancel;
        public static int item_text = com.norbelia.zxsdk.R.id.item_text;
        public static int list_view = com.norbelia.zxsdk.R.id.list_view;


        private id() {
        }
    }

    public static final class layout {
        public static int zx_activity_register = com.norbelia.zxsdk.R.layout.zx_activity_register;
        public static int zx_modal_visitor_purpose = com.norbelia.zxsdk.R.layout.zx_modal_visitor_purpose;
        public static int zx_item_purpose = com.norbelia.zxsdk.R.layout.zx_item_purpose;

        private layout() {
        }
    }

    public static final class string {
        public static int register_submit = com.norbelia.zxsdk.R.string.register_submit;
        public static int register_success_title = com.norbelia.zxsdk.R.string.register_success_title;
        public static int register_success_content = com.norbelia.zxsdk.R.string.register_success_content;

        private string() {
        }
    }
}
