/*
 * Shows a list of navigation entries in a RecyclerView, each as an icon and a title. When a row is
 * bound, an entry marked selected gets its enabled icon and the theme colour; any other entry gets
 * its disabled icon and the text colour. A tap is recorded with ClickTracker and then passed, with
 * the entry and its position, to the listener set through setClickListener, if one is set.
 */
package client.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;
import com.galnodor.staff.client.bean.ClientHomeNavEntity;

import app.util.ResourceUtils2;
import v2.ClickTracker;

import java.util.List;

/**
 * 导航适配器
 */
public class NavAdapter extends RecyclerView.Adapter<NavAdapter.NavViewHolder> {

  private final Context                 context;
  private final List<ClientHomeNavEntity> items;

  public NavAdapter(Context context, List<ClientHomeNavEntity> items) {
    this.context = context;
    this.items = items;
  }
  /**
   * Optional; while it is null, taps are still tracked but go no further.
   */
  private OnNavClickListener listener;

  @Override
  public void onBindViewHolder(NavViewHolder holder, final int position) {
    final  ClientHomeNavEntity entry = items.get(position);
    holder.title.setText(items.get(position).getTabTitle());
    if (entry.isSelect()) {
      holder.icon.setImageDrawable(ResourceUtils2.getDrawable(entry.getEnableImgId()));
      holder.title.setTextColor(ResourceUtils2.getColor(R.color.c_theme_color));
    } else {
      holder.icon.setImageDrawable(ResourceUtils2.getDrawable(entry.getDisableImgId()));
      holder.title.setTextColor(ResourceUtils2.getColor(R.color.c_theme_text_color));
    }

    // The handler captures the entry and position from this bind, so a click reports the values
    // the row had when it was last bound.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ClickTracker.onClick(view);
        if (listener != null) {
          listener.onItemClick(entry,position);
        }
      }
    });

  }

  @Override
  public NavViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = View.inflate(context, R.layout.item_client_main_nav, null);
    return new NavViewHolder(view);
  }

  public void setClickListener(OnNavClickListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    // A null list shows no rows.
    return items == null ? 0 : items.size();
  }

  public interface OnNavClickListener{
    void onItemClick(ClientHomeNavEntity data, int position);
  }

  public static class NavViewHolder extends RecyclerView.ViewHolder {

    public View itemView;
    public ImageView icon;
    public TextView  title;

    /**
     * Keeps its own reference to the row view and looks up the icon and title views once, so each
     * bind can reuse them.
     */
    public NavViewHolder(View itemView) {
      super(itemView);
      this.itemView = itemView;
      icon = (ImageView) itemView.findViewById(R.id.iv_icon);
      title = (TextView) itemView.findViewById(com.galnodor.http.R.id.tv_title);
    }
  }
}
