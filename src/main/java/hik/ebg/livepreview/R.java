package hik.ebg.livepreview;

public final class R {
    private R(){}
    // view
    public static final class id {
        private id(){}
        public static int rlTop = com.norbelia.zxsdk.R.id.rlTop;
        public static int guide_line = com.norbelia.zxsdk.R.id.guide_line;
        public static int item_line = com.norbelia.zxsdk.R.id.item_line;
        public static int rlPlaying = com.norbelia.zxsdk.R.id.rlPlaying;
        public static int item_playing_layout = com.norbelia.zxsdk.R.id.item_playing_layout;
        public static int item_tip_icon = com.norbelia.zxsdk.R.id.item_tip_icon;
        public static int item_name = com.norbelia.zxsdk.R.id.item_name;
        public static int item_cover = com.norbelia.zxsdk.R.id.item_cover;
        public static int option_btn = com.norbelia.zxsdk.R.id.option_btn;
        public static int item_delete = com.norbelia.zxsdk.R.id.item_delete;
        public static int rlOffline = com.norbelia.zxsdk.R.id.rlOffline;
        public static int patrol_cover = com.norbelia.zxsdk.R.id.patrol_cover;
        public static int line_vertical = com.norbelia.zxsdk.R.id.line_vertical;
        public static int time_ruler_view = com.norbelia.zxsdk.R.id.time_ruler_view;
        public static int hour = com.norbelia.zxsdk.R.id.hour;
        public static int halfHour = com.norbelia.zxsdk.R.id.halfHour;
        public static int container = com.norbelia.zxsdk.R.id.container;
        public static int content_container = com.norbelia.zxsdk.R.id.content_container;
        public static int cl_video_area = com.norbelia.zxsdk.R.id.cl_video_area;
        public static int swipe_refresh_layout = com.norbelia.zxsdk.R.id.swipe_refresh_layout;
        public static int ly_clear_title = com.norbelia.zxsdk.R.id.ly_clear_title;
        public static int tv_dialog_title = com.norbelia.zxsdk.R.id.tv_dialog_title;
        public static int msg_tv = com.norbelia.zxsdk.R.id.msg_tv;
        public static int btn = com.norbelia.zxsdk.R.id.btn;
        public static int btn_cancel = com.norbelia.zxsdk.R.id.btn_cancel;
        public static int iv_camera_thumb = com.norbelia.zxsdk.R.id.iv_camera_thumb;
        public static int iv_play = com.norbelia.zxsdk.R.id.iv_play;
        public static int tv_camera_name = com.norbelia.zxsdk.R.id.tv_camera_name;
        public static int region_rv = com.norbelia.zxsdk.R.id.region_rv;
        public static int tv_dialog_msg = com.norbelia.zxsdk.R.id.tv_dialog_msg;
        public static int tv_type = com.norbelia.zxsdk.R.id.tv_type;
        public static int fragmentcontainernew_tv_content = com.norbelia.zxsdk.R.id.fragmentcontainernew_tv_content;
        public static int fragmentcontainernew_tv_title = com.norbelia.zxsdk.R.id.fragmentcontainernew_tv_title;
        public static int fragmentcontainernew_tv_collected = com.norbelia.zxsdk.R.id.fragmentcontainernew_tv_collected;
        public static int previewlistvtitem_lin_base = com.norbelia.zxsdk.R.id.previewlistvtitem_lin_base;
        public static int previewlistvtitem_lin = com.norbelia.zxsdk.R.id.previewlistvtitem_lin;
        public static int previewlistvtitem_tv_bt = com.norbelia.zxsdk.R.id.previewlistvtitem_tv_bt;
        public static int previewlistvtitem_tv_nameprv = com.norbelia.zxsdk.R.id.previewlistvtitem_tv_nameprv;
        public static int previewlistvtitem_tv_name = com.norbelia.zxsdk.R.id.previewlistvtitem_tv_name;
        public static int previewlistvtitem_tv_content = com.norbelia.zxsdk.R.id.previewlistvtitem_tv_content;
        public static int previewlist_lin_search = com.norbelia.zxsdk.R.id.previewlist_lin_search;
        public static int previewlist_tv_lve1 = com.norbelia.zxsdk.R.id.previewlist_tv_lve1;
        public static int previewlist_tv_lve2 = com.norbelia.zxsdk.R.id.previewlist_tv_lve2;
        public static int previewlist_tv_lve3 = com.norbelia.zxsdk.R.id.previewlist_tv_lve3;
        public static int previewlist_tv_lve4 = com.norbelia.zxsdk.R.id.previewlist_tv_lve4;
        public static int previewlist_lin_lve1 = com.norbelia.zxsdk.R.id.previewlist_lin_lve1;
        public static int previewlist_lin_lve2 = com.norbelia.zxsdk.R.id.previewlist_lin_lve2;
        public static int previewlist_lin_lve3 = com.norbelia.zxsdk.R.id.previewlist_lin_lve3;
        public static int previewlist_lin_lve4 = com.norbelia.zxsdk.R.id.previewlist_lin_lve4;
        public static int previewlist_hsv_level = com.norbelia.zxsdk.R.id.previewlist_hsv_level;
        public static int choosefilterdialog_rv = com.norbelia.zxsdk.R.id.choosefilterdialog_rv;
        public static int choosefilterdialog_lin = com.norbelia.zxsdk.R.id.choosefilterdialog_lin;
        public static int previewlistpopupwindowitem_tv_bt = com.norbelia.zxsdk.R.id.previewlistpopupwindowitem_tv_bt;
        public static int rv_history = com.norbelia.zxsdk.R.id.rv_history;
        public static int previewlistitem_lin_base = com.norbelia.zxsdk.R.id.previewlistitem_lin_base;
        public static int previewlistitem_tv_bt = com.norbelia.zxsdk.R.id.previewlistitem_tv_bt;
        public static int previewlistitem_tv_name = com.norbelia.zxsdk.R.id.previewlistitem_tv_name;
        public static int previewlistitem_tv_content = com.norbelia.zxsdk.R.id.previewlistitem_tv_content;
        public static int previewlist_rl_refresh = com.norbelia.zxsdk.R.id.previewlist_rl_refresh;
        public static int previewlist_rv_list = com.norbelia.zxsdk.R.id.previewlist_rv_list;
        public static int previewlistheader_rel_header = com.norbelia.zxsdk.R.id.previewlistheader_rel_header;
        public static int previewlistheader_imv_back = com.norbelia.zxsdk.R.id.previewlistheader_imv_back;
        public static int previewlistheader_tv_title = com.norbelia.zxsdk.R.id.previewlistheader_tv_title;
        public static int previewlistheader_imv_titlelright = com.norbelia.zxsdk.R.id.previewlistheader_imv_titlelright;
        public static int previewlist_tv_proname = com.norbelia.zxsdk.R.id.previewlist_tv_proname;
        public static int previewlist_view_collected = com.norbelia.zxsdk.R.id.previewlist_view_collected;
        public static int previewlist_tv_collected = com.norbelia.zxsdk.R.id.previewlist_tv_collected;
        public static int previewlist_lin_collected = com.norbelia.zxsdk.R.id.previewlist_lin_collected;
        public static int previewlist_view_browsing = com.norbelia.zxsdk.R.id.previewlist_view_browsing;
        public static int previewlist_tv_browsing = com.norbelia.zxsdk.R.id.previewlist_tv_browsing;
        public static int previewlist_lin_browsing = com.norbelia.zxsdk.R.id.previewlist_lin_browsing;
        public static int previewlist_view_all = com.norbelia.zxsdk.R.id.previewlist_view_all;
        public static int previewlist_tv_all = com.norbelia.zxsdk.R.id.previewlist_tv_all;
        public static int previewlist_lin_all = com.norbelia.zxsdk.R.id.previewlist_lin_all;
        public static int previewlist_lin_classify = com.norbelia.zxsdk.R.id.previewlist_lin_classify;
        public static int previewlist_tv_nodata = com.norbelia.zxsdk.R.id.previewlist_tv_nodata;
        public static int previewliveheader_rel_back = com.norbelia.zxsdk.R.id.previewliveheader_rel_back;
        public static int previewliveheader_imv_back = com.norbelia.zxsdk.R.id.previewliveheader_imv_back;
        public static int previewliveheader_tv_title = com.norbelia.zxsdk.R.id.previewliveheader_tv_title;
        public static int previewsearch_rel_header = com.norbelia.zxsdk.R.id.previewsearch_rel_header;
        public static int previewsearch_bsb_search = com.norbelia.zxsdk.R.id.previewsearch_bsb_search;
        public static int previewsearch_imv_back = com.norbelia.zxsdk.R.id.previewsearch_imv_back;
        public static int previewsearch_rl_refresh = com.norbelia.zxsdk.R.id.previewsearch_rl_refresh;
        public static int previewsearch_tv_nodata = com.norbelia.zxsdk.R.id.previewsearch_tv_nodata;
        public static int previewsearch_rv_list = com.norbelia.zxsdk.R.id.previewsearch_rv_list;
        public static int previewsearchitem_tv_nameprv = com.norbelia.zxsdk.R.id.previewsearchitem_tv_nameprv;
        public static int previewsearchitem_lin = com.norbelia.zxsdk.R.id.previewsearchitem_lin;
        public static int previewsearchitem_tv_content = com.norbelia.zxsdk.R.id.previewsearchitem_tv_content;
        public static int modal_title = com.norbelia.zxsdk.R.id.modal_title;
        public static int ll_tab_root = com.norbelia.zxsdk.R.id.ll_tab_root;
        public static int rv_region_choose = com.norbelia.zxsdk.R.id.rv_region_choose;
        public static int btn_patrol = com.norbelia.zxsdk.R.id.btn_patrol;
        public static int mark_title = com.norbelia.zxsdk.R.id.mark_title;
        public static int iv_clear_all = com.norbelia.zxsdk.R.id.iv_clear_all;
        public static int et_mark = com.norbelia.zxsdk.R.id.et_mark;
        public static int btn_create = com.norbelia.zxsdk.R.id.btn_create;
        public static int rg_quality_vertical = com.norbelia.zxsdk.R.id.rg_quality_vertical;
        public static int rb_super_high = com.norbelia.zxsdk.R.id.rb_super_high;
        public static int rb_high = com.norbelia.zxsdk.R.id.rb_high;
        public static int rb_standard = com.norbelia.zxsdk.R.id.rb_standard;
        public static int rb_fluent = com.norbelia.zxsdk.R.id.rb_fluent;
        public static int rg_quality_horizontal = com.norbelia.zxsdk.R.id.rg_quality_horizontal;
        public static int video_title_layout = com.norbelia.zxsdk.R.id.video_title_layout;
        public static int video_time_tip = com.norbelia.zxsdk.R.id.video_time_tip;
        public static int btn_play_back = com.norbelia.zxsdk.R.id.btn_play_back;
        public static int btn_choose_region = com.norbelia.zxsdk.R.id.btn_choose_region;
        public static int tv_monitor_name = com.norbelia.zxsdk.R.id.tv_monitor_name;
        public static int scrawlView = com.norbelia.zxsdk.R.id.scrawlView;
        public static int search_layout = com.norbelia.zxsdk.R.id.search_layout;
        public static int rl_search_layout = com.norbelia.zxsdk.R.id.rl_search_layout;
        public static int view_press = com.norbelia.zxsdk.R.id.view_press;
        public static int iv_search = com.norbelia.zxsdk.R.id.iv_search;
        public static int tv_search_history = com.norbelia.zxsdk.R.id.tv_search_history;
        public static int iv_search_clean = com.norbelia.zxsdk.R.id.iv_search_clean;
        public static int list_view = com.norbelia.zxsdk.R.id.list_view;
        public static int title_arrow = com.norbelia.zxsdk.R.id.title_arrow;
        public static int title_line = com.norbelia.zxsdk.R.id.title_line;
        public static int leftLineView = com.norbelia.zxsdk.R.id.leftLineView;
        public static int rightLineView = com.norbelia.zxsdk.R.id.rightLineView;
        public static int normal_bottom_layout = com.norbelia.zxsdk.R.id.normal_bottom_layout;
        public static int tvCancel = com.norbelia.zxsdk.R.id.tvCancel;
        public static int chb_full_screen = com.norbelia.zxsdk.R.id.chb_full_screen;
        public static int tv_region_name = com.norbelia.zxsdk.R.id.tv_region_name;
        public static int sv_realplay = com.norbelia.zxsdk.R.id.sv_realplay;
        public static int iv_zoom_out = com.norbelia.zxsdk.R.id.iv_zoom_out;
        public static int iv_zoom_in = com.norbelia.zxsdk.R.id.iv_zoom_in;
        public static int project_info_layout = com.norbelia.zxsdk.R.id.project_info_layout;
        public static int iv_play_area_play = com.norbelia.zxsdk.R.id.iv_play_area_play;
        public static int ctrl_bar_realplay = com.norbelia.zxsdk.R.id.ctrl_bar_realplay;
        public static int iv_play_title_left = com.norbelia.zxsdk.R.id.iv_play_title_left;
        public static int tv_play_title = com.norbelia.zxsdk.R.id.tv_play_title;
        public static int ivClose = com.norbelia.zxsdk.R.id.ivClose;
        public static int iv_back = com.norbelia.zxsdk.R.id.iv_back;
        public static int qev_realplay = com.norbelia.zxsdk.R.id.qev_realplay;
        public static int closeView = com.norbelia.zxsdk.R.id.closeView;
        public static int refresh_layout = com.norbelia.zxsdk.R.id.refresh_layout;
        public static int title_bar = com.norbelia.zxsdk.R.id.title_bar;
        public static int title_layout = com.norbelia.zxsdk.R.id.title_layout;
        public static int bottom_layout = com.norbelia.zxsdk.R.id.bottom_layout;
        public static int zoomView = com.norbelia.zxsdk.R.id.zoomView;
        public static int btn_delete = com.norbelia.zxsdk.R.id.btn_delete;
        public static int viewPager = com.norbelia.zxsdk.R.id.viewPager;
        public static int scrawl_bottom_layout = com.norbelia.zxsdk.R.id.scrawl_bottom_layout;
        public static int tvFinish = com.norbelia.zxsdk.R.id.tvFinish;
        public static int tvCount = com.norbelia.zxsdk.R.id.tvCount;
        public static int btn_finish = com.norbelia.zxsdk.R.id.btn_finish;
        public static int scrawl_title_layout = com.norbelia.zxsdk.R.id.scrawl_title_layout;
        public static int titleTextView = com.norbelia.zxsdk.R.id.titleTextView;
        public static int bottomScrawlMenu = com.norbelia.zxsdk.R.id.bottomScrawlMenu;
        public static int ivBackword = com.norbelia.zxsdk.R.id.ivBackword;
        public static int ivPan = com.norbelia.zxsdk.R.id.ivPan;
        public static int ivForword = com.norbelia.zxsdk.R.id.ivForword;

        public static int pinchImageView = com.norbelia.zxsdk.R.id.pinchImageView;
        public static int rl_isplay = com.norbelia.zxsdk.R.id.rl_isplay;
        public static int rl_title = com.norbelia.zxsdk.R.id.rl_title;
        public static int tv_location = com.norbelia.zxsdk.R.id.tv_location;
        public static int iv_sound = com.norbelia.zxsdk.R.id.iv_sound;
        public static int btn_quality = com.norbelia.zxsdk.R.id.btn_quality;
        public static int btn_scrawl = com.norbelia.zxsdk.R.id.btn_scrawl;

        // 监控搜索
        public static int et_search_monitor = com.norbelia.zxsdk.R.id.et_search_monitor;
        public static int tv_dialog_no = com.norbelia.zxsdk.R.id.tv_dialog_no;
        public static int tv_dialog_yes = com.norbelia.zxsdk.R.id.tv_dialog_yes;

        public static int iv_monitor_picture = com.norbelia.zxsdk.R.id.iv_monitor_picture;

        public static int tv_history_record = com.norbelia.zxsdk.R.id.tv_history_record;

        public static int calendar_view = com.norbelia.zxsdk.R.id.calendar_view;

        public static int huiCalendar = com.norbelia.zxsdk.R.id.huiCalendar;

        public static int camera_container = com.norbelia.zxsdk.R.id.camera_container;
        public static int clientSearch = com.norbelia.zxsdk.R.id.clientSearch;
        public static int contentLayout = com.norbelia.zxsdk.R.id.contentLayout;
        public static int edit_search = com.norbelia.zxsdk.R.id.edit_search;
        public static int ex_header = com.norbelia.zxsdk.R.id.ex_header;
        public static int init_title_layout = com.norbelia.zxsdk.R.id.init_title_layout;
        public static int radioGroup = com.norbelia.zxsdk.R.id.radioGroup;
        public static int recyclerView = com.norbelia.zxsdk.R.id.recyclerView;
        public static int tv_cancel = com.norbelia.zxsdk.R.id.tv_cancel;
        public static int tv_history_title = com.norbelia.zxsdk.R.id.tv_history_title;

    }

    public static final class attr{
        private attr(){}
        // 标尺
        public static int textFontSize = com.norbelia.zxsdk.R.attr.textFontSize;
        public static int totalTimePerCell = com.norbelia.zxsdk.R.attr.totalTimePerCell;
        public static int textColors = com.norbelia.zxsdk.R.attr.textColors;
        public static int bbgScaleColor = com.norbelia.zxsdk.R.attr.bbgScaleColor;
        public static int topLineColor = com.norbelia.zxsdk.R.attr.topLineColor;
        public static int bottomLineColor = com.norbelia.zxsdk.R.attr.bottomLineColor;
        public static int middleLineColor = com.norbelia.zxsdk.R.attr.middleLineColor;
        public static int selectBackgroundColor = com.norbelia.zxsdk.R.attr.selectBackgroundColor;
        public static int topLineStrokeWidth = com.norbelia.zxsdk.R.attr.topLineStrokeWidth;
        public static int bottomLineStrokeWidth = com.norbelia.zxsdk.R.attr.bottomLineStrokeWidth;
        public static int middleLineStrokeWidth = com.norbelia.zxsdk.R.attr.middleLineStrokeWidth;
        public static int scaleLineStrokeWidth = com.norbelia.zxsdk.R.attr.scaleLineStrokeWidth;
        public static int widthPerScale = com.norbelia.zxsdk.R.attr.widthPerScale;

        // 涂鸦
        public static int lineColor = com.norbelia.zxsdk.R.attr.lineColor;
        public static int lineSize = com.norbelia.zxsdk.R.attr.lineSize;
        public static int drawEnabled = com.norbelia.zxsdk.R.attr.drawEnabled;

        public static int tr_bottomView = com.norbelia.zxsdk.R.attr.tr_bottomView;
        public static int tr_bottom_height = com.norbelia.zxsdk.R.attr.tr_bottom_height;
        public static int tr_enable_loadmore = com.norbelia.zxsdk.R.attr.tr_enable_loadmore;
        public static int tr_enable_overscroll = com.norbelia.zxsdk.R.attr.tr_enable_overscroll;
        public static int tr_head_height = com.norbelia.zxsdk.R.attr.tr_head_height;
        public static int tr_headerView = com.norbelia.zxsdk.R.attr.tr_headerView;
        public static int tr_max_bottom_height = com.norbelia.zxsdk.R.attr.tr_max_bottom_height;
        public static int tr_max_head_height = com.norbelia.zxsdk.R.attr.tr_max_head_height;
        public static int tr_overscroll_bottom_show = com.norbelia.zxsdk.R.attr.tr_overscroll_bottom_show;
        public static int tr_overscroll_height = com.norbelia.zxsdk.R.attr.tr_overscroll_height;
        public static int tr_overscroll_top_show = com.norbelia.zxsdk.R.attr.tr_overscroll_top_show;
        public static int tr_pureScrollMode_on = com.norbelia.zxsdk.R.attr.tr_pureScrollMode_on;
    }

    public static final class anim{
        private anim(){}
        // 弹窗进入动画和消失动画
        public static int anim_pop_in = com.norbelia.zxsdk.R.anim.anim_pop_in;
        public static int anim_pop_out = com.norbelia.zxsdk.R.anim.anim_pop_out;

        public static int dialog_start_down = com.norbelia.zxsdk.R.anim.dialog_start_down;
        public static int dialog_close_up = com.norbelia.zxsdk.R.anim.dialog_close_up;

    }

    public static final class layout{
        private layout(){}
        public static int activity_previewlist = com.norbelia.zxsdk.R.layout.activity_previewlist;
        public static int activity_zoom = com.norbelia.zxsdk.R.layout.activity_zoom;
        public static int activity_previewsearch = com.norbelia.zxsdk.R.layout.activity_previewsearch;
        public static int activity_video_patrol = com.norbelia.zxsdk.R.layout.activity_video_patrol;
        public static int activity_live_preview = com.norbelia.zxsdk.R.layout.activity_live_preview;
        public static int monitor_msg_itme_layout = com.norbelia.zxsdk.R.layout.monitor_msg_itme_layout;
        public static int monitor_search_dialog = com.norbelia.zxsdk.R.layout.monitor_search_dialog;
        public static int fragment_preview_container = com.norbelia.zxsdk.R.layout.fragment_preview_container;
        public static int region_dialog_item_layout = com.norbelia.zxsdk.R.layout.region_dialog_item_layout;
        public static int rx_preview_camera_item = com.norbelia.zxsdk.R.layout.rx_preview_camera_item;


        public static int previewlist_item = com.norbelia.zxsdk.R.layout.previewlist_item;
        public static int item_projectlistpopuwindow = com.norbelia.zxsdk.R.layout.item_projectlistpopuwindow;
        public static int previewlist_tv_item = com.norbelia.zxsdk.R.layout.previewlist_tv_item;
        public static int popupwindow_projectdetail = com.norbelia.zxsdk.R.layout.popupwindow_projectdetail;
        public static int search_history_item_layout = com.norbelia.zxsdk.R.layout.search_history_item_layout;
        public static int previewsearch_tv_item = com.norbelia.zxsdk.R.layout.previewsearch_tv_item;
        public static int region_choose_dialog = com.norbelia.zxsdk.R.layout.region_choose_dialog;
        public static int region_choose_item_layout = com.norbelia.zxsdk.R.layout.region_choose_item_layout;
        public static int modal_patrol_type = com.norbelia.zxsdk.R.layout.modal_patrol_type;
        public static int rx_calender_fragment = com.norbelia.zxsdk.R.layout.rx_calender_fragment;
        // 其他item
        public static int rx_item_search_result = com.norbelia.zxsdk.R.layout.rx_item_search_result;

        public static int rx_search_result_fragment = com.norbelia.zxsdk.R.layout.rx_search_result_fragment;

        public static int rx_item_history = com.norbelia.zxsdk.R.layout.rx_item_history;

        public static int rx_search_history_fragment = com.norbelia.zxsdk.R.layout.rx_search_history_fragment;

        public static int rx_preview_video_zoom_view = com.norbelia.zxsdk.R.layout.rx_preview_video_zoom_view;

        public static int rx_search_camera_fragment = com.norbelia.zxsdk.R.layout.rx_search_camera_fragment;

        public static int activity_scrawl = com.norbelia.zxsdk.R.layout.activity_scrawl;

        public static int scrawl_dialog_yes_or_no = com.norbelia.zxsdk.R.layout.scrawl_dialog_yes_or_no;

        public static int scrawl_toast_success = com.norbelia.zxsdk.R.layout.scrawl_toast_success;

        public static int rx_scrawl_type_item = com.norbelia.zxsdk.R.layout.rx_scrawl_type_item;

        public static int view_refresh_header = com.norbelia.zxsdk.R.layout.view_refresh_header;

        public static int view_refresh_bottom = com.norbelia.zxsdk.R.layout.view_refresh_bottom;

        public static int rx_preview_camera_list_fragment = com.norbelia.zxsdk.R.layout.rx_preview_camera_list_fragment;

        public static int rx_video_realplay_fragment = com.norbelia.zxsdk.R.layout.rx_video_realplay_fragment;

        public static int rx_preview_region_item = com.norbelia.zxsdk.R.layout.rx_preview_region_item;

        public static int rx_preview_region_list_fragment = com.norbelia.zxsdk.R.layout.rx_preview_region_list_fragment;

        public static int rx_video_window_menu_bar = com.norbelia.zxsdk.R.layout.rx_video_window_menu_bar;

        public static int rx_video_popup_video_quality = com.norbelia.zxsdk.R.layout.rx_video_popup_video_quality;

        public static int fragment_preview_container_new = com.norbelia.zxsdk.R.layout.fragment_preview_container_new;

        public static int rx_video_play_back_layout = com.norbelia.zxsdk.R.layout.rx_video_play_back_layout;

        public static int rx_video_popup_video_quality_horizontal = com.norbelia.zxsdk.R.layout.rx_video_popup_video_quality_horizontal;

        public static int rx_video_playback_fragment = com.norbelia.zxsdk.R.layout.rx_video_playback_fragment;

        // 回放 item布局
        public static int ebg_video_video_play_back_list_item = com.norbelia.zxsdk.R.layout.ebg_video_video_play_back_list_item;

        public static int rx_video_play_layout = com.norbelia.zxsdk.R.layout.rx_video_play_layout;

        public static int rx_video_play_activity = com.norbelia.zxsdk.R.layout.rx_video_play_activity;

        public static int ebg_video_playback_list_fragment = com.norbelia.zxsdk.R.layout.ebg_video_playback_list_fragment;

        public static int ebg_video_playback_calendar_fragment = com.norbelia.zxsdk.R.layout.ebg_video_playback_calendar_fragment;

    }
    public static final class mipmap{
        private mipmap(){}
        public static int livepreview_pic_gesture = com.norbelia.zxsdk.R.mipmap.livepreview_pic_gesture;
        public static int livepreview_pictu_holder = com.norbelia.zxsdk.R.mipmap.livepreview_pictu_holder;
        public static int livepreview_down_arrow_icon = com.norbelia.zxsdk.R.mipmap.livepreview_down_arrow_icon;
        public static int livepreview_search = com.norbelia.zxsdk.R.mipmap.livepreview_search;
        public static int livepreview_loading_icon = com.norbelia.zxsdk.R.mipmap.livepreview_loading_icon;
        public static int livepreview_region_menu = com.norbelia.zxsdk.R.mipmap.livepreview_region_menu;
        public static int livepreview_search_clean = com.norbelia.zxsdk.R.mipmap.livepreview_search_clean;
        public static int livepreview_clear_history = com.norbelia.zxsdk.R.mipmap.livepreview_clear_history;
        public static int livepreview_broadcast = com.norbelia.zxsdk.R.mipmap.livepreview_broadcast;
        public static int bbg_pephone_video_list_offline = com.norbelia.zxsdk.R.mipmap.bbg_pephone_video_list_offline;

        public static int rx_icon_48_qiangji = com.norbelia.zxsdk.R.mipmap.rx_icon_48_qiangji;
        public static int rx_pephone_video_list_offline = com.norbelia.zxsdk.R.mipmap.rx_pephone_video_list_offline;

        public static int ebg_video_nav_icon_48_close = com.norbelia.zxsdk.R.mipmap.ebg_video_nav_icon_48_close;
        public static int icon_system_arrow_large_back_24 = com.norbelia.zxsdk.R.mipmap.icon_system_arrow_large_back_24;
        public static int icon_system_arrow_rignt = com.norbelia.zxsdk.R.mipmap.icon_system_arrow_rignt;
        public static int icon_system_arrow_small_down_24 = com.norbelia.zxsdk.R.mipmap.icon_system_arrow_small_down_24;
        public static int icon_system_search_16 = com.norbelia.zxsdk.R.mipmap.icon_system_search_16;
        public static int livepreview_enlarge = com.norbelia.zxsdk.R.mipmap.livepreview_enlarge;
        public static int livepreview_ic_back = com.norbelia.zxsdk.R.mipmap.livepreview_ic_back;
        public static int livepreview_ic_bofang = com.norbelia.zxsdk.R.mipmap.livepreview_ic_bofang;
        public static int livepreview_ic_close = com.norbelia.zxsdk.R.mipmap.livepreview_ic_close;
        public static int livepreview_ic_reduce = com.norbelia.zxsdk.R.mipmap.livepreview_ic_reduce;
        public static int livepreview_ic_vol = com.norbelia.zxsdk.R.mipmap.livepreview_ic_vol;
        public static int livepreview_title_back = com.norbelia.zxsdk.R.mipmap.livepreview_title_back;
        public static int rv_video_preview_delete_icon = com.norbelia.zxsdk.R.mipmap.rv_video_preview_delete_icon;
        public static int rx_calender_title_delete_icon = com.norbelia.zxsdk.R.mipmap.rx_calender_title_delete_icon;
        public static int rx_preview_default_video_cover = com.norbelia.zxsdk.R.mipmap.rx_preview_default_video_cover;
        public static int rx_preview_tab_line = com.norbelia.zxsdk.R.mipmap.rx_preview_tab_line;
        public static int rx_success_icon = com.norbelia.zxsdk.R.mipmap.rx_success_icon;
        public static int rx_video_center_play = com.norbelia.zxsdk.R.mipmap.rx_video_center_play;
        public static int rx_video_center_refresh = com.norbelia.zxsdk.R.mipmap.rx_video_center_refresh;
        public static int rx_video_full_screen = com.norbelia.zxsdk.R.mipmap.rx_video_full_screen;
        public static int rx_video_full_screen_false = com.norbelia.zxsdk.R.mipmap.rx_video_full_screen_false;
        public static int rx_video_ic_zoom_in_nor = com.norbelia.zxsdk.R.mipmap.rx_video_ic_zoom_in_nor;
        public static int rx_video_ic_zoom_out_nor = com.norbelia.zxsdk.R.mipmap.rx_video_ic_zoom_out_nor;
        public static int rx_video_play_scrawl_icon = com.norbelia.zxsdk.R.mipmap.rx_video_play_scrawl_icon;
        public static int rx_video_preview_back_icon = com.norbelia.zxsdk.R.mipmap.rx_video_preview_back_icon;
        public static int rx_video_preview_check_preview = com.norbelia.zxsdk.R.mipmap.rx_video_preview_check_preview;
        public static int rx_video_preview_check_record = com.norbelia.zxsdk.R.mipmap.rx_video_preview_check_record;
        public static int rx_video_preview_normal_tip_icon = com.norbelia.zxsdk.R.mipmap.rx_video_preview_normal_tip_icon;
        public static int rx_video_preview_playing_tip_icon = com.norbelia.zxsdk.R.mipmap.rx_video_preview_playing_tip_icon;
        public static int rx_video_preview_search_icon = com.norbelia.zxsdk.R.mipmap.rx_video_preview_search_icon;
        public static int rx_video_quality_bg = com.norbelia.zxsdk.R.mipmap.rx_video_quality_bg;
        public static int rx_video_sound_off = com.norbelia.zxsdk.R.mipmap.rx_video_sound_off;
        public static int rx_video_sound_on = com.norbelia.zxsdk.R.mipmap.rx_video_sound_on;
        public static int rx_video_start_play = com.norbelia.zxsdk.R.mipmap.rx_video_start_play;
        public static int rx_video_stop_play = com.norbelia.zxsdk.R.mipmap.rx_video_stop_play;
        public static int scrawl_backword_dis = com.norbelia.zxsdk.R.mipmap.scrawl_backword_dis;
        public static int scrawl_backword_nor = com.norbelia.zxsdk.R.mipmap.scrawl_backword_nor;
        public static int scrawl_forword_dis = com.norbelia.zxsdk.R.mipmap.scrawl_forword_dis;
        public static int scrawl_forword_nor = com.norbelia.zxsdk.R.mipmap.scrawl_forword_nor;
        public static int scrawl_huabi_nor = com.norbelia.zxsdk.R.mipmap.scrawl_huabi_nor;
        public static int scrawl_huabi_sel = com.norbelia.zxsdk.R.mipmap.scrawl_huabi_sel;


    }
    public static final class string{
        public static int all  = com.norbelia.zxsdk.R.string.all;
        public static int collected  = com.norbelia.zxsdk.R.string.collected;
        public static int recent_browsing  = com.norbelia.zxsdk.R.string.recent_browsing;
        public static int app_name_live = com.norbelia.zxsdk.R.string.app_name_live;

        private string(){}
        public static int rx_video_stream_type_switch = com.norbelia.zxsdk.R.string.rx_video_stream_type_switch;

        public static int rx_tv_limit_count_tip = com.norbelia.zxsdk.R.string.rx_tv_limit_count_tip;

        public static int rx_video_ezviz_record_type_cloud = com.norbelia.zxsdk.R.string.rx_video_ezviz_record_type_cloud;
        public static int rx_video_ezviz_record_type_device = com.norbelia.zxsdk.R.string.rx_video_ezviz_record_type_device;

        public static int rx_video_hik_record_type_center = com.norbelia.zxsdk.R.string.rx_video_hik_record_type_center;
        public static int rx_video_hik_record_type_device = com.norbelia.zxsdk.R.string.rx_video_hik_record_type_device;

        public static int rx_video_quality_super = com.norbelia.zxsdk.R.string.rx_video_quality_super;
        public static int rx_video_quality_high = com.norbelia.zxsdk.R.string.rx_video_quality_high;
        public static int rx_video_quality_standard = com.norbelia.zxsdk.R.string.rx_video_quality_standard;
        public static int rx_video_quality_fluent = com.norbelia.zxsdk.R.string.rx_video_quality_fluent;

        public static int rx_video_camera_offline = com.norbelia.zxsdk.R.string.rx_video_camera_offline;
        public static int rx_video_camera_playing = com.norbelia.zxsdk.R.string.rx_video_camera_playing;

        public static int refresh_header_hint_normal = com.norbelia.zxsdk.R.string.refresh_header_hint_normal;
        public static int refresh_header_hint_ready = com.norbelia.zxsdk.R.string.refresh_header_hint_ready;
        public static int refresh_header_hint_loading = com.norbelia.zxsdk.R.string.refresh_header_hint_loading;

        // 下拉刷新页脚
        public static int refresh_bottom_hint_loading = com.norbelia.zxsdk.R.string.refresh_bottom_hint_loading;
        public static int refresh_bottom_hint_no_more = com.norbelia.zxsdk.R.string.refresh_bottom_hint_no_more;
    }
    public static final class drawable{
        private drawable(){}

        public static int scrawl_black_checked = com.norbelia.zxsdk.R.drawable.scrawl_black_checked;
        public static int scrawl_blue_checked = com.norbelia.zxsdk.R.drawable.scrawl_blue_checked;
        public static int scrawl_green_checked = com.norbelia.zxsdk.R.drawable.scrawl_green_checked;
        public static int scrawl_purple_checked = com.norbelia.zxsdk.R.drawable.scrawl_purple_checked;
        public static int scrawl_red_checked = com.norbelia.zxsdk.R.drawable.scrawl_red_checked;
        public static int scrawl_white_checked = com.norbelia.zxsdk.R.drawable.scrawl_white_checked;
        public static int scrawl_yellow_checked  = com.norbelia.zxsdk.R.drawable.scrawl_yellow_checked;

        public static int scrawl_black_nor = com.norbelia.zxsdk.R.drawable.scrawl_black_nor;
        public static int scrawl_white_nor = com.norbelia.zxsdk.R.drawable.scrawl_white_nor;
        public static int scrawl_red_nor = com.norbelia.zxsdk.R.drawable.scrawl_red_nor;
        public static int scrawl_yellow_nor = com.norbelia.zxsdk.R.drawable.scrawl_yellow_nor;
        public static int scrawl_green_nor = com.norbelia.zxsdk.R.drawable.scrawl_green_nor;
        public static int scrawl_blue_nor = com.norbelia.zxsdk.R.drawable.scrawl_blue_nor;
        public static int scrawl_purple_nor = com.norbelia.zxsdk.R.drawable.scrawl_purple_nor;

        public static int scrawl_radio_button_selector_black = com.norbelia.zxsdk.R.drawable.scrawl_radio_button_selector_black;
        public static int scrawl_radio_button_selector_blue = com.norbelia.zxsdk.R.drawable.scrawl_radio_button_selector_blue;
        public static int scrawl_radio_button_selector_green = com.norbelia.zxsdk.R.drawable.scrawl_radio_button_selector_green;
        public static int scrawl_radio_button_selector_purple = com.norbelia.zxsdk.R.drawable.scrawl_radio_button_selector_purple;
        public static int scrawl_radio_button_selector_red = com.norbelia.zxsdk.R.drawable.scrawl_radio_button_selector_red;
        public static int scrawl_radio_button_selector_white = com.norbelia.zxsdk.R.drawable.scrawl_radio_button_selector_white;
        public static int scrawl_radio_button_selector_yellow = com.norbelia.zxsdk.R.drawable.scrawl_radio_button_selector_yellow;

        public static int livepreview_search = com.norbelia.zxsdk.R.drawable.livepreview_search;

        public static int livepreview_normal_region = com.norbelia.zxsdk.R.drawable.livepreview_normal_region;
        public static int livepreview_press_region = com.norbelia.zxsdk.R.drawable.livepreview_press_region;

        public static int livepreview_search_history = com.norbelia.zxsdk.R.drawable.livepreview_search_history;

        public static int scrawl_pan = com.norbelia.zxsdk.R.drawable.scrawl_pan;

        public static int scrawl_backword = com.norbelia.zxsdk.R.drawable.scrawl_backword;

        public static int scrawl_forword = com.norbelia.zxsdk.R.drawable.scrawl_forword;

        public static int rx_preview_indicator_drawable = com.norbelia.zxsdk.R.drawable.rx_preview_indicator_drawable;

        public static int rx_preview_region_selector = com.norbelia.zxsdk.R.drawable.rx_preview_region_selector;

        public static int rx_scrawl_pan_black_point_normal = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_black_point_normal;
        public static int rx_scrawl_pan_blue_point_normal = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_blue_point_normal;
        public static int rx_scrawl_pan_green_point_normal = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_green_point_normal;
        public static int rx_scrawl_pan_purple_point_normal = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_purple_point_normal;
        public static int rx_scrawl_pan_red_point_normal = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_red_point_normal;
        public static int rx_scrawl_pan_white_point_normal = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_white_point_normal;
        public static int rx_scrawl_pan_yello_point_normal = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_yello_point_normal;

        public static int rx_scrawl_pan_black_point_selected = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_black_point_selected;
        public static int rx_scrawl_pan_blue_point_selected = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_blue_point_selected;
        public static int rx_scrawl_pan_green_point_selected = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_green_point_selected;
        public static int rx_scrawl_pan_purple_point_selected = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_purple_point_selected;
        public static int rx_scrawl_pan_red_point_selected = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_red_point_selected;
        public static int rx_scrawl_pan_white_point_selected = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_white_point_selected;
        public static int rx_scrawl_pan_yello_point_selected = com.norbelia.zxsdk.R.drawable.rx_scrawl_pan_yello_point_selected;

        public static int rx_video_bg_goto_playback = com.norbelia.zxsdk.R.drawable.rx_video_bg_goto_playback;

        public static int playback_btn_shadow = com.norbelia.zxsdk.R.drawable.playback_btn_shadow;

        public static int rv_video_play_back_time_tip = com.norbelia.zxsdk.R.drawable.rv_video_play_back_time_tip;

        public static int rx_corner_drawable_efefef_6 = com.norbelia.zxsdk.R.drawable.rx_corner_drawable_efefef_6;

        public static int rx_video_chb_bg_play = com.norbelia.zxsdk.R.drawable.rx_video_chb_bg_play;
        public static int rx_video_chb_bg_sound = com.norbelia.zxsdk.R.drawable.rx_video_chb_bg_sound;

        public static int corner_drawable_f39800_6 = com.norbelia.zxsdk.R.drawable.corner_drawable_f39800_6;

        public static int corner_r_border_f39800_drawable_6 = com.norbelia.zxsdk.R.drawable.corner_r_border_f39800_drawable_6;

        public static int scral_yes_or_no_dialog_bg = com.norbelia.zxsdk.R.drawable.scral_yes_or_no_dialog_bg;

        public static int scrawl_toast_success_bg = com.norbelia.zxsdk.R.drawable.scrawl_toast_success_bg;

        public static int rx_video_v_bg_round = com.norbelia.zxsdk.R.drawable.rx_video_v_bg_round;

        public static int rx_video_chb_bg_fullscreen = com.norbelia.zxsdk.R.drawable.rx_video_chb_bg_fullscreen;

        public static int rx_corner_drawable_f39800_1 = com.norbelia.zxsdk.R.drawable.rx_corner_drawable_f39800_1;

        public static int rx_video_patrol_btn_disable = com.norbelia.zxsdk.R.drawable.rx_video_patrol_btn_disable;
        public static int rx_video_patrol_btn_enable = com.norbelia.zxsdk.R.drawable.rx_video_patrol_btn_enable;
        public static int rx_video_patrol_selector = com.norbelia.zxsdk.R.drawable.rx_video_patrol_selector;
        public static int rx_video_popup_bg = com.norbelia.zxsdk.R.drawable.rx_video_popup_bg;
        public static int rx_video_preview_exchange_camera_drawable = com.norbelia.zxsdk.R.drawable.rx_video_preview_exchange_camera_drawable;
        public static int rx_video_preview_mark_background = com.norbelia.zxsdk.R.drawable.rx_video_preview_mark_background;
        public static int rx_video_record_type_indicator = com.norbelia.zxsdk.R.drawable.rx_video_record_type_indicator;
        public static int rx_video_scale_tip_drawable = com.norbelia.zxsdk.R.drawable.rx_video_scale_tip_drawable;
    }
    public static final class styleable{
        private styleable(){}
        public static int[] ScrawlView = com.norbelia.zxsdk.R.styleable.ScrawlView;
        public static int ScrawlView_lineColor = com.norbelia.zxsdk.R.styleable.ScrawlView_lineColor;
        public static int ScrawlView_lineSize = com.norbelia.zxsdk.R.styleable.ScrawlView_lineSize;
        public static int ScrawlView_drawEnabled = com.norbelia.zxsdk.R.styleable.ScrawlView_drawEnabled;
        public static int[] TimeRulerView = com.norbelia.zxsdk.R.styleable.TimeRulerView;
        public static int TimeRulerView_textFontSize = com.norbelia.zxsdk.R.styleable.TimeRulerView_textFontSize;
        public static int TimeRulerView_totalTimePerCell = com.norbelia.zxsdk.R.styleable.TimeRulerView_totalTimePerCell;
        public static int TimeRulerView_textColors = com.norbelia.zxsdk.R.styleable.TimeRulerView_textColors;
        public static int TimeRulerView_bbgScaleColor = com.norbelia.zxsdk.R.styleable.TimeRulerView_bbgScaleColor;
        public static int TimeRulerView_topLineColor = com.norbelia.zxsdk.R.styleable.TimeRulerView_topLineColor;
        public static int TimeRulerView_bottomLineColor = com.norbelia.zxsdk.R.styleable.TimeRulerView_bottomLineColor;
        public static int TimeRulerView_middleLineColor = com.norbelia.zxsdk.R.styleable.TimeRulerView_middleLineColor;
        public static int TimeRulerView_selectBackgroundColor = com.norbelia.zxsdk.R.styleable.TimeRulerView_selectBackgroundColor;
        public static int TimeRulerView_topLineStrokeWidth = com.norbelia.zxsdk.R.styleable.TimeRulerView_topLineStrokeWidth;
        public static int TimeRulerView_bottomLineStrokeWidth = com.norbelia.zxsdk.R.styleable.TimeRulerView_bottomLineStrokeWidth;
        public static int TimeRulerView_middleLineStrokeWidth = com.norbelia.zxsdk.R.styleable.TimeRulerView_middleLineStrokeWidth;
        public static int TimeRulerView_scaleLineStrokeWidth = com.norbelia.zxsdk.R.styleable.TimeRulerView_scaleLineStrokeWidth;
        public static int TimeRulerView_widthPerScale = com.norbelia.zxsdk.R.styleable.TimeRulerView_widthPerScale;

        public static int[] TwinklingRefreshLayout = com.norbelia.zxsdk.R.styleable.TwinklingRefreshLayout;
        public static int TwinklingRefreshLayout_tr_max_head_height = com.norbelia.zxsdk.R.styleable.TwinklingRefreshLayout_tr_max_head_height;
        public static int TwinklingRefreshLayout_tr_head_height = com.norbelia.zxsdk.R.styleable.TwinklingRefreshLayout_tr_head_height;
        public static int TwinklingRefreshLayout_tr_max_bottom_height = com.norbelia.zxsdk.R.styleable.TwinklingRefreshLayout_tr_max_bottom_height;
        public static int TwinklingRefreshLayout_tr_bottom_height = com.norbelia.zxsdk.R.styleable.TwinklingRefreshLayout_tr_bottom_height;
        public static int TwinklingRefreshLayout_tr_overscroll_height = com.norbelia.zxsdk.R.styleable.TwinklingRefreshLayout_tr_overscroll_height;
        public static int TwinklingRefreshLayout_tr_enable_loadmore = com.norbelia.zxsdk.R.styleable.TwinklingRefreshLayout_tr_enable_loadmore;
        public static int TwinklingRefreshLayout_tr_pureScrollMode_on = com.norbelia.zxsdk.R.styleable.TwinklingRefreshLayout_tr_pureScrollMode_on;
        public static int TwinklingRefreshLayout_tr_overscroll_top_show = com.norbelia.zxsdk.R.styleable.TwinklingRefreshLayout_tr_overscroll_top_show;
        public static int TwinklingRefreshLayout_tr_overscroll_bottom_show = com.norbelia.zxsdk.R.styleable.TwinklingRefreshLayout_tr_overscroll_bottom_show;
        public static int TwinklingRefreshLayout_tr_enable_overscroll = com.norbelia.zxsdk.R.styleable.TwinklingRefreshLayout_tr_enable_overscroll;
        public static int TwinklingRefreshLayout_tr_headerView = com.norbelia.zxsdk.R.styleable.TwinklingRefreshLayout_tr_headerView;
        public static int TwinklingRefreshLayout_tr_bottomView = com.norbelia.zxsdk.R.styleable.TwinklingRefreshLayout_tr_bottomView;
    }

    public static final class style{
        private style(){};
        // 对话框
        public static int rx_video_anim_popup_riro = com.norbelia.zxsdk.R.style.rx_video_anim_popup_riro;
        public static int rx_video_anim_popup_bibo = com.norbelia.zxsdk.R.style.rx_video_anim_popup_bibo;

        public static int rx_video_chb_base = com.norbelia.zxsdk.R.style.rx_video_chb_base;

        public static int rx_video_chb_ctrl_bar_item = com.norbelia.zxsdk.R.style.rx_video_chb_ctrl_bar_item;

        public static int rx_video_style_chb_big_font = com.norbelia.zxsdk.R.style.rx_video_style_chb_big_font;

        public static int scrawl_custom_dialog = com.norbelia.zxsdk.R.style.scrawl_custom_dialog;

        // 动画效果
        public static int AnimViewBottom = com.norbelia.zxsdk.R.style.AnimViewBottom;

        // 通用单选框
        public static int scrawl_color_select_radio_button = com.norbelia.zxsdk.R.style.scrawl_color_select_radio_button;

        // 回放播放工具栏
        public static int rx_video_play_tools_bar_icon_style = com.norbelia.zxsdk.R.style.rx_video_play_tools_bar_icon_style;

        public static int rx_video_recycler_base_style = com.norbelia.zxsdk.R.style.rx_video_recycler_base_style;

        public static int bottomAnimDialogStyle = com.norbelia.zxsdk.R.style.bottomAnimDialogStyle;
        public static int BottomAnimDialogStyle = com.norbelia.zxsdk.R.style.BottomAnimDialogStyle;
        public static int AppThemeQmui = com.norbelia.zxsdk.R.style.AppThemeQmui;
        public static int FullscreenTheme = com.norbelia.zxsdk.R.style.FullscreenTheme;
        public static int actionSheetDialogAnimation = com.norbelia.zxsdk.R.style.actionSheetDialogAnimation;
        public static int alertDialog = com.norbelia.zxsdk.R.style.alertDialog;
        public static int ebg_video_theme_bg_btn = com.norbelia.zxsdk.R.style.ebg_video_theme_bg_btn;
        public static int loadingdialog_style = com.norbelia.zxsdk.R.style.loadingdialog_style;

    }

    public static final class raw{
        private raw(){}
        public static int vertex_shader = com.norbelia.zxsdk.R.raw.vertex_shader;
        public static int fragment_shader = com.norbelia.zxsdk.R.raw.fragment_shader;
    }

    public static final class color{
        private color(){}
        public static int pephone_list_bg_gray = com.norbelia.zxsdk.R.color.pephone_list_bg_gray;
        public static int colorTextPrimary = com.norbelia.zxsdk.R.color.colorTextPrimary;

        public static int rx_camera_list_title_select = com.norbelia.zxsdk.R.color.rx_camera_list_title_select;
        public static int rx_camera_list_title_normal = com.norbelia.zxsdk.R.color.rx_camera_list_title_normal;

        public static int rx_preview_region_item_text_color = com.norbelia.zxsdk.R.color.rx_preview_region_item_text_color;

        public static int previewlist_classfy_unchoosed = com.norbelia.zxsdk.R.color.previewlist_classfy_unchoosed;
        public static int previewlist_classfy_choosed = com.norbelia.zxsdk.R.color.previewlist_classfy_choosed;

        public static int previewlist_lveve_last = com.norbelia.zxsdk.R.color.previewlist_lveve_last;
        public static int previewlist_lveve_unlast = com.norbelia.zxsdk.R.color.previewlist_lveve_unlast;

        public static int rx_scrawl_pan_red = com.norbelia.zxsdk.R.color.rx_scrawl_pan_red;
        public static int rx_scrawl_pan_black = com.norbelia.zxsdk.R.color.rx_scrawl_pan_black;
        public static int rx_scrawl_pan_blue = com.norbelia.zxsdk.R.color.rx_scrawl_pan_blue;
        public static int rx_scrawl_pan_green = com.norbelia.zxsdk.R.color.rx_scrawl_pan_green;
        public static int rx_scrawl_pan_white = com.norbelia.zxsdk.R.color.rx_scrawl_pan_white;
        public static int rx_scrawl_pan_purple = com.norbelia.zxsdk.R.color.rx_scrawl_pan_purple;
        public static int rx_scrawl_pan_yellow = com.norbelia.zxsdk.R.color.rx_scrawl_pan_yellow;

        public static int rx_scrawl_pan_stroke = com.norbelia.zxsdk.R.color.rx_scrawl_pan_stroke;

        public static int rx_scrawl_bg_bottom = com.norbelia.zxsdk.R.color.rx_scrawl_bg_bottom;

        public static int rx_scrawl_text_color_blue = com.norbelia.zxsdk.R.color.rx_scrawl_text_color_blue;
        public static int rx_scrawl_text_color_white = com.norbelia.zxsdk.R.color.rx_scrawl_text_color_white;

        public static int rx_scrawl_bg_light = com.norbelia.zxsdk.R.color.rx_scrawl_bg_light;
        public static int rx_video_title_tip_color = com.norbelia.zxsdk.R.color.rx_video_title_tip_color;

        public static int rx_video_text_popup = com.norbelia.zxsdk.R.color.rx_video_text_popup;
        public static int rx_window_empty = com.norbelia.zxsdk.R.color.rx_window_empty;
        public static int rx_video_patrol_text_color = com.norbelia.zxsdk.R.color.rx_video_patrol_text_color;
        public static int rx_video_color_text_dark = com.norbelia.zxsdk.R.color.rx_video_color_text_dark;
    }

    public static final class dimen{
        private dimen(){}

        public static int ebg_video_grid_space = com.norbelia.zxsdk.R.dimen.ebg_video_grid_space;

        public static int rx_video_playback_window_height = com.norbelia.zxsdk.R.dimen.rx_video_playback_window_height;

        public static int rx_video_window_height = com.norbelia.zxsdk.R.dimen.rx_video_window_height;

        public static int refresh_header_height_default = com.norbelia.zxsdk.R.dimen.refresh_header_height_default;

    }

}
