/*
 * Hosts the question-category picker: a crumb-trail area holding a QuestionTypeSelectFragment, a
 * search box, a search-result list and a confirm bar. onCreateView runs init, which reads the
 * arguments, adds the first category level into the child container and subscribes to
 * "select_search_question", and then initView, which wires the search box, the cancel link, the
 * result list and the confirm button. A search builds a parameter map and hands it to the
 * QuestionClassifyPresenter created in getBasePresenter. showQuestionTypeItems is the
 * QuestionTypeListView callback that receives a category list, keeps only the valid leaf entries
 * and shows them with a new adapter. Focusing the search box swaps the crumb area for the results,
 * cancel swaps them back, and confirm posts the chosen entity on the bus under the path key before
 * finishing the activity.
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

import app.util.KeyboardUtils2;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.workorder.remote.QuestionTypeRepository;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.view.CrumbView;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workorder.contract.QuestionTypeListView;
import workorder.list.SearchQuestionAdapter;
import workorder.presenter.QuestionClassifyPresenter;

public class QuestionSearchFragment2 extends BaseRequestFragment implements QuestionTypeListView {
    private Context context;

    private View rootView;
    private String title;
    private com.galnodor.workorder.view.CrumbView crumbView;

    private String name;
    private String workOrderSource;
    private String projectCode;
    private int questionType;
    /**
     * This is the bus key on which the confirmed category is posted. It is also passed to the
     * embedded select fragment, so results from either the crumb browser or the search reach the
     * same observer.
     */
    private String path;

    private ViewGroup layoutBottom;
    private Button confirmButton;


    private QuestionClassifyPresenter presenter;
    private  FragmentManager childFragmentManager;

    private ViewGroup searchLayout;
    private EditText searchInput;
    private TextView cancelSearch;
    private ViewGroup crumbLayout;
    private String searchKeyword;
    private ViewGroup searchResultLayout;
    private SearchQuestionAdapter adapter;
    private RecyclerView recyclerView;

    public static QuestionSearchFragment2 newInstance(Context context, Bundle data) {
        QuestionSearchFragment2 fragment = new QuestionSearchFragment2();
        fragment.setArguments(data);
        return fragment;
    }


    /**
     * Call only after getBasePresenter has set presenter and while arguments are present.
     * bookSource and projectCode are read from the arguments on every call, with "" when absent,
     * so the request always carries both keys.
     */
    private void searchQuestions(String inputData) {
        Map<String, Object> params = new HashMap<>();
        params.put("questionTitle", inputData);
        Bundle arguments = getArguments();
        params.put("bookSource", arguments.getString("bookSource", ""));
        params.put("projectCode", arguments.getString("projectCode", ""));
        // The type filter is sent only when resolveQuestionType found a type; -1 leaves the key
        // out so that all types are searched.
        if(this.questionType > -1){
            params.put("questionType",this.questionType);
        }
        presenter.loadClassify(params);
    }

    private List<WorkOrderQuestionTypeEntity> questions;
    private void init() {
        // The child manager scopes the embedded category fragments and their back stack to this
        // fragment instead of the activity.
        this.childFragmentManager = this.getChildFragmentManager();
        this.title = ResourceUtils2.getString(R.string.question_category);
        this.context = getActivity();
        Bundle arguments = getArguments();
        this.name = arguments.getString("name", "");
        if (arguments.containsKey("workOrderSource")) {
            workOrderSource = arguments.getString("workOrderSource", "");
        }
        if (arguments.containsKey("projectCode")) {
            this.projectCode =  arguments.getString("projectCode", "");
        }
        // Depends on name, which is read just above, so these two steps cannot be swapped.
        this.questionType = resolveQuestionType();
        this.path = arguments.getString("path", "");
        this.questions =  new ArrayList<>();
        initData();
    }

    private void initData() {
        // The first level is added only when the container is empty, so a re-created view that
        // still has a restored child fragment does not get a second copy stacked on top.
        if (this.childFragmentManager.findFragmentById(R.id.container) == null) {
            FragmentTransaction fragmentTransaction = this.childFragmentManager.beginTransaction();
            fragmentTransaction.setBreadCrumbTitle(this.title);
            // Starts the browser at level 1 with parent number "0", and passes the same path, type
            // filter, source, book source and project code that the search uses.
            fragmentTransaction.add(R.id.container, QuestionTypeSelectFragment.newFullInstance(
                    this.path,
                    ResourceUtils2.getString(R.string.question_category),
                    1,
                    this.questionType,
                    "0",
                    this.workOrderSource,
                    this.getArguments().getString("bookSource", ""),
                    this.projectCode
                    ));
            fragmentTransaction.addToBackStack( null);
            fragmentTransaction.commit();
        }

        // A negative index hides the confirm bar, and zero or more shows it. The observer is tied
        // to the fragment view's lifecycle.
        LiveEventBus
                .get("select_search_question", Integer.class)
                .observe(getViewLifecycleOwner(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer selectedIndex) {
                        if (selectedIndex < 0) {
                            layoutBottom.setVisibility(android.view.View.GONE);
                        } else {
                            layoutBottom.setVisibility(android.view.View.VISIBLE);
                        }
                    }
                });
    }

    private void initView() {

        this.searchLayout = rootView.findViewById(R.id.layoutSearch);
        this.searchInput = rootView.findViewById(R.id.txtSearch);
        this.cancelSearch = rootView.findViewById(R.id.txtSearchCancel);

        // Gaining focus switches to search mode; losing focus changes nothing, so only the cancel
        // link returns to the crumb view.
        this.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ClickTracker.onFocusChange(v, hasFocus);
                if (hasFocus) {
                    cancelSearch.setVisibility(android.view.View.VISIBLE);
                    crumbLayout.setVisibility(android.view.View.GONE);
                    searchResultLayout.setVisibility(android.view.View.VISIBLE);
                }
            }
        });


        // Returning true consumes the keyboard's search action, even when the box is empty; other
        // actions return false and keep their default handling.
        this.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String inputData = searchInput.getText().toString();
                    if (TextUtils.isEmpty(inputData)) {
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                        return true;
                    }
                    searchKeyword = inputData;
                    KeyboardUtils2.hideKeyboard(v);
                    if(TextUtils.isEmpty(searchInput.getText())){
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                    }else{
                        searchKeyword = searchInput.getText().toString();
                        searchQuestions(searchKeyword);
                    }
                    return true;
                }
                return false;
            }
        });


        // a tap on the right compound drawable starts the search
        this.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right and bottom in that order, so index
                // 2 is the right-hand icon. Without that icon, the touch is passed on untouched.
                final int img_right = 2;
                final Drawable clearee = searchInput.getCompoundDrawables()[img_right];
                if (clearee == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The hit area is the icon's width measured inward from the right padding. For
                // example, with a width of 600, right padding of 20 and an icon 40 wide, only a
                // release at x greater than 540 starts a search.
                if (event.getX() > searchInput.getWidth() - searchInput.getPaddingRight() - clearee.getIntrinsicWidth()) {
                    KeyboardUtils2.hideKeyboard(searchInput);
                    if(TextUtils.isEmpty(searchInput.getText())){
                        ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));
                    }else{
                        searchKeyword = searchInput.getText().toString();
                        searchQuestions(searchKeyword);
                    }
                }
                // Always false, so the EditText still handles the touch for focus and cursor
                // placement, even when the icon tap triggered a search.
                return false;
            }
        });



        // Clears the box and the focus, then restores the crumb view and hides the results,
        // undoing what the focus listener did.
        this.cancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                searchInput.setText("");
                searchInput.clearFocus();
                KeyboardUtils2.hideKeyboard(cancelSearch);
                cancelSearch.setVisibility(android.view.View.GONE);
                crumbLayout.setVisibility(android.view.View.VISIBLE);
                searchResultLayout.setVisibility(android.view.View.GONE);
            }
        });

        // These views are assigned after the listeners above are attached. That works because the
        // listeners read the fields only when an event arrives, and by then initView has finished.
        searchResultLayout = rootView.findViewById(R.id.layoutQuestionSearch);
        layoutBottom = rootView.findViewById(R.id.layoutBottom);
        recyclerView = rootView.findViewById(R.id.rvQuestionSearch);



        DividerItemDecoration itemDecoration = new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this.context, R.drawable.shape_linear_divider));
        recyclerView.addItemDecoration(itemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);


        this.confirmButton = rootView.findViewById(R.id.btnConfirm);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // adapter exists only once showQuestionTypeItems has delivered results; null from
                // getSelectedQuestion means no row was chosen, and the user gets a toast.
                selectedEntity = adapter.getSelectedQuestion();
                if(selectedEntity == null){
                    ToastUtils2.showShortToast(ResourceUtils2.getString( R.string.please_choose_question_category));
                }else{
                    LiveEventBus.get(path).post(selectedEntity);
                    getActivity().finish();
                }
            }
        });

        this.crumbLayout = rootView.findViewById(R.id.crumbViewlayout);
        this.crumbView = rootView.findViewById(R.id.crumbView);
        // The crumb view is given this fragment, which owns the child fragment manager whose back
        // stack the crumb trail mirrors.
        this.crumbView.setFragment(this);
    }


    private WorkOrderQuestionTypeEntity selectedEntity;

    // names starting with "投诉" (complaint) restrict the search to question type 5
    private int resolveQuestionType() {
        // Only the first three characters are checked, so the marker counts if it begins at index
        // 0 or 1; names shorter than three characters always give -1.
        if (!TextUtils.isEmpty(name) && name.length() >= 3) {
            String s = name.substring(0, 3);
            if (s.contains("投诉")) {
                return 5;
            }
        }
        return -1;
    }

    /**
     * Both parameters are ignored; the search uses whatever text is in the box, including an empty
     * string.
     */
    public void onSearchEnter(int actionId, KeyEvent event) {
        searchQuestions(searchInput.getText().toString());
    }

    /**
     * Leaves crumbLayout and searchResultLayout as they are, unlike the cancel link, which also
     * switches those two views back.
     */
    public void cancelFocus(View view) {
        searchInput.clearFocus();
        KeyboardUtils2.hideKeyboard(view);
        cancelSearch.setVisibility(View.GONE);
        searchInput.setText("");
    }


    @Override
    public void showQuestionTypeItems(List<WorkOrderQuestionTypeEntity> items) {
        // The list is rebuilt in place on every call, so each search replaces the previous results
        // rather than adding to them.
        this.questions.clear();
        for (WorkOrderQuestionTypeEntity item : items) {
            if ("Y".equals(item.getIsValidTag()) && "Y".equals(item.getIsLeafNode())) {
                // With type 5 set, a row must also match that type; with -1, every valid leaf row
                // is kept, whatever its type.
                if( this.questionType == 5 ){
                    if(item.getQuestionType() == this.questionType)
                        this.questions.add(item);
                }else{
                    this.questions.add(item);
                }
            }
        }
        this.searchResultLayout.setVisibility(android.view.View.VISIBLE);
        // A new adapter is created for each result set, so any earlier selection is dropped when a
        // new search arrives.
        this.adapter = new SearchQuestionAdapter(this.context, this.questions);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public BasePresenter getBasePresenter() {
        // This is the only place presenter is assigned, so searchQuestions depends on the base
        // class calling this method first.
        presenter = new QuestionClassifyPresenter(new QuestionTypeRepository(), this);
        return presenter;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_question_type, container, false);
        // init runs before initView, so its bus observer is attached before layoutBottom is looked
        // up; that is fine because the observer only uses layoutBottom when an event arrives.
        init();
        initView();
        return this.rootView;
    }
}
