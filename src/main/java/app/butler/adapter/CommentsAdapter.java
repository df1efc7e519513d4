/*
 * Lists comments, each drawn by a CommentsWithImgItem built in code rather than inflated from XML.
 * Each item shows a time line, a description line and the comment's images. Every bind rebuilds an
 * AddImageEntity list from the comment's URL strings. Image taps inside an item are relayed to the
 * adapter's optional listener, which is read at tap time.
 */
package app.butler.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.common.oldarch.network.entity.AddImageEntity;
import com.galnodor.moudule_butler_task.entity.CommentsEntity;
import com.galnodor.moudule_butler_task.widget.CommentsWithImgItem;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {

    private Context context;
    private List<CommentsEntity> comments;

    public CommentsAdapter(Context context, List<CommentsEntity> comments) {
        this.context = context;
        this.comments = comments;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        CommentsWithImgItem commentItem = new CommentsWithImgItem(context);
        CommentViewHolder holder = new CommentViewHolder(commentItem);
        // The item's title row is hidden once, when the holder is created, and stays hidden for
        // every comment later bound to it.
        holder.commentItem.setTitleLayoutVisible(false);
        return holder;
    }


    @Override
    public void onBindViewHolder(CommentViewHolder holder, final int position) {
        final CommentsEntity entity = comments.get(position);
        holder.commentItem.setLineOneStr(entity.getDataTime());
        holder.commentItem.setLineTwoStr(entity.getDesc());

        // A fresh list is built on every bind, so changes made to it by the item or the listener
        // never reach the CommentsEntity. A null getUrlList would throw in the for-each loop
        // below.
        final List<AddImageEntity> addImageEntities = new ArrayList<>();
        for (String url : entity.getUrlList()) {
            // Every URL is wrapped with false as the second constructor argument.
            addImageEntities.add(new AddImageEntity(url, false));
        }
        holder.commentItem.setDataList(addImageEntities);
        // no divider after the last comment
        holder.commentItem.setDividerVisible(position != comments.size() - 1);

        holder.commentItem.setOnImgItemClickListener(new CommentsWithImgItem.ImgItemClickListener() {
            @Override
            public void onImgItemClick(List<AddImageEntity> list, AddImageEntity entity, int pos) {
                if (listener != null) {
                    // The arguments come straight from CommentsWithImgItem and are passed through
                    // unchanged. pos is whatever the item reports, not the comment's row position
                    // in this adapter.
                    listener.onImageItemClick(list,entity,pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }

    public void setListener(OnCommentImageClickListener listener) {
        this.listener = listener;
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public CommentsWithImgItem commentItem;

        public CommentViewHolder(View itemView) {
            super(itemView);
            commentItem = (CommentsWithImgItem) itemView;
        }
    }


    private OnCommentImageClickListener listener;

    public interface OnCommentImageClickListener {
        void onImageItemClick(List<AddImageEntity> urls, AddImageEntity entity, int position);
    }
}
