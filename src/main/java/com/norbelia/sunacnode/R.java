package com.norbelia.sunacnode;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int node_title_right_text_color =
                com.norbelia.zxsdk.R.color.node_title_right_text_color;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int zx_item_node_tip_text_shape =
                com.norbelia.zxsdk.R.drawable.zx_item_node_tip_text_shape;

        public static int zx_search_bar_drawable =
                com.norbelia.zxsdk.R.drawable.zx_search_bar_drawable;

        public static int zx_search_bg_drawable = com.norbelia.zxsdk.R.drawable.zx_search_bg_drawable;
    }

    public static final class id {

        private id() {
        }

        public static int btn_back = com.norbelia.zxsdk.R.id.btn_back;

        public static int btn_delete = com.norbelia.zxsdk.R.id.btn_delete;

        public static int container =
                com.norbelia.zxsdk.R.id.container;

        public static int item_delete =
                com.norbelia.zxsdk.R.id.item_delete;

        public static int item_line = com.norbelia.zxsdk.R.id.item_line;

        public static int item_name = com.norbelia.zxsdk.R.id.item_name;

        public static int item_path =
                com.norbelia.zxsdk.R.id.item_path;

        public static int item_state_icon = com.norbelia.zxsdk.R.id.item_state_icon;

        public static int item_tip =
                com.norbelia.zxsdk.R.id.item_tip;

        public static int list_view = com.norbelia.zxsdk.R.id.list_view;

        public static int refresh_layout = com.norbelia.zxsdk.R.id.refresh_layout;

        public static int search_layout = com.norbelia.zxsdk.R.id.search_layout;

        public static int tab_layout = com.norbelia.zxsdk.R.id.tab_layout;

        public static int title_bar = com.norbelia.zxsdk.R.id.title_bar;

        public static int title_layout = com.norbelia.zxsdk.R.id.title_layout;

        public static int tv_history_title = com.norbelia.zxsdk.R.id.tv_history_title;

        public static int tv_search_hint = com.norbelia.zxsdk.R.id.tv_search_hint;

        public static int view_pager = com.norbelia.zxsdk.R.id.view_pager;
    }

    public static final class layout {
        private layout() {
        }

        public static int zx_fragment_node_list = com.norbelia.zxsdk.R.layout.zx_fragment_node_list;

        public static int zx_fragment_search_history = com.norbelia.zxsdk.R.layout.zx_fragment_search_history;

        public static int zx_fragment_search_result = com.norbelia.zxsdk.R.layout.zx_fragment_search_result;

        public static int zx_fragment_search_user = com.norbelia.zxsdk.R.layout.zx_fragment_search_user;

        public static int zx_fragment_user_list = com.norbelia.zxsdk.R.layout.zx_fragment_user_list;

        public static int zx_item_history = com.norbelia.zxsdk.R.layout.zx_item_history;

        public static int zx_item_node_info = com.norbelia.zxsdk.R.layout.zx_item_node_info;

        public static int zx_item_search_result = com.norbelia.zxsdk.R.layout.zx_item_search_result;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int zx_close_icon = com.norbelia.zxsdk.R.mipmap.zx_close_icon;

        public static int zx_delete_icon = com.norbelia.zxsdk.R.mipmap.zx_delete_icon;

        public static int zx_search_icon = com.norbelia.zxsdk.R.mipmap.zx_search_icon;

        public static int zx_selected_icon = com.norbelia.zxsdk.R.mipmap.zx_selected_icon;
    }
}
