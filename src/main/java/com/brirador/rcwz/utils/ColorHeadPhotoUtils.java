/*
 * Fills a user avatar pair, an image view and a name text view. With a positive user ID and a URL,
 * it hands the image to ImageLoader and blanks the text. With no name, it only blanks the text.
 * Otherwise it shows a local colored icon with the last two characters of the name. The shorter
 * setPhoto overloads funnel into the URL variant. Local icons come from a ten-entry table and are
 * remembered per user ID in an instance map, so one instance gives a user the same icon on every
 * call, while a running counter hands the next icon to each new user.
 */
package com.brirador.rcwz.utils;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirador.rcwz.R;
import com.brirador.rcwz.image.ImageLoader;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ColorHeadPhotoUtils implements Serializable {

    /**
     * Holds the user details and both views for one avatar; stored as the image view's tag in the
     * remote-image branch.
     */
    public class PhotoAbout{
        public ImageView imvPhoto;
        public TextView txvUserName;
        public String   userName;
        public long     userID;
        public int      colorIndex;
    }
    public void setPhoto(long userID, String userName, long tenementId, boolean isOwner,
                         TextView txvUserName, ImageView imvPhoto) {
        // -1 is passed as the color index, which leaves the shared icon counter as it is.
        setPhoto(userID, userName, tenementId, isOwner, txvUserName, imvPhoto, -1);
    }


    public void setPhoto(long userID, String userName, long tenementId, boolean isOwner,
                         TextView txvUserName, ImageView imvPhoto, int colorIndex) {
        // The URL is null here, so this path never takes the remote-image branch; the tenement and
        // owner arguments are not passed on.
        setPhoto(userID, userName, null, txvUserName, imvPhoto, colorIndex);
    }

    public void setPhoto(long userID, String userName, String photoUrl, TextView txvUserName,
                         ImageView imvPhoto, int colorIndex) {
        // A non-negative index resets the counter used for users not yet in the map; e.g.
        // colorIndex 3 gives the next new user icon 3 and moves the counter to 4, while already
        // mapped users keep their icon.
        if (colorIndex >= 0) iconIndex = colorIndex;

        //imvPhoto
        imvPhoto.setBackgroundResource(R.drawable.wz_service_user_photo);
        // Both a positive user ID and a non-null URL are needed; a zero or negative ID falls
        // through to the name checks even when a URL is given.
        if (userID > 0 && photoUrl != null) {//最新加载线上图片

            if (photoUrl.startsWith("http://"))
                photoUrl += "&W=100&H=100";

            //设置tag
            PhotoAbout about = new PhotoAbout();
            about.imvPhoto = imvPhoto;
            about.txvUserName = txvUserName;
            about.userName = userName;
            about.userID = userID;
            about.colorIndex = colorIndex;
            imvPhoto.setTag(about);

            //加载图片
            ImageLoader.with(imvPhoto)
                    .into(imvPhoto).url(photoUrl).diskCache().request();

            //设置文字
            txvUserName.setText("");
        } else if (TextUtils.isEmpty(userName)) {//无名字则文字置空

            //设置文字
            txvUserName.setText("");
        } else {//加载本地图片

            //设置头像
            imvPhoto.setBackgroundResource(getCustomPhotoSrc(userID));

            //设置文字
            txvUserName.setText(getCustomPhotoName(userName));
        }
    }

    //头像
    public static int[] userIcon = {
            R.drawable.wz_user_icon_0,
            R.drawable.wz_user_icon_1,
            R.drawable.wz_user_icon_2,

            R.drawable.wz_user_icon_3,
            R.drawable.wz_user_icon_4,
            R.drawable.wz_user_icon_5,

            R.drawable.wz_user_icon_6,
            R.drawable.wz_user_icon_7,
            R.drawable.wz_user_icon_8,

            R.drawable.wz_user_icon_9,
    };

    /**
     * Returns the last two characters whether or not the name holds Chinese characters; for a
     * one-character name substring starts at -1 and throws, so the whole name is returned, e.g.
     * "A" gives "A" and "Wang" gives "ng".
     */
    private String getCustomPhotoName(String name) {
        String nameText;
        try {
            if (hasChineseChar(name)) {
                nameText = name.substring(name.length() - 2, name.length());
            } else {
                nameText = name.substring(name.length() - 2, name.length());
            }
            return nameText;
        } catch (StringIndexOutOfBoundsException e) {
            return name;
        }
    }

    public static boolean hasChineseChar(String str) {
        if (str == null)
            return false;
        boolean temp = false;
        // The range covers the CJK unified ideographs block; one matching character anywhere in
        // the string makes the result true.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find())
            temp = true;
        return temp;
    }

    /**
     * Maps user ID to icon index; an entry is never replaced once stored, so a user's icon stays
     * fixed for the life of this instance.
     */
    private HashMap<Long, Integer> userImg = new HashMap<>();
    private int iconIndex = 0;

    //头像
    private int getCustomPhotoSrc(long userID) {
        int photoSrc = 0;
        if (userImg.containsKey(userID)) {
            int index  = userImg.get(userID);
            // The modulo keeps any stored index inside the ten-icon table; e.g. an index of 12
            // shows icon 2.
            photoSrc = userIcon[index % userIcon.length];
        } else {
            // A new user takes the counter's current value and the counter then advances, so
            // consecutive new users cycle through the icons in order.
            photoSrc = userIcon[iconIndex % userIcon.length];
            userImg.put(userID, iconIndex);
            iconIndex++;
        }
        return photoSrc;
    }


    //头像
    private int getCustomPhotoSrc(long userID, int colorIndex) {
        int photoSrc = 0;
        if (userImg.containsKey(userID)) {
            int index  = userImg.get(userID);
            photoSrc = userIcon[index % userIcon.length];
        } else {
            // With a negative color index, a random index 0–9 is chosen and stored, so later calls
            // for the same user keep it; the shared counter is not touched here.
            if (colorIndex < 0) colorIndex = new Random().nextInt(10);
            photoSrc = userIcon[colorIndex % userIcon.length];
            userImg.put(userID, colorIndex);
        }
        return photoSrc;
    }

}
