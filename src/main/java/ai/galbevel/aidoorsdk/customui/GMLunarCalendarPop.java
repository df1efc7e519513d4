/*
 * Shows a full-width popup anchored to the bottom of the screen, with a month grid where the user
 * moves by month or year, taps a day and confirms it. bindingView creates the Calendar and the
 * adapter and draws the current month. Each arrow shifts that shared calendar, and refreshData
 * rebuilds the title and the grid from it. A tap on a day marks one item and stores it in
 * selected. The confirm button passes that item's date string to the DateSelectListener and then
 * hides the popup.
 */
package ai.galbevel.aidoorsdk.customui;

import ai.galbevel.aidoorsdk.R;
import ai.galbevel.aidoorsdk.adapter.McBaseViewHolder;
import ai.galbevel.aidoorsdk.customui.adapter.LunarCalendarAdapter;
import ai.galbevel.aidoorsdk.customui.model.CheckCalendarModel;
import ai.galbevel.aidoorsdk.databinding.WidgetPopLunarCalendarSelectBinding;
import ai.galbevel.aidoorsdk.network.utils.TimeUtil;
import ai.galbevel.aidoorsdk.utils.GMToastUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import v2.ClickTracker;

public class GMLunarCalendarPop extends GmrcPopControl<WidgetPopLunarCalendarSelectBinding> implements McBaseViewHolder.RecyclerViewClickListener, View.OnClickListener {
    /**
     * Title pattern: a four-digit year, the year character, the month without a leading zero, then
     * the month character.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月");
    /**
     * This is the cursor month for the grid. It is null until bindingView runs, so no navigation
     * method may run before then.
     */
    private Calendar calendar;
    private LunarCalendarAdapter adapter;
    private DateSelectListener listener;
    /**
     * Last tapped day. It stays null until a tap passes the past-date check, and the confirm
     * branch tests for that.
     */
    private CheckCalendarModel selected;

    public GMLunarCalendarPop(Activity context, DateSelectListener listener) {
        super(context);
        this.listener = listener;
        width =ViewGroup.LayoutParams.MATCH_PARENT;

    }

    private void nextMonth() {
        calendar.add(Calendar.MONTH, 1);
        refreshData();
    }

    private void nextYear() {
        calendar.add(Calendar.YEAR, 1);
        refreshData();
    }

    private void preMonth() {
        calendar.add(Calendar.MONTH, -1);
        refreshData();
    }

    private void preYear() {
        calendar.add(Calendar.YEAR, -1);
        refreshData();
    }

    /**
     * Reads only the calendar cursor, so every navigation method calls this after its add.
     * TimeUtil.getCurrentMonth supplies the items for the cursor's millisecond time.
     */
    private void refreshData() {
        String title = sdf.format(calendar.getTime());
        List<CheckCalendarModel> currentMonth = TimeUtil.getCurrentMonth(calendar.getTimeInMillis());
        popBinding.setTitle(title);
        adapter.refresh(currentMonth);
    }

    public interface DateSelectListener {
        void onSelected(String date);
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.month_next_iv) {
            nextMonth();
        } else if (id == R.id.month_previous_iv) {
            preMonth();
        } else if (id == R.id.year_next_iv) {
            nextYear();
        } else if (id == R.id.year_previous_iv) {
            preYear();

        } else if (id == R.id.confirm_tv) {
            // Confirm needs a selection with a non-empty date. Otherwise a toast asks the user to
            // pick a date and the popup stays open.
            if (selected==null||TextUtils.isEmpty(selected.getDate())){
                GMToastUtils.showCommanToast(context, "请选择日期");
                return;
            }
            if (listener != null&&selected!=null) {
                listener.onSelected(selected.getDate());
            }
            hide();
        } else if (id == R.id.cancel_tv) {
            hide();
        }
    }

    @Override
    public void onItemClick(int postion) {
        CheckCalendarModel item= adapter.getItems().get(postion);
        Log.e("bingo", "time:" + item.getDate());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        // If the date string fails to parse, the stack trace is printed and the tap still selects
        // the item, because the past-date check runs only inside the try.
        try {
            date =  dateFormat.parse(item.getDate());
            long day = date.getTime();
            if(day+TimeUtil.dayToSencond(1)*1000<TimeUtil.timeToStamp(TimeUtil.getCurrentData())*1000L)return;//过去的时间选不了
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Exactly one item ends up selected: the tapped one is set and every other one is cleared.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (postion == i) {
                adapter.getItems().get(i).setSelected(true);
            } else {
                adapter.getItems().get(i).setSelected(false);
            }
        }
        selected=adapter.getItems().get(postion);
    }

    @Override
    protected int setLayoutID() {
        return R.layout.widget_pop_lunar_calendar_select;
    }

    @Override
    public void show(View parentView) {
        if (mPopupWindow == null) {
            initPop();
        }
        setBgAlpha();
        mPopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

    }

    @Override
    protected void bindingView(WidgetPopLunarCalendarSelectBinding binding) {
        binding.setOnClick(this);
        calendar = Calendar.getInstance();
        // Seven columns, so the adapter's items wrap into rows of seven.
        binding.rv.setLayoutManager(new GridLayoutManager(context, 7));
        List<CheckCalendarModel> week = new ArrayList<>();
        // The adapter starts with an empty list, and refreshData fills it at the end of this
        // method.
        adapter = new LunarCalendarAdapter(context, week, this);
        binding.rv.setAdapter(adapter);
        refreshData();
    }
}
