package hik.ebg.cq.sunacproject;

public final class R {
    private R() {
    }


    // 将子类中的静态变量全部复制取出,引用自不同的库文件
    public static final class id {
        public static int item_project_name = com.norbelia.zxsdk.R.id.item_project_name;
        public static int item_title = com.norbelia.zxsdk.R.id.item_title;
        public static int list_view = com.norbelia.zxsdk.R.id.list_view;
        public static int refresh_layout = com.norbelia.zxsdk.R.id.refresh_layout;
        public static int title_bar = com.norbelia.zxsdk.R.id.title_bar;

        private id(){}
    }

    public static final class layout {
        public static int fragment_project_list = com.norbelia.zxsdk.R.layout.fragment_project_list;
        public static int item_project_list = com.norbelia.zxsdk.R.layout.item_project_list;
        public static int rx_item_modal_project_info = com.norbelia.zxsdk.R.layout.rx_item_modal_project_info;
        public static int rx_modal_project_info = com.norbelia.zxsdk.R.layout.rx_modal_project_info;

        private layout(){}
    }
}
