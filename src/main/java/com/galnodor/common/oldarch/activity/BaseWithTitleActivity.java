/*
 * Provides a base screen whose layout puts a title bar above a content container and a
 * network-error panel that can be shown or hidden. onCreate inflates that layout, looks up the
 * views and wires the title bar's left button to back navigation. Right-item clicks and searches
 * are forwarded to listeners a subclass may register at any time. Subclasses call super.onCreate
 * first, then setMainLayout to add their own content, then the setters to change title text, error
 * panel, underline and search bar; every helper uses fields that are null until onCreate has run.
 */
package com.galnodor.common.oldarch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnodor.common.R;
import com.galnodor.common.widget.TitleBar;

/***
 * 基类组件，带标题栏.
 */

public class BaseWithTitleActivity extends BaseActivity {
  protected TitleBar titleBar;
  private LinearLayout llContainer;
  private RelativeLayout netErrorRel;
  private TextView errTv;
  private OnRightItemClickListener onRightItemClickListener;
  private OnSearchListener onSearchListener;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be set before the findViewById calls, or they return null and every later
    // helper that touches these fields throws.
    setContentView(R.layout.activity_with_title);
    titleBar = (TitleBar) findViewById(R.id.title_bar);
    llContainer = (LinearLayout) findViewById(R.id.ll_container);
    netErrorRel = (RelativeLayout) findViewById(R.id.baseac_network_error);
    errTv = (TextView) findViewById(R.id.appl_networkerror_tv);
    titleBar.setOnLeftBtnClickListener(new TitleBar.OnLeftBtnClickListener() {
      @Override
      public void onLeftBtnClick(View v) {
        onBackPressed();
      }
    });
    titleBar.setOnRightItemClickListener(new TitleBar.OnRightItemClickListener() {
      @Override
      public void onRightItemClick(View view) {
        // The field is read at click time, so a listener registered after onCreate still takes
        // effect; with none set, the click is ignored.
        if (onRightItemClickListener != null) {
          onRightItemClickListener.onRightItemClick(view);
        }
      }
    });

    titleBar.setOnSearchListener(new TitleBar.OnSearchListener() {
      @Override
      public void onSearch(String search) {
        // Same pattern as the right item: the search text goes to whichever listener is set when
        // the search fires, and nothing happens if none is.
        if (onSearchListener != null) {
          onSearchListener.onSearch(search);
        }
      }
    });
  }


  protected void setTitle(String title) {
    titleBar.setTitle(title);
  }


  protected void setTitleLeftText(String text) {
    titleBar.setLeftText(text);
  }

  protected void setTitleRightText(String text) {
    titleBar.setRightText(text);
  }

  protected void setNetWorkError(boolean flag) {
    if (flag) {
      netErrorRel.setVisibility(View.VISIBLE);
    } else {
      netErrorRel.setVisibility(View.GONE);
    }
  }

  protected void setNetWorkErrorText(String string) {
    errTv.setText(string);
  }

  protected void setMainLayout(int CompId) {
    View mainCompView = View.inflate(BaseWithTitleActivity.this, CompId, null);
    // Height 0 with weight 1 lets a vertical LinearLayout size this view from the space left after
    // its other children; each call appends another view rather than replacing the previous one.
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
    lp.weight = 1.0f;
    mainCompView.setLayoutParams(lp);
    llContainer.addView(mainCompView);
  }


  protected void setOnRightItemClickListener(OnRightItemClickListener listener) {
    onRightItemClickListener = listener;
  }

  public interface OnRightItemClickListener {

    void onRightItemClick(View view);
  }

  protected void setOnSearchListener(OnSearchListener listener) {
    onSearchListener = listener;
  }

  public interface OnSearchListener {

    void onSearch(String searchContent);
  }

  protected void showSearchBar() {
    titleBar.showSearchBar();
  }


  protected void showWaterMark() {

  }

  /** This base draws no watermark (see showWaterMark), so there is none to hide. */
  protected void hideWaterMark() {
  }

  protected void showTitleUnderLine(boolean visible) {
    titleBar.setUnderLineVisible(visible);
  }
}
