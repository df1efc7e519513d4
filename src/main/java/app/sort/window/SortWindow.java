/*
 * Dialog that lets the user pick and order app shortcuts across three groups: permitted pinned
 * entries, a list of chosen entries, and rows of remaining entries. bindEntity splits the given
 * entity into those groups, filters each group by WorkbenchManager permission, fills both adapters
 * and inflates one row per remaining entry. Tapping delete on a chosen item moves it into the
 * remaining rows, and tapping add on a row moves it back to the end of the chosen list. Confirming
 * passes the pinned plus chosen entries, and the remaining entries, to the dialog's callback.
 * initView must run before bindEntity, since bindEntity uses both adapters.
 */
package app.sort.window;

import adapter.ShortCutDisabledAdapter;
import adapter.ShortCutEditAdapter;

import v2.ClickTracker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils2;

import com.galnodor.common.widget.entity.KeyValueEntity;
import com.galnodor.staff.R;
import com.galnodor.staff.bean.payment.ShortCutEntity;
import com.galnodor.staff.bean.todo.ShortCut;

import dialog.BaseDialog;

import binding.BindView2;
import inject.OnClick;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import listener.OnRecyclerItemClickListener;

import recycler.AdapterListener;

import workbench.WorkbenchManager;

/**
 * 应用排序窗口
 */
public class SortWindow extends BaseDialog {

    /**
     * Holds the pinned entries; they come first in the list passed on confirm.
     */
    private ShortCutDisabledAdapter disableAdapter;

    /**
     * Holds the chosen entries in display order; entries leave it through their delete icon and
     * are appended from the remaining rows.
     */
    private ShortCutEditAdapter sortAdapter;

    @BindView2(R.id.recyclerDisable)
    private RecyclerView disableRecycler;

    @BindView2(R.id.recyclerSort)
    private RecyclerView sortRecycler;

    @BindView2(R.id.tvTitle)
    private TextView titleView;

    @BindView2(R.id.tvContent)
    private TextView contentView;

    @BindView2(R.id.llMore)
    private LinearLayout moreLayout;

    /**
     * Entries currently shown as rows in moreLayout, kept in step with those views; rebuilt by
     * each bindEntity call and passed as the second argument of onConfirm.
     */
    private List<ShortCut> shortCuts;

    /**
     * Picks which title and description refreshText shows.
     */
    public enum SortMode {
        ShortCut,
        Conmmon,
    }

    private SortMode mode;

    public SortWindow(Context context,SortMode mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * Either button closes the dialog after its callback runs; with no callback set, confirm only
     * closes. The confirmed list puts pinned entries before chosen ones, keeping the order shown
     * in each list.
     */
    @OnClick({R.id.tvCancel, R.id.tvSure})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancel:
                if (callback != null) {
                    callback.onCancel();
                }
                break;
            case R.id.tvSure:
                if (callback != null) {
                    List<ShortCut> setting = new ArrayList<>();
                    setting.addAll(disableAdapter.getData());
                    setting.addAll(sortAdapter.getData());
                    callback.onConfirm(setting, shortCuts);
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Sets the mode-specific title and description before the base dialog refreshes; mode must be
     * non-null, since switching on a null enum throws.
     */
    @Override
    public void refreshText() {
        switch (mode){
            case ShortCut:
                titleView.setText("添加快捷入口");
                contentView.setText("添加应用到快捷入口位置，在下方选择\n添加并排序整理您经常使用的应用");
                break;

            case Conmmon:
                titleView.setText("添加常用应用");
                contentView.setText("添加应用到常用功能位置，在下方选择\n添加并排序整理您常使用的应用");
                break;
        }
        super.refreshText();
    }

    /**
     * Creates both adapters and binds them as vertical lists; only the chosen list gets item touch
     * handling and a child-click listener.
     */
    @Override
    protected void initView() {
        disableAdapter = new ShortCutDisabledAdapter(context);
        sortAdapter = new ShortCutEditAdapter(context);
        disableAdapter.bindRecyclerView(disableRecycler, AdapterListener.VERTICAL, false);
        sortAdapter.bindRecyclerView(sortRecycler, AdapterListener.VERTICAL, false);

        sortAdapter.attachItemTouch(sortRecycler);

        sortAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemChildClick(View view, View childView, int position) {
                switch (childView.getId()) {
                    // Delete icon: the entry leaves the chosen list and becomes a remaining row,
                    // so it can be added back later; the list is edited directly, hence the full
                    // notifyDataSetChanged.
                    case R.id.ivDel:
                        ShortCut entity = sortAdapter.getData().remove(position);
                        addShortCut(entity);
                        sortAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Returns without changes when the entity or its setting list is null; a null unset list
     * counts as empty. The lists below are new ArrayLists, so removals here leave the entity's own
     * lists untouched.
     */
    public void bindEntity(ShortCutEntity entity) {
        if (entity == null || entity.getSetting() == null) {
            return;
        }

        List<ShortCut> disabledEntities = new ArrayList<>();
        List<ShortCut> sortEntities = new ArrayList<>();

        List<ShortCut> moreEntities = new ArrayList<>();
        // Clears rows from an earlier bind before new ones are added.
        moreLayout.removeAllViews();

        if (entity.getSetting().size() > 0) {
            sortEntities.addAll(entity.getSetting());
        }

        if (entity.getUnSetting() != null && entity.getUnSetting().size() > 0) {
            moreEntities.addAll(entity.getUnSetting());
        }

        // Names of the four pinned actions, matched against each entry's pname.
        Set<String> hideAction = new HashSet<>();
        hideAction.add(ResourceUtils2.getString(R.string.smart_work));
        hideAction.add(ResourceUtils2.getString(R.string.smart_it));
        hideAction.add(ResourceUtils2.getString(R.string.mobile_clock_in));
        hideAction.add(ResourceUtils2.getString(R.string.create_order));

        // Same names, in the order the pinned list shows them.
        String[] orderStrings = {ResourceUtils2.getString(R.string.smart_work),
                ResourceUtils2.getString(R.string.smart_it),
                ResourceUtils2.getString(R.string.mobile_clock_in),
                ResourceUtils2.getString(R.string.create_order)};
        // For each pinned name, a chosen entry wins over a remaining one, and a match moves to the
        // pinned list only if permitted. Removing it from sortEntities does nothing when it came
        // from moreEntities; the next loop clears it from there.
        for (String action : orderStrings) {
            ShortCut shortCut = findByPname(sortEntities, action);
            if (shortCut == null) {
                shortCut = findByPname(moreEntities, action);
            }

            if (shortCut != null && WorkbenchManager.getInstance().checkPermission(action)) {
                disabledEntities.add(shortCut);
                sortEntities.remove(shortCut);
            }
        }

        // Pulls every pinned-name entry out of the remaining list, adding it to the pinned list
        // only if no entry with that pname is there yet; i-- steps back so the element shifted
        // into slot i is not skipped. Example: if smart_it sits in both the chosen and remaining
        // lists, the chosen one was pinned above and the remaining duplicate is only dropped here.
        for (int i = 0; i < moreEntities.size(); i++) {
            ShortCut temp = moreEntities.get(i);
            if (hideAction.contains(temp.getPname())) {
                if (!containsPname(disabledEntities, temp.getPname())) {
                    disabledEntities.add(temp);
                }
                moreEntities.remove(i);
                i--;
            }
        }

        // Drops entries without permission from each list in turn; after this the pinned list
        // holds only permitted pinned names, in orderStrings order.
        for (int i = 0; i < disabledEntities.size(); i++) {
            ShortCut temp = disabledEntities.get(i);
            if (!WorkbenchManager.getInstance().checkPermission(temp.getPname())) {
                disabledEntities.remove(i);
                i--;
            }
        }

        for (int i = 0; i < sortEntities.size(); i++) {
            ShortCut temp = sortEntities.get(i);
            if (!WorkbenchManager.getInstance().checkPermission(temp.getPname())) {
                sortEntities.remove(i);
                i--;
            }
        }

        for (int i = 0; i < moreEntities.size(); i++) {
            ShortCut temp = moreEntities.get(i);
            if (!WorkbenchManager.getInstance().checkPermission(temp.getPname())) {
                moreEntities.remove(i);
                i--;
            }
        }

        // Adapters get the final lists; the remaining entries are then turned into rows one by
        // one, which also refills shortCuts.
        disableAdapter.setDataAndNotify(disabledEntities);
        sortAdapter.setDataAndNotify(sortEntities);

        shortCuts = new ArrayList<>();
        for (int i = 0; i < moreEntities.size(); i++) {
            addShortCut(moreEntities.get(i));
        }
        refreshText();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.window_sort;
    }

    /**
     * Inflates one remaining row, tags its root with the entry, appends it to moreLayout and
     * records it in shortCuts. The icon uses the workbench entry's type as a drawable resource id.
     */
    private void addShortCut(ShortCut shortCut) {
        View view = LayoutInflater.from(context).inflate(R.layout.window_sort_more_item, null);
        KeyValueEntity keyValueEntity = WorkbenchManager.getInstance().getEntryOrDefault(shortCut.getPname());
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        ImageView ivIcon = view.findViewById(R.id.ivIcon);
        ImageView ivAdd = view.findViewById(R.id.ivAdd);
        view.setTag(shortCut);

        // 功能名称
        tvTitle.setText(shortCut.getPname());

        ivIcon.setImageDrawable(context.getResources().getDrawable(keyValueEntity.getType()));
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Relies on the add icon sitting two levels below the row's FrameLayout root,
                // which carries the ShortCut tag set above.
                FrameLayout frameLayout = (FrameLayout) v.getParent().getParent();
                ShortCut shortCut = (ShortCut) frameLayout.getTag();
                // 从界面移除
                removeShortCutView(frameLayout);

                // The entry goes to the end of the chosen list.
                sortAdapter.getData().add(shortCut);
                sortAdapter.notifyDataSetChanged();
            }
        });

        moreLayout.addView(view);

        shortCuts.add(shortCut);
    }

    /**
     * Returns false for an empty list; action must be non-null.
     */
    private boolean containsPname(List<ShortCut> shortCuts, String action) {
        for (ShortCut sc : shortCuts) {
            if (action.equals(sc.getPname())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null-safe lookup returning the first entry whose pname equals action, or null.
     */
    private ShortCut findByPname(List<ShortCut> shortCuts, String action) {
        if (shortCuts == null || shortCuts.isEmpty() || action == null) {
            return null;
        }

        for (ShortCut shortCut : shortCuts) {
            if (action.equals(shortCut.getPname())) {
                return shortCut;
            }
        }
        return null;
    }

    /**
     * Removes the row and its entry; List.remove(Object) drops the first element equal to the
     * row's tag.
     */
    private void removeShortCutView(View frameLayout) {
        moreLayout.removeView(frameLayout);
        shortCuts.remove(frameLayout.getTag());
    }
}
