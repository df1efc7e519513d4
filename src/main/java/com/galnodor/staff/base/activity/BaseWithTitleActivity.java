/*
 * Base screen with a title bar, a content container and a watermark in one fixed layout. onCreate
 * wires the title bar: its left button runs onBackPressed, and the right-item and search events
 * are forwarded to listeners the subclass may register later. The other methods set the bar's
 * texts, search bar and underline, add inflated child views to the container, or hide the
 * watermark. All of them need onCreate to have run first.
 */
package com.galnodor.staff.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.staff.widget.TitleBar;
import com.galnodor.staff.widget.WaterMarkView;
import com.aldevia.device_manage.R;

public class BaseWithTitleActivity extends BaseActivity {

    protected TitleBar titleBar;
    private RelativeLayout rootLayout;
    private LinearLayout contentLayout;
    private WaterMarkView waterMarkView;
    private OnRightItemClickListener rightItemListener;
    private OnSearchListener searchListener;

    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting this layout also triggers the base status-bar setup.
        setContentView(2131493089);
        titleBar = findViewById(R.id.title_bar);
        contentLayout = findViewById(2131298033);
        waterMarkView = findViewById(2131300216);
        rootLayout = findViewById(2131296512);
        titleText=findViewById(2131296447);

        titleBar.setOnLeftBtnClickListener(new TitleBar.OnLeftBtnClickListener() {
            @Override
            public void onLeftBtnClick(View view) {
                // Goes through BaseActivity.onBackPressed, so the stack and main-screen rules also
                // apply to the title bar's back button.
                onBackPressed();
            }
        });

        titleBar.setOnRightItemClickListener(new TitleBar.OnRightItemClickListener() {
            @Override
            public void onRightItemClick(View view) {
                // The field is read at click time, so a listener set after onCreate still receives
                // clicks; with none set, clicks are ignored.
                if(rightItemListener != null){
                    rightItemListener.onRightItemClick(view);
                }
            }
        });

        titleBar.setOnSearchListener(new TitleBar.OnSearchListener() {
            @Override
            public void onSearch(String query) {
                if(searchListener != null){
                    // Queries are dropped until setSearchListener provides a listener.
                    searchListener.onSearch(query);
                }
            }

        });
    }

    /**
     * 添加子视图
     * @param layout
     */
    protected void addChildView(int layout){
        // Same weighted inflation as the watermark base, but into this layout's content container.
        View childView = View.inflate(this, layout, null);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight=1;
        childView.setLayoutParams(layoutParams);
        contentLayout.addView(childView);
    }

    protected void setRightItemClickListener(OnRightItemClickListener rightItemClickListener){
        // Replaces any earlier listener; passing null stops forwarding.
        rightItemListener = rightItemClickListener;
    }

    protected void setSearchListener(OnSearchListener searchListener){
        this.searchListener = searchListener;
    }

    /**
     * Writes only to the custom title bar; Activity.setTitle is not called.
     */
    protected void setTitle2(String title){
        titleBar.setTitle(title);
    }

    protected void setLeftText(String leftText){
        titleBar.setLeftText(leftText);
    }

    protected void setRightText(String rightText){
        titleBar.setRightText(rightText);
    }

    protected void showSearchBar(){
        titleBar.showSearchBar();
    }


    protected void showUnderLine(boolean show){
        titleBar.showUnderLine(show);
    }

    protected void hideWaterMark(){
        // GONE hides the watermark and also removes it from layout.
        waterMarkView.setVisibility(View.GONE);
    }

    /**
     * Subclass-facing listener types that the title bar's own callbacks forward to.
     */
    public interface OnRightItemClickListener{
        void onRightItemClick(View view);
    }

    public interface OnSearchListener{
        void onSearch(String query);
    }


}
