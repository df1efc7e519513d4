/*
 * Shows a one-entry notice saying certain functions have moved to another section of the
 * workbench. onCreate sets up a translucent, full-screen window anchored to the bottom. It picks
 * the message and icon from the "fromtype" extra and gives a one-item list to the inner
 * ItemAdapter, which binds them into item_guide rows. Tapping the close icon or the root layout
 * finishes the activity.
 */
package com.galnodor.staff.home.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnodor.staff.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 引导活动类
 */
public class GuideActivity extends Activity {

    private RecyclerView recyclerView;
    private ImageView closeView;
    private TextView titleView;
    /**
     * Each map holds an "info" text and an "imv" drawable resource id. The list is built once in
     * onCreate and read by ItemAdapter.
     */
    private List<HashMap<String, Object>> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later the status bar becomes translucent, so content can draw beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //透明状态栏
        }
        setContentView(R.layout.dialog_guide);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The first child of the content frame is the inflated layout root. Setting
            // fitsSystemWindows and clipToPadding makes it pad itself below the translucent status
            // bar instead of being covered.
            ViewGroup contentRoot = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
            contentRoot.setFitsSystemWindows(true);
            contentRoot.setClipToPadding(true);
        }
        String fromType = getIntent().getStringExtra("fromtype");
        recyclerView = findViewById(R.id.guidlediolog_rv_info);
        closeView = findViewById(R.id.guidlediolog_imv_close);
        titleView = findViewById(R.id.guidlediolog_tv_title);
        titleView.setText("功能挪位置了");
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v2.ClickTracker.onClick(view);
                GuideActivity.this.finish();
            }
        });
        ((RelativeLayout) findViewById(R.id.guidlediolog_rv_root)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v2.ClickTracker.onClick(view);
                GuideActivity.this.finish();
            }
        });
        // Clearing decor padding and setting match-parent width and height with bottom gravity
        // makes the layout cover the whole window.
        Window mWindow = getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(lp);
        items = new ArrayList<>();
        HashMap<String, Object> item = new HashMap<>();
        // Only the exact value "myfragm" selects the first message and icon. Null or any other
        // value falls through to the second pair.
        if (fromType != null && fromType.equals("myfragm")) {
            item.put("info", "“到家”“家修”相关功能挪到工作台的“多经服务”里了");
            // The resource id is stored boxed as an Object, and onBindViewHolder converts it back
            // to an int.
            item.put("imv", R.mipmap.ic_work_comm8);
        } else {
            item.put("info", "“开门”“门禁”相关功能挪到工作台的“秩序安全”里了");
            item.put("imv", R.mipmap.ic_work_comm2);
        }
        items.add(item);
        recyclerView.setLayoutManager(new LinearLayoutManager(GuideActivity.this));
        ItemAdapter myAdapter = new ItemAdapter();
        recyclerView.setAdapter(myAdapter);
    }

    private class ItemAdapter extends RecyclerView.Adapter {

        @Override
        public ItemAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(GuideActivity.this).inflate(R.layout.item_guide, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Returns zero rows if the list has not been built yet.
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ItemViewHolder localViewHolder = (ItemViewHolder) holder;
            localViewHolder.infoView.setText(items.get(position).get("info").toString());
            // Recovers the int id through toString and Integer.parseInt. For example, a stored
            // Integer becomes its decimal string and parses back to the same id.
            localViewHolder.logoView.setImageDrawable(
                    getResources().getDrawable(Integer.parseInt(items.get(position).get("imv").toString()))
            );
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public ImageView logoView;
            public TextView infoView;

            public ItemViewHolder(View view) {
                super(view);
                infoView = view.findViewById(R.id.guideitem_tv_info);
                logoView = view.findViewById(R.id.guideitem_iv_logo);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch event goes to ClickTracker.trackTouch first and is then dispatched as usual.
        // The return value is always the normal dispatch result.
        v2.ClickTracker.trackTouch(event);
        return super.dispatchTouchEvent(event);
    }
}
