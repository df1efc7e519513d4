/*
 * Lists the households passed in the arguments and acts on two kinds of tap. A tap on the call
 * icon splits the household's owner value on commas. A single entry is dialed directly; several
 * are shown in a bottom popup whose rows dial the matching entry, and the activity window is
 * dimmed while that popup is open. Any other tap opens CustomerInfoActivity for that household.
 * onCreateView sets context and rootView, and onActivityCreated then builds the list, measures one
 * popup row and inflates the popup that showPopup relies on.
 */
package app.customer;

import v2.ClickTracker;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.tagselect.ItemClickListener;
import app.util.AppUtils;
import butler.task.adapter2.PopupListAdapter;
import butler.task.adapter2.ZhuhuAdapter;

import com.galnodor.moudule_butler_task.R;
import com.galnodor.moudule_butler_task.document.CustomerInfoActivity;
import com.galnodor.moudule_butler_task.document.entity.ZhuhuModel;

import java.util.ArrayList;

public class HouseholdFragment extends Fragment implements ItemClickListener {

    private RecyclerView recyclerView;
    /**
     * Taken from the first element of the "infolist" argument in onActivityCreated. Adapter
     * positions index into it.
     */
    private ArrayList<ZhuhuModel> householdList = null;
    private ZhuhuAdapter householdAdapter;
    protected Context context;
    protected View rootView;
    /**
     * A new window is created on each showPopup. cancelPopview is wired only to that popup's
     * cancel button, so it runs after a window exists.
     */
    private PopupWindow popupWindow=null;
    private ViewGroup popupContainer = null;
    private View popupView = null;
    private PopupListAdapter popupAdapter;
    private RecyclerView popupRecyclerView;
    /**
     * Pixel height of one popup row. It is measured once in onActivityCreated and multiplied by
     * the entry count in showPopup.
     */
    private float popupItemHeight = 0;

    /**
     * Holds the entries split from the last tapped call icon and is cleared on every such tap.
     * Popup row positions index into it.
     */
    private ArrayList<String> phoneNumbers = new ArrayList<>();
    private void dialPhone(String phone){
        if(phone == null || phone.trim().length() <= 0){
            AppUtils.showNotice("用户未填写联系信息",context);
            return;
        }
        // ACTION_DIAL opens the dialer with the trimmed number filled in but does not place the
        // call. Null or blank input shows a notice instead.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
    }
    private void initPopupView(){
        if(this.context == null) return ;

        // Inflated once and reused as the content of every popup. The container and recycler view
        // found here are what showPopup resizes and fills.
        popupView = LayoutInflater.from(this.context).inflate(R.layout.item_customer_tellist, null, false);
        popupContainer = (ViewGroup) popupView.findViewById(R.id.listlayout);
        popupView.findViewById(R.id.textPopupCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.onClick(view);
                cancelPopview(view);
            }
        });
        popupRecyclerView = (RecyclerView) popupView.findViewById(R.id.rv_dynamic);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
        popupRecyclerView.setLayoutManager(linearLayoutManager);
        popupRecyclerView.addItemDecoration(new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL));
    }

    private float measurePopupHeight(){
        // With a null parent the inflated row carries no layout params, so the fallback of full
        // width and wrap-content height is used.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_list_pop, null, false);
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0,
                p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        // A fixed positive height is measured exactly. Wrap-content and match-parent are negative
        // constants, so they are measured unconstrained and give the row's natural height.
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);
        return view.getMeasuredHeight();

    }
    private void initAdapter(){
        householdAdapter = new ZhuhuAdapter(context,householdList);
        householdAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(householdAdapter);
    }
    public void showPopup(View v,ArrayList itemlist){
        if(this.context != null) {
            popupAdapter = new PopupListAdapter(this.context, itemlist);
            popupAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // onItemClick passes phoneNumbers itself as itemlist, so a row position picks
                    // the matching entry in phoneNumbers.
                    dialPhone(phoneNumbers.get(position));
                }
            });
            popupRecyclerView.setAdapter(popupAdapter);
            popupWindow = new PopupWindow(this.context);//实例化popupwindow对象
            popupWindow.setContentView(popupView);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Restores full opacity however the popup closes, whether by the cancel
                    // button, an outside touch or Back.
                    restoreWindowAlpha();
                }
            });
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            setWindowAlpha(0.4f);//使背后黑暗化
            // Example: with a 40 px row and 3 entries, the list area is 120 px and the window is
            // 120 px plus 60 dp. With more than 6 entries the window takes the full height
            // instead.
            if(phoneNumbers.size() > 6){
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }else{
                ViewGroup.LayoutParams layoutParams = popupContainer.getLayoutParams();
                layoutParams.height = (int)popupItemHeight * phoneNumbers.size();
                popupContainer.setLayoutParams(layoutParams);
                popupWindow.setHeight((int)popupItemHeight * phoneNumbers.size() + AppUtils.dpToPx(this.context,60.0f));
            }
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);//设置可触摸
            popupWindow.setFocusable(true);//设置能获取焦点
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);//设置进出场效果
            popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);//设置弹出位置
        }
    }



    public void cancelPopview(View v){
        // Dismissing fires the dismiss listener set in showPopup, which restores the window's
        // opacity.
        popupWindow.dismiss();
    }



    public void setWindowAlpha(float alpha) {//设置背后黑暗化的效果
        // Changes the alpha of the whole activity window, not just this fragment. A value of 0.4
        // dims it while the popup is open, and 1.0 restores it.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    public void restoreWindowAlpha() {//恢复屏幕不透明的效果
        setWindowAlpha(1.0f);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_dynamic);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The "infolist" argument is a list whose first element is the household list itself. A
        // missing bundle or an empty list throws here.
        this.householdList = (ArrayList) this.getArguments().getParcelableArrayList("infolist").get(0);
        initAdapter();
        // Measured after onCreateView has set context and before any popup can open, because
        // showPopup sizes the window from this value.
        popupItemHeight = measurePopupHeight();
        initPopupView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // The inflated root is kept in a field, so a later view re-creation returns the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhuhu, container, false);
        }
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void onItemClick(View itemView, int position) {
        if(itemView.getId() == R.id.imageCall) {
            String nameStr = householdList.get(position).getOwnerNames();
            // Cleared first so entries from an earlier tap never mix with this one.
            phoneNumbers.clear();
            if (nameStr != null  && nameStr.indexOf(',') == -1 && nameStr.length() > 0 ) {
                dialPhone(nameStr);
            } else {
                // Appending a comma makes every entry, including the last, end with one. Each pass
                // takes the text up to the first comma and keeps the rest through the final comma.
                // Example: "a,b" becomes "a,b,", then "b," once "a" is taken, then "" once "b" is
                // taken, leaving ["a","b"].
                String tempNames = nameStr + ',';
                while(tempNames.indexOf(',') > -1){
                    String tname = tempNames.substring(0,tempNames.indexOf(','));
                    phoneNumbers.add(tname);
                    int spaceindex = tempNames.lastIndexOf(',');
                    if(spaceindex > -1){
                        tempNames = tempNames.substring(tname.length() + 1,tempNames.lastIndexOf(',') + 1);
                    }
                }
                // A single entry comes only from a null or empty value, which yields "null" or ""
                // alone. tempNames is empty by this point, so dialPhone shows the no-contact
                // notice.
                if (phoneNumbers.size() == 1) {
                    dialPhone(tempNames);
                } else {
                    showPopup(itemView,phoneNumbers);
                }
            }
        } else {
            // The household's title, category and status are sent as the custid, custCode and
            // projectCode extras.
            ZhuhuModel zhuhuitem=householdList.get(position);
            String custid = zhuhuitem.getTitle();
            String custCode = zhuhuitem.getCategory();
            String projectCode = zhuhuitem.getStatus();

            Intent intent = new Intent(context, CustomerInfoActivity.class);
            intent.putExtra("custid",custid);
            intent.putExtra("custCode",custCode);
            intent.putExtra("projectCode",projectCode);
            context.startActivity(intent);
        }
    }

    /*
    不可见
    */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each of these lifecycle hooks reports to ClickTracker before calling the superclass.
        ClickTracker.trackHiddenChanged(this,hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        ClickTracker.trackPause(this);
        super.onPause();
    }


    @Override
    public void onResume() {
        ClickTracker.trackResume(this);
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ClickTracker.trackUserVisibleHint(this,isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

    }
}
