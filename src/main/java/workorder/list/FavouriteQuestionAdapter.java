/*
 * Lists a user's favourite questions in a RecyclerView, one row per entity, or a single
 * placeholder row with a no-favourites message when the list is empty. onCreateViewHolder picks
 * the row or placeholder layout from the list size. onBindViewHolder fills each row with the
 * title, a path taken from the classify detail name, an optional description and a favourite
 * button that leaf nodes do not get. Taps on the row and on the button go to the optional
 * OnFavouriteActionListener, with the entity and the position the row was bound at.
 */
package workorder.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import app.util.ResourceUtils2;

import v2.ClickTracker;

import java.util.List;

/**
 * 收藏问题 adapter
 */
public class FavouriteQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both callbacks receive the position captured when the row was bound, not a position looked
     * up at tap time.
     */
    public interface OnFavouriteActionListener {
        // 收藏按钮点击回调
        void onFavouriteClick(WorkOrderQuestionTypeEntity question, int position);

        // 点击问题 回调
        void onQuestionClick(WorkOrderQuestionTypeEntity question, int position);
    }

    private Context context;
    /**
     * Held by reference, not copied; its size decides both the item count and which layout
     * onCreateViewHolder inflates.
     */
    private List<WorkOrderQuestionTypeEntity> questions;
    /**
     * Set only when a context is given; onCreateViewHolder inflates both layouts with it.
     */
    private LayoutInflater inflater;
    /**
     * May stay null; taps are then tracked but not reported.
     */
    private OnFavouriteActionListener listener;

    public FavouriteQuestionAdapter(Context context, List<WorkOrderQuestionTypeEntity> data) {
        this.context = context;
        this.questions = data;

        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    /**
     * The click handlers read this field when tapped, not when bound, so a listener set after
     * binding still receives taps.
     */
    public void setOnFavouriteActionListener(OnFavouriteActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one item so the placeholder row is shown: 0 questions give 1
        // item, 3 give 3.
        return questions.size() == 0 ? 1 : questions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Placeholder holders are created only for an empty list, so this branch shows the message
        // and never reads a question.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder)holder).contentView.setText(ResourceUtils2.getString(R.string.no_fav_question));
        } else {
            final WorkOrderQuestionTypeEntity question = questions.get(position);
            FavouriteViewHolder viewHolder = (FavouriteViewHolder)holder;
            // The handler keeps the bound position; since each position has its own view type, a
            // holder is only reused for that same position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tracking runs on every tap, even when no listener is set.
                    ClickTracker.onClick(v);
                    if (null != listener) {
                        listener.onQuestionClick(question, position);
                    }
                }
            });

            // Only the exact value "Y" marks a leaf and hides the button; any other value, null
            // included, shows it.
            if ("Y".equals(question.getIsLeafNode())) {
                viewHolder.favButton.setVisibility(View.GONE);
            } else {
                viewHolder.favButton.setVisibility(View.VISIBLE);
            }

            // A gone view receives no taps, so for leaf rows this handler does not fire.
            viewHolder.favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if (null != listener) {
                        listener.onFavouriteClick(question, position);
                    }
                }
            });

            viewHolder.titleView.setText(question.getQuestionTitle());
            // For a leaf, the detail name is the full path ending in a separator and the title.
            // Dropping the title plus one separator leaves the parent path. For "A/B/Title" (9)
            // and "Title" (5), substring(0, 3) gives "A/B". A detail name no longer than the title
            // plus one separator gives an empty path.
            if ("Y".equals(question.getIsLeafNode())) {
                int title_len = question.getQuestionTitle().length();
                int fullPath_len = question.getQuestionClassifyDetailName().length();
                String path = question.getQuestionClassifyDetailName().substring(0,Math.max(0, fullPath_len - title_len - 1));
                viewHolder.pathView.setText(path);
            } else {
                // Non-leaf rows show the detail name unchanged.
                viewHolder.pathView.setText(question.getQuestionClassifyDetailName());
            }

            // TextUtils.isEmpty treats null and the empty string alike, so both hide the
            // description.
            if(!TextUtils.isEmpty(question.getQuestionContent())){
                viewHolder.descView.setText(question.getQuestionContent());
                viewHolder.descView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.descView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView;

        // The layout is chosen from the list size; viewType is not read.
        if (questions.size() > 0) {
            itemView = inflater.inflate(R.layout.item_question_favourite, viewGroup, false);
            return new FavouriteViewHolder(itemView);
        } else {
            itemView = inflater.inflate(R.layout.empty_workorder_content, viewGroup, false);
            return new EmptyViewHolder(itemView);
        }
    }

    /**
     * Every position is its own view type, so a holder is only reused for the same position. The
     * empty placeholder has a type of its own.
     */
    @Override
    public int getItemViewType(int position) {
        return questions.size() == 0 ? -1 : position;
    }

    /**
     * 问题 ViewHolder
     */
    public static class FavouriteViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView titleView; // 标题
        private TextView pathView; // 路径
        private Button favButton; // 收藏按钮
        private TextView descView; // 描述

        /**
         * 获取 Holder
         * @param itemView 视图
         */
        public FavouriteViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            favButton = itemView.findViewById(R.id.btnFav);
            titleView = itemView.findViewById(R.id.txtSimpleName);
            pathView = itemView.findViewById(R.id.txtPath);
            descView = itemView.findViewById(R.id.txt_desc);
        }
    }

    /**
     * 无数据 ViewHolder
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView contentView;

        /**
         * 获取 Holder
         * @param itemView 视图
         */
        public EmptyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            contentView = itemView.findViewById(R.id.txtEmptyContent);
        }
    }
}
