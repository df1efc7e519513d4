/*
 * Builds a row of equal-width NavTab children from a list of strings and tracks the selected tab
 * by index. Each tab stores its index as its tag. Tapping a different tab selects it, deselects
 * the previous one and reports old and new positions to NavTabChangeListener. setSelectTab changes
 * the selection from code without calling the listener. Both paths read and update selectedIndex.
 */
package com.galnodor.moudule_butler_task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.galnodor.moudule_butler_task.R;

import java.util.List;

import v2.ClickTracker;

public class NavBar extends RelativeLayout {
    private LinearLayout container;
    private View underLine;


    /**
     * Child index in container of the selected tab. setItems sets it to 0 when it adds the first
     * tab.
     */
    private int selectedIndex;
    private Context context;

    public interface NavTabChangeListener{
        void onTabChanged(int oldPosition,int newPosition);
    }

    private NavTabChangeListener tabChangeListener;

    public NavBar(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public NavBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public NavBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    public void initView(Context context){
        View view = View.inflate(context, R.layout.widget_nav_bar, this);
        container = view.findViewById(R.id.ll_container);
        underLine = view.findViewById(R.id.v_under_line);
    }

    /**
     * 重新设置指定位置标题的文字
     */
    public void setTabContent(String content,int position){
        // A position at or past the number of tabs is ignored.
        if(position>=container.getChildCount()){
            return;
        }
        NavTab navTab = (NavTab)container.getChildAt(position);
        navTab.setTabContent(content);
    }

    /**
     * Each call appends tabs with tags 0 to size-1 and weight 1 at zero width, so they split the
     * row equally; three tabs each take a third.
     */
    public void setItems(List<String> tabs){
        for (int i=0;i<tabs.size();i++){
            String text = tabs.get(i);
            NavTab navTab = new NavTab(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            navTab.setLayoutParams(params);
            navTab.setTabContent(text);
            navTab.setTag(i);
            if(i==0){
                navTab.setSelected(true);
                selectedIndex = 0;
            }

            navTab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    // Tapping the tab that is already selected does nothing and calls no listener.
                    if(selectedIndex == (int)v.getTag()){
                        return;
                    }
                    ((NavTab)v).setSelected(true);
                    // The old tab is looked up before selectedIndex is overwritten, while the
                    // index still points at it.
                    NavTab oldNavTab = (NavTab) container.getChildAt(selectedIndex);

                    int oldPosition = selectedIndex;
                    selectedIndex = (int)v.getTag();
                    oldNavTab.setSelected(false);

                    if(tabChangeListener!=null){
                        tabChangeListener.onTabChanged(oldPosition,selectedIndex);
                    }
                }
            });

            container.addView(navTab);
        }
    }

    public void setOnNavTabChangeListener(NavTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * Does not call the listener. position must be an existing child index. Example: with tab 0
     * selected, setSelectTab(2) deselects tab 0, selects tab 2 and sets selectedIndex to 2.
     */
    public void setSelectTab(int position){
        NavTab selectedTab = (NavTab)container.getChildAt(position);
        NavTab unselectedTab = (NavTab) container.getChildAt(selectedIndex);
        selectedIndex = position;
        unselectedTab.setSelected(false);
        selectedTab.setSelected(true);
    }
}
