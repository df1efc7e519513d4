/*
 * Hosts the favourite-question screen: a breadcrumb bar, a search box with a results list, a leaf
 * area and a child container. Once its view exists it places a QuestionFavouriteFragment2 from
 * newFromSearch in the container, and that fragment loads and caches the favourites. A search
 * filters those cached favourites locally by detail name and, when level is 5, by question type.
 * Tapping a result asks the presenter for its children, and the valid ones open in a
 * QuestionFavouriteFragment2 from newFromList inside the leaf area. Focusing the search box swaps
 * the breadcrumb bar for the results, and Cancel swaps them back.
 */
package app.welronex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.KeyboardUtils2;
import app.util.LogUtils2;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.workorder.remote.QuestionCollectionRepository;
import app.imagepicker.WorkOrderCache;

import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.view.CrumbView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v2.ClickTracker;
import workorder.contract.QuestionTypeView;
import workorder.list.FavouriteQuestionAdapter;
import workorder.list.FavouriteQuestionAdapter.OnFavouriteActionListener;
import workorder.presenter.QuestionTypePresenter;

/**
 * Gets presenter results through QuestionTypeView and taps on search results through
 * OnFavouriteActionListener.
 */
public class QuestionFavouriteListFragment extends BaseRequestFragment
        implements QuestionTypeView, OnFavouriteActionListener {
    private View rootView;
    /**
     * Set once in init by resolveQuestionType to either 5 or -1; only the value 5 narrows the
     * search.
     */
    private int level;
    private ViewGroup crumbLayout, leafLayout, searchLayout, searchResultLayout;
    private EditText searchInput;
    private TextView cancelButton;
    private CrumbView crumbView;
    /**
     * name is the classification name from the arguments; searchKeyword keeps the last submitted
     * query.
     */
    private String path, title, searchKeyword, name;
    private QuestionTypePresenter presenter;
    /**
     * Manager for fragments nested in this one; initData uses it to fill R.id.container.
     */
    private FragmentManager childFragmentManager;
    private RecyclerView searchList;
    private FavouriteQuestionAdapter adapter;
    /**
     * Overwritten with the cached favourites on each search.
     */
    private List<WorkOrderQuestionTypeEntity> questions = new ArrayList<>();
    private Context activityContext;

    /**
     * Looks only at the first three characters of name. If they contain "投诉" the result is 5,
     * otherwise, and whenever name is shorter than three characters, it is -1. For example "AB投诉"
     * gives "AB投" and so -1.
     */
    private int resolveQuestionType() {
        if (!TextUtils.isEmpty(name) && name.length() >= 3) {
            String key = name.substring(0, 3);
            if (key.contains("投诉")) {
                return 5;
            }
        }

        return -1;
    }

    /**
     * The focus and cancel handlers set up in initSearch toggle crumbLayout, so this must run
     * before the user can touch the search box.
     */
    private void initCrumb() {
        crumbLayout = rootView.findViewById(R.id.crumbViewlayout);
        crumbView = rootView.findViewById(R.id.crumbView);
        crumbView.setFragment(this);
    }

    /**
     * Wires the search box. The IME search key and a tap on the box's right-hand icon both lead to
     * searchQuestions.
     */
    private void initSearch() {
        searchLayout = rootView.findViewById(R.id.layoutSearch);
        searchInput = rootView.findViewById(R.id.txtSearch);
        cancelButton = rootView.findViewById(R.id.txtSearchCancel);

        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                // Losing focus changes nothing; only Cancel brings the breadcrumb bar back.
                if (hasFocus) {
                    cancelButton.setVisibility(View.VISIBLE);
                    crumbLayout.setVisibility(View.GONE);
                    searchResultLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; other actions return false, so
                // their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = searchInput.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils2
                                .showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                        return true;
                    } else {
                        searchKeyword = content;
                        KeyboardUtils2.hideKeyboard(v);

                        // After the keyboard is hidden, the text is checked and read again, and
                        // this second reading is what gets searched.
                        if (TextUtils.isEmpty(searchInput.getText())) {
                            ToastUtils2
                                    .showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                        } else {
                            searchKeyword = searchInput.getText().toString();
                            searchQuestions(searchKeyword);
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable; without one, the
                // touch is ignored.
                Drawable drawable = searchInput.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }

                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_UP:
                        // A lift counts as a tap on the icon when it lands in the strip of the
                        // icon's width inside the right padding. For example, width 600, right
                        // padding 20 and a 40-px icon accept x above 540.
                        if (event.getX() > searchInput.getWidth()
                                - searchInput.getPaddingRight()
                                - drawable.getIntrinsicWidth()) {
                            KeyboardUtils2.hideKeyboard(searchInput);

                            if (TextUtils.isEmpty(searchInput.getText())) {
                                ToastUtils2
                                        .showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                            } else {
                                searchKeyword = searchInput.getText().toString();
                                searchQuestions(searchKeyword);
                            }
                        }
                        // Returns false in every case, so the EditText still handles the touch
                        // itself.
                        return false;
                    default:
                        return false;
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // Clears the text and focus, restores the breadcrumb bar and hides the results;
                // leafLayout and searchList keep whatever state they had.
                searchInput.setText("");
                searchInput.clearFocus();
                KeyboardUtils2.hideKeyboard(cancelButton);
                cancelButton.setVisibility(View.GONE);
                crumbLayout.setVisibility(View.VISIBLE);
                searchResultLayout.setVisibility(View.GONE);
            }
        });

        // Looked up after the listeners above are attached; those listeners read these fields only
        // when they fire, which is after this method returns.
        leafLayout = rootView.findViewById(R.id.layoutLeaf);
        searchResultLayout = rootView.findViewById(R.id.layoutQuestionSearch);
    }

    /**
     * Commits through the manager that holds this fragment and adds to the back stack, placing a
     * list-mode QuestionFavouriteFragment2 in layoutLeaf.
     */
    private void showLeafList(List<WorkOrderQuestionTypeEntity> items) {
        FragmentTransaction tx = getFragmentManager().beginTransaction();
        tx.replace(R.id.layoutLeaf,
                QuestionFavouriteFragment2.newFromList(path, items));
        tx.addToBackStack(null);
        tx.commit();
    }

    /**
     * The bundle becomes the arguments as it is; init and initData read path, name, bookSource and
     * projectCode from it, with empty-string defaults for missing keys.
     */
    public static QuestionFavouriteListFragment newInstance(Context context,
                                                              Bundle data) {
        QuestionFavouriteListFragment fragment = new QuestionFavouriteListFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Searches the favourites cached by QuestionFavouriteFragment2, not the server, so results
     * depend on that list having loaded. An item matches when its detail name contains the
     * keyword, and when level is 5 it must also have question type 5. For example, with level 5
     * and keyword "A", an item named "A1" of type 3 is dropped.
     */
    private void searchQuestions(String searchKeyword) {
        // The results are shown before filtering; if the cache is empty, only a toast appears and
        // searchList keeps its previous adapter, if any.
        leafLayout.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.VISIBLE);
        searchList.setVisibility(View.VISIBLE);

        questions = WorkOrderCache.getFavouriteQuestions();

        if (questions != null && !questions.isEmpty()) {
            List<WorkOrderQuestionTypeEntity> filterList = new ArrayList<>();
            for (WorkOrderQuestionTypeEntity item : questions) {
                if (item.getQuestionClassifyDetailName().contains(searchKeyword)) {
                    if (level == 5) {
                        if (item.getQuestionType() == level) {
                            filterList.add(item);
                        }
                    } else {
                        filterList.add(item);
                    }
                }
            }
            adapter = new FavouriteQuestionAdapter(getActivity(), filterList);
            adapter.setOnFavouriteActionListener(this);
            searchList.setAdapter(adapter);
        } else {
            ToastUtils2.showShortToast("当前没有收藏常用问题");
        }
    }

    /**
     * Both presenter callbacks here only log, because this fragment never changes favourites:
     * onFavouriteClick is empty.
     */
    @Override
    public void hideQuestionTypes() {
        LogUtils2.debug("WorkOrderQuestionFavouriteListFragment:", "deleteCollectSuccess");
    }

    @Override
    public void showQuestionTypesEmpty() {
        LogUtils2.debug("WorkOrderQuestionFavouriteListFragment:", "addCollectSuccess");
    }

    @Override
    public void showChildQuestionTypes(List<WorkOrderQuestionTypeEntity> lst) {
    }

    /**
     * Receives the loadRecords reply from onQuestionClick. If entries tagged valid "Y" remain, the
     * leaf area takes the place of the search list and shows them; otherwise a toast appears and
     * the search results stay visible.
     */
    @Override
    public void showQuestionTypeList(List<WorkOrderQuestionTypeEntity> lst) {
        List<WorkOrderQuestionTypeEntity> validList = new ArrayList<>();
        for (WorkOrderQuestionTypeEntity entity : lst) {
            if (entity.getIsValidTag().equals("Y")) {
                validList.add(entity);
            }
        }

        if (validList.isEmpty()) {
            ToastUtils2.showShortToast(ResourceUtils2
                    .getString(R.string.empty_search_data));
        } else {
            leafLayout.setVisibility(View.VISIBLE);
            searchList.setVisibility(View.GONE);
            showLeafList(validList);
        }
    }

    /**
     * Taps on the favourite marker in search results have no effect here.
     */
    @Override
    public void onFavouriteClick(WorkOrderQuestionTypeEntity item, int position) {
    }

    /**
     * Every tapped result, leaf or not, is queried for children, and questionType is always sent.
     * bookSource and projectCode fall back to empty strings.
     */
    @Override
    public void onQuestionClick(WorkOrderQuestionTypeEntity item, int position) {
        title = item.getQuestionTitle();
        Map<String, Object> params = new HashMap<>();
        params.put("questionType", item.getQuestionType());
        params.put("parentQuestionClassifyNumber",
                item.getQuestionClassifyNumber());
        Bundle bundle = getArguments();
        params.put("bookSource", bundle.getString("bookSource", ""));
        String projectCode = bundle.getString("projectCode", "");
        params.put("projectCode", projectCode);
        presenter.loadRecords(params);
    }


    /**
     * This is the only assignment of presenter; onQuestionClick relies on it.
     */
    @Override
    public BasePresenter getBasePresenter() {
        presenter = new QuestionTypePresenter(
                new QuestionCollectionRepository(), this);
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question_favourite_new,
                container, false);
        // init must come first, because initList builds its divider from activityContext.
        init();
        initView();
        return rootView;
    }

    /**
     * The child transaction targets R.id.container inside this fragment's view, so it runs only
     * after that view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }


    private void init() {
        activityContext = getActivity();
        childFragmentManager = getChildFragmentManager();
        // Arguments must be set; newInstance sets them from the bundle it is given.
        path = getArguments().getString("path", "");
        name = getArguments().getString("name", "");
        // Must follow the read of name, which resolveQuestionType depends on.
        level = resolveQuestionType();
        title = ResourceUtils2.getString(R.string.frequently_question);
    }

    /**
     * Puts the favourites list in as the first back-stack entry of the child manager, with the
     * title from init as its breadcrumb.
     */
    private void initData() {
        FragmentTransaction tx = childFragmentManager.beginTransaction();
        tx.setBreadCrumbTitle(title);
        tx.replace(R.id.container,
                QuestionFavouriteFragment2.newFromSearch(path, name,
                        getArguments().getString("bookSource", ""),
                        getArguments().getString("projectCode", ""))
        );
        tx.addToBackStack(null);
        tx.commit();
    }

    /**
     * initSearch wires the handlers, initList prepares searchList for searchQuestions, and
     * initCrumb sets crumbLayout for the handlers; none of the handlers fire before this returns.
     */
    private void initView() {
        initSearch();
        initList();
        initCrumb();
    }

    /**
     * Vertical list with a dark divider; each search sets a fresh adapter on it.
     */
    private void initList() {
        searchList = rootView
                .findViewById(R.id.rvQuestionSearch);

        DividerItemDecoration divider = new DividerItemDecoration(activityContext,
                DividerItemDecoration.VERTICAL);// 添加分割线
        divider.setDrawable(ContextCompat
                .getDrawable(activityContext, R.drawable.shape_dark_divider));

        // Divider for list items
        searchList.addItemDecoration(divider);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getActivity());
        searchList.setLayoutManager(layoutManager);
    }
}
