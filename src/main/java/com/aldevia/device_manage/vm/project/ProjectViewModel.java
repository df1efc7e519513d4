/*
 * Serves project and organization data to the UI as LiveData that is driven by triggers. Each
 * request method posts to a private trigger, and the matching result LiveData switches to the
 * repository LiveData for that request and republishes it. The project list and the single project
 * use Transformations.switchMap. The organization result is a MediatorLiveData that swaps its
 * repository source by hand and turns the flat organization list into tree nodes. Direct database
 * reads and a helper that picks the current project from a list sit beside these without triggers.
 */
package com.aldevia.device_manage.vm.project;

import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.repo.ProjectRepository;
import com.aldevia.device_manage.ui.ledger.model.OrganizationDbData;
import com.aldevia.device_manage.ui.task.model.Project;
import com.galnodor.sacunimpcore.organizetree.treeview.TreeDataUtils;
import com.galnodor.sacunimpcore.organizetree.treeview.TreeNode;

import java.util.List;
import java.util.Objects;

public class ProjectViewModel extends ViewModel {
    private final ProjectRepository mRepository;

    /**
     * The list request ignores the trigger value, so any post, including null, makes the switchMap
     * below call the repository again.
     */
    private final MutableLiveData<String> mProjectsTrigger;
    private final LiveData<ApiResponse<List<Project>>> mProjectsResult;

    private final MutableLiveData<String> mProjectTrigger;
    private final LiveData<ApiResponse<Project>> mProjectResult;

    private final MutableLiveData<String> mOrganizationTrigger;
    private final MediatorLiveData<ApiResponse<List<TreeNode<OrganizationDbData>>>> mOrganizationResult;


    public ProjectViewModel() {
        this.mRepository = ProjectRepository.getInstance();
        this.mProjectsTrigger = new MutableLiveData<>();
        this.mProjectTrigger = new MutableLiveData<>();
        this.mOrganizationTrigger = new MutableLiveData<>();
        this.mOrganizationResult = new MediatorLiveData<>();

        // switchMap runs the function only while the result has an active observer, and it drops
        // the previous repository LiveData on each new trigger value, so only the latest request
        // reaches the UI.
        this.mProjectsResult = Transformations.switchMap(mProjectsTrigger, new Function<String, LiveData<ApiResponse<List<Project>>>>() {
            @Override
            public LiveData<ApiResponse<List<Project>>> apply(String input) {
                return mRepository.getProjects();
            }
        });

        this.mProjectResult = Transformations.switchMap(mProjectTrigger, new Function<String, LiveData<ApiResponse<Project>>>() {
            @Override
            public LiveData<ApiResponse<Project>> apply(String input) {
                Log.e("########", " 444  " + input);
                return mRepository.getProjectById(input);
            }
        });


        // Works like switchMap but is written out by hand, so each repository response can be
        // mapped before it is published.
        this.mOrganizationResult.addSource(mOrganizationTrigger, new Observer<String>() {
            LiveData<ApiResponse<List<OrganizationDbData>>> mSource;

            @Override
            public void onChanged(String id) {
                LiveData<ApiResponse<List<OrganizationDbData>>> source = mRepository.getOrganizationList();
                // A LiveData instance identical to the attached one is left as it is, because
                // MediatorLiveData throws if a source already added is added again with a
                // different observer.
                if (mSource == source) {
                    return;
                }

                if (mSource != null) {
                    mOrganizationResult.removeSource(mSource);
                }

                mSource = source;
                if (source != null) {
                    mOrganizationResult.addSource(source, new Observer<ApiResponse<List<OrganizationDbData>>>() {
                        @Override
                        public void onChanged(ApiResponse<List<OrganizationDbData>> response) {
                            // LOADING and FAILED copy only the state, code and message. SUCCESS
                            // converts the flat list into tree nodes through TreeDataUtils before
                            // publishing.
                            switch (response.state){
                                case LOADING:
                                    mOrganizationResult.setValue(ApiResponse.loading(null));
                                    break;
                                case SUCCESS:
                                    mOrganizationResult.setValue(ApiResponse.success(TreeDataUtils.convertDataToTreeNode(response.data)));
                                    break;
                                case FAILED:
                                    mOrganizationResult.setValue(ApiResponse.error(response.code, response.message, null));
                                    break;
                            }

                        }
                    });
                }
            }
        });
    }


    public void getOrganization() {
        // postValue hands the value to the main thread, so this can be called from any thread.
        // Several posts made before delivery collapse into one request.
        mOrganizationTrigger.postValue(null);
    }

    public LiveData<ApiResponse<List<TreeNode<OrganizationDbData>>>> getOrganizationResult() {
        return mOrganizationResult;
    }

    public void getProjects() {
        mProjectsTrigger.postValue(null);
    }

    public LiveData<ApiResponse<List<Project>>> getProjectsResult() {
        return mProjectsResult;
    }

    public void getProjectById(String id) {
        mProjectTrigger.postValue(id);
    }

    public LiveData<ApiResponse<Project>> getProjectResult() {
        return mProjectResult;
    }

    /**
     * Reads the project DAO directly, with no trigger and no ApiResponse wrapping.
     */
    public LiveData<List<Project>> getProjectFromDb() {
        return AppDataBaseHelper.getInstance().getAppDataBase().projectDao().getProjectList();
    }

    public LiveData<Project> getProjectFromDbById(String id) {
        return AppDataBaseHelper.getInstance().getAppDataBase().projectDao().getProjectById(id);
    }

    /**
     * Returns null for an empty list. Otherwise it returns the item that matches the project from
     * Project.getCurrentTaskProject(id), or the first item when that lookup gives null or nothing
     * matches. For example, with list [A, B] and a lookup that gives B, B is marked selected,
     * saved through Project.saveCurrentProject(B, 0) and returned.
     */
    public Project getCurrentProject(List<Project> list, int id) {
        if (list.isEmpty()) {
            return null;
        }

        Project project = Project.getCurrentTaskProject(id);
        if (project == null) {
            return list.get(0);
        }

        for (Project p : list) {
            // Objects.equals tolerates a null id on either side.
            if (Objects.equals(p.getId(), project.getId())) {
                p.setSelected(true);
                Project.saveCurrentProject(p, 0);
                return p;
            }
        }
        return list.get(0);
    }
}
