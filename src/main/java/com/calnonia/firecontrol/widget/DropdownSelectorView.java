/*
 * Shows a header with a checkbox that opens a full-width popup below it. The popup holds a flat
 * key/value list or, when the showSearchView attribute is set, a drill-down tree plus a search box
 * whose matches appear in that flat list. Tapping the header opens or closes the popup through
 * show and dismiss, which keep the checkbox state in step. A pick in either list moves the
 * selection mark, closes the popup, shows the item's name on the header in the highlight color and
 * stores its id in currentId, so later searches can mark it again. The tree is filled outside:
 * getLocationList passes the tree adapter, rootId and the title view's parent id to the
 * OnFetchLocationListListener.
 */
package com.calnonia.firecontrol.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnonia.firecontrol.R;
import com.calnonia.firecontrol.adapter.DropdownSelectorAdapter;
import com.calnonia.firecontrol.adapter.SelectOrganizationAdapter;
import com.calnonia.firecontrol.bean.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

import v2.ClickTracker;

public class DropdownSelectorView extends LinearLayout {
    private CheckBox cbDropdown;
    private LinearLayout llOuter;
    private PopupWindow selectorPopupWindow;
    private OnItemClickListener onItemClickListener;

    private DropdownSelectorAdapter listAdapter;
    private OnTreeItemClickListener onTreeItemClickListener;
    /**
     * Set by setDataList. Search results are filtered from it, and clearing the search puts it
     * back into the flat list. While it is null, a search finds nothing.
     */
    private List<KeyValueEntity> allDataList;

    private SearchContentView searchView;
    /**
     * Root given to setRoot and passed on with every fetch request. It is an empty string until
     * setRoot runs.
     */
    private String rootId = "";
    /**
     * Key of the last item picked from either list, empty until the first pick. Search results
     * compare each key with it to mark the selected entry again.
     */
    private String currentId = "";
    private SelectOrganizationTitleView selectOrganizationTitleView;
    private SelectOrganizationAdapter treeAdapter;
    /**
     * Placeholder caption. isUnCheckedStatus treats the header as unselected while its text equals
     * this value.
     */
    private String defaultText;
    private OnFetchLocationListListener onFetchLocationListListener;
    private Context context;

    public DropdownSelectorView(Context context) {
        super(context);
        init(context, null);
    }

    public DropdownSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DropdownSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Inflates the header into this view and builds the popup once. The popup content is inflated
     * with no parent because the PopupWindow owns it. Without showSearchView only the flat list is
     * visible. With it, the search box and tree are visible and the flat list is reused for search
     * results.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        View view = View.inflate(context, R.layout.firecontrol_layout_dropdown, this);
        llOuter = view.findViewById(R.id.ll_outer);
        cbDropdown = view.findViewById(R.id.cb_dropdown);

        View popupView = View.inflate(context, R.layout.widget_dropdown_popup, null);
        LinearLayout llTree = popupView.findViewById(R.id.ll_tree);
        RecyclerView rvList = popupView.findViewById(R.id.rv_list);
        ConstraintLayout clList = popupView.findViewById(R.id.cl_list);
        View cover = popupView.findViewById(R.id.view);
        // From the one-argument constructor attrs is null, so showSearchView falls back to false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DropdownSelectorView);
        boolean isShowSearchView = typedArray.getBoolean(R.styleable.DropdownSelectorView_showSearchView, false);
        typedArray.recycle();
        searchView = popupView.findViewById(R.id.search_view);
        searchView.setVisibility(isShowSearchView ? VISIBLE : GONE);
        clList.setVisibility(isShowSearchView ? GONE : VISIBLE);
        llTree.setVisibility(isShowSearchView ? VISIBLE : GONE);
        // selectOrganizationTitleView and treeAdapter are created only here, so setRoot,
        // recoveryCurrentSpace and getLocationList need showSearchView set to true.
        if (isShowSearchView) {
            RecyclerView rvTreeList = popupView.findViewById(R.id.rv_tree_list);
            rvTreeList.setLayoutManager(new LinearLayoutManager(context));
            selectOrganizationTitleView = popupView.findViewById(R.id.select_organization_view);
            // Moving to another level of the title path reloads the tree for the new parent id.
            selectOrganizationTitleView.setOnSpaceChangeListener(position -> {
                getLocationList(true);
            });
            treeAdapter = new SelectOrganizationAdapter(context);
            treeAdapter.setOnItemClickListener((view1, item, position) -> {
                // An item of type 1 becomes the current space in the title view and the tree
                // reloads beneath it. Any other type is taken as the pick.
                if (item.getType() == 1) {
                    selectOrganizationTitleView.setCurrentSpaceName(item.getName(), item.getId());
                    getLocationList(true);
                } else {
                    if (onTreeItemClickListener != null) {
                        // currentId changes only when a tree listener is registered.
                        currentId = item.getProjectId();
                        onTreeItemClickListener.onTreeItemClick(item.getProjectId(), item.getName(), position);
                    }
                    // Unchecks each checked row and redraws only those rows, so after the new item
                    // is checked below just one row stays checked.
                    for (int i = 0; i < treeAdapter.getCurrentList().size(); i++) {
                        if (treeAdapter.getCurrentList().get(i).isChecked()) {
                            treeAdapter.getCurrentList().get(i).setChecked(false);
                            treeAdapter.notifyItemChanged(i);
                        }
                    }
                    item.setChecked(true);
                    treeAdapter.notifyItemChanged(position);
                    dismiss();
                    // The header text is read back from the adapter's current list at the clicked
                    // position.
                    cbDropdown.setText(treeAdapter.getCurrentList().get(position).getName());
                    cbDropdown.setTextColor(context.getResources().getColor(R.color.color_d97f00));
                }
            });
            rvTreeList.setAdapter(treeAdapter);
            View noData = popupView.findViewById(R.id.tv_noData);
            searchView.setHintText("搜索项目");
            // A non-empty key hides the tree and shows the flat list, filled with the entries of
            // allDataList whose value contains the key as a case-sensitive substring. Each match's
            // select flag is reset and set again only where its key equals currentId. Because
            // these are the same objects, allDataList carries the flags too. Example: values
            // "North Hall" and "South Gate" with key "Hall" leave one row. An empty key returns to
            // the tree.
            searchView.setAfterTextChangedListener(key -> {
                if (key.length() > 0) {
                    clList.setVisibility(View.VISIBLE);
                    llTree.setVisibility(View.GONE);
                    List<KeyValueEntity> dataList1 = new ArrayList<>();
                    if (allDataList != null) {
                        for (KeyValueEntity data : allDataList) {
                            if (data.getValue().contains(key)) {
                                data.setSelect(false);
                                if (currentId.equals(data.getKey())) {
                                    data.setSelect(true);
                                }
                                dataList1.add(data);
                            }
                        }
                    }
                    noData.setVisibility(dataList1.size() == 0 ? VISIBLE : GONE);
                    listAdapter.setNewData(dataList1);
                } else {
                    clList.setVisibility(View.GONE);
                    llTree.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                }
            });

            // Clearing the search puts the whole list back into the flat adapter and hides the
            // empty-result text.
            searchView.setOnClearListener(() -> {
                noData.setVisibility(View.GONE);
                listAdapter.setNewData(allDataList);
            });
        }

        // Taps on the cover view and on the list container close the popup.
        cover.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (selectorPopupWindow != null && selectorPopupWindow.isShowing()) {
                dismiss();
            }
        });

        clList.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (selectorPopupWindow != null && selectorPopupWindow.isShowing()) {
                dismiss();
            }
        });


        // The popup is full width and its height wraps its content. Being focusable lets the
        // search box take typing and the soft keyboard, which pans the window instead of resizing
        // it.
        selectorPopupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT
                , LayoutParams.WRAP_CONTENT);
        selectorPopupWindow.setFocusable(true);
        selectorPopupWindow.setOutsideTouchable(false);
        selectorPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        selectorPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 设置监听
        selectorPopupWindow.setOnDismissListener(() -> {
            // However the popup closes, including the back key, the header unchecks and the search
            // box's clear action runs.
            cbDropdown.setChecked(false);
            searchView.clickClearIcon();
        });

        rvList.setLayoutManager(new LinearLayoutManager(context));
        listAdapter = new DropdownSelectorAdapter();
        rvList.setAdapter(listAdapter);
        // Flat-list pick: positions with no item are ignored. Otherwise it records the key,
        // notifies the listener, moves the select mark, closes the popup and shows the value on
        // the header.
        listAdapter.setOnItemClickListener((adapter, view2, position) -> {
            KeyValueEntity data = listAdapter.getItem(position);
            if (data == null) {
                return;
            }
            if (onItemClickListener != null) {
                currentId = data.getKey();
                // During a search the position indexes the filtered list shown, not allDataList.
                onItemClickListener.onListItemClick(data.getKey(), data.getValue(), position);
            }
            for (int i = 0; i < listAdapter.getItemCount(); i++) {
                KeyValueEntity oldData = listAdapter.getItem(i);
                if (oldData != null && oldData.isSelect()) {
                    oldData.setSelect(false);
                    listAdapter.notifyItemChanged(i);
                }
            }
            data.setSelect(true);
            listAdapter.notifyItemChanged(position);
            dismiss();
            cbDropdown.setText(data.getValue());
            cbDropdown.setTextColor(context.getResources().getColor(R.color.color_d97f00));
            // Runs the clear action after the pick as well as from the dismiss listener.
            searchView.clickClearIcon();
        });


        // A header tap opens the popup, anchored under llOuter at zero offset, or closes it if it
        // is showing.
        llOuter.setOnClickListener(v -> {
            ClickTracker.onClick(v);
            if (!selectorPopupWindow.isShowing()) {
                show(llOuter, 0, 0);
            } else {
                dismiss();
            }
        });
    }

    /**
     * Compares the header text with defaultText. Before any setDefaultText call defaultText is
     * null, and String.equals(null) returns false.
     */
    public boolean isUnCheckedStatus() {
        return cbDropdown.getText().toString().equals(defaultText);
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
        cbDropdown.setText(defaultText);
    }

    public void setDefaultText(String text, boolean isDefault) {
        this.defaultText = text;
        cbDropdown.setText(text);
    }

    /**
     * Stores the placeholder but shows a different value in the highlight color, so
     * isUnCheckedStatus returns false unless value equals text.
     */
    public void setDefaultText(String text, String value) {
        this.defaultText = text;
        cbDropdown.setText(value);
        cbDropdown.setTextColor(context.getResources().getColor(R.color.color_d97f00));
    }

    /**
     * Same as the two-string form, but recolors only when needColor is true.
     */
    public void setDefaultText(String text, String value, boolean needColor) {
        this.defaultText = text;
        cbDropdown.setText(value);
        if (needColor) {
            cbDropdown.setTextColor(context.getResources().getColor(R.color.color_d97f00));
        }
    }

    /**
     * allDataList keeps a reference to the caller's list itself, so later changes to that list
     * reach the search.
     */
    public void setDataList(List<KeyValueEntity> dataList) {
        this.allDataList = dataList;
        listAdapter.setNewData(dataList);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTreeItemClickListener(OnTreeItemClickListener onTreeItemClickListener) {
        this.onTreeItemClickListener = onTreeItemClickListener;
    }

    public void show(View parent, int x, int y) {
        cbDropdown.setChecked(true);
        selectorPopupWindow.showAsDropDown(parent, x, y);
    }

    public void dismiss() {
        cbDropdown.setChecked(false);
        selectorPopupWindow.dismiss();
    }

    public boolean isShowing() {
        return selectorPopupWindow.isShowing();
    }

    /**
     * Hands the root to the title view and selects its level at index 0. It does not fetch the
     * tree itself.
     */
    public void setRoot(String rootId, String rootTitle) {
        this.rootId = rootId;
        selectOrganizationTitleView.setRootId(rootId, rootTitle);
        selectOrganizationTitleView.setCurrentSpace(0);
    }

    public void recoveryCurrentSpace(String spaceName, String spaceId) {
        selectOrganizationTitleView.setCurrentSpaceName(spaceName, spaceId);
    }

    /**
     * Does nothing without a listener. Otherwise it passes the parent id the title view now points
     * at, and passes reload through unchanged.
     */
    public void getLocationList(boolean reload) {
        if (onFetchLocationListListener != null) {
            onFetchLocationListListener.onFetchLocationList(treeAdapter, rootId, selectOrganizationTitleView.getParentId(), reload);
        }
    }

    public void setOnFetchLocationListListener(OnFetchLocationListListener onFetchLocationListListener) {
        this.onFetchLocationListListener = onFetchLocationListListener;
    }

    /**
     * Receives the tree adapter together with the root id, the current parent id and the reload
     * flag.
     */
    public interface OnFetchLocationListListener {
        void onFetchLocationList(SelectOrganizationAdapter adapter, String rootId, String parentId, boolean reload);
    }

}
