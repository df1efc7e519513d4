/*
 * Search screen for favourite question types. Its child fragment manager hosts a root
 * QuestionFavouriteFragment in R.id.container beside a breadcrumb view. The search box swaps that
 * crumb area for a result list filtered from the WorkOrderCache favourites by keyword. Tapping a
 * result loads the entry's valid children and shows them in a leaf QuestionFavouriteFragment
 * inside layoutLeaf. The "path" argument is passed down to both child fragments, and "name" can
 * narrow searches to one question type.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import v2.ClickTracker;

import com.galnodor.common.oldarch.fragment.BaseFragment;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;
import com.galnodor.workorder.view.CrumbView;

import app.imagepicker.WorkOrderCache;
import app.util.KeyboardUtils2;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import workorder.list.FavouriteQuestionAdapter;

public class QuestionSearchFragment extends BaseFragment implements
    FavouriteQuestionAdapter.OnFavouriteActionListener {

  private EditText searchInput;
  private TextView searchCancel;
  private ViewGroup searchLayout;
  private ViewGroup questionSearchLayout;
  private Context context;
  private CrumbView crumbView;
  private ViewGroup crumbLayout;
  private RecyclerView questionList;
  private FavouriteQuestionAdapter questionAdapter;
  /**
   * Holds the full cached favourites after a search; the adapter gets only the filtered subset.
   */
  private List<WorkOrderQuestionTypeEntity> questions;
  private String keyword;
  private String path;
  private String title;
  private ViewGroup leafLayout;
  /**
   * Either 5 or -1, set once in onCreate from name; 5 makes searchQuestions also match on question
   * type.
   */
  private int questionType;
  private String name;
  private FragmentManager childFragmentManager;
  private View rootView;

  public QuestionSearchFragment() {
    questions = new ArrayList<>();
  }

  // 名称前三个字包含“投诉”时只搜索投诉类问题
  private int getQuestionType() {
    int questionType = -1;
    // Empty names and names shorter than three characters give -1, meaning no type filter. Only
    // the first three characters are checked, so the marker appearing later in the name still
    // gives -1.
    if (!TextUtils.isEmpty(name) && name.length() >= 3) {
      String temp = name.substring(0, 3);
      if (temp.contains("投诉")) {
        questionType = 5;
      }
    }
    return questionType;
  }

  private void initCrumb() {
    crumbLayout = rootView.findViewById(R.id.crumbViewlayout);
    crumbView = (CrumbView) rootView.findViewById(R.id.crumbView);
    crumbView.setFragment(this);
  }

  /**
   * The listeners below use crumbLayout, questionSearchLayout and leafLayout, which are looked up
   * later in this method or in initCrumb; they run only on user input, after initView has
   * finished.
   */
  private void initSearch() {
    searchLayout = rootView.findViewById(R.id.layoutSearch);
    searchInput = rootView.findViewById(R.id.txtSearch);
    searchCancel = rootView.findViewById(R.id.txtSearchCancel);
    searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        ClickTracker.onFocusChange(v, hasFocus);
        // Gaining focus switches to search mode; losing it changes nothing, so leaving search goes
        // through the cancel button.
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
        // Only the keyboard's search action is handled, and returning true consumes it even when
        // an empty query just shows the toast; other actions return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

          String content = searchInput.getText().toString();
          if (TextUtils.isEmpty(content)) {
            ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));

            return true;

          }


          keyword = content;
          KeyboardUtils2.hideKeyboard(v);
          if (TextUtils.isEmpty(searchInput.getText())) {
            ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));

          } else {
            keyword = searchInput.getText().toString();
            searchQuestions(keyword);
          }
          return true;
        }
        return false;
      }
    });

    searchInput.setOnTouchListener(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; with none set, the touch is
        // left to the EditText.
        Drawable drawable = searchInput.getCompoundDrawables()[2];
        if (drawable == null) {
          return false;
        } else {
          //如果不是抬起事件丢弃
          if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
          } else {
            // A tap hits the drawable when it lands within the drawable's width to the left of the
            // right padding. For example, width 600, right padding 20 and a 40-pixel drawable
            // accept x above 540.
            if (event.getX() > searchInput.getWidth() - searchInput.getPaddingRight()
                - drawable.getIntrinsicWidth()) {

              KeyboardUtils2.hideKeyboard(searchInput);
              if (TextUtils.isEmpty(searchInput.getText())) {
                ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_input_search_content));

              } else {
                keyword = searchInput.getText().toString();
                searchQuestions(keyword);
              }
            }
          }

          // Returning false lets the EditText still handle the touch, for focus and cursor
          // placement.
          return false;
        }
      }
    });

    searchCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ClickTracker.onClick(v);
        // Returns to the breadcrumb tree: text, focus and keyboard are dropped, the leaf area is
        // hidden and the result list is made visible for the next search.
        searchInput.setText("");
        searchInput.clearFocus();
        KeyboardUtils2.hideKeyboard(searchCancel);
        searchCancel.setVisibility(View.GONE);
        crumbLayout.setVisibility(View.VISIBLE);
        questionSearchLayout.setVisibility(View.GONE);
        questionList.setVisibility(View.VISIBLE);
        leafLayout.setVisibility(View.GONE);
      }
    });

    leafLayout = rootView.findViewById(R.id.layoutLeaf);
    questionSearchLayout = rootView.findViewById(R.id.layoutQuestionSearch);
  }

  @Override
  public void onQuestionClick(WorkOrderQuestionTypeEntity entity, int position) {
    // No leaf check is made here, unlike QuestionFavouriteFragment: every result is treated as a
    // parent, and only its children tagged "Y" are shown.
    title = entity.getQuestionTitle();

    List<WorkOrderQuestionTypeEntity> lst = new ArrayList<>();
    List<WorkOrderQuestionTypeEntity> data = WorkOrderCache
        .getQuestionList(entity.getQuestionClassifyNumber());
    for (WorkOrderQuestionTypeEntity questionTypeEntity : data) {
      if (questionTypeEntity.getIsValidTag().equals("Y")) {
        lst.add(questionTypeEntity);
      }
    }
    if (lst.isEmpty()) {
      ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.empty_search_data));
    } else {
      // The leaf area takes the place of the result list; cancel or a new search swaps them back.
      leafLayout.setVisibility(View.VISIBLE);
      questionList.setVisibility(View.GONE);
      showLeafList(lst);
    }
  }

  private void showLeafList(List<WorkOrderQuestionTypeEntity> lst) {
    // Uses the manager that holds this fragment, not the child manager used by initData.
    FragmentManager fragmentManager = getFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    QuestionFavouriteFragment fragment = QuestionFavouriteFragment.newLeafInstance(path, lst);
    transaction.replace(R.id.layoutLeaf, fragment);
    transaction.addToBackStack(null);
    transaction.commit();
  }

  /**
   * onCreate calls getArguments() without a null check, so args must not be null; it should carry
   * "path" and may carry "name".
   */
  public static QuestionSearchFragment newInstance(Context context, Bundle args) {
    QuestionSearchFragment fragment = new QuestionSearchFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void searchQuestions(String keyword) {
    // Favourites are re-read on every search, so the results reflect the cache at that moment.
    questions = WorkOrderCache.getFavouriteQuestions();
    if (questions == null || questions.isEmpty()) {
      ToastUtils2.showShortToast("当前没有收藏常用问题");
    } else {
      questionSearchLayout.setVisibility(View.VISIBLE);
      questionList.setVisibility(View.VISIBLE);
      leafLayout.setVisibility(View.GONE);
      List<WorkOrderQuestionTypeEntity> lst = new ArrayList<>();
      for (WorkOrderQuestionTypeEntity entity : questions) {
        // A case-sensitive substring test on the detail name. With questionType 5, an entry named
        // "Noise report" of type 3 is dropped for keyword "Noise"; with -1 it is kept.
        if (entity.getQuestionClassifyDetailName().contains(keyword)) {
          if (questionType == 5) {
            if (entity.getQuestionType() == questionType) {
              lst.add(entity);
            }
          } else {
            lst.add(entity);
          }
        }
      }

      questionAdapter = new FavouriteQuestionAdapter(getActivity(), lst);
      questionAdapter.setOnFavouriteActionListener(this);
      questionList.setAdapter(questionAdapter);
    }
  }

  /**
   * Places the root favourites list through the child manager, titled with the frequently-question
   * string; the back-stack entry it adds makes the count checked in onViewCreated non-zero.
   */
  private void initData() {
    FragmentTransaction transaction = childFragmentManager.beginTransaction();
    transaction.setBreadCrumbTitle(title);
    transaction.replace(R.id.container, QuestionFavouriteFragment.newRootInstance(path));
    transaction.addToBackStack(null);
    transaction.commit();
  }

  private void initList() {
    questionList = rootView.findViewById(R.id.rvQuestionSearch);
    DividerItemDecoration divider = new DividerItemDecoration(context,
        DividerItemDecoration.VERTICAL);
    divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_dark_divider));
    questionList.addItemDecoration(divider);
    questionList.setLayoutManager(new LinearLayoutManager(getActivity()));
  }

  private void initView() {
    initSearch();
    initList();
    initCrumb();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = getActivity();
    childFragmentManager = getChildFragmentManager();
    path = getArguments().getString("path", "");
    name = getArguments().getString("name", "");
    questionType = getQuestionType();
    title = ResourceUtils2.getString(R.string.frequently_question);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_question_favourite_new, container, false);
    initView();
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A new root is added only to an empty child back stack, so a recreated view keeps the child
    // fragments already stacked.
    if (childFragmentManager.getBackStackEntryCount() == 0) {
      initData();
    }
  }

  @Override
  public void onFavouriteClick(WorkOrderQuestionTypeEntity entity, int position) {
  }
}
