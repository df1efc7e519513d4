/*
 * A top bar built from one inflated layout: a title, left and right buttons, a badge icon, a
 * search field and an embedded StringDropdownSelectorView. init wires every clickable child to a
 * listener field that is read at click time. Because of that, the setOn…Listener methods can be
 * called in any order after construction, and earlier taps only reach ClickTracker. The left image
 * and left text share one listener, as do the right text and the badge, while the right image has
 * its own. showSearchBar, showDropdownWrapper and hideTitleText hide the title, and no method here
 * shows it again.
 */
package com.galnodor.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.common.R;
import com.galnodor.common.widget.entity.KeyValueEntity;

import app.util.KeyboardUtils2;
import app.util.ResourceUtils2;

import java.util.List;

import v2.ClickTracker;

public class TitleBar extends RelativeLayout {

    private TextView titleText;
    private TextView leftText;
    private TextView rightText;
    private BadgeNumIconView badgeView;
    private ImageView leftImg;
    private ImageView rightImg;
    private LinearLayout searchBar;
    private LinearLayout titleBarLayout;
    private EditText searchEdit;
    private ImageView searchIcon;


    private View underLine;

    private RelativeLayout dropdownWrapper;
    private StringDropdownSelectorView dropdownView;

    private LinearLayout rightWrapper;

    private OnLeftBtnClickListener leftBtnListener; //头部左按钮事件
    private OnRightImgClickListener rightImgListener; //头部右按钮事件
    private OnRightItemClickListener rightItemListener; //头部右侧文字及角标点击事件
    private OnDropdownItemClickListener dropdownItemListener; //下拉选框事件选择事件
    private OnSearchListener searchListener; //搜索事件

    /**
     * 构造函数
     *
     * @param context
     */
    public TitleBar(Context context, AttributeSet attrs) {
        // Only this XML-style constructor exists, so the bar is created from a layout or with an
        // explicit AttributeSet.
        super(context, attrs);
        init(context);
    }

    /**
     * 关闭下拉菜单
     */
    public void dismissDropdown() {
        dropdownView.dismiss();
    }

    /**
     * 隐藏头部右侧按钮
     */
    public void hideRightWrapper() {
        rightWrapper.setVisibility(GONE);
    }

    /**
     * 设置下拉框是否显示搜索框
     *
     * @param visible
     */
    public void setDropdownSearchVisible(boolean visible) {
        dropdownView.setSearchVisible(visible);
    }

    /**
     * TitleBar初始化
     */
    public void init(Context context) {
        // Inflating with this as root attaches title_bar's views to this RelativeLayout and
        // returns this, so the lookups below search the bar itself.
        View rootView = inflate(context, R.layout.title_bar, this);

        titleText = rootView.findViewById(R.id.bar_title);

        leftText = rootView.findViewById(R.id.tvLeft);
        rightText = rootView.findViewById(R.id.tv_right_text);
        badgeView = rootView.findViewById(R.id.bniv_right_badge_num);
        titleBarLayout = rootView.findViewById(R.id.ll_title_bar);
        underLine = rootView.findViewById(R.id.v_under_line);

        rightImg = rootView.findViewById(R.id.tv_right_img);
        leftImg = rootView.findViewById(R.id.tv_left_img);

        dropdownWrapper = rootView.findViewById(R.id.rl_drop_wrapper);
        // dsv_title must be a StringDropdownSelectorView in the layout, or the assignment fails
        // with ClassCastException.
        dropdownView = rootView.findViewById(R.id.dsv_title);

        searchBar = rootView.findViewById(R.id.ll_search_bar);
        searchEdit = rootView.findViewById(R.id.et_search);
        searchIcon = rootView.findViewById(R.id.iv_search);

        rightWrapper = rootView.findViewById(R.id.ll_right_wrapper);

        //初始化下拉框标题样式
        dropdownView.setSelectedTextSize(18);
        // Together with the 18 sp size above, this styles the dropdown label as the title. The
        // color int goes to the overload that treats it as a color.
        dropdownView.setSelectedBg(ResourceUtils2.getColor(R.color.white));

        // Both left views pass the tapped view to leftBtnListener, so a listener can tell the
        // image from the text.
        leftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (null != leftBtnListener) {
                    leftBtnListener.onLeftBtnClick(v);
                }
            }
        });

        leftText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (null != leftBtnListener) {
                    leftBtnListener.onLeftBtnClick(v);
                }
            }
        });

        rightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (null != rightItemListener) {
                    rightItemListener.onRightItemClick(v);
                }
            }
        });

        rightImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (null != rightImgListener) {
                    rightImgListener.onRightImgClick(v);
                }
            }
        });

        // The badge shares rightItemListener with the right text.
        badgeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (null != rightItemListener) {
                    rightItemListener.onRightItemClick(v);
                }
            }
        });

        dropdownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The popup is anchored to the whole TitleBar with no offset, so it opens directly
                // below the bar.
                dropdownView.showDropdown(TitleBar.this, 0, 0);
            }
        });
        // Only forwards the selection. The dropdown itself closes and updates its label before and
        // after this call.
        dropdownView.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener2() {
            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                if (null != dropdownItemListener) {
                    dropdownItemListener.onDropdownItemClick(entity, position);
                }
            }
        });

        // The icon and the keyboard's search action both send the trimmed text. "  tea " arrives
        // as "tea", and blank input arrives as an empty string.
        searchIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                if (null != searchListener) {
                    searchListener.onSearch(searchEdit.getText().toString().trim());
                }
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed, returning true after hiding the keyboard.
                // Other actions return false, so the editor's default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils2.hideKeyboard(searchEdit);
                    if (null != searchListener) {
                        searchListener.onSearch(searchEdit.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public boolean isDropdownShowing() {
        return dropdownView.isShowing();
    }

    /**
     * 设置是否显示带填充数字的Icon
     *
     * @param visible
     */
    public void setBadgeVisible(boolean visible) {
        if (visible) {
            badgeView.setNumVisibility(View.VISIBLE);
        } else {
            // Hiding passes INVISIBLE, not GONE, for the badge number.
            badgeView.setNumVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示下拉框包裹view
     */
    public void showDropdownWrapper() {
        // Swaps the title for the dropdown; no method here makes the title visible again.
        dropdownWrapper.setVisibility(VISIBLE);
        titleText.setVisibility(GONE);
    }

    /**
     * 设置左侧图标是否显示
     */
    public void setLeftImgVisible(boolean visible) {
        // Hiding uses INVISIBLE, so the left image keeps its layout space. The right-side setters
        // use GONE instead.
        if (visible) {
            leftImg.setVisibility(VISIBLE);
        } else {
            leftImg.setVisibility(INVISIBLE);
        }
    }

    /**
     * 设置头部右边位置带数字的icon是否显示
     *
     * @param visible
     */
    public void setBadgeViewVisible(boolean visible) {
        if (visible) {
            badgeView.setVisibility(VISIBLE);
        } else {
            badgeView.setVisibility(GONE);
        }
    }

    /**
     * 设置右边的图标是否显示
     *
     * @param visible
     */
    public void setRightImgVisible(boolean visible) {
        if (visible) {
            rightImg.setVisibility(VISIBLE);
        } else {
            rightImg.setVisibility(GONE);
        }
    }

    /**
     * 设置右侧文字是否显示
     *
     * @param visible
     */
    public void setRightTextVisible(boolean visible) {
        if (visible) {
            rightText.setVisibility(VISIBLE);
        } else {
            rightText.setVisibility(GONE);
        }
    }

    /**
     * Hides the title text (the screen shows its filters in its place).
     */
    public void hideTitleText() {
        titleText.setVisibility(GONE);
    }

    /**
     * 显示搜索栏
     */
    public void showSearchBar() {
        // Swaps the title for the search field in the same way.
        titleText.setVisibility(GONE);
        searchBar.setVisibility(VISIBLE);
    }

    /**
     * 设置右侧带数字的Icon
     *
     * @param drawable 图片对象
     */
    public void setBadgeIcon(Drawable drawable) {
        // Setting an icon also shows the badge view, so setBadgeViewVisible(true) is not needed
        // afterwards.
        badgeView.setIcon(drawable);
        badgeView.setVisibility(VISIBLE);
    }

    /**
     * 设置右侧带数字的Icon数字
     *
     * @param num String
     */
    public void setBadgeNum(String num) {
        // Shows the number slot before filling it. A later setBadgeVisible(false) hides it again.
        badgeView.setNumVisibility(VISIBLE);
        badgeView.setNum(num);
    }

    /**
     * 设置下拉选框数据
     *
     * @param list 下拉选框数据
     */
    public void setDropdownDataList(List<KeyValueEntity> list) {
        dropdownView.setDataList(list);
    }

    /**
     * 设置下拉选框标题
     *
     * @param text
     */
    public void setDropdownText(String text) {
        dropdownView.setDefaultText(text);
    }

    /**
     * 设置左边图标
     *
     * @param drawable 图标对象
     */
    public void setLeftIcon(Drawable drawable) {
        leftImg.setImageDrawable(drawable);
    }

    /**
     * 设置左边图标填充距离
     *
     * @param pad
     */
    public void setLeftIconPadding(int pad) {
        leftImg.setPadding(pad, pad, pad, pad);
    }

    /**
     * 设置左侧文字
     *
     * @param text
     */
    public void setLeftText(String text) {
        // Null or empty text is ignored, so the left label cannot be cleared through this method.
        if (!TextUtils.isEmpty(text)) {
            leftText.setText(text);
        }
    }

    /**
     * 设置下拉选框Item点击监听
     *
     * @param listener 点击监听
     */
    public void setOnDropdownItemClickListener(OnDropdownItemClickListener listener) {
        dropdownItemListener = listener;
    }

    /**
     * 设置头部左按钮监听
     *
     * @param listener
     */
    public void setOnLeftBtnClickListener(OnLeftBtnClickListener listener) {
        leftBtnListener = listener;
    }

    /**
     * 设置头部右侧按钮监听
     *
     * @param listener 点击监听
     */
    public void setOnRightImgClickListener(OnRightImgClickListener listener) {
        rightImgListener = listener;
    }

    /**
     * 设置头部右侧文字及角标点击监听
     *
     * @param listener 点击监听
     */
    public void setOnRightItemClickListener(OnRightItemClickListener listener) {
        rightItemListener = listener;
    }

    /**
     * 设置搜索事件
     *
     * @param listener 搜索事件监听
     */
    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    /**
     * 设置右上角按钮图标
     *
     * @param drawable 右上角按钮图标
     */
    public void setRightIcon(Drawable drawable) {
        // Setting an icon also makes the right image visible.
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageDrawable(drawable);
    }

    /**
     * 设置右侧文字
     *
     * @param text
     */
    public void setRightText(String text) {
        // Empty text is ignored and leaves the previous text and visibility in place. Hiding needs
        // setRightTextVisible(false).
        if (!TextUtils.isEmpty(text)) {
            rightText.setText(text);
            rightText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置右侧文字颜色
     *
     * @param color
     */
    public void setRightTextColor(String color) {
        // Color.parseColor accepts forms such as "#FF5722" or "#80FF5722" and throws
        // IllegalArgumentException on a string it cannot parse. Null or empty input is skipped.
        if (!TextUtils.isEmpty(color)) {
            rightText.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * 设置搜索框文字变化监听
     *
     * @param watcher
     */
    public void setSearchTextChangeListener(TextWatcher watcher) {
        // Adds rather than replaces, so each call stacks another watcher on the search field.
        searchEdit.addTextChangedListener(watcher);
    }

    /**
     * View初始化完成后，设置标题
     */
    public void setTitle(String title) {
        // Null and empty both set "", so unlike setLeftText this can clear the title.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        } else {
            titleText.setText("");
        }
    }

    /**
     * 设置TitleBar的背景色
     *
     * @param resId 背景色
     */
    public void setTitleBarBackgroundColor(int resId) {
        // The int is passed to setBackgroundColor, so it must be a resolved color value, not a
        // resource id.
        titleBarLayout.setBackgroundColor(resId);
    }

    /**
     * 设置标题颜色
     */
    public void setTitleColor(int color) {
        // Here the int is a color resource id, resolved through getResources().getColor. This
        // differs from setTitleBarBackgroundColor, which takes a resolved color.
        titleText.setTextColor(getResources().getColor(color));
    }

    /**
     * 设置是否显示下划线
     *
     * @param visible
     */
    public void setUnderLineVisible(boolean visible) {
        if (visible) {
            underLine.setVisibility(VISIBLE);
        } else {
            underLine.setVisibility(GONE);
        }
    }

    public interface OnSearchListener {
        void onSearch(String searchText);
    }

    public interface OnDropdownItemClickListener {
        void onDropdownItemClick(KeyValueEntity entity, int position);
    }

    public interface OnRightImgClickListener {
        void onRightImgClick(View v);
    }

    public interface OnRightItemClickListener {
        void onRightItemClick(View v);
    }

    public interface OnLeftBtnClickListener {
        void onLeftBtnClick(View v);
    }
}
