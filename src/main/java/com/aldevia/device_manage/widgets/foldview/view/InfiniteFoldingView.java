/*
 * Shows a tree one level at a time in two stacked lists: a horizontal title list holding the path
 * of opened entities and a vertical content list holding the children of the last one. The caller
 * sets both controllers, then the adapter, then the root, because setAdapter reads the controller
 * classes and show only fills adapters that already exist. A content tap goes to the listener and
 * redraws the rows. A title tap first cuts the path back to that entity.
 */
package com.aldevia.device_manage.widgets.foldview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.device_manage.widgets.foldview.adapter.CustomContactViewAdapter;
import com.aldevia.device_manage.widgets.foldview.controller.viewController.ContactViewController;
import com.aldevia.device_manage.widgets.foldview.entity.BaseContactEntity;
import com.aldevia.device_manage.widgets.foldview.entity.OnItemChildViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree shown one level at a time: a row of the levels opened so far (tap one to go back to it)
 * over the children of the last one.
 */
public class InfiniteFoldingView extends LinearLayout {

    /**
     * Passed to the listener as its name() string: TITLE for a path entry, CONTENT for a row,
     * LEFT_CHECK for a row's check view.
     */
    public enum CLICK_POS {
        TITLE, CONTENT, LEFT_CHECK
    }

    private final RecyclerView titleList;
    private final RecyclerView contentList;
    /**
     * Entities opened from the root to the shown level; the first is the root and the last is the
     * one whose children fill the content list.
     */
    private final List<BaseContactEntity> path = new ArrayList<>();
    private CustomContactViewAdapter<BaseContactEntity> titleAdapter;
    private CustomContactViewAdapter<BaseContactEntity> contentAdapter;
    /**
     * Only the class is held and is handed to the adapters in setAdapter, so both controllers must
     * be set before that call.
     */
    private Class<? extends ContactViewController> titleController;
    private Class<? extends ContactViewController> contentController;
    private OnItemChildViewClickListener listener;

    public InfiniteFoldingView(Context context) {
        this(context, null);
    }

    public InfiniteFoldingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleList = new RecyclerView(context);
        titleList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The gap is 8 dp turned into pixels: at density 2.0 it is 16 px.
        titleList.addItemDecoration(new SpaceItemDecoration(Math.round(8 * context.getResources().getDisplayMetrics().density)));
        addView(titleList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentList = new RecyclerView(context);
        contentList.setLayoutManager(new LinearLayoutManager(context));
        // Height 0 with weight 1 lets the content list take all the height the title row leaves.
        addView(contentList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public InfiniteFoldingView titleViewController(ContactViewController controller) {
        titleController = controller.getClass();
        return this;
    }

    public InfiniteFoldingView contentViewController(ContactViewController controller) {
        contentController = controller.getClass();
        return this;
    }

    @SuppressWarnings("unchecked")
    public InfiniteFoldingView setAdapter(CustomContactViewAdapter adapter) {
        contentAdapter = adapter;
        contentAdapter.setController(contentController);
        // A content tap reports LEFT_CHECK or CONTENT, then redraws every row so that any
        // selection the listener changed shows.
        contentAdapter.setOnRowClickListener((view, position, leftCheck, entity) -> {
            if (listener != null) {
                listener.onItemChildViewClick(view, position,
                        (leftCheck ? CLICK_POS.LEFT_CHECK : CLICK_POS.CONTENT).name(), entity);
            }
            contentAdapter.notifyDataSetChanged();
        });
        contentList.setAdapter(contentAdapter);
        titleAdapter = new CustomContactViewAdapter<>(getContext());
        titleAdapter.setController(titleController);
        // A title tap goes back to that level first, so the content list already holds that
        // level's children when the listener runs.
        titleAdapter.setOnRowClickListener((view, position, leftCheck, entity) -> {
            pushSubDepartments(entity);
            if (listener != null) listener.onItemChildViewClick(view, position, CLICK_POS.TITLE.name(), entity);
        });
        titleList.setAdapter(titleAdapter);
        return this;
    }

    public InfiniteFoldingView onItemChildViewClickListener(OnItemChildViewClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the tree at this entity: its children are shown. */
    public void rootContentEntity(BaseContactEntity entity) {
        // Any earlier path is dropped, so the root becomes the only entry.
        path.clear();
        path.add(entity);
        show(entity);
    }

    /** Opens this entity's level: a level already on the path is gone back to. */
    public void pushSubDepartments(BaseContactEntity entity) {
        // Lookup uses equals. Example: with path [A, B, C], tapping B (index 1) removes C and
        // leaves [A, B]; a new D is appended to give [A, B, C, D]; the last entry itself removes
        // nothing.
        int index = path.indexOf(entity);
        if (index >= 0) {
            while (path.size() > index + 1) path.remove(path.size() - 1);
        } else {
            path.add(entity);
        }
        show(entity);
    }

    public void refreshContent() {
        if (contentAdapter != null) contentAdapter.notifyDataSetChanged();
    }

    public void clearContentCheckStatus() {
        if (contentAdapter == null) return;
        // Only the shown level's children are cleared; selections on other levels stay.
        for (BaseContactEntity entity : contentAdapter.getItems()) {
            entity.isSelected = false;
        }
        contentAdapter.notifyDataSetChanged();
    }

    private void show(BaseContactEntity entity) {
        // Both lists are copied, so later changes to path or subDepartment reach the adapters only
        // at the next show; subDepartment must not be null, because copying null throws.
        if (titleAdapter != null) titleAdapter.setItems(new ArrayList<>(path));
        if (contentAdapter != null) contentAdapter.setItems(new ArrayList<>(entity.subDepartment));
    }
}
