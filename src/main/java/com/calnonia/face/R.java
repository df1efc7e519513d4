package com.calnonia.face;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int calnonia_face_bottom_anim_dialog_in = com.norbelia.zxsdk.R.anim.calnonia_face_bottom_anim_dialog_in;

    public static int calnonia_face_bottom_anim_dialog_out = com.norbelia.zxsdk.R.anim.calnonia_face_bottom_anim_dialog_out;
  }

  public static final class attr {
    private attr() {}

    public static int album_dropdown_title_color = com.norbelia.zxsdk.R.attr.album_dropdown_title_color;

    public static int album_element_color = com.norbelia.zxsdk.R.attr.album_element_color;

    public static int album_emptyView = com.norbelia.zxsdk.R.attr.album_emptyView;

    public static int album_emptyView_textColor = com.norbelia.zxsdk.R.attr.album_emptyView_textColor;

    public static int album_thumbnail_placeholder = com.norbelia.zxsdk.R.attr.album_thumbnail_placeholder;

    public static int bottomToolbar_apply_textColor = com.norbelia.zxsdk.R.attr.bottomToolbar_apply_textColor;

    public static int bottomToolbar_bg = com.norbelia.zxsdk.R.attr.bottomToolbar_bg;

    public static int bottomToolbar_preview_textColor = com.norbelia.zxsdk.R.attr.bottomToolbar_preview_textColor;

    public static int capture_textColor = com.norbelia.zxsdk.R.attr.capture_textColor;

    public static int item_checkCircle_backgroundColor = com.norbelia.zxsdk.R.attr.item_checkCircle_backgroundColor;

    public static int item_checkCircle_borderColor = com.norbelia.zxsdk.R.attr.item_checkCircle_borderColor;

    public static int item_placeholder = com.norbelia.zxsdk.R.attr.item_placeholder;

    public static int listPopupWindowStyle = com.norbelia.zxsdk.R.attr.listPopupWindowStyle;

    public static int page_bg = com.norbelia.zxsdk.R.attr.page_bg;

    public static int preview_bottomToolbar_apply_textColor = com.norbelia.zxsdk.R.attr.preview_bottomToolbar_apply_textColor;

    public static int preview_bottomToolbar_back_textColor = com.norbelia.zxsdk.R.attr.preview_bottomToolbar_back_textColor;

    public static int toolbar = com.norbelia.zxsdk.R.attr.toolbar;
  }

  public static final class color {
    private color() {}

    public static int dracula_album_dropdown_count_text = com.norbelia.zxsdk.R.color.dracula_album_dropdown_count_text;

    public static int dracula_album_dropdown_thumbnail_placeholder = com.norbelia.zxsdk.R.color.dracula_album_dropdown_thumbnail_placeholder;

    public static int dracula_album_dropdown_title_text = com.norbelia.zxsdk.R.color.dracula_album_dropdown_title_text;

    public static int dracula_album_empty_view = com.norbelia.zxsdk.R.color.dracula_album_empty_view;

    public static int dracula_album_popup_bg = com.norbelia.zxsdk.R.color.dracula_album_popup_bg;

    public static int dracula_bottom_toolbar_apply_text = com.norbelia.zxsdk.R.color.dracula_bottom_toolbar_apply_text;

    public static int dracula_bottom_toolbar_apply_text_disable = com.norbelia.zxsdk.R.color.dracula_bottom_toolbar_apply_text_disable;

    public static int dracula_bottom_toolbar_bg = com.norbelia.zxsdk.R.color.dracula_bottom_toolbar_bg;

    public static int dracula_bottom_toolbar_preview_text = com.norbelia.zxsdk.R.color.dracula_bottom_toolbar_preview_text;

    public static int dracula_bottom_toolbar_preview_text_disable = com.norbelia.zxsdk.R.color.dracula_bottom_toolbar_preview_text_disable;

    public static int dracula_capture = com.norbelia.zxsdk.R.color.dracula_capture;

    public static int dracula_item_checkCircle_backgroundColor = com.norbelia.zxsdk.R.color.dracula_item_checkCircle_backgroundColor;

    public static int dracula_item_checkCircle_borderColor = com.norbelia.zxsdk.R.color.dracula_item_checkCircle_borderColor;

    public static int dracula_item_placeholder = com.norbelia.zxsdk.R.color.dracula_item_placeholder;

    public static int dracula_page_bg = com.norbelia.zxsdk.R.color.dracula_page_bg;

    public static int dracula_preview_bottom_toolbar_apply_text = com.norbelia.zxsdk.R.color.dracula_preview_bottom_toolbar_apply_text;

    public static int dracula_preview_bottom_toolbar_apply_text_disable = com.norbelia.zxsdk.R.color.dracula_preview_bottom_toolbar_apply_text_disable;

    public static int dracula_preview_bottom_toolbar_back_text = com.norbelia.zxsdk.R.color.dracula_preview_bottom_toolbar_back_text;

    public static int dracula_primary = com.norbelia.zxsdk.R.color.dracula_primary;

    public static int dracula_primary_dark = com.norbelia.zxsdk.R.color.dracula_primary_dark;

    public static int calnonia_color_ff33322d = com.norbelia.zxsdk.R.color.calnonia_color_ff33322d;

    public static int calnonia_color_ff333333 = com.norbelia.zxsdk.R.color.calnonia_color_ff333333;

    public static int calnonia_color_ff357d11 = com.norbelia.zxsdk.R.color.calnonia_color_ff357d11;

    public static int calnonia_color_ff434343 = com.norbelia.zxsdk.R.color.calnonia_color_ff434343;

    public static int calnonia_color_ff767676 = com.norbelia.zxsdk.R.color.calnonia_color_ff767676;

    public static int calnonia_color_ffd91d00 = com.norbelia.zxsdk.R.color.calnonia_color_ffd91d00;

    public static int calnonia_face_brand_color = com.norbelia.zxsdk.R.color.calnonia_face_brand_color;

    public static int calnonia_face_color_black = com.norbelia.zxsdk.R.color.calnonia_face_color_black;

    public static int calnonia_face_color_black_04 = com.norbelia.zxsdk.R.color.calnonia_face_color_black_04;

    public static int calnonia_face_color_black_12 = com.norbelia.zxsdk.R.color.calnonia_face_color_black_12;

    public static int calnonia_face_color_black_40 = com.norbelia.zxsdk.R.color.calnonia_face_color_black_40;

    public static int calnonia_face_color_black_70 = com.norbelia.zxsdk.R.color.calnonia_face_color_black_70;

    public static int calnonia_face_color_black_92 = com.norbelia.zxsdk.R.color.calnonia_face_color_black_92;

    public static int calnonia_face_color_blue_enable = com.norbelia.zxsdk.R.color.calnonia_face_color_blue_enable;

    public static int calnonia_face_color_white = com.norbelia.zxsdk.R.color.calnonia_face_color_white;

    public static int calnonia_face_common_yellow = com.norbelia.zxsdk.R.color.calnonia_face_common_yellow;

    public static int calnonia_face_common_yellow_disable = com.norbelia.zxsdk.R.color.calnonia_face_common_yellow_disable;

    public static int calnonia_face_title_color = com.norbelia.zxsdk.R.color.calnonia_face_title_color;

    public static int calnonia_preview_bottom_size = com.norbelia.zxsdk.R.color.calnonia_preview_bottom_size;

    public static int calnonia_preview_bottom_toolbar_bg = com.norbelia.zxsdk.R.color.calnonia_preview_bottom_toolbar_bg;

    public static int zhihu_album_dropdown_count_text = com.norbelia.zxsdk.R.color.zhihu_album_dropdown_count_text;

    public static int zhihu_album_dropdown_thumbnail_placeholder = com.norbelia.zxsdk.R.color.zhihu_album_dropdown_thumbnail_placeholder;

    public static int zhihu_album_dropdown_title_text = com.norbelia.zxsdk.R.color.zhihu_album_dropdown_title_text;

    public static int zhihu_album_empty_view = com.norbelia.zxsdk.R.color.zhihu_album_empty_view;

    public static int zhihu_album_popup_bg = com.norbelia.zxsdk.R.color.zhihu_album_popup_bg;

    public static int zhihu_bottom_toolbar_apply_text = com.norbelia.zxsdk.R.color.zhihu_bottom_toolbar_apply_text;

    public static int zhihu_bottom_toolbar_apply_text_disable = com.norbelia.zxsdk.R.color.zhihu_bottom_toolbar_apply_text_disable;

    public static int zhihu_bottom_toolbar_bg = com.norbelia.zxsdk.R.color.zhihu_bottom_toolbar_bg;

    public static int zhihu_bottom_toolbar_preview_text = com.norbelia.zxsdk.R.color.zhihu_bottom_toolbar_preview_text;

    public static int zhihu_bottom_toolbar_preview_text_disable = com.norbelia.zxsdk.R.color.zhihu_bottom_toolbar_preview_text_disable;

    public static int zhihu_capture = com.norbelia.zxsdk.R.color.zhihu_capture;

    public static int zhihu_check_original_radio_disable = com.norbelia.zxsdk.R.color.zhihu_check_original_radio_disable;

    public static int zhihu_item_checkCircle_backgroundColor = com.norbelia.zxsdk.R.color.zhihu_item_checkCircle_backgroundColor;

    public static int zhihu_item_checkCircle_borderColor = com.norbelia.zxsdk.R.color.zhihu_item_checkCircle_borderColor;

    public static int zhihu_item_placeholder = com.norbelia.zxsdk.R.color.zhihu_item_placeholder;

    public static int zhihu_page_bg = com.norbelia.zxsdk.R.color.zhihu_page_bg;

    public static int zhihu_preview_bottom_toolbar_apply_text = com.norbelia.zxsdk.R.color.zhihu_preview_bottom_toolbar_apply_text;

    public static int zhihu_preview_bottom_toolbar_apply_text_disable = com.norbelia.zxsdk.R.color.zhihu_preview_bottom_toolbar_apply_text_disable;

    public static int zhihu_preview_bottom_toolbar_back_text = com.norbelia.zxsdk.R.color.zhihu_preview_bottom_toolbar_back_text;

    public static int zhihu_primary = com.norbelia.zxsdk.R.color.zhihu_primary;

    public static int zhihu_primary_dark = com.norbelia.zxsdk.R.color.zhihu_primary_dark;
  }

  public static final class dimen {
    private dimen() {}

    public static int album_item_height = com.norbelia.zxsdk.R.dimen.album_item_height;

    public static int media_grid_size = com.norbelia.zxsdk.R.dimen.media_grid_size;

    public static int media_grid_spacing = com.norbelia.zxsdk.R.dimen.media_grid_spacing;
  }

  public static final class drawable {
    private drawable() {}

    public static int face_permission_loading_bg = com.norbelia.zxsdk.R.drawable.face_permission_loading_bg;

    public static int sunac_face_1af39800_12radius_bg = com.norbelia.zxsdk.R.drawable.sunac_face_1af39800_12radius_bg;

    public static int sunac_face_e6e6e6_6radius_bg = com.norbelia.zxsdk.R.drawable.sunac_face_e6e6e6_6radius_bg;

    public static int calnonia_face_edeeec_6radius_bg = com.norbelia.zxsdk.R.drawable.calnonia_face_edeeec_6radius_bg;

    public static int calnonia_face_example_bg = com.norbelia.zxsdk.R.drawable.calnonia_face_example_bg;

    public static int calnonia_face_f39800_12radius_bg = com.norbelia.zxsdk.R.drawable.calnonia_face_f39800_12radius_bg;

    public static int calnonia_face_round_rect_half_black = com.norbelia.zxsdk.R.drawable.calnonia_face_round_rect_half_black;

    public static int calnonia_face_white_radius12 = com.norbelia.zxsdk.R.drawable.calnonia_face_white_radius12;

    public static int calnonia_face_white_top_radius12 = com.norbelia.zxsdk.R.drawable.calnonia_face_white_top_radius12;

    public static int calnonia_face_yellow_round_bg = com.norbelia.zxsdk.R.drawable.calnonia_face_yellow_round_bg;

    public static int calnonia_face_yellow_round_bg2 = com.norbelia.zxsdk.R.drawable.calnonia_face_yellow_round_bg2;

    public static int calnonia_face_yellow_round_disable_bg = com.norbelia.zxsdk.R.drawable.calnonia_face_yellow_round_disable_bg;
  }

  public static final class id {
    private id() {}

    public static int album_cover = com.norbelia.zxsdk.R.id.album_cover;

    public static int album_media_count = com.norbelia.zxsdk.R.id.album_media_count;

    public static int album_name = com.norbelia.zxsdk.R.id.album_name;

    public static int bt_recapture_bottom = com.norbelia.zxsdk.R.id.bt_recapture_bottom;

    public static int bt_recapture_top = com.norbelia.zxsdk.R.id.bt_recapture_top;

    public static int capture_layout = com.norbelia.zxsdk.R.id.capture_layout;

    public static int change_face_layout = com.norbelia.zxsdk.R.id.change_face_layout;

    public static int check_view = com.norbelia.zxsdk.R.id.check_view;

    public static int container = com.norbelia.zxsdk.R.id.container;

    public static int content_layout = com.norbelia.zxsdk.R.id.content_layout;

    public static int cropView = com.norbelia.zxsdk.R.id.cropView;

    public static int divide_line = com.norbelia.zxsdk.R.id.divide_line;

    public static int empty_view = com.norbelia.zxsdk.R.id.empty_view;

    public static int empty_view_content = com.norbelia.zxsdk.R.id.empty_view_content;

    public static int face_status_tv = com.norbelia.zxsdk.R.id.face_status_tv;

    public static int fouce_view = com.norbelia.zxsdk.R.id.fouce_view;

    public static int gif = com.norbelia.zxsdk.R.id.gif;

    public static int has_face_perms_tv = com.norbelia.zxsdk.R.id.has_face_perms_tv;

    public static int hint = com.norbelia.zxsdk.R.id.hint;

    public static int image_back = com.norbelia.zxsdk.R.id.image_back;

    public static int image_flash = com.norbelia.zxsdk.R.id.image_flash;

    public static int image_switch = com.norbelia.zxsdk.R.id.image_switch;

    public static int iv_back = com.norbelia.zxsdk.R.id.iv_back;

    public static int iv_correct = com.norbelia.zxsdk.R.id.iv_correct;

    public static int iv_default_photo = com.norbelia.zxsdk.R.id.iv_default_photo;

    public static int iv_error = com.norbelia.zxsdk.R.id.iv_error;

    public static int iv_face = com.norbelia.zxsdk.R.id.iv_face;

    public static int iv_face_info = com.norbelia.zxsdk.R.id.iv_face_info;

    public static int iv_face_loading = com.norbelia.zxsdk.R.id.iv_face_loading;

    public static int iv_more = com.norbelia.zxsdk.R.id.iv_more;

    public static int iv_preview = com.norbelia.zxsdk.R.id.iv_preview;

    public static int iv_status = com.norbelia.zxsdk.R.id.iv_status;

    public static int jcameraview = com.norbelia.zxsdk.R.id.jcameraview;

    public static int layout_authorization_fail = com.norbelia.zxsdk.R.id.layout_authorization_fail;

    public static int layout_authorization_success = com.norbelia.zxsdk.R.id.layout_authorization_success;

    public static int layout_content = com.norbelia.zxsdk.R.id.layout_content;

    public static int list_view = com.norbelia.zxsdk.R.id.list_view;

    public static int ll_lighting = com.norbelia.zxsdk.R.id.ll_lighting;

    public static int ll_root = com.norbelia.zxsdk.R.id.ll_root;

    public static int loading_tips_tv = com.norbelia.zxsdk.R.id.loading_tips_tv;

    public static int media_thumbnail = com.norbelia.zxsdk.R.id.media_thumbnail;

    public static int recyclerview = com.norbelia.zxsdk.R.id.recyclerview;

    public static int rl_bottom = com.norbelia.zxsdk.R.id.rl_bottom;

    public static int rl_pre_root = com.norbelia.zxsdk.R.id.rl_pre_root;

    public static int rl_title = com.norbelia.zxsdk.R.id.rl_title;

    public static int root = com.norbelia.zxsdk.R.id.root;

    public static int top_view = com.norbelia.zxsdk.R.id.top_view;

    public static int tv_auto = com.norbelia.zxsdk.R.id.tv_auto;

    public static int tv_back = com.norbelia.zxsdk.R.id.tv_back;

    public static int tv_cancel = com.norbelia.zxsdk.R.id.tv_cancel;

    public static int tv_close = com.norbelia.zxsdk.R.id.tv_close;

    public static int tv_confirm = com.norbelia.zxsdk.R.id.tv_confirm;

    public static int tv_deviceRemark = com.norbelia.zxsdk.R.id.tv_deviceRemark;

    public static int tv_done = com.norbelia.zxsdk.R.id.tv_done;

    public static int tv_face_error = com.norbelia.zxsdk.R.id.tv_face_error;

    public static int tv_goto_pics = com.norbelia.zxsdk.R.id.tv_goto_pics;

    public static int tv_open = com.norbelia.zxsdk.R.id.tv_open;

    public static int tv_permission_status = com.norbelia.zxsdk.R.id.tv_permission_status;

    public static int tv_retake = com.norbelia.zxsdk.R.id.tv_retake;

    public static int tv_round = com.norbelia.zxsdk.R.id.tv_round;

    public static int tv_statusDesc = com.norbelia.zxsdk.R.id.tv_statusDesc;

    public static int tv_take_photo = com.norbelia.zxsdk.R.id.tv_take_photo;

    public static int tv_tip = com.norbelia.zxsdk.R.id.tv_tip;

    public static int video_duration = com.norbelia.zxsdk.R.id.video_duration;

    public static int video_preview = com.norbelia.zxsdk.R.id.video_preview;

    public static int view_bottom = com.norbelia.zxsdk.R.id.view_bottom;
  }

  public static final class layout {
    private layout() {}

    public static int calnonia_face_activity_camera = com.norbelia.zxsdk.R.layout.calnonia_face_activity_camera;

    public static int calnonia_face_activity_crop = com.norbelia.zxsdk.R.layout.calnonia_face_activity_crop;

    public static int calnonia_face_activity_entry = com.norbelia.zxsdk.R.layout.calnonia_face_activity_entry;

    public static int calnonia_face_activity_face_info = com.norbelia.zxsdk.R.layout.calnonia_face_activity_face_info;

    public static int calnonia_face_activity_face_permission = com.norbelia.zxsdk.R.layout.calnonia_face_activity_face_permission;

    public static int calnonia_face_activity_matisse = com.norbelia.zxsdk.R.layout.calnonia_face_activity_matisse;

    public static int calnonia_face_activity_pre_image = com.norbelia.zxsdk.R.layout.calnonia_face_activity_pre_image;

    public static int calnonia_face_album_list_item = com.norbelia.zxsdk.R.layout.calnonia_face_album_list_item;

    public static int calnonia_face_camera_view = com.norbelia.zxsdk.R.layout.calnonia_face_camera_view;

    public static int calnonia_face_dialog_get_photo = com.norbelia.zxsdk.R.layout.calnonia_face_dialog_get_photo;

    public static int calnonia_face_dialog_get_photo_zx = com.norbelia.zxsdk.R.layout.calnonia_face_dialog_get_photo_zx;

    public static int calnonia_face_fragment_media_selection = com.norbelia.zxsdk.R.layout.calnonia_face_fragment_media_selection;

    public static int calnonia_face_info_common_tips = com.norbelia.zxsdk.R.layout.calnonia_face_info_common_tips;

    public static int calnonia_face_info_common_tips_zx = com.norbelia.zxsdk.R.layout.calnonia_face_info_common_tips_zx;

    public static int calnonia_face_info_zx = com.norbelia.zxsdk.R.layout.calnonia_face_info_zx;

    public static int calnonia_face_info_zx_item = com.norbelia.zxsdk.R.layout.calnonia_face_info_zx_item;

    public static int calnonia_face_media_grid_content = com.norbelia.zxsdk.R.layout.calnonia_face_media_grid_content;

    public static int calnonia_face_media_grid_item = com.norbelia.zxsdk.R.layout.calnonia_face_media_grid_item;

    public static int calnonia_face_photo_capture_item = com.norbelia.zxsdk.R.layout.calnonia_face_photo_capture_item;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int calnonia_face_camera_back = com.norbelia.zxsdk.R.mipmap.calnonia_face_camera_back;

    public static int calnonia_face_camera_bg = com.norbelia.zxsdk.R.mipmap.calnonia_face_camera_bg;

    public static int calnonia_face_camera_round = com.norbelia.zxsdk.R.mipmap.calnonia_face_camera_round;

    public static int calnonia_face_change_edit = com.norbelia.zxsdk.R.mipmap.calnonia_face_change_edit;

    public static int calnonia_face_correct = com.norbelia.zxsdk.R.mipmap.calnonia_face_correct;

    public static int calnonia_face_correct_zx = com.norbelia.zxsdk.R.mipmap.calnonia_face_correct_zx;

    public static int calnonia_face_error = com.norbelia.zxsdk.R.mipmap.calnonia_face_error;

    public static int calnonia_face_error_zx = com.norbelia.zxsdk.R.mipmap.calnonia_face_error_zx;

    public static int calnonia_face_flash_auto = com.norbelia.zxsdk.R.mipmap.calnonia_face_flash_auto;

    public static int calnonia_face_flash_off = com.norbelia.zxsdk.R.mipmap.calnonia_face_flash_off;

    public static int calnonia_face_flash_on = com.norbelia.zxsdk.R.mipmap.calnonia_face_flash_on;

    public static int calnonia_face_hide = com.norbelia.zxsdk.R.mipmap.calnonia_face_hide;

    public static int calnonia_face_ic_arrow_drop_down_white_24dp = com.norbelia.zxsdk.R.mipmap.calnonia_face_ic_arrow_drop_down_white_24dp;

    public static int calnonia_face_ic_camera = com.norbelia.zxsdk.R.mipmap.calnonia_face_ic_camera;

    public static int calnonia_face_ic_check_white_18dp = com.norbelia.zxsdk.R.mipmap.calnonia_face_ic_check_white_18dp;

    public static int calnonia_face_ic_empty_dracula = com.norbelia.zxsdk.R.mipmap.calnonia_face_ic_empty_dracula;

    public static int calnonia_face_ic_empty_zhihu = com.norbelia.zxsdk.R.mipmap.calnonia_face_ic_empty_zhihu;

    public static int calnonia_face_ic_gif = com.norbelia.zxsdk.R.mipmap.calnonia_face_ic_gif;

    public static int calnonia_face_ic_photo_camera_white_24dp = com.norbelia.zxsdk.R.mipmap.calnonia_face_ic_photo_camera_white_24dp;

    public static int calnonia_face_ic_play_circle_outline_white_48dp = com.norbelia.zxsdk.R.mipmap.calnonia_face_ic_play_circle_outline_white_48dp;

    public static int calnonia_face_loading = com.norbelia.zxsdk.R.mipmap.calnonia_face_loading;

    public static int calnonia_face_many_person = com.norbelia.zxsdk.R.mipmap.calnonia_face_many_person;

    public static int calnonia_face_more = com.norbelia.zxsdk.R.mipmap.calnonia_face_more;

    public static int calnonia_face_mutli_bg = com.norbelia.zxsdk.R.mipmap.calnonia_face_mutli_bg;

    public static int calnonia_face_permission_checked = com.norbelia.zxsdk.R.mipmap.calnonia_face_permission_checked;

    public static int calnonia_face_photo_default = com.norbelia.zxsdk.R.mipmap.calnonia_face_photo_default;

    public static int calnonia_face_toast_success = com.norbelia.zxsdk.R.mipmap.calnonia_face_toast_success;

    public static int calnonia_face_vague = com.norbelia.zxsdk.R.mipmap.calnonia_face_vague;

    public static int calnonia_face_wrong = com.norbelia.zxsdk.R.mipmap.calnonia_face_wrong;

    public static int calnonia_face_wrong_zx = com.norbelia.zxsdk.R.mipmap.calnonia_face_wrong_zx;
  }

  public static final class raw {
    private raw() {}

    public static int take_picture_reminder = com.norbelia.zxsdk.R.raw.take_picture_reminder;
  }

  public static final class string {
    private string() {}

    public static int album_name_all = com.norbelia.zxsdk.R.string.album_name_all;

    public static int button_apply = com.norbelia.zxsdk.R.string.button_apply;

    public static int button_apply_default = com.norbelia.zxsdk.R.string.button_apply_default;

    public static int button_back = com.norbelia.zxsdk.R.string.button_back;

    public static int button_ok = com.norbelia.zxsdk.R.string.button_ok;

    public static int button_original = com.norbelia.zxsdk.R.string.button_original;

    public static int button_preview = com.norbelia.zxsdk.R.string.button_preview;

    public static int button_sure = com.norbelia.zxsdk.R.string.button_sure;

    public static int button_sure_default = com.norbelia.zxsdk.R.string.button_sure_default;

    public static int empty_text = com.norbelia.zxsdk.R.string.empty_text;

    public static int error_file_type = com.norbelia.zxsdk.R.string.error_file_type;

    public static int error_no_video_activity = com.norbelia.zxsdk.R.string.error_no_video_activity;

    public static int error_over_count = com.norbelia.zxsdk.R.string.error_over_count;

    public static int error_over_count_default = com.norbelia.zxsdk.R.string.error_over_count_default;

    public static int error_over_original_count = com.norbelia.zxsdk.R.string.error_over_original_count;

    public static int error_over_original_size = com.norbelia.zxsdk.R.string.error_over_original_size;

    public static int error_over_quality = com.norbelia.zxsdk.R.string.error_over_quality;

    public static int error_type_conflict = com.norbelia.zxsdk.R.string.error_type_conflict;

    public static int error_under_quality = com.norbelia.zxsdk.R.string.error_under_quality;

    public static int photo_grid_capture = com.norbelia.zxsdk.R.string.photo_grid_capture;

    public static int suanc_face_retake = com.norbelia.zxsdk.R.string.suanc_face_retake;

    public static int calnonia_face_album = com.norbelia.zxsdk.R.string.calnonia_face_album;

    public static int calnonia_face_cancel = com.norbelia.zxsdk.R.string.calnonia_face_cancel;

    public static int calnonia_face_capture = com.norbelia.zxsdk.R.string.calnonia_face_capture;

    public static int calnonia_face_error_album = com.norbelia.zxsdk.R.string.calnonia_face_error_album;

    public static int calnonia_face_error_camrea = com.norbelia.zxsdk.R.string.calnonia_face_error_camrea;

    public static int calnonia_face_face_info = com.norbelia.zxsdk.R.string.calnonia_face_face_info;

    public static int calnonia_face_face_permission = com.norbelia.zxsdk.R.string.calnonia_face_face_permission;

    public static int calnonia_face_no = com.norbelia.zxsdk.R.string.calnonia_face_no;

    public static int calnonia_face_recover = com.norbelia.zxsdk.R.string.calnonia_face_recover;

    public static int calnonia_face_replace_face = com.norbelia.zxsdk.R.string.calnonia_face_replace_face;

    public static int calnonia_face_save = com.norbelia.zxsdk.R.string.calnonia_face_save;

    public static int calnonia_face_select_photo_tip = com.norbelia.zxsdk.R.string.calnonia_face_select_photo_tip;

    public static int calnonia_face_upload_success = com.norbelia.zxsdk.R.string.calnonia_face_upload_success;

    public static int calnonia_face_yes = com.norbelia.zxsdk.R.string.calnonia_face_yes;
  }

  public static final class style {
    private style() {}

    public static int Matisse_Dracula = com.norbelia.zxsdk.R.style.Matisse_Dracula;

    public static int Popup_Dracula = com.norbelia.zxsdk.R.style.Popup_Dracula;

    public static int CalnoNiaFaceTransparentTheme = com.norbelia.zxsdk.R.style.CalnoNiaFaceTransparentTheme;

    public static int Toolbar_Dracula = com.norbelia.zxsdk.R.style.Toolbar_Dracula;

    public static int calnonia_face_ActionSheetDialogAnimation = com.norbelia.zxsdk.R.style.calnonia_face_ActionSheetDialogAnimation;

    public static int calnonia_face_BottomAnimDialogStyle = com.norbelia.zxsdk.R.style.calnonia_face_BottomAnimDialogStyle;
  }
}
