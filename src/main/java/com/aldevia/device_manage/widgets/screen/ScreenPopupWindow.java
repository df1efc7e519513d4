package com.aldevia.device_manage.widgets.screen;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundListAdapter;
import com.aldevia.device_manage.ui.task.model.Project;
import com.aldevia.device_manage.widgets.GridSpaceItemDecoration;
import com.aldevia.device_manage.widgets.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import v2.ClickTracker;

public class ScreenPopupWindow extends PopupWindow {

    private Context mContext;
    private OnScreenSelectListener<IScreenViewData> onScreenSelectListener;
    private OnConfirmListener onConfirmListener;
    private OnMultipleListener onMultipleListener;
    private OnResetListener onResetListener;

    /**
     * The list shown in the first column. It is the very list passed to the constructor or
     * resetData, and searchFilter clears and refills it in place, so the caller's list changes
     * with the search text.
     */
    private List<IScreenViewData> mFirstColumnList = new ArrayList<>();
    /**
     * Unfiltered copy of the first-level items, taken at construction and in resetData.
     * searchFilter rebuilds the visible list from it, and indexInFullList maps clicks back to
     * positions in it.
     */
    private List<IScreenViewData> mFirstColumnListo = new ArrayList<>();
    /**
     * Second-level items for each first-level entry, indexed by the entry's position in the full
     * list. When none are given, initData fills it with one empty list per entry.
     */
    private List<List<IScreenViewData>> mSecondColumnList;
    private List<IScreenViewData> mSecondColumnShowList;
    /**
     * Third-level lists indexed as [first][second]. The middle lists line up with the second-level
     * lists of the same first-level entry.
     */
    private List<List<List<IScreenViewData>>> mThirdColumnList;
    /**
     * The [first] slice of mThirdColumnList for the current first-level pick. It is reassigned on
     * each second-level click and by the data setters.
     */
    private List<List<IScreenViewData>> mThirdColumnMiddleList;
    private List<IScreenViewData> mThirdColumnShowList;

    /**
     * The init method for the chosen layout replaces these adapters with new ones. Adapters for
     * columns the layout does not use stay unattached, yet the reset and click code still pushes
     * data into them.
     */
    private SecondColumnAdapter mFirstColumnAdapter = new SecondColumnAdapter();
    private SecondColumnAdapter mSecondColumnAdapter = new SecondColumnAdapter();
    private SecondColumnAdapter mThirdColumnAdapter = new SecondColumnAdapter();

    private MultipleSelectColumnAdapter multipleSelectColumnAdapter = new MultipleSelectColumnAdapter();


    /**
     * Capped at 3 in the constructor. Any value of 1 or less, zero and negatives included, selects
     * a one-column layout.
     */
    private int mColumnCount;
    private boolean mShowButtons;
    /**
     * Last item picked at any level. The single-select confirm button hands it to
     * OnConfirmListener, and setCurrentSelectItem keeps the button's enabled state in step with
     * it.
     */
    private IScreenViewData mCurrentSelectItem;
    /**
     * Selected items in multi-select mode, rebuilt from the adapter on each toggle. It stays null
     * until the multi-select grid is built.
     */
    private List<IScreenViewData> mCurrentSelectItems;
    /**
     * When true, confirm is enabled only after a pick in the last column, that is at level
     * mColumnCount - 1.
     */
    private boolean mNeedSelectLastLevel;
    private boolean mMultipleSelect;
    private IScreenViewData mCurrentFirstSelectItem;
    private IScreenViewData mCurrentSecondSelectItem;
    private IScreenViewData mCurrentThirdSelectItem;

    private RecyclerView mRvFirst;
    private RecyclerView mRvSecond;
    private RecyclerView mRvThird;
    private Button mBtnRest;
    private Button mBtnConfirm;

    private LinearLayout mClDetail;
    private EditText editText;
    /**
     * Positions picked at levels one to three. Slot 0 holds the index into the full first-level
     * list, not the filtered one, so it can index mSecondColumnList and mThirdColumnList.
     */
    private int[] mCurrentSelectIndexArr = new int[]{0, 0, 0};

    /**
     * The delegating constructors fill in the defaults: no second or third data,
     * needSelectLastLevel false, buttons shown and single select, unless a value is given.
     */
    public ScreenPopupWindow(Context context, int columnCount, List<IScreenViewData> firstColumnList, OnScreenSelectListener<IScreenViewData> listener) {
        this(context, columnCount, firstColumnList, null, null, false, true, false, listener);
    }

    public ScreenPopupWindow(Context context, int columnCount, List<IScreenViewData> firstColumnList, boolean needSelectLastLevel,
                             OnScreenSelectListener<IScreenViewData> listener) {
        this(context, columnCount, firstColumnList, null, null, needSelectLastLevel, true, false, listener);
    }

    public ScreenPopupWindow(Context context, int columnCount, List<IScreenViewData> firstColumnList, boolean needSelectLastLevel,
                             boolean showButtons, OnScreenSelectListener<IScreenViewData> listener) {
        this(context, columnCount, firstColumnList, null, null, needSelectLastLevel, showButtons, false, listener);
    }

    public ScreenPopupWindow(Context context, int columnCount, List<IScreenViewData> firstColumnList,
                             boolean needSelectLastLevel, boolean showButtons, boolean multipleSelect,
                             OnScreenSelectListener<IScreenViewData> listener) {
        this(context, columnCount, firstColumnList, null, null, needSelectLastLevel, showButtons, multipleSelect, listener);
    }

    public ScreenPopupWindow(Context context, int columnCount, List<IScreenViewData> firstColumnList,
                             List<List<IScreenViewData>> secondColumnList, List<List<List<IScreenViewData>>> thirdColumnList,
                             boolean needSelectLastLevel, boolean showButtons, boolean multipleSelect,
                             OnScreenSelectListener<IScreenViewData> listener) {

        super(context);
        mContext = context;

        // The copy must exist before any search, because searchFilter empties mFirstColumnList and
        // relies on this copy to refill it.
        mFirstColumnListo.addAll(firstColumnList);
        mFirstColumnList = firstColumnList;
        mSecondColumnList = secondColumnList;
        mThirdColumnList = thirdColumnList;
        mColumnCount = Math.min(columnCount, 3);
        mNeedSelectLastLevel = needSelectLastLevel;
        mShowButtons = showButtons;
        mMultipleSelect = multipleSelect;
        onScreenSelectListener = listener;

        // initData must run first, because it prepares the show lists that initPopupWindow hands
        // to the adapters.
        initData();
        initPopupWindow();
    }

    /**
     * Finds the first preselected first-level item and builds placeholder nested lists where
     * second or third data is missing, so later index lookups find an entry. It is run again by
     * resetData and on every search.
     */
    private void initData() {
        // When nothing is selected, slot 0 keeps its previous value, so a fresh window starts on
        // index 0.
        for (int i = 0; i < mFirstColumnList.size(); i++) {
            IScreenViewData item = mFirstColumnList.get(i);
            if (item.isSelected()) {
                mCurrentSelectIndexArr[0] = i;
                break;
            }
        }
        // The placeholders are immutable empty lists. setSecondColumnData therefore swaps in a new
        // list through set instead of adding to them.
        if (mSecondColumnList == null || mSecondColumnList.isEmpty()) {
            mSecondColumnList = new ArrayList<>();
            mSecondColumnShowList = new ArrayList<>();
            for (int i = 0; i < mFirstColumnList.size(); i++) {
                mSecondColumnList.add(Collections.emptyList());
            }
        } else {
            // Given second-level data starts by showing the children of entry 0.
            mSecondColumnShowList = mSecondColumnList.get(0);
        }
        // The third-level data is also rebuilt when its first middle list is empty. Example:
        // second lists of sizes 3 and 0 give middle lists of 3 and 1 empty lists. With an empty
        // first list nothing is built, and mThirdColumnShowList keeps its previous value, which is
        // null on the very first call.
        if (mThirdColumnList == null || mThirdColumnList.isEmpty() || mThirdColumnList.get(0).isEmpty()) {
            mThirdColumnList = new ArrayList<>();
            // Each first-level entry gets a middle list with one empty list per second-level entry
            // (at least one), so index [first][second] resolves.
            // After the loop mThirdColumnShowList is the first list made for the last entry.
            for (int i = 0; i < mFirstColumnList.size(); i++) {
                mThirdColumnShowList = new ArrayList<>();
                mThirdColumnMiddleList = new ArrayList<>();
                mThirdColumnMiddleList.add(mThirdColumnShowList);
                int secondCount = i < mSecondColumnList.size() ? mSecondColumnList.get(i).size() : 0;
                for (int j = 1; j < secondCount; j++) {
                    mThirdColumnMiddleList.add(new ArrayList<>());
                }
                mThirdColumnList.add(mThirdColumnMiddleList);
            }
        } else {
            mThirdColumnShowList = mThirdColumnList.get(0).get(0);
        }

    }

    /**
     * Inflates the layout and hides the detail area and the second and third columns until a
     * first-level click. It wires the layout for mColumnCount, then the buttons and the search
     * box. Finally it sets the window to full width and content height, and makes it focusable so
     * the search field can take keyboard input.
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_screen, null);
        mRvFirst = contentView.findViewById(R.id.rv_first);
        mRvSecond = contentView.findViewById(R.id.rv_second);
        mRvThird = contentView.findViewById(R.id.rv_third);
        mClDetail = contentView.findViewById(R.id.cl_detail);
        editText = contentView.findViewById(R.id.pupupsereen_et_search);
        mClDetail.setVisibility(View.GONE);
        mRvSecond.setVisibility(View.GONE);
        mRvThird.setVisibility(View.GONE);
        ImageView deleteIMV = contentView.findViewById(R.id.widgetdrown_imv_delete);
        deleteIMV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Clearing the text fires afterTextChanged, which restores the full first-level
                // list through searchFilter.
                editText.setText("");
            }
        });

        // Multi-select only takes effect in the one-column branch; two and three columns always
        // use single select.
        switch (mColumnCount) {
            case 2:
                initTwoColumnWindow();
                break;
            case 3:
                initThreeColumnWindow();
                break;
            default:
                if (mMultipleSelect) {
                    initMultipleOneColumnWindow();
                } else {
                    initOneColumnWindow();
                }
                break;
        }

        mBtnConfirm = contentView.findViewById(R.id.btn_confirm);
        mBtnRest = contentView.findViewById(R.id.btn_reset);
        // Buttons appear only for cascades or multi-select, and only when showButtons is set. A
        // plain single column reports picks through the select callback alone.
        mBtnConfirm.setVisibility((mColumnCount > 1 || mMultipleSelect) && mShowButtons ? View.VISIBLE : View.GONE);
        mBtnRest.setVisibility((mColumnCount > 1 || mMultipleSelect) && mShowButtons ? View.VISIBLE : View.GONE);

        if (mMultipleSelect) {
            mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if (null != onMultipleListener) {
                        List<IScreenViewData> newCurrentSelectItems = new ArrayList<>();
                        // Gathers the selected items among those the adapter holds and passes both
                        // the selection and the whole list. The window closes even when no
                        // listener is set.
                        for (IScreenViewData data : multipleSelectColumnAdapter.getItems()) {
                            if (data.isSelected()) {
                                newCurrentSelectItems.add(data);
                            }
                        }
                        onMultipleListener.onConfirm(ScreenPopupWindow.this, newCurrentSelectItems, multipleSelectColumnAdapter.getItems());
                    }
                    dismiss();
                }
            });
        } else {
            // mBtnConfirm is assigned just above, so this call can apply the enabled state. With
            // no item picked yet, it leaves confirm disabled.
            setCurrentSelectItem(mCurrentSelectItem, 0);
            mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    if (null != onConfirmListener) {
                        onConfirmListener.onConfirm(ScreenPopupWindow.this, mCurrentSelectItem);
                    }
                    dismiss();
                }
            });
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text == null || text.length() == 0) {
                    deleteIMV.setVisibility(View.GONE);
                } else {
                    deleteIMV.setVisibility(View.VISIBLE);
                }
                String searchValue = s.toString();
                // Each change of the text refilters the first column and clears its selection.
                searchFilter(searchValue);

            }
        });

        mBtnRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                //完成重置功能
                if (mFirstColumnList != null && !mFirstColumnList.isEmpty()) {
                    // The cases fall through. Three columns run the third, second and first-level
                    // clears in turn, two columns run the last two, and case 1 clears selections
                    // only in multi-select mode.
                    switch (mColumnCount) {
                        case 3:
                            mCurrentThirdSelectItem = null;
                            for (List<List<IScreenViewData>> list : mThirdColumnList) {
                                for (List<IScreenViewData> item : list) {
                                    resetSelectState(item);
                                }
                            }
                            // Shows an empty third column, then redraws it.
                            mThirdColumnShowList = new ArrayList<>();
                            mThirdColumnAdapter.replace(mThirdColumnShowList);
                            mThirdColumnAdapter.notifyDataSetChanged();
                        case 2:
                            mCurrentSecondSelectItem = null;
                            for (List<IScreenViewData> list : mSecondColumnList) {
                                resetSelectState(list);
                            }
                            mSecondColumnShowList = new ArrayList<>();
                            mSecondColumnAdapter.replace(mSecondColumnShowList);
                            mSecondColumnAdapter.notifyDataSetChanged();
                            mCurrentFirstSelectItem = null;
                            resetSelectState(mFirstColumnList);
                            mFirstColumnAdapter.notifyDataSetChanged();
                        case 1:
                            if (mMultipleSelect) {
                                mCurrentFirstSelectItem = null;
                                resetSelectState(mFirstColumnList);
                                multipleSelectColumnAdapter.notifyDataSetChanged();
                            }
                            break;
                        default:
                            break;
                    }

                    // This runs for every layout, so a single-select one-column window only drops
                    // mCurrentSelectItem and hides the detail columns here.
                    mCurrentSelectItem = null;
                    mClDetail.setVisibility(View.GONE);
                    mRvSecond.setVisibility(View.GONE);
                    mRvThird.setVisibility(View.GONE);
                }

                // The listener is told and the window is closed even when the first list is empty.
                if (onResetListener != null) {
                    onResetListener.onReset(ScreenPopupWindow.this);
                }
                dismiss();
            }
        });
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(null);
    }

    /**
     * Builds three linear lists with dividers, each routing clicks to its deal method. A
     * first-level click forgets the current second and third picks, and a second-level click
     * forgets the third pick. As a result, the restore methods only bring back picks made under
     * the current parent.
     */
    private void initThreeColumnWindow() {
        mRvFirst.setLayoutManager(new LinearLayoutManager(mContext));
        mRvFirst.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(mContext.getResources().getColor(R.color.grey_EF)).build());
        mFirstColumnAdapter = new SecondColumnAdapter();
        mFirstColumnAdapter.replace(mFirstColumnList);
        mFirstColumnAdapter.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                mCurrentSecondSelectItem = null;
                mCurrentThirdSelectItem = null;
                dealFirstColumnItemClick(adapter, position);
            }
        });
        mRvFirst.setAdapter(mFirstColumnAdapter);


        mRvSecond.setLayoutManager(new LinearLayoutManager(mContext));
        mRvSecond.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(mContext.getResources().getColor(R.color.grey_EF)).build());
        mSecondColumnAdapter = new SecondColumnAdapter();
        mSecondColumnAdapter.replace(mSecondColumnShowList);
        mSecondColumnAdapter.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                mCurrentThirdSelectItem = null;
                dealSecondColumnItemClick(position);
            }
        });
        mRvSecond.setAdapter(mSecondColumnAdapter);

        mRvThird.setLayoutManager(new LinearLayoutManager(mContext));
        mRvThird.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(mContext.getResources().getColor(R.color.grey_EF)).build());
        mThirdColumnAdapter = new SecondColumnAdapter();
        mThirdColumnAdapter.replace(mThirdColumnShowList);
        mThirdColumnAdapter.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                dealThirdColumnItemClick(position);
            }
        });
        mRvThird.setAdapter(mThirdColumnAdapter);
    }

    /**
     * Unlike the three-column version, first-level clicks keep mCurrentSecondSelectItem.
     * setSecondColumnData can then restore a second-level pick with the same item ID under a new
     * parent, and the next second-level click deselects the old pick wherever it is.
     */
    private void initTwoColumnWindow() {
        mRvFirst.setLayoutManager(new LinearLayoutManager(mContext));
        mRvFirst.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(mContext.getResources().getColor(R.color.grey_EF)).build());
        mFirstColumnAdapter = new SecondColumnAdapter();
        mFirstColumnAdapter.replace(mFirstColumnList);
        mFirstColumnAdapter.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                dealFirstColumnItemClick(adapter, position);
            }
        });
        mRvFirst.setAdapter(mFirstColumnAdapter);


        mRvSecond.setLayoutManager(new LinearLayoutManager(mContext));
        mRvSecond.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(mContext.getResources().getColor(R.color.grey_EF)).build());
        mSecondColumnAdapter = new SecondColumnAdapter();
        mSecondColumnAdapter.replace(mSecondColumnShowList);
        mSecondColumnAdapter.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                dealSecondColumnItemClick(position);
            }
        });
        mRvSecond.setAdapter(mSecondColumnAdapter);
    }

    /**
     * Marks the item at slot 0 as selected before binding. That is the first preselected item, or
     * item 0 when none arrives selected.
     */
    private void initOneColumnWindow() {
        mRvFirst.setLayoutManager(new LinearLayoutManager(mContext));
        mRvFirst.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(mContext.getResources().getColor(R.color.grey_EF)).build());
        mFirstColumnAdapter = new SecondColumnAdapter();
        if (!mFirstColumnList.isEmpty()) {
            if (mFirstColumnList.size() > mCurrentSelectIndexArr[0]) {
                mFirstColumnList.get(mCurrentSelectIndexArr[0]).setSelected(true);
            } else {
                mFirstColumnList.get(0).setSelected(true);
            }
        }
        mFirstColumnAdapter.replace(mFirstColumnList);

        mFirstColumnAdapter.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                dealFirstColumnItemClick(adapter, position);
            }
        });
        mRvFirst.setAdapter(mFirstColumnAdapter);
    }

    /**
     * Lays the items out in a four-wide grid with dp_10 side padding and spacing, and seeds
     * mCurrentSelectItems with the items that arrive selected.
     */
    private void initMultipleOneColumnWindow() {
        mRvFirst.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvFirst.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dp_10), 0,
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_10), 0);
        mRvFirst.addItemDecoration(new GridSpaceItemDecoration(4, mContext.getResources().getDimensionPixelSize(R.dimen.dp_10),
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_10)));
        multipleSelectColumnAdapter = new MultipleSelectColumnAdapter();
        if (mCurrentSelectItems == null) {
            mCurrentSelectItems = new ArrayList<>();
        } else {
            mCurrentSelectItems.clear();
        }
        for (IScreenViewData data : mFirstColumnList) {
            if (data.isSelected()) {
                mCurrentSelectItems.add(data);
            }
        }
        multipleSelectColumnAdapter.replace(mFirstColumnList);

        multipleSelectColumnAdapter.setOnItemClickListener(new BaseDataBoundListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseDataBoundListAdapter adapter, int position) {
                dealMultipleColumnItemClick(adapter, position);
            }
        });
        mRvFirst.setAdapter(multipleSelectColumnAdapter);
    }

    /**
     * Every other first-level item is deselected; the new item's children are then shown
     * with their selections cleared and the third column emptied.
     */
    private void dealFirstColumnItemClick(BaseDataBoundListAdapter adapter, int position) {
        if (mCurrentFirstSelectItem != null) {
            mCurrentFirstSelectItem.setSelected(false);
        }
        // Clearing the whole visible list as well covers items preselected in the input data,
        // which mCurrentFirstSelectItem never pointed at.
        resetSelectState(mFirstColumnList);
        mCurrentFirstSelectItem = (IScreenViewData) adapter.getItem(position);
        // The position is in the possibly filtered list; matching by identity against the full
        // copy gives the index used for the nested lists. Example: full list [A, B, C] filtered to
        // [C]; clicking position 0 gives index 2, so the second column shows
        // mSecondColumnList.get(2).
        mCurrentSelectIndexArr[0] = indexInFullList(mCurrentFirstSelectItem, position);
        int dataIndex = mCurrentSelectIndexArr[0];
        mCurrentFirstSelectItem.setSelected(true);
        // At level 0, confirm is enabled only when the last level is not required or the window
        // has one column.
        setCurrentSelectItem(mCurrentFirstSelectItem, 0);
        adapter.replace(mFirstColumnList);

        if (mColumnCount > 1 && dataIndex < mSecondColumnList.size()) {
            mSecondColumnShowList = mSecondColumnList.get(dataIndex);
            resetSelectState(mSecondColumnShowList);
            mSecondColumnAdapter.replace(mSecondColumnShowList);
            mSecondColumnAdapter.notifyDataSetChanged();
            mThirdColumnShowList = new ArrayList<>();
            mThirdColumnAdapter.replace(mThirdColumnShowList);
            mThirdColumnAdapter.notifyDataSetChanged();
            mClDetail.setVisibility(View.VISIBLE);
            mRvSecond.setVisibility(View.VISIBLE);
            mRvThird.setVisibility(View.GONE);
        }

        if (null == onScreenSelectListener) {
            return;
        }
        boolean noChild;
        // The last callback argument is !noChild. It is true only when there are two or more
        // columns, an entry exists at dataIndex and that entry is empty, as with the placeholders
        // from initData. setSecondColumnData takes this same full-list index.
        noChild = mColumnCount <= 1 || mSecondColumnList.size() <= dataIndex || !mSecondColumnList.get(dataIndex).isEmpty();
        // The item passed is taken from the visible list by position, while the index passed is
        // the full-list one.
        onScreenSelectListener.onFirstColumnSelect(this, mFirstColumnList.get(position), dataIndex, !noChild);
    }

    /**
     * Toggles the clicked item and rebuilds mCurrentSelectItems from all of the adapter's items.
     * Unlike the single-select path, it stores the raw position in slot 0 without mapping it to
     * the full list.
     */
    private void dealMultipleColumnItemClick(BaseDataBoundListAdapter adapter, int position) {
        mCurrentSelectIndexArr[0] = position;
        mCurrentFirstSelectItem = (IScreenViewData) adapter.getItem(position);
        mCurrentFirstSelectItem.setSelected(!mCurrentFirstSelectItem.isSelected());
        if (mCurrentSelectItems == null) {
            mCurrentSelectItems = new ArrayList<>();
        } else {
            mCurrentSelectItems.clear();
        }
        for (IScreenViewData data : (List<IScreenViewData>) adapter.getItems()) {
            if (data.isSelected()) {
                mCurrentSelectItems.add(data);
            }
        }
        adapter.replace(mFirstColumnList);
        if (null == onScreenSelectListener) {
            return;
        }
        boolean noChild;
        // This handler is wired only in the one-column branch, where mColumnCount is 1 or less, so
        // the last argument passed is always false.
        noChild = mColumnCount <= 1 || mSecondColumnList.size() <= position || !mSecondColumnList.get(position).isEmpty();
        onScreenSelectListener.onFirstColumnSelect(this, mFirstColumnList.get(position), position, !noChild);
    }

    /**
     * Selects a second-level item from the current show list. With three columns, it also shows
     * the third-level list at [slot 0][position], with its selections cleared.
     */
    private void dealSecondColumnItemClick(int position) {
        mCurrentSelectIndexArr[1] = position;
        if (mCurrentSecondSelectItem != null) {
            mCurrentSecondSelectItem.setSelected(false);
        }
        mCurrentSecondSelectItem = mSecondColumnShowList.get(position);
        mCurrentSecondSelectItem.setSelected(true);
        // At level 1, confirm is enabled when the last level is not required or there are exactly
        // two columns.
        setCurrentSelectItem(mCurrentSecondSelectItem, 1);
        mSecondColumnAdapter.replace(mSecondColumnShowList);

        // Slot 0 must hold the full-list index set by the first-level click. The placeholders
        // provide at least one middle list for each entry.
        mThirdColumnMiddleList = mThirdColumnList.get(mCurrentSelectIndexArr[0]);
        if (mColumnCount > 2) {
            mThirdColumnShowList = mThirdColumnMiddleList.get(position);
            resetSelectState(mThirdColumnShowList);
            mThirdColumnAdapter.replace(mThirdColumnShowList);
            mThirdColumnAdapter.notifyDataSetChanged();
            mRvThird.setVisibility(View.VISIBLE);
        }

        if (null == onScreenSelectListener) {
            return;
        }
        boolean isNoChild;
        // True only with three columns, when the middle list has a slot at position and that slot
        // is empty, for example a placeholder before setThirdColumnData runs. With two columns it
        // is always false.
        isNoChild = mColumnCount > 2 && mThirdColumnMiddleList.size() > position &&
                mThirdColumnMiddleList.get(position).isEmpty();
        onScreenSelectListener.onSecondColumnSelect(this, mCurrentSecondSelectItem,
                mCurrentSelectIndexArr[0], position, isNoChild);
    }

    private void dealThirdColumnItemClick(int position) {
        mCurrentSelectIndexArr[2] = position;
        if (mCurrentThirdSelectItem != null) {
            mCurrentThirdSelectItem.setSelected(false);
        }
        mCurrentThirdSelectItem = mThirdColumnShowList.get(position);
        mCurrentThirdSelectItem.setSelected(true);
        // Level 2 is the last level of a three-column window, so this pick satisfies
        // needSelectLastLevel.
        setCurrentSelectItem(mCurrentThirdSelectItem, 2);

        if (null == onScreenSelectListener) {
            return;
        }
        onScreenSelectListener.onThirdColumnSelect(this, mCurrentThirdSelectItem,
                mCurrentSelectIndexArr[0], mCurrentSelectIndexArr[1], position);
    }

    /**
     * Null before any pick, and null after a reset, or after resetData when no first-level pick
     * could be restored.
     */
    public IScreenViewData getCurrentSelectItem() {
        return mCurrentSelectItem;
    }


    public List<IScreenViewData> getCurrentSelectItems() {
        return mCurrentSelectItems;
    }

    /**
     * Swaps in new first-level data and drops all second and third data, so initData rebuilds
     * placeholders sized to the new list. It also clears the new items' selections. If the
     * previous first-level pick has a matching item ID in the new data, that click is replayed,
     * which shows the second column and fires onFirstColumnSelect again. Otherwise confirm is
     * disabled through setCurrentSelectItem(null, 0).
     */
    public void resetData(List<IScreenViewData> data) {
        mFirstColumnListo.clear();
        mFirstColumnListo.addAll(data);
        mFirstColumnList = data;
        mSecondColumnList = null;
        mThirdColumnList = null;
        mCurrentSelectItem = null;
        resetSelectState(mFirstColumnList);
        initData();
        // Only the detail area is hidden here; the second and third list views keep their current
        // visibility.
        mClDetail.setVisibility(View.GONE);
        if (mFirstColumnAdapter != null) {
            mFirstColumnAdapter.replace(mFirstColumnList);
            mFirstColumnAdapter.notifyDataSetChanged();
        }
        if (mSecondColumnAdapter != null) {
            mSecondColumnAdapter.replace(mSecondColumnShowList);
        }
        if (mThirdColumnAdapter != null) {
            mThirdColumnAdapter.replace(mThirdColumnShowList);
        }
        if (!restoreFirstColumnSelectState()) {
            setCurrentSelectItem(mCurrentSelectItem, 0);
        }
    }

    /**
     * Marks every first-column item whose ID equals the given item's ID as selected, without
     * clearing the others; two null IDs also match. Only the one-column layout gets a redraw here.
     */
    public void setFirstCurrentSelectItem(IScreenViewData item) {
        if (mFirstColumnAdapter.getItems() == null) {
            return;
        }
        for (int i = 0; i < mFirstColumnAdapter.getItemCount(); i++) {
            IScreenViewData data = mFirstColumnAdapter.getItem(i);
            if (Objects.equals(item.getItemId(), data.getItemId())) {
                data.setSelected(true);
                if (mColumnCount == 1) {
                    mFirstColumnAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnMultipleListener(OnMultipleListener onMultipleListener) {
        this.onMultipleListener = onMultipleListener;
    }

    public void setOnResetListener(OnResetListener onResetListener) {
        this.onResetListener = onResetListener;
    }

    /**
     * 替换二级列表数据
     * 此方法只适用于有两级或者更多级，replace的是当前一级选中的下一级的数据
     *
     * @param secondColumnNewList
     */
    public void setSecondColumnData(int index, List<IScreenViewData> secondColumnNewList) {
        if (mColumnCount < 2) {
            return;
        }
        // Copies the new items and builds one empty third-level list per item, so any third-level
        // data loaded earlier for this first-level entry is dropped.
        mSecondColumnShowList = new ArrayList<>();
        mThirdColumnMiddleList = new ArrayList<>();
        for (int i = 0; i < secondColumnNewList.size(); i++) {
            mSecondColumnShowList.add(secondColumnNewList.get(i));
            mThirdColumnMiddleList.add(Collections.EMPTY_LIST);
        }
        // The index must already exist in both outer lists, since List.set does not grow a list.
        // The second column then shows this data whichever first-level item is currently selected.
        mSecondColumnList.set(index, mSecondColumnShowList);
        mThirdColumnList.set(index, mThirdColumnMiddleList);
        mSecondColumnAdapter.replace(mSecondColumnShowList);
        // After the redraw, a second-level pick with a matching ID is replayed, which fires
        // onSecondColumnSelect again. In the three-column layout, first-level clicks null that
        // pick, so it is only restored when data is refreshed under the same parent.
        mSecondColumnAdapter.notifyDataSetChanged();
        //完成恢复第二栏状态功能
        restoreSecondColumnSelectState();

    }


    /**
     * 替换三级列表数据
     * 此方法只适用于有三级，replace的是当前二级选中的下一级的数据
     *
     * @param thirdColumnNewList
     */
    public void setThirdColumnData(int index, List<IScreenViewData> thirdColumnNewList) {
        // index is the second-level position. The list is stored under the first-level pick held
        // in slot 0, not under a first-level index passed in.
        if (mColumnCount < 3) {
            return;
        }
        // The copy keeps later changes to the caller's list out of the window.
        mThirdColumnShowList = new ArrayList<>(thirdColumnNewList);
        mThirdColumnMiddleList = mThirdColumnList.get(mCurrentSelectIndexArr[0]);
        mThirdColumnMiddleList.set(index, mThirdColumnShowList);
        mThirdColumnAdapter.replace(mThirdColumnShowList);
        // Next, a third-level pick with a matching ID, if any, is replayed and reported through
        // onThirdColumnSelect.
        mThirdColumnAdapter.notifyDataSetChanged();
        //完成恢复第三栏状态功能
        restoreThirdColumnSelectState();
    }

    /**
     * Enabling needs a non-null item and, with needSelectLastLevel, a pick at the last level.
     * Example: three columns with needSelectLastLevel true; level 0 tests 0 == 2, which is false,
     * so confirm is disabled, while level 2 enables it. Before initPopupWindow finds the button,
     * the call only stores the item.
     */
    private void setCurrentSelectItem(IScreenViewData item, int level) {
        mCurrentSelectItem = item;
        if (mBtnConfirm != null) {
            mBtnConfirm.setEnabled(mCurrentSelectItem != null && (!mNeedSelectLastLevel || level == mColumnCount - 1));
        }
    }

    private void resetSelectState(List<IScreenViewData> list) {
        for (IScreenViewData data : list) {
            data.setSelected(false);
        }
    }

    /**
     * Compares by reference, not by ID, so only the objects copied into mFirstColumnListo match;
     * any other item yields the fallback position.
     */
    private int indexInFullList(IScreenViewData item, int fallback) {
        for (int i = 0; i < mFirstColumnListo.size(); i++) {
            if (mFirstColumnListo.get(i) == item) {
                return i;
            }
        }
        return fallback;
    }

    /**
     * The three restore methods share one shape. Each finds its level's current pick by item ID in
     * the displayed list, replays the matching click handler, which also fires the select
     * callback, and reports whether a match was found. A null pick or no match returns false and
     * changes nothing.
     */
    private boolean restoreFirstColumnSelectState() {
        if (mCurrentFirstSelectItem != null) {
            int selectIndex = -1;
            for (int i = 0; i < mFirstColumnList.size(); i++) {
                IScreenViewData item = mFirstColumnList.get(i);
                if (Objects.equals(mCurrentFirstSelectItem.getItemId(), item.getItemId())) {
                    selectIndex = i;
                    break;
                }
            }
            if (selectIndex != -1) {
                dealFirstColumnItemClick(mFirstColumnAdapter, selectIndex);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private boolean restoreSecondColumnSelectState() {
        if (mCurrentSecondSelectItem != null) {
            int selectIndex = -1;
            for (int i = 0; i < mSecondColumnShowList.size(); i++) {
                IScreenViewData item = mSecondColumnShowList.get(i);
                if (Objects.equals(mCurrentSecondSelectItem.getItemId(), item.getItemId())) {
                    selectIndex = i;
                    break;
                }
            }
            if (selectIndex != -1) {
                dealSecondColumnItemClick(selectIndex);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private boolean restoreThirdColumnSelectState() {
        if (mCurrentThirdSelectItem != null) {
            int selectIndex = -1;
            for (int i = 0; i < mThirdColumnShowList.size(); i++) {
                IScreenViewData item = mThirdColumnShowList.get(i);
                if (Objects.equals(mCurrentThirdSelectItem.getItemId(), item.getItemId())) {
                    selectIndex = i;
                    break;
                }
            }
            if (selectIndex != -1) {
                dealThirdColumnItemClick(selectIndex);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * A non-empty filter keeps only Project items whose name contains the text, case-sensitive, so
     * other item types are hidden whenever any text is typed. Example: names North and South with
     * filter No keep only North. An empty filter restores the full copy.
     */
    private void searchFilter(String filter) {
        if (filter.length() > 0) {
            mFirstColumnList.clear();
            for (IScreenViewData item : mFirstColumnListo) {
                if (item instanceof Project) {
                    Project s = (Project) item;
                    if (s.getName().contains(filter))
                        mFirstColumnList.add(item);
                }
            }
        } else {
            mFirstColumnList.clear();
            mFirstColumnList.addAll(mFirstColumnListo);
        }
        // All visible selections are cleared on each change, and initData runs again. When the
        // second and third data are non-empty it keeps them and only points the show lists back at
        // entry 0, leaving slot 0 unchanged.
        resetSelectState(mFirstColumnList);
        initData();
        if (mFirstColumnAdapter != null) {
            mFirstColumnAdapter.replaceDats(mFirstColumnList);
        }
        // The multi-select grid is refreshed separately because it uses its own adapter.
        if (mMultipleSelect) {
            multipleSelectColumnAdapter.replace(mFirstColumnList);
            multipleSelectColumnAdapter.notifyDataSetChanged();
        }

    }


}
