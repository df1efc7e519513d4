package app.event;

import app.util.UserInfoUtils;

/**
 * Each URL is UserInfoUtils.getUserAvatar() plus a fixed suffix, computed once at class load.
 */
public class ReleaseUrls {

    public static final String releaseUiListUrl = UserInfoUtils.getUserAvatar() + "releaseui_list";

    public static String releaseFavouriteQuestionUrl = UserInfoUtils.getUserAvatar() + "releasefavourite_question";
    public static String releaseFavouriteQuestionOnlineUrl = UserInfoUtils.getUserAvatar() + "releasefavourite_question_online";


}
