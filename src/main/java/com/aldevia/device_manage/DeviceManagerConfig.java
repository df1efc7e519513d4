/*
 * Runs the device-management module's one-time, process-wide setup. init stores the Application
 * and an environment code, then sets up the database, registers the entity converters, prepares
 * FileDownloader, subscribes to the smart community module's login and logout events, and hands
 * UserManager the context. An AtomicBoolean guards init so only the first call has any effect, and
 * the two getters throw IllegalStateException until init has been called. On login the listener
 * loads member info, plus permissions for identities other than 1. On logout it clears stored
 * permissions, user info, the current project and the power task map.
 */
package com.aldevia.device_manage;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.liulishuo.filedownloader.FileDownloader;
import com.zallato.parkcontrol.manager.UserManager;
import com.aldevia.demo_saas.module.CalnoniaSmartCommunityModule;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.converter.ApprovalConverter;
import com.aldevia.device_manage.network.converter.DeviceAttributeFromDbConverter;
import com.aldevia.device_manage.network.converter.DeviceAttributeToDbConverter;
import com.aldevia.device_manage.network.converter.DeviceManagePermissionConverter;
import com.aldevia.device_manage.network.converter.DeviceTypeConverter;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.ExceptionGuideConverter;
import com.aldevia.device_manage.network.converter.FaultPheConverter;
import com.aldevia.device_manage.network.converter.FaultReasonConverter;
import com.aldevia.device_manage.network.converter.HistoryOrderConverter;
import com.aldevia.device_manage.network.converter.KnowledgeEntry2QuestionInfoConverter;
import com.aldevia.device_manage.network.converter.LedgerDbDeviceToRequestParamConverter;
import com.aldevia.device_manage.network.converter.LedgerDeviceFromDbConverter;
import com.aldevia.device_manage.network.converter.LedgerDeviceToDbConverter;
import com.aldevia.device_manage.network.converter.MaintainCheckConverter;
import com.aldevia.device_manage.network.converter.OfflineGuideConverter;
import com.aldevia.device_manage.network.converter.OfflineStandardConverter;
import com.aldevia.device_manage.network.converter.OrganizationConverter;
import com.aldevia.device_manage.network.converter.OuterMemberInfoConverter;
import com.aldevia.device_manage.network.converter.OuterProjectConverter;
import com.aldevia.device_manage.network.converter.PowerDetailConverter;
import com.aldevia.device_manage.network.converter.PowerTaskConverter;
import com.aldevia.device_manage.network.converter.ProjectConverter;
import com.aldevia.device_manage.network.converter.QuestionInfo2FaultData;
import com.aldevia.device_manage.network.converter.RecordValueConverter;
import com.aldevia.device_manage.network.converter.ScrapDeviceConverter;
import com.aldevia.device_manage.network.converter.SkillLabelConverter;
import com.aldevia.device_manage.network.converter.SpaceConverter;
import com.aldevia.device_manage.network.converter.StaffConverter;
import com.aldevia.device_manage.network.converter.SubjectConverter;
import com.aldevia.device_manage.network.converter.TaskCategoryConverter;
import com.aldevia.device_manage.network.converter.TaskConverter;
import com.aldevia.device_manage.network.converter.TaskDetailConverter;
import com.aldevia.device_manage.network.converter.TaskExecuteConverter;
import com.aldevia.device_manage.network.converter.TaskOfflineCollectConverter;
import com.aldevia.device_manage.network.converter.TaskOfflineConverter;
import com.aldevia.device_manage.network.converter.TaskShowConverter;
import com.aldevia.device_manage.network.converter.TaskSpaceDeviceConverter;
import com.aldevia.device_manage.network.converter.UserInfoConverter;
import com.aldevia.device_manage.ui.login.LoginViewModel;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.login.data.LoginDataSource;
import com.aldevia.device_manage.ui.login.data.LoginRepository;
import com.aldevia.device_manage.ui.power.model.PowerTaskThreadLocal;
import com.aldevia.device_manage.ui.task.model.Project;
import com.aldevia.device_manage.vm.permission.PermissionViewModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceManagerConfig {

    /**
     * Assigned only inside the first successful init and read through getInstance.
     */
    private static Application sInstance = null;
    private static int sEnvironment;
    /**
     * Flipped from false to true once, by compareAndSet in init, and never reset in this class, so
     * the module cannot be set up again with another Application or environment.
     */
    private static AtomicBoolean isInit = new AtomicBoolean(false);

    public static Application getInstance() {
        // Throws rather than returning null when init has not run.
        if (!isInit.get()) {
            throw new IllegalStateException("DeviceManagerConfig has not initialized yet, call init first.");
        }
        return sInstance;
    }


    public static int getEnvironment() {
        if (!isInit.get()) {
            throw new IllegalStateException("DeviceManagerConfig has not initialized yet, call init first.");
        }
        return sEnvironment;
    }

    /**
     * Starts a permission request on a new PermissionViewModel and attaches an observeForever
     * observer to its result LiveData; observeForever needs no lifecycle owner.
     */
    private static void getPermissions() {
        PermissionViewModel permissionViewModel = new PermissionViewModel();
        permissionViewModel.getPermissions();
        permissionViewModel.getPermissionsResult().observeForever(new Observer<ApiResponse<List<DeviceManagePermission>>>() {
            @Override
            public void onChanged(ApiResponse<List<DeviceManagePermission>> listApiResponse) {
            }
        });
    }

    private static void getUserInfo() {
        LoginViewModel loginViewModel = new LoginViewModel(LoginRepository.getInstance(new LoginDataSource()));
        // Reads identity and mid from the UserManager singleton. Identity 1 takes the outer-member
        // path, with no mid and no permission load. Every other value calls getMemberInfo and
        // getCropMemberInfo with the current mid, then loads permissions.
        int i = UserManager.getInstance().getIdentity();
        if (i == 1) {
            loginViewModel.getOuterMemberInfo();
        } else {
            loginViewModel.getMemberInfo(UserManager.getInstance().getMid());
            loginViewModel.getCropMemberInfo(UserManager.getInstance().getMid());
            getPermissions();
        }
    }

    public static void init(Application application, int environment) {
        // Only the caller whose compareAndSet succeeds runs the setup; later calls, even with
        // different arguments, return without doing anything.
        if (isInit.compareAndSet(false, true)) {
            sInstance = application;
            sEnvironment = environment;
            // The database and converters are set up before the community listener is registered,
            // so every login or logout callback runs after both steps.
            initDataBase(application);
            initConverters();
            FileDownloader.setup(application);
            initSmartCommunityListener();
            UserManager.getInstance().setContext(application);
        }
    }

    private static void initConverters() {
        // Passes the converter classes as one varargs list; a new converter is added by appending
        // its class here, since init runs this only once per process.
        EntityConverter.registerConverters(ProjectConverter.class, SubjectConverter.class, SpaceConverter.class,
                TaskCategoryConverter.class, TaskShowConverter.class, TaskDetailConverter.class,
                TaskOfflineConverter.class, TaskOfflineCollectConverter.class, TaskSpaceDeviceConverter.class,
                DeviceTypeConverter.class, TaskExecuteConverter.class, ExceptionGuideConverter.class,
                TaskConverter.class, FaultPheConverter.class, FaultReasonConverter.class, OfflineGuideConverter.class,
                OfflineStandardConverter.class, StaffConverter.class, PowerDetailConverter.class,
                HistoryOrderConverter.class, UserInfoConverter.class, PowerTaskConverter.class, ApprovalConverter.class,
                OuterMemberInfoConverter.class, OuterProjectConverter.class, ScrapDeviceConverter.class,
                MaintainCheckConverter.class, RecordValueConverter.class, DeviceManagePermissionConverter.class,
                KnowledgeEntry2QuestionInfoConverter.class, QuestionInfo2FaultData.class,
                LedgerDeviceToDbConverter.class, LedgerDeviceFromDbConverter.class,
                LedgerDbDeviceToRequestParamConverter.class, DeviceAttributeToDbConverter.class,
                DeviceAttributeFromDbConverter.class,OrganizationConverter.class,
                SkillLabelConverter.class);
    }

    private static void initDataBase(Application application) {
        // Hands AppDataBaseHelper the Application object, which lives as long as the process.
        AppDataBaseHelper.initDataBase(application);
    }

    private static void initSmartCommunityListener() {
        // Anonymous listener kept by the community module's singleton after registration; it calls
        // back into this class's static helpers.
        CalnoniaSmartCommunityModule.CalnoniaSmartCommunityListener listener = new CalnoniaSmartCommunityModule.CalnoniaSmartCommunityListener() {

            @Override
            public void onLogin() {
                getUserInfo();
            }

            @Override
            public void onLogout() {
                // Each logout runs all four clears whatever the identity, unlike login, which
                // branches on identity.
                DeviceManagePermission.deleteAllPermissions();
                UserInfo.removeCurrentUserInfo();
                Project.removeCurrentProject();
                // 清除power task内存
                PowerTaskThreadLocal.clearLocalMap();
            }

            @Override
            public void onStart(Context context) {
            }
        };
        CalnoniaSmartCommunityModule.getInstance().addSmartCommunityListener(listener);
    }
}
