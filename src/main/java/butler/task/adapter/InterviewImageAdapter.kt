/*
 * Binds one thumbnail cell for each string in a grid of interview attachments. Each bind first
 * replaces the cell's layout params, so every item gets the same top and right gap, and then picks
 * an image source by inspecting the string. A string containing "audio" shows a fixed audio icon
 * without loading the string itself. Any other string is treated as an image URL and loaded
 * cropped, with 6dp rounded corners, at the fixed thumbnail size.
 */
package butler.task.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnodor.moudule_butler_task.R
import app.util.AppUtils
import app.util.GlideUtils
import app.util.ResourceUtils2

class InterviewImageAdapter(dataList: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_interview_img_layout, dataList) {
    override fun convert(holder: BaseViewHolder, url: String) {
        //设置间距
        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        val dimensionPixelSize = ResourceUtils2.getDimensionPixelSize(R.dimen.grid_item_gap_6)
        // Margins go only on the top and right, so each item sits flush with the left edge of its
        // cell; the spacing is set on every item rather than through an item decoration.
        layoutParams.setMargins(0, dimensionPixelSize, dimensionPixelSize, 0)
        holder.itemView.layoutParams = layoutParams

        val imageView = holder.getView<ImageView>(R.id.img_iv)
        // This is a plain substring check, so any string with "audio" anywhere in it, including in
        // a path segment, gets the icon.
        if (url.contains("audio")) {
            GlideUtils.loadResourceImage(
                context,
                imageView,
                R.mipmap.icon_audio,
                AppUtils.dpToPx(context, 0f),
                ResourceUtils2.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68),
                ResourceUtils2.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68),
                R.mipmap.icon_audio
            )
        } else {
            GlideUtils.loadCroppedImage(
                context,
                imageView,
                url,
                AppUtils.dpToPx(context, 6f),
                ResourceUtils2.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68),
                ResourceUtils2.getDimensionPixelSize(R.dimen.thumbnail_img_dimen_68),
                R.drawable.ic_default_small_img
            )
        }
    }

}
