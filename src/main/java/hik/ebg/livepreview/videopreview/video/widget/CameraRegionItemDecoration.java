/*
 * Groups list rows by the type of each RegionBean and reserves a strip above the first row of
 * every group for a group heading. getItemOffsets and onDraw apply the same test, where a row
 * starts a group when it is at position 0 or its type differs from the row before it. Because both
 * use that test, the space reserved and the heading drawn fall on the same rows. Both read the
 * adapter's live data list on every layout and draw pass, so that list must stay in the adapter's
 * order.
 */
package hik.ebg.livepreview.videopreview.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.norbelia.rx_base.R;
import com.norbelia.rx_base.recyclerview.CommonAdapter;

import hik.ebg.livepreview.entry.bean.RegionBean;

import java.util.List;

/**
 * 按区域类型分组，在每组第一个条目上方留出标题空间并绘制标题
 */
public class CameraRegionItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Height of the heading strip in pixels, converted once from 55dp in the constructor; both the
     * top offset and the text baseline are derived from it.
     */
    private int itemTitleHeght;
    private TextPaint mTextPaint;
    private CommonAdapter<RegionBean> mAdapter;
    private Context context;
    private int type;

    public CameraRegionItemDecoration(Context context, CommonAdapter<RegionBean> adapter) {
        this.context = context;
        this.mAdapter = adapter;
        this.itemTitleHeght = SizeUtils.dp2px(55);
        initPaint();
    }

    /**
     * 画header的内容
     */
    private void drawItemTitle(Canvas c, RecyclerView parent, View view, int type) {
        // The baseline is set half a strip above the child's top: with a 165px strip and a child
        // top of 500, y = 500 - 82 = 418 when topMargin is zero, and the text starts at x = 0.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        //字体的位置
        int y = view.getTop() - itemTitleHeght / 2 + lp.topMargin;
        String text = obtainTitleText(type);
        c.drawText(text, 0, y, mTextPaint); // 绘制文本
    }

    private void initPaint() {
        //Text初始化----------------------------------------------
        mTextPaint = new TextPaint();
        mTextPaint.setTextSize(SizeUtils.dp2px(15));
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(context.getResources().getColor(R.color.rx_title_color));
    }

    //实现这个方法，使RecyclerView使用getItemOffsets偏移留出空间
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (mAdapter == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);//获取item下标
        List<RegionBean> datas = mAdapter.getDataList();
        // A child being removed can report NO_POSITION (-1), and a position can run past the list
        // if the data changed before the adapter was told; no offset is applied in either case.
        if (datas == null || position < 0 || datas.size() <= position) {
            return;
        }
        // Example: types [1, 1, 2] give offsets to positions 0 and 2 only; the short-circuit means
        // position - 1 is read only when position is above 0.
        boolean isHoverItem = position == 0 || datas.get(position).getType() != datas.get(position - 1).getType();
        if (isHoverItem) {
            outRect.top = itemTitleHeght; //留出画悬停Item的空间
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Only attached children are visited, so a heading is drawn just for groups whose first
        // row is laid out; onDraw runs before the children draw, into the strip left by
        // getItemOffsets.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            List<RegionBean> datas = mAdapter.getDataList();
            if (datas == null || datas.size() <= position) {
                // Unlike the NO_POSITION case, a position past the list ends the whole pass rather
                // than skipping one child.
                return;
            }
            boolean isHoverItem = position == 0 || datas.get(position).getType() != datas.get(position - 1).getType();
            if (isHoverItem) {
                drawItemTitle(c, parent, view, datas.get(position).getType());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

    }

    /**
     * 获得分类的文字
     */
    private String obtainTitleText(int position) {
        return "";
    }
}
