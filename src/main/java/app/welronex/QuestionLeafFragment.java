/*
 * Shows a flat list of leaf question categories handed in through the fragment arguments and lets
 * the user confirm one. newInstance packs a path key and the list into the arguments, onCreate
 * unpacks them and subscribes to the "select_leaf_question" bus event, onCreateView builds the
 * list and confirm bar, and onActivityCreated attaches the adapter once the RecyclerView exists.
 * The adapter is given the same event key the fragment observes, so that string links a row
 * selection to the bottom bar's visibility. On confirm, the chosen entity is posted on the bus
 * under the path key and the hosting activity finishes.
 */
package app.welronex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResourceUtils2;
import app.util.ToastUtils2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseFragment;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import v2.ClickTracker;

import java.io.Serializable;
import java.util.List;

import workorder.list.SelectableQuestionAdapter;

public class QuestionLeafFragment extends BaseFragment {

    private Context context;
    /**
     * Filled only from the "lst" argument; it stays null when the fragment is created without
     * arguments.
     */
    private List<WorkOrderQuestionTypeEntity> questions;
    private SelectableQuestionAdapter adapter;
    private View rootView;
    private RecyclerView recyclerView;
    private String path;
    private android.view.ViewGroup layoutBottom;
    private Button confirmButton;

    private FragmentManager fragmentManager;

    /**
     * The list is cast to Serializable before it is stored, so a List implementation that is not
     * Serializable throws ClassCastException here rather than later.
     */
    public static QuestionLeafFragment newInstance(String path, List<WorkOrderQuestionTypeEntity> lst) {
        QuestionLeafFragment fragment = new QuestionLeafFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putSerializable("lst", (Serializable) lst);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindAdapter() {
        // "select_leaf_question" is the key the onCreate observer listens on, so the adapter and
        // the bottom bar stay linked only while both use this exact string.
        adapter = new SelectableQuestionAdapter(getActivity(), questions, "select_leaf_question");
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The adapter is bound here and not in onCreate because recyclerView is assigned in
        // onCreateView, which runs before onActivityCreated.
        super.onActivityCreated(savedInstanceState);
        bindAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fragmentManager = getFragmentManager();
        context = getActivity();
        if (getArguments() != null) {
            this.path = getArguments().getString("path");
            this.questions = (List<WorkOrderQuestionTypeEntity>) getArguments().getSerializable("lst");
        }

        // The observer's owner is the activity, not this fragment, so it stays registered for the
        // activity's whole lifetime. It writes to layoutBottom, which exists only after
        // onCreateView has run.
        LiveEventBus
            .get("select_leaf_question", Integer.class)
            .observe(getActivity(), new Observer<Integer>() {
                @Override
                public void onChanged(Integer selectedIndex) {
                    // A negative index hides the confirm bar; zero or more shows it.
                    if (selectedIndex < 0) {
                        layoutBottom.setVisibility(android.view.View.GONE);
                    } else {
                        layoutBottom.setVisibility(android.view.View.VISIBLE);
                    }
                }
            });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_question_leaf_list, container, false);
        recyclerView = rootView.findViewById(R.id.rvQuestionFavourite);

        // this.context is captured in onCreate, which runs before onCreateView, so it is already
        // set when the divider is built.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this.context, R.drawable.shape_dark_divider));
        recyclerView.addItemDecoration(itemDecoration);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        layoutBottom = rootView.findViewById(R.id.layoutBottom);

        confirmButton = rootView.findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.onClick(v);
                // The adapter tracks the selection itself; null means nothing is selected yet, so
                // the user gets a toast and stays on the screen.
                WorkOrderQuestionTypeEntity selectedQuestion = adapter.getSelectedQuestion();
                if (selectedQuestion == null) {
                    ToastUtils2.showShortToast(ResourceUtils2.getString(R.string.please_choose_question_category));
                }else{
                    // Whoever observes the bus under the path key from the arguments receives the
                    // entity; the activity is finished right after posting, so the result goes
                    // back through the bus and not through an activity result.
                    LiveEventBus.get(path).post(selectedQuestion);
                    getActivity().finish();
                }
            }
        });
        return rootView;
    }


}
