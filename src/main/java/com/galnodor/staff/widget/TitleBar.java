/*
 * Builds a screen header from an inflated layout: a left icon and text, a title that can be
 * swapped for a dropdown selector or a search bar, and right-side text, icon and badge. init finds
 * every child view and attaches click and editor handlers. Each handler forwards to at most one
 * listener per kind, held in fields set by the setOn...Listener methods, and does nothing while
 * that listener is null. The remaining public methods change text, icons and visibility of those
 * children, so they rely on init having run, which the only constructor ensures.
 */
package com.galnodor.staff.widget;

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

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zallato.parkcontrol.R;
import com.galnodor.staff.widget.entity.KeyValueEntity;

import java.util.List;

import v2.ClickTracker;

import utils.KeyboardUtils;
import utils.ResourceUtils;

/**
 * Only the attribute constructor exists, so the bar is always created with an AttributeSet, as
 * when inflated from layout XML.
 */
public class TitleBar extends RelativeLayout {
    private BadgeNumIconView bnivRight;
    private EditText etSearch;
    private ImageView ivLeft;
    private ImageView ivRight;
    private ImageView ivSearch;
    private LinearLayout llRightWrapper;
    private LinearLayout llSearchBar;
    private OnDropdownItemClickListener onDropdownItemClickListener;
    private OnLeftBtnClickListener onLeftBtnClickListener;
    private OnRightItemClickListener onRightItemClickListener;
    private OnSearchListener onSearchListener;
    private RelativeLayout rlDropWrapper;
    private LinearLayout rlTitleBar;
    private StringDropdownSelectorView selectorView;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvTitle;
    private View vUnderLine;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void dismissDropdownListMenu() {
        selectorView.dismiss();
    }

    public void hideRightWrapper() {
        llRightWrapper.setVisibility(GONE);
    }

    public void hidenShowSearchEdit(boolean isHiden) {
        selectorView.hidenSearchArea(isHiden);
    }

    public void init(Context context) {
        // Inflating with this as root attaches the layout's views as children of the bar, so the
        // findViewById calls below search this bar's own tree.
        View view = View.inflate(context, 2131493873, this);
        tvTitle = (TextView) view.findViewById(R.id.tv_title_bar_title);
        tvLeft = (TextView) view.findViewById(R.id.tv_title_bar_left_text);
        tvRight = (TextView) view.findViewById(R.id.tv_title_bar_right_text);
        bnivRight = (BadgeNumIconView) view.findViewById(R.id.bniv_title_bar_right_wrapper);
        rlTitleBar = (LinearLayout) view.findViewById(R.id.rl_title_bar);
        vUnderLine = view.findViewById(R.id.v_title_bar_under_line);
        ivRight = (ImageView) view.findViewById(R.id.iv_title_bar_right_icon);
        ivLeft = (ImageView) view.findViewById(R.id.iv_title_bar_left_icon);
        rlDropWrapper = (RelativeLayout) view.findViewById(R.id.rl_title_bar_dropdownView_wrapper);
        selectorView = (StringDropdownSelectorView) view.findViewById(R.id.dropdown_title_bar_selector);
        llSearchBar = (LinearLayout) view.findViewById(R.id.ll_title_bar_search_bar);
        etSearch = (EditText) view.findViewById(R.id.et_title_bar_search_bar);
        ivSearch = (ImageView) view.findViewById(R.id.iv_title_bar_search_text_bar_icon);
        llRightWrapper = (LinearLayout) view.findViewById(R.id.ll_title_bar_right_wrapper);
        selectorView.setSelectedTextSize(18);
        selectorView.setSelectedBg(ResourceUtils.getColor(2131100816));
        // The left icon and left text share one listener, and the clicked view is passed on so the
        // listener can tell them apart.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                if (onLeftBtnClickListener != null) {
                    onLeftBtnClickListener.onLeftBtnClick(view);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                if (onLeftBtnClickListener != null) {
                    onLeftBtnClickListener.onLeftBtnClick(view);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The right text, right icon and badge all report through the same right-item listener,
        // each passing the view that was clicked.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                if (onRightItemClickListener != null) {
                    onRightItemClickListener.onRightItemClick(view);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                if (onRightItemClickListener != null) {
                    onRightItemClickListener.onRightItemClick(view);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        bnivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                if (onRightItemClickListener != null) {
                    onRightItemClickListener.onRightItemClick(view);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Tapping the selector opens its list anchored to the whole bar with zero offset, the same
        // call that showDropdownListMenu makes.
        selectorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                selectorView.show(TitleBar.this, 0, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Selections are only forwarded and the list is not dismissed here, so callers close it
        // with dismissDropdownListMenu if needed.
        selectorView.setOnItemClickListener(new StringDropdownSelectorView.OnItemClickListener() {
            @Override
            public void onItemClick(KeyValueEntity entity, int position) {
                if (onDropdownItemClickListener != null) {
                    onDropdownItemClickListener.onDropdownItemClick(entity, position);
                }
            }
        });
        // Both the icon tap and the keyboard search action send the trimmed field text, so " abc "
        // arrives as "abc" and a blank field arrives as an empty string.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                ClickTracker.onClick(view);
                if (onSearchListener != null) {
                    onSearchListener.onSearch(etSearch.getText().toString().trim());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the search action is consumed, and it hides the keyboard first. Returning
                // false for any other action leaves default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideKeyboard(etSearch);
                    if (onSearchListener != null) {
                        onSearchListener.onSearch(etSearch.getText().toString().trim());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public boolean isShowDropdownView() {
        return selectorView.isShowing();
    }

    /**
     * Setting an icon also shows the badge view itself, while the number inside stays as it was.
     */
    public void setBadgeIcon(Drawable icon) {
        bnivRight.setIcon(icon);
        bnivRight.setVisibility(VISIBLE);
    }

    /**
     * The number is made visible before it is set. A later showBadgeNum(false) hides it with
     * INVISIBLE, so it keeps its space.
     */
    public void setBadgeNum(String num) {
        bnivRight.setNumVisibility(VISIBLE);
        bnivRight.setNum(num);
    }

    public void setDropdownDataList(List<KeyValueEntity> dataList) {
        selectorView.setDataList(dataList);
    }

    public void setDropdownText(String text) {
        selectorView.setDefaultText(text);
    }

    public void setLeftIcon(Drawable leftIcon) {
        ivLeft.setImageDrawable(leftIcon);
    }

    public void setLeftIconPadding(int padding) {
        ivLeft.setPadding(padding, padding, padding, padding);
    }

    /**
     * Null or empty text is ignored, so the left label cannot be cleared through this method.
     */
    public void setLeftText(String leftText) {
        if (!TextUtils.isEmpty(leftText)) {
            tvLeft.setText(leftText);
        }
    }

    public void setOnDropdownItemClickListener(OnDropdownItemClickListener listener) {
        onDropdownItemClickListener = listener;
    }

    public void setOnLeftBtnClickListener(OnLeftBtnClickListener listener) {
        onLeftBtnClickListener = listener;
    }

    public void setOnRightItemClickListener(OnRightItemClickListener listener) {
        onRightItemClickListener = listener;
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public void setRightIcon(Drawable rightIcon) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageDrawable(rightIcon);
    }

    /**
     * Non-empty text also makes the right label visible. Null or empty text leaves both the text
     * and the visibility as they were.
     */
    public void setRightText(String rightText) {
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
            tvRight.setVisibility(VISIBLE);
        }
    }

    /**
     * Expects a string that Color.parseColor accepts, such as "#FF0000" or "#80FF0000". An
     * unparsable one throws IllegalArgumentException, and an empty one is skipped.
     */
    public void setRightTextColor(String colorString) {
        if (!TextUtils.isEmpty(colorString)) {
            tvRight.setTextColor(Color.parseColor(colorString));
        }
    }

    /**
     * Adds rather than replaces, so each call stacks another watcher on the search field.
     */
    public void setSearchTextChangeListener(TextWatcher searchTextChangeListener) {
        etSearch.addTextChangedListener(searchTextChangeListener);
    }

    /**
     * Null and empty both clear the title to an empty string.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }
    }

    /**
     * Takes a resolved color value, unlike setTitleColor, which takes a color resource id and
     * resolves it.
     */
    public void setTitleBarBackgroundColor(@ColorInt int unreadColor) {
        rlTitleBar.setBackgroundColor(unreadColor);
    }

    public void setTitleColor(@ColorRes int res) {
        tvTitle.setTextColor(getResources().getColor(res));
    }

    public void showBadgeNum(boolean showBadgeNum) {
        if (showBadgeNum) {
            bnivRight.setNumVisibility(VISIBLE);
        } else {
            bnivRight.setNumVisibility(INVISIBLE);
        }
    }

    public void showDropdownListMenu() {
        selectorView.show(TitleBar.this, 0, 0);
    }

    /**
     * The dropdown takes the title's place, and the title is set to GONE so it frees its space.
     */
    public void showDropdownView() {
        rlDropWrapper.setVisibility(VISIBLE);
        tvTitle.setVisibility(GONE);
    }

    /**
     * Hidden with INVISIBLE, so the left icon keeps its space in the layout.
     */
    public void showLeftIcon(boolean showLeft) {
        if (showLeft) {
            ivLeft.setVisibility(VISIBLE);
        } else {
            ivLeft.setVisibility(INVISIBLE);
        }
    }

    /**
     * Same effect as showRightBadgeLayout: both toggle the badge between VISIBLE and GONE.
     */
    public void showRightBadgeIcon(boolean showBadge) {
        if (showBadge) {
            bnivRight.setVisibility(VISIBLE);
        } else {
            bnivRight.setVisibility(GONE);
        }
    }

    public void showRightBadgeLayout(boolean showLayout) {
        if (showLayout) {
            bnivRight.setVisibility(VISIBLE);
        } else {
            bnivRight.setVisibility(GONE);
        }
    }

    /**
     * Unlike the left icon, the right icon is removed with GONE and gives up its space.
     */
    public void showRightIcon(boolean showRight) {
        if (showRight) {
            ivRight.setVisibility(VISIBLE);
        } else {
            ivRight.setVisibility(GONE);
        }
    }

    /**
     * Hides the title and shows the search bar. No method in this class hides the search bar
     * again.
     */
    public void showSearchBar() {
        tvTitle.setVisibility(GONE);
        llSearchBar.setVisibility(VISIBLE);
    }

    public void showUnderLine(boolean isShow) {
        if (isShow) {
            vUnderLine.setVisibility(VISIBLE);
        } else {
            vUnderLine.setVisibility(GONE);
        }
    }

    /**
     * Receives the picked entry and the position the selector reports for it.
     */
    public interface OnDropdownItemClickListener {
        void onDropdownItemClick(KeyValueEntity entity, int position);
    }

    public interface OnLeftBtnClickListener {
        void onLeftBtnClick(View v);
    }

    public interface OnRightItemClickListener {
        void onRightItemClick(View v);
    }

    /**
     * Gets the trimmed search text, from either the search icon or the keyboard search key.
     */
    public interface OnSearchListener {
        void onSearch(String str);
    }
}
