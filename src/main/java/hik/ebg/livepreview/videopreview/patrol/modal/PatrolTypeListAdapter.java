/*
 * Shows each ModalBean in the patrol-type list as one row of the rx_scrawl_type_item layout, with
 * only the bean's name filled into item_name. CommonAdapter does the list handling.
 */
package hik.ebg.livepreview.videopreview.patrol.modal;

import android.content.Context;

import com.norbelia.rx_base.recyclerview.CommonAdapter;

import hik.ebg.livepreview.R;
import hik.ebg.livepreview.bean.ModalBean;

public class PatrolTypeListAdapter extends CommonAdapter<ModalBean> {

  public PatrolTypeListAdapter(Context context) {
    super(context);
  }

  @Override public int bindItemView(int viewType) {
    return R.layout.rx_scrawl_type_item;
  }

  @Override
  public void onBindView(CommonViewHolder viewHolder, ModalBean data, int position) {
    viewHolder.setText(R.id.item_name, data.getName());
  }
}
