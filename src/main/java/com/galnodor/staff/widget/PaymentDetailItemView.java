/*
 * A collapsible section with a title bar above a list of payment sub-types. It extends
 * FoldAnimRelativeLayout and supplies the view to fold (the RecyclerView), a way to read and set
 * its height, and a title background for each state. Tapping the title calls fold() or unfold()
 * depending on the inherited isShow flag. The three item clicks from PaymentDetailTypeAdapter are
 * passed on through OnOwnerItemClickListener and dropped while no listener is set.
 */
package com.galnodor.staff.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.calnonia.firecontrol.R;
import com.galnodor.staff.bean.payment.PaymentDetailOwnerEntity;
import com.galnodor.staff.bean.payment.PaymentDetailSubTypeEntity;

import java.util.List;

import rb.PaymentDetailTypeAdapter;

import v2.ClickTracker;

import zc.ResourceUtils;

public class PaymentDetailItemView extends FoldAnimRelativeLayout {

    private Context context;
    private LinearLayout llTitle;
    private TextView tvTitleLeft;
    private TextView tvTitleRight;
    private RecyclerView recyclerView;
    private PaymentDetailTypeAdapter typeAdapter;
    private OnOwnerItemClickListener onOwnerItemClickListener;

    public AppCompatCheckBox mCheckBox;

    public ImageView img_select;


    public PaymentDetailItemView(Context context) {
        super(context);
        init(context);
    }

    public PaymentDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PaymentDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call this after super, so the views and adapter exist before any
     * setter is used.
     */
    private void init(Context context) {
        View view = inflate(context, R.layout.payment_detail_item_view, this);
        llTitle = view.findViewById(R.id.ll_title);
        img_select = view.findViewById(R.id.img_select);

        tvTitleLeft = view.findViewById(R.id.tv_title_left);
        tvTitleRight = view.findViewById(R.id.tv_title_right);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        typeAdapter = new PaymentDetailTypeAdapter(context);
        recyclerView.setAdapter(typeAdapter);
        llTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                ClickTracker.onClick(v);
                // isShow comes from the base class, so each tap reverses whatever state the
                // section is in now.
                if (isShow) {
                    fold();
                } else {
                    unfold();
                }
                // This closes the onClickEventEnter call above; the two bracket the handler.
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Each adapter callback forwards to the method of the same shape. The listener is read at
        // click time, so it may be set after init.
        typeAdapter.setOwnerItemClickListener(new PaymentDetailTypeAdapter.OwnerItemClickListener() {
            @Override
            public void onItemClick(PaymentDetailOwnerEntity entity, int position) {
                if (onOwnerItemClickListener != null) {
                    onOwnerItemClickListener.onOwnerItemClick(entity, position);
                }
            }

            @Override
            public void onItemClickTwo(int parentLayoutPos, int childPos) {
                if (onOwnerItemClickListener != null) {
                    onOwnerItemClickListener.onOwnerItemClickTwo(parentLayoutPos,childPos);
                }
            }

            @Override
            public void onItemClick(int parentLayoutPos){
                if(onOwnerItemClickListener!=null){
                    onOwnerItemClickListener.onOwnerItemClick(parentLayoutPos);
                }
            }


        });
    }

    @Override
    public View getFoldView() {
        // The base class animates the height of this view when folding and unfolding.
        return recyclerView;
    }

    @Override
    public int getItemHeight() {
        // The RecyclerView's current laid-out height, which is 0 before the first layout pass.
        return recyclerView.getHeight();
    }

    @Override
    public void setItemHeight(int height) {
        // New LinearLayout params are built from the list's current ones to keep its width, and
        // only the height is replaced.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(recyclerView.getLayoutParams());
        params.height = height;
        recyclerView.setLayoutParams(params);
    }

    @Override
    protected void onUnfoldStart() {
        // The title background switches as soon as unfolding begins, but only once folding has
        // finished.
        llTitle.setBackgroundDrawable(ResourceUtils.getDrawable(R.mipmap.icon_shouqi));
    }

    @Override
    protected void onFoldEnd() {
        llTitle.setBackgroundDrawable(ResourceUtils.getDrawable(R.mipmap.icon_zhankai));
    }

    /**
     * The list is passed straight to the adapter; this view keeps no copy.
     */
    public void setDataList(List<PaymentDetailSubTypeEntity> dataList) {
        typeAdapter.setDataList(dataList);
    }

    public void setLeftText(String left) {
        tvTitleLeft.setText(left);
    }

    public void setRightText(String right) {
        tvTitleRight.setText(right);
    }

    /**
     * Replaces any earlier listener; passing null makes the forwarders above drop clicks.
     */
    public void setOnOwnerItemClickListener(OnOwnerItemClickListener onOwnerItemClickListener) {
        this.onOwnerItemClickListener = onOwnerItemClickListener;
    }

    public interface OnOwnerItemClickListener {
        void onOwnerItemClick(PaymentDetailOwnerEntity entity, int position);

        void onOwnerItemClickTwo(int parentLayoutPos, int childPos);

        void onOwnerItemClick(int parentLayoutPos);
    }
}
