/*
 * Loads an organization's permission list from the server through an anonymous
 * BasicRestfulResource and exposes it as LiveData of ApiResponse. No DAO is used:
 * saveNetworkResult converts the response into the resource's own result field and passes it to
 * DeviceManagePermission.savePermissions. loadFromDb can only wrap whatever that field holds when
 * it is called.
 */
package com.aldevia.device_manage.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.http.model.BasicApiResponse;
import com.aldevia.device_manage.http.model.BasicListResponse;
import com.aldevia.device_manage.http.model.BasicRestfulResource;
import com.aldevia.device_manage.http.model.ConvenientLiveData;
import com.aldevia.device_manage.http.model.PageParam;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.converter.DeviceManagePermissionConverter;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.model.PermissionInfo;
import com.aldevia.device_manage.network.netutils.MiddlePlatformRetrofitFactory;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import retrofit2.Call;

public class PermissionRepository {

    /**
     * 通过机构id获取受邀者的权限列表
     */
    public LiveData<ApiResponse<List<DeviceManagePermission>>> getPermissions(final @Nullable String orgId) {
        return new BasicRestfulResource<List<DeviceManagePermission>, BasicListResponse<PermissionInfo>>(AppExecutors.getInstance()) {

            // Holds null until saveNetworkResult receives a response with a non-null list;
            // loadFromDb wraps the value held at the moment it runs.
            List<DeviceManagePermission> result;

            @NonNull
            @NotNull
            @Override
            protected LiveData<List<DeviceManagePermission>> loadFromDb() {
                return new ConvenientLiveData<>(result);
            }

            @Override
            protected boolean shouldFetch(@Nullable @org.jetbrains.annotations.Nullable List<DeviceManagePermission> data) {
                // Returns true for any cached value, including null, so every call of
                // getPermissions builds a network request.
                return true;
            }

            @NonNull
            @NotNull
            @Override
            protected Call<BasicApiResponse<BasicListResponse<PermissionInfo>>> createCall() {
                // Asks for a single page starting at offset 0 with at most 1000 entries; anything
                // past the first 1000 is not requested.
                PageParam pageParam = new PageParam();
                pageParam.offset = 0;
                pageParam.limit = 1000;
                // A null orgId selects the getPermissions overload that takes only the page
                // parameters; otherwise orgId is sent as a second argument.
                if (orgId == null) {
                    return MiddlePlatformRetrofitFactory.getInstance().getHttpApi().getPermissions(pageParam);

                } else {
                    return MiddlePlatformRetrofitFactory.getInstance().getHttpApi().getPermissions(pageParam, orgId);
                }
            }

            @Override
            protected boolean isFetchFailedLoadDb() {
                // Returns false here, while the DAO-backed resources in ProjectRepository and
                // SkillLabelRepository return true.
                return false;
            }

            @Override
            protected void saveNetworkResult(@NonNull @NotNull BasicListResponse<PermissionInfo> item) {
                // When the response carries no list, result keeps its previous value and
                // savePermissions is not called.
                if (item.list != null) {
                    result = EntityConverter.getConverter(DeviceManagePermissionConverter.class).convertList(item.list);

                    DeviceManagePermission.savePermissions(orgId, result);
                }
            }
        }.asLiveData();
    }

}
