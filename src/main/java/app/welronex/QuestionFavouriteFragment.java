/*
 * Lists favourite question types and lets the user drill into them or remove them; without a "lst"
 * argument it shows the favourites kept by WorkOrderCache. The lifecycle order matters. onCreate
 * reads the arguments and the hosting fragment manager, onCreateView builds the list view, and
 * onActivityCreated attaches the adapter once that view exists. A click on a leaf entry posts it
 * on the event channel named by path and finishes the activity. A click on any other entry pushes
 * its valid children onto the same container.
 */
package app.welronex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.ReleaseUrls;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseFragment;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import app.imagepicker.WorkOrderCache;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import workorder.list.FavouriteQuestionAdapter;

public class QuestionFavouriteFragment extends BaseFragment implements
    FavouriteQuestionAdapter.OnFavouriteActionListener {
  private RecyclerView questionList;
  private FavouriteQuestionAdapter questionAdapter;
  private String title;
  private List<WorkOrderQuestionTypeEntity> questions;
  /**
   * The manager that holds this fragment; showChildList swaps R.id.container through it.
   */
  private FragmentManager fragmentManager;
  private String path;
  private Context context;
  private View rootView;

  /**
   * Replaces the content of R.id.container with a leaf list and adds the change to the back stack,
   * so the back key restores this list. The breadcrumb title is the title of the entry clicked
   * last.
   */
  private void showChildList(List<WorkOrderQuestionTypeEntity> lst) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.setBreadCrumbTitle(title);
    transaction.replace(R.id.container, QuestionLeafFragment.newInstance(path, lst));
    transaction.addToBackStack(null);
    transaction.commit();
  }

  private void initList() {
    // A root instance leaves questions null after onCreate, so the cached favourites are shown
    // instead; an empty passed list also falls back to them.
    if (questions == null || questions.isEmpty()) {
      questions = WorkOrderCache.getFavouriteQuestions();
    }
    questionAdapter = new FavouriteQuestionAdapter(getActivity(), questions);
    questionAdapter.setOnFavouriteActionListener(this);
    questionList.setAdapter(questionAdapter);
  }

  public QuestionFavouriteFragment() {
    title = "";
    questions = new ArrayList<>();
  }

  /**
   * Only "path" is stored, so initList falls back to the cached favourites.
   */
  public static QuestionFavouriteFragment newRootInstance(String path) {
    QuestionFavouriteFragment fragment = new QuestionFavouriteFragment();
    Bundle bundle = new Bundle();
    bundle.putString("path", path);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static QuestionFavouriteFragment newLeafInstance(String path, List<WorkOrderQuestionTypeEntity> lst) {
    QuestionFavouriteFragment fragment = new QuestionFavouriteFragment();
    Bundle bundle = new Bundle();
    bundle.putString("path", path);
    // The cast requires lst to be Serializable, such as an ArrayList, or it throws.
    bundle.putSerializable("lst", (Serializable) lst);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onFavouriteClick(WorkOrderQuestionTypeEntity entity, int position) {
    // Removes the entry, writes the shorter list back to the cache, and posts the removed entry's
    // classify number on "favdelete" for any observers; a fresh adapter then shows the result.
    questions.remove(entity);
    WorkOrderCache.saveFavouriteQuestions(questions);
    LiveEventBus.get("favdelete").post(entity.getQuestionClassifyNumber());
    questionAdapter = new FavouriteQuestionAdapter(getActivity(), questions);
    questionAdapter.setOnFavouriteActionListener(this);
    questionAdapter.notifyDataSetChanged();
    questionList.setAdapter(questionAdapter);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initList();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    fragmentManager = getFragmentManager();
    context = getActivity();
    Bundle bundle = getArguments();
    if (bundle != null) {
      path = bundle.getString("path", "");
      // If "lst" is absent this becomes null, which initList handles.
      questions = (List) bundle.getSerializable("lst");
    }
    // Tied to this fragment's lifecycle. Each event reloads the cached favourites and replaces the
    // adapter, so afterwards the view follows the cache even in a leaf instance.
    LiveEventBus.get(ReleaseUrls.releaseFavouriteQuestionUrl, String.class).observe(this, new Observer<String>() {
      @Override
      public void onChanged(@Nullable String s) {
        questions.clear();
        questions = WorkOrderCache.getFavouriteQuestions();
        questionAdapter = new FavouriteQuestionAdapter(getActivity(), questions);
        questionAdapter.setOnFavouriteActionListener(QuestionFavouriteFragment.this);
        questionAdapter.notifyDataSetChanged();
        questionList.setAdapter(questionAdapter);
      }
    });
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_question_favourite, container, false);
    questionList = rootView.findViewById(R.id.rvQuestionFavourite);
    DividerItemDecoration divider = new DividerItemDecoration(context,
        DividerItemDecoration.VERTICAL);
    divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.shape_dark_divider));
    questionList.addItemDecoration(divider);
    questionList.setLayoutManager(new LinearLayoutManager(getActivity()));
    return rootView;
  }

  @Override
  public void onQuestionClick(WorkOrderQuestionTypeEntity entity, int position) {
    title = entity.getQuestionTitle();
    // Leaf entries end the picking: the entity goes to listeners on path and the hosting activity
    // closes.
    if (entity.getIsLeafNode().equals("Y")) {
      LiveEventBus.get(path).post(entity);
      getActivity().finish();
    } else {
      List<WorkOrderQuestionTypeEntity> lst = new ArrayList<>();
      // Children are looked up by the clicked entry's classify number, and only those with valid
      // tag "Y" are kept. For example, tags Y, N, Y give a two-item leaf list, while all N gives
      // the empty-data toast.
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
        showChildList(lst);
      }
    }
  }
}
