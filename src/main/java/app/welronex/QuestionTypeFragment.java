/*
 * Lets the user pick a question category, either by browsing a tree in a child fragment or by
 * searching cached leaf categories, then posts the chosen entry on the event-bus channel named by
 * the "path" argument and finishes the activity. onCreate reads the category name and path,
 * derives questionType from the name, adds the first QuestionListFragment into the child container
 * and subscribes to a bus key that shows or hides the confirm bar. initView wires the search box:
 * focusing it swaps the breadcrumb area for the search results. Submitting from the keyboard or
 * the right-hand icon runs filterQuestions, which builds a new SearchQuestionAdapter, and the
 * confirm button takes its selection from that adapter.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseFragment;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.view.CrumbView;

import app.imagepicker.WorkOrderCache;
import app.util.KeyboardUtils2;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import workorder.list.SearchQuestionAdapter;

public class QuestionTypeFragment extends BaseFragment {

    private View rootView;
    private Context context;
    private EditText searchInput;
    private CrumbView crumbView;
    private RecyclerView questionList;
    private ViewGroup crumbLayout;
    private ViewGroup questionSearchLayout;
    private ViewGroup bottomLayout;
    private ViewGroup searchLayout;
    private TextView searchCancel;
    private FragmentManager childFragmentManager;
    private SearchQuestionAdapter adapter;
    private Button confirmButton;
    private WorkOrderQuestionTypeEntity selectedQuestion;
    private String categoryName;
    private String path;
    /**
     * 5 limits search results to questions of type 5, and -1 means no type filter. The value is
     * also handed to the first QuestionListFragment.
     */
    private int questionType;
    private String searchKeyword;
    private String backStackName;

    /**
     * Yields 5 only when the name has at least three characters and its first three contain the
     * two-character marker literal; otherwise it yields -1. The length check keeps substring from
     * throwing on short names, so any name shorter than three characters yields -1.
     */
    private int resolveQuestionType() {
        if (!TextUtils.isEmpty(categoryName) && categoryName.length() >= 3) {
            String prefix = categoryName.substring(0, 3);
            if (prefix.contains("投诉")) {
                return 5;
            }
        }
        return -1;
    }

    /**
     * The bundle is stored as is. onCreate reads "name" and "path" from it without a null check,
     * so it must not be null.
     */
    public static QuestionTypeFragment newInstance(Context context, Bundle bundle) {
        QuestionTypeFragment fragment = new QuestionTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Searches with whatever text is in the box, and empty text matches every valid leaf entry
     * because contains("") is true. actionId and event are not read.
     */
    public void onSearchKey(int actionId, KeyEvent event) {
        String keyword = searchInput.getText().toString();
        filterQuestions(keyword);
    }

    private void filterQuestions(String keyword) {
        // Matches come from the shared WorkOrderCache leaf list, not from the tree shown in the
        // child fragment. An entry passes when both flags equal "Y" and its detail name contains
        // the keyword, case-sensitively; for example, "pipe" matches "Water pipe leak" but "Pipe"
        // does not.
        List<WorkOrderQuestionTypeEntity> leafQuestions = WorkOrderCache.getLeafQuestions();
        List<WorkOrderQuestionTypeEntity> filtered = new ArrayList<>();
        if (leafQuestions != null && !leafQuestions.isEmpty()) {
            for (WorkOrderQuestionTypeEntity item : leafQuestions) {
                if (item.getIsValidTag().equals("Y") && item.getIsLeafNode().equals("Y") && item.getQuestionClassifyDetailName().contains(keyword)) {
                    // With questionType 5, only entries whose own type is 5 are kept; otherwise
                    // every matching entry is kept.
                    if (questionType == 5) {
                        if (item.getQuestionType() == questionType) {
                            filtered.add(item);
                        }
                    } else {
                        filtered.add(item);
                    }
                }
            }
        }
        // The results area is shown and a new adapter replaces the old one even when nothing
        // matched, so an empty result clears earlier results and any earlier selection.
        questionSearchLayout.setVisibility(View.VISIBLE);
        adapter = new SearchQuestionAdapter(context, filtered);
        questionList.setAdapter(adapter);
    }

    /**
     * Unlike the cancel label's handler, this leaves the breadcrumb area hidden and the results
     * area visible.
     */
    public void cancelFocus(View view) {
        searchInput.clearFocus();
        KeyboardUtils2.hideKeyboard(view);
        searchCancel.setVisibility(View.GONE);
        searchInput.setText("");
    }

    private void initData() {
        // The container check adds the root list only once, so a recreated fragment whose child
        // fragments were restored does not get a second copy stacked on top.
        if (childFragmentManager.findFragmentById(R.id.container) == null) {
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.setBreadCrumbTitle(backStackName);
            fragmentTransaction.add(R.id.container, QuestionListFragment.newInstance(path, ResourceUtils2.getString(R.string.question_category), 1, questionType, "0"));
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }

        // The observer is bound to the activity's lifecycle rather than this fragment's, so it
        // stays registered for as long as the activity. A negative value hides the confirm bar,
        // and zero or more shows it.
        LiveEventBus.get("select_search_question", Integer.class).observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                if (type < 0) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        backStackName = ResourceUtils2.getString(R.string.question_category);
        context = getActivity();

        Bundle bundle = getArguments();
        // questionType must be computed before initData, which passes it to the first
        // QuestionListFragment.
        categoryName = bundle.getString("name", "");
        questionType = resolveQuestionType();
        path = bundle.getString("path", "");
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_question_type, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        searchLayout = (ViewGroup)rootView.findViewById(R.id.layoutSearch);
        searchInput = (EditText)rootView.findViewById(R.id.txtSearch);
        searchCancel = (TextView)rootView.findViewById(R.id.txtSearchCancel);
        // These listeners use crumbLayout and questionSearchLayout, which are looked up later in
        // this method. That works because the callbacks only run on later user input, after
        // initView has returned.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                ClickTracker.onFocusChange(view, hasFocus);
                // Losing focus changes nothing, and the browsing views are restored only by the
                // cancel label's handler.
                if (hasFocus) {
                    searchCancel.setVisibility(View.VISIBLE);
                    crumbLayout.setVisibility(View.GONE);
                    questionSearchLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is reported as handled by returning true; any
                // other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchInput.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                        return true;
                    }
                    // The text is checked for emptiness before and again after hiding the
                    // keyboard, and the keyword is re-read so that searchKeyword holds the text
                    // actually filtered.
                    searchKeyword = keyword;
                    //执行搜索
                    KeyboardUtils2.hideKeyboard(v);
                    if (TextUtils.isEmpty(searchInput.getText())) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                        return true;
                    }
                    searchKeyword = searchInput.getText().toString();
                    filterQuestions(searchKeyword);
                    return true;
                }
                return false;
            }
        });
        searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable, and with none set the
                // touch is left entirely to the EditText.
                Drawable drawable = searchInput.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                // The hit test below counts only a release inside the icon's strip at the right
                // edge. For example, a width of 600, right padding of 20 and a 40-wide icon give a
                // hit zone of x greater than 540.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Touch released on the right-hand drawable
                if (event.getX() > searchInput.getWidth() - searchInput.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    //执行搜索
                    KeyboardUtils2.hideKeyboard(searchInput);
                    if (TextUtils.isEmpty(searchInput.getText())) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                    } else {
                        searchKeyword = searchInput.getText().toString();
                        filterQuestions(searchKeyword);
                    }
                }
                // Always returns false, so the EditText still handles the touch itself, such as
                // taking focus or placing the cursor.
                return false;
            }
        });
        searchCancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                searchInput.setText("");
                searchInput.clearFocus();
                KeyboardUtils2.hideKeyboard(searchCancel);
                searchCancel.setVisibility(View.GONE);
                crumbLayout.setVisibility(View.VISIBLE);
                questionSearchLayout.setVisibility(View.GONE);
            }
        });

        questionSearchLayout = (ViewGroup)rootView.findViewById(R.id.layoutQuestionSearch);
        bottomLayout = (ViewGroup)rootView.findViewById(R.id.layoutBottom);
        questionList = (RecyclerView)rootView.findViewById(R.id.rvQuestionSearch);
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        //获取分割线(自定义分割线)
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_linear_divider));
        //设置分割线
        questionList.addItemDecoration(divider);
        questionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        confirmButton = (Button) rootView.findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The selection is read from the adapter set by the latest filterQuestions call.
                // With nothing selected, a toast asks for a category and the activity stays open.
                selectedQuestion = adapter.getSelectedQuestion();
                if (selectedQuestion == null) {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_choose_question_category));
                } else {
                    // The entity is posted as is, not wrapped, and the activity is then finished.
                    LiveEventBus.get(path).post(selectedQuestion);
                    getActivity().finish();
                }
            }
        });
        crumbLayout = (ViewGroup)rootView.findViewById(R.id.crumbViewlayout);
        crumbView = (CrumbView) rootView.findViewById(R.id.crumbView);
        crumbView.setFragment(this);
    }
}
