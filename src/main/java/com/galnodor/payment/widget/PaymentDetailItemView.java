/*
 * A foldable list item for a payment detail screen: a title bar with left and right texts above a
 * vertical list of sub-type rows. Tapping the title calls expand or collapse on
 * FoldAnimRelativeLayout, depending on the inherited expanded flag. The overridden hooks expose
 * the list as the fold view and read or set its height for the animation, while onExpandStart and
 * onCollapseEnd swap the title background. Clicks inside the list are passed from SubTypeAdapter
 * to the single OwnerItemClickListener set by the host.
 */
package com.galnodor.payment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.payment.R;
import com.galnodor.payment.api.entity.PaymentDetailOwnerEntity;
import com.galnodor.payment.api.entity.PaymentDetailSubTypeEntity;

import app.util.ResourceUtils2;

import payment.adapter.SubTypeAdapter;

import v2.ClickTracker;

import java.util.List;

public class PaymentDetailItemView extends FoldAnimRelativeLayout {
    private TextView leftText;
    private TextView rightText;
    private LinearLayout titleLayout;
    private RecyclerView ownerList;
    private SubTypeAdapter ownerAdapter;
    /**
     * Public, so code outside this class can change the select icon directly.
     */
    public ImageView selectImage;
    private OwnerItemClickListener ownerClickListener;

    public PaymentDetailItemView(Context context) {
        super(context);
        initView(context);
    }

    public PaymentDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PaymentDetailItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * All three constructors call this right after super, so every view field is set before any
     * other method uses it.
     */
    private void initView(Context context) {
        View rootView = View.inflate(context, R.layout.item_payment_detail, this);
        titleLayout = rootView.findViewById(R.id.ll_title);
        selectImage = rootView.findViewById(R.id.img_select);
        leftText = rootView.findViewById(R.id.tv_title_left);
        rightText = rootView.findViewById(R.id.tv_title_right);
        ownerList = rootView.findViewById(R.id.rv);
        ownerList.setLayoutManager(new LinearLayoutManager(context));
        ownerAdapter = new SubTypeAdapter(context);
        ownerList.setAdapter(ownerAdapter);
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // expanded comes from FoldAnimRelativeLayout, so this tap toggles the fold state
                // that the superclass keeps.
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
            }
        });

        // Each adapter callback is forwarded only if a listener is set. Clicks that arrive before
        // setOnOwnerItemClickListener is called are dropped.
        ownerAdapter.setListener(new SubTypeAdapter.SubTypeClickListener() {
            @Override
            public void onOwnerClick(PaymentDetailOwnerEntity entity, int position) {
                if (ownerClickListener != null) {
                    ownerClickListener.onOwnerChildClick(entity, position);
                }
            }

            @Override
            public void onSubItemClick(int index, int position) {
                if (ownerClickListener != null) {
                    ownerClickListener.onOwnerChildChanged(index, position);
                }
            }

            @Override
            public void onItemClick(int position) {
                if (ownerClickListener != null) {
                    ownerClickListener.onOwnerItemClick(position);
                }
            }
        });
    }

    @Override
    protected void onExpandStart() {
        // The title switches to the top-rounded background as soon as expanding starts.
        titleLayout.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.shape_top_radius_4dp_gradient_bg));
    }

    @Override
    protected void onCollapseEnd() {
        // The full-radius background comes back only after collapsing ends, so the title keeps its
        // expanded look for the whole collapse animation.
        titleLayout.setBackgroundDrawable(ResourceUtils2.getDrawable(R.drawable.shape_radius_6dp_gradient_ffba46_f39800_bg));
    }

    @Override
    public View getFoldView() {
        return ownerList;
    }

    @Override
    public int getItemHeight() {
        // This is the list's current laid-out height, which is 0 before the first layout pass.
        return ownerList.getHeight();
    }

    public void setDataList(List<PaymentDetailSubTypeEntity> depositEntity) {
        // The adapter gets the list as given; this view keeps no copy of it.
        ownerAdapter.setDataList(depositEntity);
    }

    @Override
    public void setItemHeight(int childHeight) {
        // Builds new LinearLayout params from the list's current ones and replaces only the
        // height, in pixels, with the value given.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ownerList.getLayoutParams());
        params.height = childHeight;
        ownerList.setLayoutParams(params);
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    public void setOnOwnerItemClickListener(OwnerItemClickListener listener) {
        ownerClickListener = listener;
    }

    /**
     * Set through setOnOwnerItemClickListener. Each method maps one-to-one onto a SubTypeAdapter
     * callback.
     */
    public interface OwnerItemClickListener {
        void onOwnerChildClick(PaymentDetailOwnerEntity entity, int position);

        void onOwnerChildChanged(int index, int position);

        void onOwnerItemClick(int position);
    }
}
