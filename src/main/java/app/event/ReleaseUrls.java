package app.event;

import app.util.UserInfoUtils;

/**
 * Each URL is UserInfoUtils.getUserAccount() plus a fixed suffix, computed once at class load.
 */
public class ReleaseUrls {

    public static final String releaseUiListUrl = UserInfoUtils.getUserAccount() + "releaseui_list";

    public static String releaseFavouriteQuestionUrl = UserInfoUtils.getUserAccount() + "releasefavourite_question";
    public static String releaseFavouriteQuestionOnlineUrl = UserInfoUtils.getUserAccount() + "releasefavourite_question_online";


}
