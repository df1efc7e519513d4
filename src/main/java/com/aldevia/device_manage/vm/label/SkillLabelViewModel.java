/*
 * Loads skill labels in two steps through separate switchMap triggers: parent labels for a
 * project, then the labels under a chosen parent within that project. Each trigger holds only its
 * latest query, so each result LiveData reflects the most recent request. getSkillLabelIds
 * flattens a label and its children into one id list locally, without a request.
 */
package com.aldevia.device_manage.vm.label;

import android.text.TextUtils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.repo.SkillLabelRepository;
import com.aldevia.device_manage.ui.task.model.SkillLabel;

import java.util.ArrayList;
import java.util.List;

public class SkillLabelViewModel extends ViewModel {

    /**
     * Obtained through getInstance rather than constructed, so this ViewModel does not create its
     * own repository.
     */
    private final SkillLabelRepository mRepository = SkillLabelRepository.getInstance();

    private final MutableLiveData<String> mParentSkillLabelsTrigger = new MutableLiveData<>();
    private final MutableLiveData<QuerySkillLabel> mSkillLabelsTrigger = new MutableLiveData<>();

    private final LiveData<ApiResponse<List<SkillLabel>>> mParentSkillLabelsResult =
        Transformations.switchMap(mParentSkillLabelsTrigger, new Function<String, LiveData<ApiResponse<List<SkillLabel>>>>() {
            @Override
            public LiveData<ApiResponse<List<SkillLabel>>> apply(String input) {
                return mRepository.getParentSkillLabels(input);
            }
        });
    /**
     * A new QuerySkillLabel replaces the previous children request, and the stale response is
     * ignored.
     */
    private final LiveData<ApiResponse<List<SkillLabel>>> mSkillLabelsResult =
        Transformations.switchMap(mSkillLabelsTrigger, new Function<QuerySkillLabel, LiveData<ApiResponse<List<SkillLabel>>>>() {
            @Override
            public LiveData<ApiResponse<List<SkillLabel>>> apply(QuerySkillLabel input) {
                return mRepository.getSkillLabels(input.projectId, input.parentId);
            }
        });

    public void getParentSkillLabels(String projectId) {
        mParentSkillLabelsTrigger.postValue(projectId);
    }

    public LiveData<ApiResponse<List<SkillLabel>>> getParentSkillLabelsResult() {
        return mParentSkillLabelsResult;
    }

    /**
     * Puts the label's own id first, when non-empty, followed by its child label ids in list
     * order; for example, id "a" with children ["b","c"] gives ["a","b","c"], and an empty id
     * gives ["b","c"]. Ids are not deduplicated.
     */
    public List<String> getSkillLabelIds(SkillLabel skillLabel) {
        List<String> allLabelIds = new ArrayList<>();
        if (!TextUtils.isEmpty(skillLabel.getId())) {
            allLabelIds.add(skillLabel.getId());
        }
        allLabelIds.addAll(skillLabel.getChildLabelIds());

        return allLabelIds;
    }

    public LiveData<ApiResponse<List<SkillLabel>>> getSkillLabelsResult() {
        return mSkillLabelsResult;
    }

    public void getSkillLabels(String projectId, String parentId) {
        mSkillLabelsTrigger.postValue(new QuerySkillLabel(projectId, parentId));
    }

    /**
     * Pairs the project and parent ids so that a single trigger value can carry both.
     */
    private class QuerySkillLabel {
        public String projectId;
        public String parentId;

        public QuerySkillLabel(String projectId, String parentId) {
            this.projectId = projectId;
            this.parentId = parentId;
        }
    }
}
