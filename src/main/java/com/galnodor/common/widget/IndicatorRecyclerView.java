/*
 * A titled list of key/value indicators: a header row with optional texts and a right icon sits
 * above a RecyclerView driven by IndicatorListAdapter. The adapter is created once over itemList,
 * and setDataList refills that same list and then notifies the adapter. The internal click
 * handlers read the listener fields at click time, so listeners set after construction still take
 * effect. Styling setters such as setGridNum, setShowUpValue and setItemWidth are passed on to the
 * adapter. setLayoutManager keeps its manager so setOrientation can reach it later.
 */
package com.galnodor.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.R;
import com.galnodor.common.widget.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

import ui.selector.IndicatorListAdapter;

import v2.ClickTracker;

/**
 * 数据指标列表
 */
public class IndicatorRecyclerView extends LinearLayout {

  private LinearLayout titleLayout;

  private TextView titleLeftText;

  private TextView titleLeftDescText;

  private TextView titleRightSmallText;

  private TextView titleRightBigText;

  private ImageView rightIcon;

  private RecyclerView indicatorList;

  private LinearLayout rightWrapper;
  /**
   * Passed to the adapter at construction. setDataList mutates this instance instead of
   * reassigning it, then notifies the adapter.
   */
  private List<KeyValueEntity> itemList = new ArrayList<>();

  private IndicatorListAdapter adapter;

  private OnItemClickListener2 itemClickListener;

  private RightIconClickListener rightIconClickListener;

  /**
   * Kept only for setOrientation, and stays null until setLayoutManager runs.
   */
  private RecyclerView.LayoutManager layoutManager;




  public IndicatorRecyclerView(Context context) {
    super(context);

    initView(context);
  }

  private void initView(Context context) {

    View rootView = View.inflate(context, R.layout.widget_indicator_recycler_view, this);

    titleLayout = rootView.findViewById(R.id.ll_title);

    titleLeftText = rootView.findViewById(R.id.tv_title_left);

    titleLeftDescText = rootView.findViewById(R.id.tv_title_left_desc);

    titleRightSmallText = rootView.findViewById(R.id.tv_title_right_small);

    titleRightBigText = rootView.findViewById(R.id.tv_title_right_big);

    rightIcon = rootView.findViewById(R.id.iv_right_icon);

    rightWrapper = rootView.findViewById(R.id.ll_right_wrapper);

    indicatorList = rootView.findViewById(R.id.rv_indicator);


    adapter = new IndicatorListAdapter(context, itemList);


    indicatorList.setAdapter(adapter);

    // The click goes on the wrapper rather than the icon alone, so the whole right area is
    // tappable. Taps do nothing until a listener is set.
    rightWrapper.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        ClickTracker.onClick(v);
        if (rightIconClickListener != null) {

          rightIconClickListener.onRightIconClick(v);

        }
      }
    });


    // Forwards the adapter's callback to the public OnItemClickListener2, with the same item and
    // position.
    adapter.setItemClickListener(new IndicatorListAdapter.IndicatorItemClickListener() {
      @Override
      public void onItemClick(KeyValueEntity item, int position) {

        if (itemClickListener != null) {

          itemClickListener.onItemClick(item, position);

        }

      }
    });


  }


  public void setItemPadding(int top, int left, int right, int bottom) {

    adapter.setIndicatorPadding(top, left, right, bottom);

  }


  /**
   * Only reveals the title row. Each title text is revealed separately by its own setter.
   */
  public void showTitle() {

    titleLayout.setVisibility(View.VISIBLE);
  }

  public void setDataList(List<KeyValueEntity> dataList) {
    if (itemList != null) {

      itemList.clear();
      // A null dataList just clears the list, so the view shows no items.
      if (dataList != null) {

        itemList.addAll(dataList);
      }
      adapter.notifyDataSetChanged();
    }
  }


  public void setGridNum(int num) {

    adapter.setSpanCount(num);
  }

  /**
   * Resizes only the item views attached at call time, without going through the adapter. Views
   * created later, such as after scrolling or a new setDataList, get whatever height the adapter
   * gives them.
   */
  public void setItemHeight(int height) {


    for (int i = 0; i < indicatorList.getChildCount(); i++) {
      View childAt = indicatorList.getChildAt(i);
      RecyclerView.LayoutParams rlp = (RecyclerView.LayoutParams) childAt.getLayoutParams();
      rlp.height = height;
      childAt.requestLayout();
    }
  }

  public void setItemWidth(int width) {

    adapter.setItemWidth(width);

  }


  public void setLayoutManager(RecyclerView.LayoutManager manager) {
    layoutManager = manager;
    indicatorList.setLayoutManager(manager);
  }

  public void setOnItemClickListener(OnItemClickListener2 listener) {
    itemClickListener = listener;

  }


  public void setOnRightTextIconClickListener(RightIconClickListener listener) {
    rightIconClickListener = listener;
  }

  /**
   * Redirects the LinearLayout orientation call to the list's LinearLayoutManager, which includes
   * subclasses such as GridLayoutManager. The call is ignored when no such manager has been set,
   * for example during superclass construction, and this outer layout's own orientation is never
   * changed here.
   */
  @Override
  public void setOrientation(int orientation) {

    if (layoutManager instanceof LinearLayoutManager) {
      ((LinearLayoutManager) layoutManager).setOrientation(orientation);
    }
  }


  /**
   * Setting an icon also makes it visible.
   */
  public void setRightIcon(Drawable rightIcon) {

    this.rightIcon.setVisibility(VISIBLE);
    this.rightIcon.setImageDrawable(rightIcon);
  }


  public void setShowRightDivider(boolean showRightDivider) {

    adapter.setShowDividers(showRightDivider);
  }
  public void setShowUpValue(boolean showUpValue) {

    adapter.setValueUp(showUpValue);
  }

  /**
   * Each title setter also makes its text visible, while showTitle controls the row that holds
   * them.
   */
  public void setTitleLeftDesc(String text) {

    titleLeftDescText.setVisibility(VISIBLE);

    titleLeftDescText.setText(text);
  }


  public void setTitleLeftText(String text) {
    titleLeftText.setText(text);
    titleLeftText.setVisibility(VISIBLE);
  }

  public void setTitleRightBigText(String text) {
    titleRightBigText.setText(text);
    titleRightBigText.setVisibility(VISIBLE);
  }

  public void setTitleRightSmallText(String text) {
    titleRightSmallText.setText(text);
    titleRightSmallText.setVisibility(VISIBLE);
  }


  public IndicatorRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);

    initView(context);
  }

  public IndicatorRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    initView(context);
  }

  /**
   * Receives the KeyValueEntity and position that IndicatorListAdapter reports for a clicked item.
   */
  public interface OnItemClickListener2 {
    void onItemClick(KeyValueEntity item, int position);
  }

  public interface RightIconClickListener {
    void onRightIconClick(View v);
  }
}
