/*
 * Browses a tree of question categories one level at a time, using lists from WorkOrderCache. Each
 * instance gets its level and parent classify number from arguments, loads its rows in onCreate,
 * and shows them through the ListFragment adapter. Tapping a row that is not a leaf replaces this
 * fragment with a new instance for the next level, pushed onto the back stack so Back returns up
 * the tree. A "show_question_select_button" bus event shows or hides the confirm bar, and
 * confirming posts the adapter's selected entity on the bus under the path key and finishes the
 * activity.
 */
package app.welronex;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.ListFragment;
import androidx.lifecycle.Observer;

import app.imagepicker.WorkOrderCache;
import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import v2.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import workorder.list.QuestionTypeAdapter;

public class QuestionListFragment extends ListFragment implements View.OnClickListener{

    private FragmentManager fragmentManager;

    private String path;
    private String title;

    /**
     * Depth in the category tree: 1 loads the top-level list, and anything greater loads the
     * children of parentQuestionClassifyNumber.
     */
    private int level;
    private int questionType;
    private String parentQuestionClassifyNumber;

    private List<WorkOrderQuestionTypeEntity> questions;

    public static QuestionListFragment newInstance(String path, String paramQuestionTitle, int level, int questionType, String parentQuestionClassifyNumber) {
        QuestionListFragment fragment = new QuestionListFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("title", paramQuestionTitle);
        args.putInt("level", level);
        args.putInt("questionType", questionType);
        args.putString("parentQuestionClassifyNumber", parentQuestionClassifyNumber);
        fragment.setArguments(args);
        return fragment;
    }

    private QuestionTypeAdapter adapter;

    /**
     * Returns no rows for a level of 0 or below, because neither branch runs and the empty list
     * stays in place. For example, level 1 reads WorkOrderCache.getFirstQuestions(), and level 3
     * with parent number "A12" reads WorkOrderCache.getQuestionList("A12").
     */
    private void loadQuestions() {
        List<WorkOrderQuestionTypeEntity> questions = new ArrayList<>();
        if(level == 1){
            questions = WorkOrderCache.getFirstQuestions();
        }else if(level > 1){
            questions = WorkOrderCache.getQuestionList(parentQuestionClassifyNumber);
        }
        Log.d("LocalQuestion",parentQuestionClassifyNumber + " " + level +  " " + questionType + " " + questions.size());
        // The adapter is only installed while the hosting activity is still alive; otherwise this
        // instance shows nothing.
        if( getActivity() != null && !getActivity().isDestroyed()){
            adapter = new QuestionTypeAdapter(getActivity(), questions);
            setListAdapter(adapter);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        ClickTracker.onClick(view);
        // This fragment is the click listener for its confirm button only, so every other view id
        // is ignored.
        if(view.getId()== R.id.btnConfirm){
            this.selectedEntity = adapter.getSelectedItem();
            if(this.selectedEntity == null){
                ToastUtils2.showShortToast(ResourceUtils2.getString( R.string.please_choose_question_category));
            }else{
                // The selected entity is sent to the bus under the path key, and then the activity
                // finishes.
                LiveEventBus.get(this.path).post(this.selectedEntity);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the manager that added this fragment, so the replace in onListItemClick swaps this
        // instance for its child in the same R.id.container.
        this.fragmentManager = getFragmentManager();
        this.questions = new ArrayList<>();
        if (getArguments() != null) {
            this.path = getArguments().getString("path");
            this.title = getArguments().getString("title");
            this.level = getArguments().getInt("level");
            this.questionType = getArguments().getInt("questionType");
            this.parentQuestionClassifyNumber = getArguments().getString("parentQuestionClassifyNumber");
        }
        // Questions load before any view exists; setListAdapter only stores the adapter until the
        // list view is created.
        this.loadQuestions();
        // A negative index hides the confirm bar, and zero or more shows it. The observer lives as
        // long as this fragment.
        LiveEventBus
            .get("show_question_select_button", Integer.class)
            .observe(this, new Observer<Integer>() {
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

    private ViewGroup layoutBottom;
    private Button confirmButton;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must contain layoutBottom and btnConfirm, since both are looked up
        // and used without null checks.
        rootView = inflater.inflate(R.layout.item_workorder_type_list, container, false);
        this.layoutBottom = rootView.findViewById(R.id.layoutBottom);
        this.confirmButton = rootView.findViewById(R.id.btnConfirm);
        this.confirmButton.setOnClickListener(this);
        return this.rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private WorkOrderQuestionTypeEntity selectedEntity;

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // The tapped row's data overwrites this instance's fields, so title, level and parent
        // number now describe the child level, not the level shown.
        WorkOrderQuestionTypeEntity questionTypeEntity = (WorkOrderQuestionTypeEntity) listView.getAdapter().getItem(position);
        this.title = questionTypeEntity.getQuestionTitle();
        this.parentQuestionClassifyNumber = questionTypeEntity.getQuestionClassifyNumber();
        this.questionType = questionTypeEntity.getQuestionType();

        // The child list is one deeper than the tapped entity. For example, tapping a level-2
        // entity with classify number "B7" opens a level-3 fragment that loads
        // WorkOrderCache.getQuestionList("B7").
        this.level = questionTypeEntity.getLevel() + 1;

        Log.d("LocalQuestion",this.parentQuestionClassifyNumber + " " + this.level +  " " + this.questionType + " " + title);

        // Only rows whose leaf flag is not "Y" open a deeper list; tapping a leaf row adds no
        // fragment.
        if( !questionTypeEntity.getIsLeafNode().equals("Y")){
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setBreadCrumbTitle(this.title);
            fragmentTransaction.replace(R.id.container, QuestionListFragment.newInstance(this.path,this.title,this.level, this.questionType,this.parentQuestionClassifyNumber));
            // Adding to the back stack lets Back pop to the parent list instead of leaving the
            // screen.
            fragmentTransaction.addToBackStack( null);
            fragmentTransaction.commit();
        }
    }
}
