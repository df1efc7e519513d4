/*
 * Renders a vertical timeline of processing records for a work order, one RectData per row, each
 * row inflated from fragment_workorder_process_dc_info. onBindViewHolder fills a row from its
 * record. It hides the connector lines at the two ends of the list, and shows the handler name,
 * the description and up to three images. It hides the four dial views on every bind. Because
 * getItemViewType returns the position, RecyclerView only reuses a holder for that same position,
 * so visibility set for one row never carries over to another. Image taps go to an
 * OnFileClickListener registered through setListener, which is read when the tap happens.
 */
package workorder.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.DcDetailEntity;

import app.util.GlideUtils;
import app.util.ResourceUtils2;
import app.util.StringUtil;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单处理流程 DC 节点适配器
 *
 */
public class DcProcessAdapter extends RecyclerView.Adapter<DcProcessAdapter.DcProcessHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The constructor overwrites this initial list with its argument, so the adapter holds the
     * caller's list by reference and it may be null; getItemCount guards that case.
     */
    private List<DcDetailEntity.RectData> items = new ArrayList<>();

    public DcProcessAdapter(Context context, List<DcDetailEntity.RectData> data) {
        this.context = context;
        this.items = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DcProcessHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.fragment_workorder_process_dc_info, parent, false);
        return new DcProcessHolder(view);
    }

    @Override
    public void onBindViewHolder(DcProcessHolder holder, int position) {
        // Assumes items is non-null, which holds whenever getItemCount has reported more than zero
        // rows.
        final DcDetailEntity.RectData data = items.get(position);

        // The first row has no predecessor, so its upper connector is hidden and its circle gets
        // the yellow oval drawable; INVISIBLE rather than GONE keeps the line's space in the
        // layout.
        if (position == 0) {
            holder.upperLine.setVisibility(View.INVISIBLE);
            holder.midCircle.setBackground(ResourceUtils2.getDrawable(R.drawable.shape_yellow_oval_process));
        }
        // This is a separate check rather than an else. With a single record, position 0 is also
        // the last position, so both connectors are hidden.
        if (position == items.size() - 1) {
            holder.lowerLine.setVisibility(View.INVISIBLE);
        }

        // 1. header 名称和时间
        holder.headerText.setText(StringUtil.valueOrDefault(data.getOperate(), ""));
        holder.headerTime.setText(StringUtil.valueOrDefault(data.getSubmitDate(), ""));

        // 2. 处理人
        if (!TextUtils.isEmpty(data.getUserName())) {
            holder.firstLayout.setVisibility(View.VISIBLE);
            holder.firstText.setText(data.getUserName());
        }

        // 3.详情
        holder.detailText.setVisibility(View.VISIBLE);
        holder.detailText.setText(StringUtil.valueOrDefault(data.getRecordDesc(), "无"));

        // 4.图片
        if (data.getFiles() != null && !data.getFiles().isEmpty()) {
            holder.imagesLayout.setVisibility(View.VISIBLE);
            String[] filesStr = data.getFiles().split(",");

            // String.split drops trailing empty strings, so a value of just "," yields a
            // zero-length array; this guard then leaves the image area visible with no picture
            // loaded.
            if (filesStr.length > 0) {
                GlideUtils.loadImage(context, holder.imageOne, filesStr[0], R.drawable.ic_default_small_img);
                // The URL is copied into an effectively final local so the anonymous listener
                // captures this row's URL. The listener field is read at tap time, so a listener
                // set after binding still receives the tap.
                String fileUrl = filesStr[0];
                holder.imageOne.setVisibility(View.VISIBLE);
                holder.imageOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        if (listener != null) {
                            listener.onFileClick(fileUrl);
                        }
                    }
                });
            }
            // The second and third images follow the same pattern. Each is guarded by the array
            // length, so a list with one or two entries never indexes past its end.
            if (1 < filesStr.length) {
                GlideUtils.loadImage(context, holder.imageTwo, filesStr[1], R.drawable.ic_default_small_img);
                String fileUrl = filesStr[1];
                holder.imageTwo.setVisibility(View.VISIBLE);
                holder.imageTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        if (listener != null) {
                            listener.onFileClick(fileUrl);
                        }
                    }
                });
            }
            if (2 < filesStr.length) {
                GlideUtils.loadImage(context, holder.imageThree, filesStr[2], R.drawable.ic_default_small_img);
                String fileUrl = filesStr[2];
                holder.imageThree.setVisibility(View.VISIBLE);
                holder.imageThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickTracker.onClick(v);
                        if (listener != null) {
                            listener.onFileClick(fileUrl);
                        }
                    }
                });
            }
        } else {
            // With no files the whole image strip is removed from the layout.
            holder.imagesLayout.setVisibility(View.GONE);
        }

        // Runs last on every bind, so the four dial views stay hidden whatever the record
        // contains.
        hideExtraViews(holder);
    }

    private void hideExtraViews(DcProcessHolder holder) {
        holder.firstDial.setVisibility(View.GONE);
        holder.secondDial.setVisibility(View.GONE);
        holder.thirdDial.setVisibility(View.GONE);
        holder.fourthDial.setVisibility(View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, which keeps RecyclerView from rebinding a holder
        // to a different row; the first-row and last-row visibility changes rely on this.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor gives zero rows instead of failing.
        return null == items ? 0 : items.size();
    }

    private OnFileClickListener listener;

    public void setListener(OnFileClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host to react to a tapped image; it receives the raw URL string taken
     * from the comma-split list.
     */
    public interface OnFileClickListener {
        void onFileClick(String url);
    }

    /**
     * Looks up every view of the row layout once, at creation, so binding does not search the view
     * hierarchy again.
     */
    public static class DcProcessHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private View upperLine;
        private View midCircle;
        private View lowerLine;
        private TextView headerText;
        private TextView headerTime;

        private ViewGroup firstLayout;
        private TextView firstText;
        private TextView firstOperate;
        private TextView firstDial;

        private ViewGroup secondLayout;
        private TextView secondText;
        private TextView secondOperate;
        private TextView secondDial;

        private ViewGroup thirdLayout;
        private TextView thirdText;
        private TextView thirdOperate;
        private TextView thirdDial;

        private ViewGroup fourthLayout;
        private TextView fourthText;
        private TextView fourthOperate;
        private TextView fourthDial;

        private TextView detailText;
        private ViewGroup contentLayout;
        private ViewGroup imagesLayout;
        private ImageView imageOne;
        private ImageView imageTwo;
        private ImageView imageThree;

        public DcProcessHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            upperLine = rootView.findViewById(R.id.upperLine);
            midCircle = this.rootView.findViewById(R.id.midCircular);
            lowerLine = this.rootView.findViewById(R.id.lowerLine);
            headerText = (TextView) this.rootView.findViewById(R.id.txtHeader);
            headerTime = (TextView) this.rootView.findViewById(R.id.txtHeaderTime);

            firstLayout = (ViewGroup) this.rootView.findViewById(R.id.layoutFirst);
            firstText = (TextView) this.rootView.findViewById(R.id.txtFirst);
            firstOperate = (TextView) this.rootView.findViewById(R.id.txtFirstOperate);
            firstDial = (TextView) this.rootView.findViewById(R.id.txtFirstDial);

            secondLayout = (ViewGroup) this.rootView.findViewById(R.id.layoutSecond);
            secondText = (TextView) this.rootView.findViewById(R.id.txtSecond);
            secondOperate = (TextView) this.rootView.findViewById(R.id.txtSecondOperate);
            secondDial = (TextView) this.rootView.findViewById(R.id.txtSecondDial);

            thirdLayout = (ViewGroup) this.rootView.findViewById(R.id.layoutThird);
            thirdText = (TextView) this.rootView.findViewById(R.id.txtThird);
            thirdOperate = (TextView) this.rootView.findViewById(R.id.txtThirdOperate);
            thirdDial = (TextView) this.rootView.findViewById(R.id.txtThirdDial);

            fourthLayout = (ViewGroup) this.rootView.findViewById(R.id.layoutFourth);
            fourthText = (TextView) this.rootView.findViewById(R.id.txtFourth);
            fourthOperate = (TextView) this.rootView.findViewById(R.id.txtFourthOperate);
            fourthDial = (TextView) this.rootView.findViewById(R.id.txtFourthDial);

            detailText = (TextView) this.rootView.findViewById(R.id.txtDetail);
            contentLayout = (ViewGroup) this.rootView.findViewById(R.id.layoutContent);
            imagesLayout = (ViewGroup) this.rootView.findViewById(R.id.layoutImages);
            imageOne = (ImageView) this.rootView.findViewById(R.id.imageOne);
            imageTwo = (ImageView) this.rootView.findViewById(R.id.imageTwo);
            imageThree = (ImageView) this.rootView.findViewById(R.id.imageThree);
        }
    }
}
