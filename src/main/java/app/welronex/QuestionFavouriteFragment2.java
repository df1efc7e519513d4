/*
 * Shows the current user's favourite question types in a vertical list and lets the user open,
 * pick or unfavourite them. A fragment built by newFromSearch has no list of its own, so initList
 * asks the presenter for the favourites. The reply reaches showChildQuestionTypes, which caches
 * the list, may narrow it to the "投诉类" prefix and binds the adapter. A fragment built by
 * newFromList binds the list it was given at once. Tapping a leaf posts it on the path key and
 * closes the activity, while tapping a branch loads its children, which showQuestionTypeList opens
 * in a QuestionLeafFragment; a post on the release-favourite key triggers a fresh load.
 */
package app.welronex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.ReleaseUrls;
import app.imagepicker.WorkOrderCache;
import app.util.LocationCache;
import app.util.LogUtils2;
import app.util.ToastUtils2;
import app.util.ResourceUtils2;
import app.workorder.remote.QuestionCollectionRepository;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.galnodor.common.oldarch.fragment.BaseRequestFragment;
import com.galnodor.common.oldarch.mvp.presenter.BasePresenter;
import com.galnodor.workorder.R;
import com.galnodor.workorder.api.bean.WorkOrderQuestionTypeEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import workorder.contract.QuestionTypeView;
import workorder.list.FavouriteQuestionAdapter;
import workorder.list.FavouriteQuestionAdapter.OnFavouriteActionListener;
import workorder.presenter.QuestionTypePresenter;

/**
 * Implements both the adapter's tap callbacks and the presenter's view callbacks, so one instance
 * sends the requests and also receives their results.
 */
public class QuestionFavouriteFragment2 extends BaseRequestFragment implements
        OnFavouriteActionListener, QuestionTypeView {
    private View rootView;
    private RecyclerView recyclerView;
    private QuestionTypePresenter presenter;
    private FavouriteQuestionAdapter adapter;
    private FragmentManager fragmentManager;
    /**
     * Breadcrumb title for the next sub-list; onQuestionClick sets it from the tapped item and
     * replaceWithSubList reads it.
     */
    private String title = "";
    private Context activityContext;
    /**
     * Read from the questionClassificationName argument with an empty default, so fragments made
     * by newFromList never apply the prefix filter in updateFavouriteList.
     */
    private String classificationName;
    /**
     * onCreate replaces this with the "lst" argument, which is null for newFromSearch instances;
     * initList treats null and empty alike and fetches from the server.
     */
    private List<WorkOrderQuestionTypeEntity> questionTypes = new ArrayList<>();
    /**
     * Event-bus key that a chosen leaf is posted on; it is also handed to child fragments so they
     * report on the same key.
     */
    private String path;

    /**
     * Replaces this fragment in R.id.container with a QuestionLeafFragment for the given children
     * and adds the step to the back stack, so Back returns to the favourites; the breadcrumb shows
     * the tapped item's title.
     */
    private void replaceWithSubList(List<WorkOrderQuestionTypeEntity> items) {
        FragmentTransaction tx = fragmentManager.beginTransaction();
        tx.setBreadCrumbTitle(title);
        tx.replace(R.id.container,
                QuestionLeafFragment.newInstance(path, items));
        tx.addToBackStack(null);
        tx.commit();
    }

    /**
     * Runs from onActivityCreated, after onCreateView has assigned recyclerView, which both
     * branches need for binding or for the later reply.
     */
    private void initList() {
        if (questionTypes != null && !questionTypes.isEmpty()) {
            adapter = new FavouriteQuestionAdapter(getActivity(), questionTypes);
            adapter.setOnFavouriteActionListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            presenter.loadList(buildUserParams());
        }
    }

    /**
     * Favourites are keyed by the upper-cased account prefix from WorkOrderCache;
     * hideQuestionTypes and onFavouriteClick build the same key inline.
     */
    private Map<String, Object> buildUserParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("userAccount", WorkOrderCache.getAccountPrefixUpper());
        return map;
    }

    /**
     * Creates a fragment with no list, so it loads the favourites itself; bookSource and
     * projectCode are kept for the child query in onQuestionClick.
     */
    public static QuestionFavouriteFragment2 newFromSearch(String path, String classificationName,
                                                          String bookSource, String projectCode) {
        QuestionFavouriteFragment2 fragment = new QuestionFavouriteFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("bookSource", bookSource);
        bundle.putString("projectCode", projectCode);
        bundle.putString("questionClassificationName", classificationName);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static QuestionFavouriteFragment2 newFromList(String path, List<WorkOrderQuestionTypeEntity> lst) {
        QuestionFavouriteFragment2 fragment = new QuestionFavouriteFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        // The cast throws if the list passed in is not Serializable. No bookSource or projectCode
        // is stored, so a branch tap in such a fragment sends null for both.
        bundle.putSerializable("lst", (Serializable) lst);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The full server list is cached before any filtering, so the search in
     * QuestionFavouriteListFragment sees every favourite. When classificationName starts with
     * "投诉类", only items whose detail name starts with the same prefix stay. For example, if one of
     * three favourites has a detail name with that prefix, only that one row is shown.
     */
    private void updateFavouriteList(List<WorkOrderQuestionTypeEntity> lst) {
        /**
         * 记录问类的详细信息
         */
        WorkOrderCache.saveFavouriteQuestions(lst);
        LiveEventBus.get("favdelete").post("");
        if (classificationName.startsWith("投诉类")) {
            List<WorkOrderQuestionTypeEntity> temp = new ArrayList<>();
            ///遍历数组，分类--投诉类
            for (int i = 0; i < lst.size(); i++) {
                LogUtils2.logInfo("收藏的问类数据" + i + ":", lst.get(i).toString());
                //投诉类数据符合条件
                if (lst.get(i).getQuestionClassifyDetailName().startsWith("投诉类")) {
                    temp.add(lst.get(i));

                }
            }
            lst = temp;
        }

        // The reply can arrive after the fragment has left its activity; in that case nothing is
        // bound.
        if (getActivity() != null) {
            adapter = new FavouriteQuestionAdapter(getActivity(), lst);
            adapter.setOnFavouriteActionListener(this);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Reloads the favourites for the current account; the reply comes back through
     * showChildQuestionTypes and rebuilds the adapter.
     */
    @Override
    public void hideQuestionTypes() {
        LogUtils2.debug("WorkOrderQuestionFavouriteFragment:", "deleteCollectSuccess");
        Map<String, Object> map = new HashMap<>();
        map.put("userAccount", WorkOrderCache.getAccountPrefixUpper());
        presenter.loadList(map);
    }

    @Override
    public void onRequestDataEmpty() {

    }

    @Override
    public void showQuestionTypesEmpty() {
        LogUtils2.debug("WorkOrderQuestionFavouriteFragment:", "addCollectSuccess");
    }

    /**
     * Receives the loadList reply from initList, hideQuestionTypes or the release-favourite
     * observer.
     */
    @Override
    public void showChildQuestionTypes(List<WorkOrderQuestionTypeEntity> lst) {
        LogUtils2.debug("WorkOrderQuestionFavouriteFragment:", "getCollectListSuccess");
        updateFavouriteList(lst);
    }

    /**
     * Receives the loadRecords reply from onQuestionClick. Only entries whose valid tag equals "Y"
     * are kept; if none remain, a toast appears and the screen stays as it is.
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
            replaceWithSubList(validList);
        }
    }

    /**
     * Removes the tapped item from the user's favourites by its classify number; the rows shown
     * are not changed here.
     */
    @Override
    public void onFavouriteClick(WorkOrderQuestionTypeEntity item, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("questionClassifyNumber", item.getQuestionClassifyNumber());
        params.put("userAccount", WorkOrderCache.getAccountPrefixUpper());
        presenter.delete(params);
    }

    /**
     * A leaf ("Y") ends the selection: it goes out on the path key to any observer and the hosting
     * activity closes. Any other item is treated as a branch and its children are requested.
     */
    @Override
    public void onQuestionClick(WorkOrderQuestionTypeEntity item, int position) {
        title = item.getQuestionTitle();
        if ("Y".equals(item.getIsLeafNode())) {
            LiveEventBus.get(path).post(item);
            getActivity().finish();
        } else {
            Map<String, Object> params = new HashMap<>();
            // questionType is sent only when it is not 0; for example, type 5 adds questionType=5,
            // while type 0 leaves the key out.
            if (!"0".equals(String.valueOf(item.getQuestionType()))) {
                params.put("questionType", item.getQuestionType());
            }

            // Bundle.getString returns null for keys that were never set, which is the case for
            // fragments from newFromList.
            Bundle bundle = getArguments();
            String bookSource = bundle.getString("bookSource");
            params.put("bookSource", bookSource);

            params.put("parentQuestionClassifyNumber",
                    item.getQuestionClassifyNumber());
            String projectCode = bundle.getString("projectCode");
            params.put("projectCode", projectCode);
            
            presenter.loadRecords(params);
        }
    }

    @Override
    public void onRequestStart() {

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
    public void onRequestSuccess(Object o) {

    }


    /**
     * This is the only place presenter is assigned, so every method that calls presenter depends
     * on this having run first.
     */
    @Override
    public BasePresenter getBasePresenter() {
        presenter = new QuestionTypePresenter(
                new QuestionCollectionRepository(), this);
        return presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the manager that holds this fragment, so replaceWithSubList swaps this fragment
        // out instead of nesting a child.
        fragmentManager = getFragmentManager();
        // Kept so onCreateView can build the list divider.
        activityContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            path = bundle.getString("path", "");
            classificationName = bundle.getString("questionClassificationName", "");
            // Unchecked cast; the result is null when the fragment came from newFromSearch.
            questionTypes = (List<WorkOrderQuestionTypeEntity>) bundle
                    .getSerializable("lst");
        }

        // Bound to this fragment's lifecycle. QuestionTypeSelectFragment posts
        // on this key after a favourite is added or removed, which triggers a reload here.
        LiveEventBus.get(ReleaseUrls.releaseFavouriteQuestionUrl, String.class).observe(
                this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        presenter.loadList(buildUserParams());
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment's container attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_question_favourite,
                container, false);
        recyclerView = rootView
                .findViewById(R.id.rvQuestionFavourite);

        DividerItemDecoration divider = new DividerItemDecoration(activityContext,
                DividerItemDecoration.VERTICAL);// 添加分割线
        divider.setDrawable(ContextCompat
                .getDrawable(activityContext, R.drawable.shape_dark_divider));

        // Divider for list items
        recyclerView.addItemDecoration(divider);

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getActivity());
        recyclerView.setLayoutManager(layoutManager);

        return rootView;
    }
}
