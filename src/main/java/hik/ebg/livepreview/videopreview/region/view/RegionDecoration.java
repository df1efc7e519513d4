/*
 * Item decoration that spaces the region tags evenly; reset makes the list ask for the offsets
 * again.
 */
package hik.ebg.livepreview.videopreview.region.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 区域标签之间的间距；列表换了数据后 reset 让它重新排布
 */
public class RegionDecoration extends RecyclerView.ItemDecoration {
    private final RecyclerView recyclerView;
    private final int space;

    public RegionDecoration(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.space = SizeUtils.dp2px(8);
    }

    public void reset() {
        recyclerView.invalidateItemDecorations();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Adds half of the 8 dp space on each side, so two neighbouring tags end up a full 8 dp
        // apart and tags at the edge keep 4 dp.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
