/*
 * Fills FoldPopupWindow with spaces loaded through SpaceViewModel. The constructor requests spaces
 * for the root id. On success a blank entity becomes the current selection and the children of the
 * root id are requested. Each children result is converted to FilterEntity items and handed to
 * replaceData for the current selection, and content taps fetch deeper levels the same way. An
 * entity's type, compared against the limit level, is the number of entries in the space's full
 * parent id list, or 1 if that list is null.
 */
package com.aldevia.device_manage.widgets.foldview;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.vm.space.SpaceViewModel;
import com.aldevia.device_manage.widgets.foldview.entity.impl.FilterEntity;

import java.util.ArrayList;
import java.util.List;

import util.log.KLog;

public class SpaceFoldPopupWindow extends FoldPopupWindow {
    /**
     * Assigned by initDataObserver while the super constructor runs; because the field has no
     * initializer, the assignment is kept afterwards.
     */
    private SpaceViewModel mSpaceViewModel;
    private String mRootId;


    public SpaceFoldPopupWindow(Activity context, String rootId, OnFoldViewClickListener listener) {
        this(context, rootId, SHOW_TYPE_BOTTOM, listener);
    }

    public SpaceFoldPopupWindow(Activity context, String rootId, int showType, OnFoldViewClickListener listener) {
        this(context, rootId, showType, -1, listener);
    }

    public SpaceFoldPopupWindow(Activity context, String rootId, int showType, int limitLevel, OnFoldViewClickListener listener) {
        // Observers are registered during super; the root request waits until mRootId is stored,
        // because it sends that id.
        super(context, showType, limitLevel, listener);
        mRootId = rootId;
        Log.e("", "" + rootId);
        getRootItems();
    }

    /**
     * With mLimitLevel 2, a space with one full parent id, or no selection, gives false; a space
     * with two or more gives true.
     */
    @Override
    public boolean isReachLimitLevel() {
        //默认-1，代表任意级别都突破了限制
        if (mLimitLevel != -1 && (mCurrentEntity == null || mCurrentEntity.getType() < mLimitLevel)) return false;
        return true;
    }

    @Override
    protected void initDataObserver() {
        // A new ViewModel is created on each call, so this popup does not share state with other
        // popups.
        mSpaceViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(mContext.getApplication()).create(SpaceViewModel.class);
        // The cast requires the Activity passed in to be a LifecycleOwner.
        mSpaceViewModel.getRootSpacesResult().observe((LifecycleOwner) mContext, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> response) {
                switch (response.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        // Root data is not shown; success installs a blank current entity and
                        // fetches the children of mRootId, which replaceData then attaches to that
                        // entity.
                        if (response.data == null) return;
                        mCurrentEntity = new FilterEntity();
                        mCurrentEntity.isFirst = true;
                        mSpaceViewModel.getSubSpaces(mRootId);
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
        mSpaceViewModel.getSubSpacesResult().observe((LifecycleOwner) mContext, new Observer<ApiResponse<List<Space>>>() {
            @Override
            public void onChanged(ApiResponse<List<Space>> response) {
                switch (response.state) {
                    case LOADING:
                        break;
                    case SUCCESS:
                        // This hides the spinner that the root request showed; child LOADING
                        // states show no spinner.
                        hideLoading();
                        List<Space> result = response.data;
                        if (result == null) return;
                        // The converted list attaches to whatever mCurrentEntity is when the
                        // response arrives.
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
        mSpaceViewModel.getSpacesByRootId(mRootId);
    }

    @Override
    protected void getSubItems() {
        // Without a selection no children are requested.
        if (mCurrentEntity != null) mSpaceViewModel.getSubSpaces(mCurrentEntity.getId());
    }

    private List<FilterEntity> spaceConvert2FilterEntity(List<Space> spaces) {
        List<FilterEntity> filterEntities = new ArrayList<>();
        for (Space space : spaces) {
            FilterEntity filterEntity;
            // For example, fullParentIds holding two ids gives type 2, and null gives type 1; the
            // space itself is kept as the source for getCurrentSelectedItem.
            filterEntity = new FilterEntity(
                    space.getId(),
                    space.getRootId(),
                    space.getParentId(),
                    space.getName(),
                    space.getFullParentIds() != null ? space.getFullParentIds().size() : 1
            );
            filterEntity.isLast = space.isIslast();
            filterEntity.setSource(space);
            filterEntities.add(filterEntity);
        }
        return filterEntities;
    }
}
