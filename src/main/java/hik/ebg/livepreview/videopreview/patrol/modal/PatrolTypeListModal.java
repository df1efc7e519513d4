/*
 * Shows a bottom sheet that lists ModalBean choices passed in through the fragment arguments. The
 * sheet dismisses itself on cancel, or when a row is tapped, and then passes the tapped bean to an
 * optional listener. newInstance packs the list into a Bundle. init builds the adapter first and
 * only then reads the arguments into it, because initIntent writes to mAdapter. init also wires
 * listeners on btnCancel and mListView, so it relies on initView having already found both views.
 */
package hik.ebg.livepreview.videopreview.patrol.modal;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelia.rx_base.modal.base.BaseBottomModal;
import com.norbelia.rx_base.recyclerview.CommonAdapter;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.bean.ModalBean;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class PatrolTypeListModal extends BaseBottomModal {
  private TextView btnCancel;
  private RecyclerView mListView;
  private PatrolTypeListAdapter mAdapter;
  private OnItemClickListener onItemClickListener;
  private static final String INTENT_MODAL_BEAN = "intent_modal_bean";

  private void initIntent() {
    Bundle bundle = getArguments();
    // The Bundle exists only if arguments were set, as newInstance does; getArguments gives null
    // for a modal built with the plain constructor.
    ArrayList<ModalBean> dataList = bundle.getParcelableArrayList(INTENT_MODAL_BEAN);
    mAdapter.setDataList(dataList);
  }

  private void initList() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
    mListView.setLayoutManager(linearLayoutManager);
    mAdapter = new PatrolTypeListAdapter(mActivity);
    mListView.setAdapter(mAdapter);
  }

  public static PatrolTypeListModal newInstance(List<ModalBean> modalBeanLis) {
    Bundle bundle = new Bundle();
    // The cast only succeeds when the caller passes an ArrayList; any other List implementation
    // throws ClassCastException here.
    bundle.putParcelableArrayList(INTENT_MODAL_BEAN, (ArrayList<? extends Parcelable>) modalBeanLis);
    PatrolTypeListModal modal = new PatrolTypeListModal();
    modal.setArguments(bundle);
    return modal;
  }

  @Override protected int createView() {
    return R.layout.modal_patrol_type;
  }

  @Override protected void init() {
    initList();
    initIntent();

    btnCancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ClickTracker.onClick(view);
        dismiss();
      }
    });
    mAdapter.setItemClickListener(new CommonAdapter.OnItemClickListener<ModalBean>() {
      @Override public void onItemClick(int position, ModalBean modalBean) {
        // The sheet is dismissed before the callback runs, and with no listener set a tap just
        // closes it.
        dismiss();
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(modalBean);
        }
      }
    });
  }

  @Override protected void initView(View view) {
    btnCancel = view.findViewById(R.id.btn_cancel);
    mListView = view.findViewById(R.id.list_view);
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {
    void onItemClick(ModalBean bean);
  }

  public void show(FragmentManager manager) {
    // Always shown under the fixed tag "patrol", so two sheets shown this way share one tag.
    show(manager, "patrol");
  }
}
