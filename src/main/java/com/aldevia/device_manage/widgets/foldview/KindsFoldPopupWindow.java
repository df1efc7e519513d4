/*
 * Fills FoldPopupWindow with task categories loaded through TaskCategoryViewModel. The constructor
 * requests categories for the root id. On success a blank entity becomes the current selection and
 * the children of the root id are requested. Each children result is converted to FilterEntity
 * items and passed to replaceData for the current selection, and later content taps load children
 * the same way. The level used for the confirm limit is 1 for a category without a parent name and
 * 3 otherwise.
 */
package com.aldevia.device_manage.widgets.foldview;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.ui.task.model.TaskCategory;
import com.aldevia.device_manage.vm.taskcategory.TaskCategoryViewModel;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;

import java.util.ArrayList;
import java.util.List;

import util.log.KLog;

public class KindsFoldPopupWindow extends FoldPopupWindow {
    /**
     * Assigned by initDataObserver during the super constructor; the field has no initializer, so
     * that assignment survives this class's own field initialization.
     */
    private TaskCategoryViewModel mSpaceViewModel;
    private String mRootId;


    public KindsFoldPopupWindow(Activity context, String rootId, OnFoldViewClickListener listener) {
        this(context, rootId, SHOW_TYPE_BOTTOM, listener);
    }

    public KindsFoldPopupWindow(Activity context, String rootId, int showType, OnFoldViewClickListener listener) {
        this(context, rootId, showType, -1, listener);
    }

    public KindsFoldPopupWindow(Activity context, String rootId, int showType, int limitLevel, OnFoldViewClickListener listener) {
        // Observers already exist once super returns; getRootItems runs only after mRootId is
        // stored, because it sends that id.
        super(context, showType, limitLevel, listener);
        mRootId = rootId;
        getRootItems();
    }

    /**
     * With mLimitLevel 3, no selection or a type 1 category gives false and confirm stays
     * disabled, while a type 3 category gives true.
     */
    @Override
    public boolean isReachLimitLevel() {
        //默认-1，代表任意级别都突破了限制
        if (mLimitLevel != -1 && (mCurrentEntity == null || mCurrentEntity.getType() < mLimitLevel)) return false;
        return true;
    }

    @Override
    protected void initDataObserver() {
        // AndroidViewModelFactory.create builds a new instance on each call, so every popup gets
        // its own ViewModel rather than the activity's stored one.
        mSpaceViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(mContext.getApplication()).create(TaskCategoryViewModel.class);
        // Observing with the activity as owner requires mContext to be a LifecycleOwner; otherwise
        // the cast throws.
        mSpaceViewModel.getRootTaskCategorysResult().observe((LifecycleOwner) mContext, new Observer<ApiResponse<List<TaskCategory>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskCategory>> response) {
                switch (response.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        // The root list is not displayed. Success only sets a fresh blank current
                        // entity and fetches the children of mRootId, which the second observer
                        // passes to replaceData.
                        if (response.data == null) return;
                        mCurrentEntity = new FilterEntity();
                        mCurrentEntity.isFirst = true;
                        mSpaceViewModel.getSubTaskCategorys(mRootId);
                        break;
                    case FAILED:
                        hideLoading();
                        KLog.verbose(response.message + "");
                        break;
                    default:
                        break;
                }
            }
        });
        mSpaceViewModel.getSubTaskCategorysResult().observe((LifecycleOwner) mContext, new Observer<ApiResponse<List<TaskCategory>>>() {
            @Override
            public void onChanged(ApiResponse<List<TaskCategory>> response) {
                switch (response.state) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        // The spinner started by the root request is hidden once children arrive;
                        // LOADING for child requests shows nothing.
                        hideLoading();
                        List<TaskCategory> result = response.data;
                        if (result == null) return;
                        // Results attach to whatever mCurrentEntity is when they arrive.
                        replaceData(mCurrentEntity, spaceConvert2FilterEntity(result));
                        break;
                    case FAILED:
                        hideLoading();
                        KLog.verbose(response.message + "");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void getRootItems() {
        mSpaceViewModel.getTaskCategorysByRootId(mRootId);
    }

    @Override
    protected void getSubItems() {
        // With no selection there is nothing to expand, so no request is sent.
        if (mCurrentEntity != null) mSpaceViewModel.getSubTaskCategorys(mCurrentEntity.getId());
    }

    /**
     * Keeps each category as its entity's source for getCurrentSelectedItem. The type is 3 when
     * the category has a parent name and 1 when it has none.
     */
    private List<FilterEntity> spaceConvert2FilterEntity(List<TaskCategory> entities) {
        List<FilterEntity> filterEntities = new ArrayList<>();
        for (TaskCategory entity : entities) {
            FilterEntity filterEntity = new FilterEntity(
                    entity.getId(),
                    entity.getParent_id(),
                    entity.getName(),
                    entity.getParent_name() == null ? 1 : 3
            );
            filterEntity.isLast = entity.isIslast();
            filterEntity.setSource(entity);
            filterEntities.add(filterEntity);
        }
        return filterEntities;
    }
}
