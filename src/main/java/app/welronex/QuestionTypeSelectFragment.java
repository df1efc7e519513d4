/*
 * Lets the user walk the question-type tree one level per fragment, mark entries as favourites and
 * confirm a choice. onCreate reads the arguments and at once asks the presenter for the entries on
 * this level. The valid ones are bound to a QuestionTypeAdapter, whose selection toggles go to
 * submitQuestion. Tapping a branch pushes a new instance for the next level onto the back stack,
 * carrying path, bookSource and projectCode. Confirm posts the adapter's selected entry on the
 * path key and closes the activity, while replies to favourite changes post on the
 * release-favourite key so QuestionFavouriteFragment2 reloads.
 */
package app.welronex;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;
import androidx.lifecycle.Observer;

import app.event.ReleaseUrls;
import app.util.LocationCache;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;
import app.workorder.remote.QuestionCollectionRepository;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import v2.ClickTracker;
import workorder.contract.QuestionTypeView;
import workorder.list.QuestionTypeAdapter;
import workorder.presenter.QuestionTypePresenter;
import app.imagepicker.WorkOrderCache;

/**
 * Being a ListFragment, it receives row taps in onListItemClick and shows rows through
 * setListAdapter.
 */
public class QuestionTypeSelectFragment extends ListFragment implements QuestionTypeView,
        View.OnClickListener {

    private String title = "";
    private List<WorkOrderQuestionTypeEntity> questions;
    // 表示当前问类的层级
    private int level, questionType;
    private String path, workOrderSource, parentClassifyNumber,
            projectCode, bookSource;
    private View rootView;
    private Button confirmButton;
    private ViewGroup bottomLayout;
    private FragmentManager fragmentManager;
    /**
     * The entries of the last reply whose valid tag is "Y"; the adapter is built on this list.
     */
    private List<WorkOrderQuestionTypeEntity> validQuestions;
    private QuestionTypePresenter presenter;
    private WorkOrderQuestionTypeEntity selectedEntity;
    private QuestionTypeAdapter adapter;
    private static final String TAG = QuestionTypeSelectFragment.class.getSimpleName();

    /**
     * Entry point for the first level. Unlike newLevelInstance it also carries a title and
     * workOrderSource, and workOrderSource is not passed on to deeper levels.
     */
    public static QuestionTypeSelectFragment newFullInstance(String path, String title,
                                                             int level, int questionType, String parentClassifyNumber, String workOrderSource,
                                                             String bookSource, String projectCode) {
        QuestionTypeSelectFragment fragment = new QuestionTypeSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("title", title);
        bundle.putInt("level", level);
        bundle.putInt("questionType", questionType);
        bundle.putString("workOrderSource", workOrderSource);
        bundle.putString("parentQuestionClassifyNumber", parentClassifyNumber);
        bundle.putString("bookSource", bookSource);
        bundle.putString("projectCode", projectCode);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds one query for this level from the fields onCreate filled in and hands it to the
     * presenter; the reply arrives in showQuestionTypeList.
     */
    private void loadQuestions() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("level", level);

        // questionType is sent from level 2 on, and already at level 1 when it is 5; for example,
        // level 1 with type 3 leaves it out, while level 1 with type 5 sends 5.
        if (level > 1 || questionType == 5) {
            map.put("questionType", questionType);
        }

        // The parent number is sent only from level 3 on.
        if (level > 2) {
            map.put("parentQuestionClassifyNumber", parentClassifyNumber);
        }

        map.put("pageSize", 100);

        Log.e("@@@@@@@@@@@@@", "workOrderSource " + workOrderSource);
        // Sent only when non-empty; deeper levels have a null value here because newLevelInstance
        // does not store it.
        if (workOrderSource != null && workOrderSource.length() > 0) {
            map.put("workOrderSource", workOrderSource);
        }

        map.put("bookSource", bookSource);

        map.put("projectCode", this.projectCode);

        presenter.loadRecords(map);
    }

    /**
     * Handler for the adapter's toggle. Selecting sends an update with the entry's content and
     * title, and deselecting sends a delete; both are keyed by classify number and the account
     * prefix.
     */
    private void submitQuestion(WorkOrderQuestionTypeEntity entity, boolean update) {
        Map<String, Object> params = new HashMap<>();
        params.put("questionClassifyNumber", entity.getQuestionClassifyNumber());
        params.put("userAccount", WorkOrderCache.getAccountPrefixUpper());
        if (update) {
            params.put("questionContent", entity.getQuestionContent());
            params.put("questionTitle", entity.getQuestionTitle());
            presenter.update(params);
        } else {
            presenter.delete(params);
        }
    }

    /**
     * Used for every level after the first. title and workOrderSource are not set, so onCreate
     * reads null for both.
     */
    public static QuestionTypeSelectFragment newLevelInstance(String path, int level,
                                                              int questionType, String parentClassifyNumber, String bookSource, String projectCode) {
        QuestionTypeSelectFragment fragment = new QuestionTypeSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putInt("level", level);
        bundle.putInt("questionType", questionType);
        bundle.putString("parentQuestionClassifyNumber", parentClassifyNumber);
        bundle.putString("bookSource", bookSource);
        bundle.putString("projectCode", projectCode);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Posting on this key makes the observer in QuestionFavouriteFragment2 reload its favourites;
     * showQuestionTypesEmpty does the same.
     */
    @Override
    public void hideQuestionTypes() {
        LiveEventBus.get(ReleaseUrls.releaseFavouriteQuestionUrl).post("");
    }


    @Override
    public void showQuestionTypeList(List<WorkOrderQuestionTypeEntity> lst) {
        validQuestions = new ArrayList<>();
        for (WorkOrderQuestionTypeEntity entity : lst) {
            if (entity.getIsValidTag().equals("Y")) {
                validQuestions.add(entity);
            }
        }
        // Binding is skipped when the activity is gone or destroyed, because the reply can arrive
        // after the user has left.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            adapter = new QuestionTypeAdapter(getActivity(), validQuestions);
            setListAdapter(adapter);
            adapter.setSelectionListener((item, isSelect) -> {
                submitQuestion(item, isSelect);
            });
        }
    }


    @Override
    public void showQuestionTypesEmpty() {
        LiveEventBus.get(ReleaseUrls.releaseFavouriteQuestionUrl).post("");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * adapter is set only when showQuestionTypeList has bound a reply, so confirming depends on
     * the list having loaded.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        if (view.getId() == R.id.btnConfirm) {
            selectedEntity = adapter.getSelectedItem();
            if (selectedEntity == null) {
                ToastUtils2.showShortToast(ResourceUtils2
                        .getString(R.string.please_choose_question_category));
            } else {
                LiveEventBus.get(path).post(selectedEntity);
                getActivity().finish();// 关闭整个界面
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getFragmentManager();
        // The presenter must exist before loadQuestions runs below.
        presenter = new QuestionTypePresenter(new QuestionCollectionRepository(), this);
        questions = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getString returns null for missing keys, so title and workOrderSource are
            // null in instances from newLevelInstance.
            path = bundle.getString("path");
            title = bundle.getString("title");
            workOrderSource = bundle.getString("workOrderSource");
            level = bundle.getInt("level");
            questionType = bundle.getInt("questionType");
            parentClassifyNumber = bundle.getString("parentQuestionClassifyNumber");
            bookSource = bundle.getString("bookSource");
            projectCode = bundle.getString("projectCode");
        }


        loadQuestions();

        // A negative index hides the confirm bar; zero or more shows it. Observation is tied to
        // this fragment's lifecycle.
        LiveEventBus.get("show_question_select_button", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                if (index < 0) {
                    bottomLayout.setVisibility(View.GONE);
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_workorder_type_list,
                container, false);


        // This bar is shown or hidden by the show_question_select_button observer set up in
        // onCreate.
        bottomLayout = rootView
                .findViewById(R.id.layoutBottom);
        confirmButton = rootView
                .findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(this);

        return rootView;
    }

    /**
     * Updates this instance's navigation fields from the tapped entry and, for a branch, pushes
     * the next level. The parent number changes only while the current level is above 1, so at
     * level 1 the argument value stays. For example, at level 2, tapping a level-2 entry of type 5
     * sets the parent to its number and level to 3; the new fragment then sends questionType 5 and
     * that parent.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        WorkOrderQuestionTypeEntity entity = (WorkOrderQuestionTypeEntity) l
                .getAdapter().getItem(position);

        title = entity.getQuestionTitle();

        if (level > 1) {
            parentClassifyNumber = entity.getQuestionClassifyNumber();
        }

        questionType = entity.getQuestionType();
        level = entity.getLevel() + 1;

        // Leaf taps push nothing; the confirm button reads the adapter's selected item instead.
        if (!entity.getIsLeafNode().equals("Y")) {
            FragmentTransaction tx = fragmentManager.beginTransaction();
            tx.setBreadCrumbTitle(title);
            tx.replace(R.id.container,
                    newLevelInstance(path, level, questionType, parentClassifyNumber,
                            getArguments().getString("bookSource", ""), projectCode));
            tx.addToBackStack(null);
            tx.commit();
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestSuccess(Object o) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestError(String s) {
        ToastUtils2.showShortToast(s);
    }

    @Override
    public void onInternetError() {
    }

    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void showChildQuestionTypes(List<WorkOrderQuestionTypeEntity> lst) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
