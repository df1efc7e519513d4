/*
 * Checks that device management, once started at app launch, stores converted spaces and staff in
 * its database and fetches the member and its permissions on login, clearing both on logout.
 * Before each test the privacy consent is given, which triggers that startup. Database writes and
 * queries run on a single background executor through onIo, and the test blocks until they finish.
 * LiveData results and asynchronous login work are awaited with Await.until before the assertions
 * read them.
 */
package com.aldevia.device_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.aldevia.demo_saas.module.CalnoniaSmartCommunityModule;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.model.DeviceManagePermission;
import com.aldevia.device_manage.network.EnvironmentUtil;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.SpaceConverter;
import com.aldevia.device_manage.network.converter.StaffConverter;
import com.aldevia.device_manage.network.model.SpaceInfo;
import com.aldevia.device_manage.network.model.StaffInfo;
import com.aldevia.device_manage.ui.login.bean.UserInfo;
import com.aldevia.device_manage.ui.task.model.Space;
import com.aldevia.device_manage.ui.task.model.Staff;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.galnodor.staff.host.HostDevice;
import com.zallato.parkcontrol.manager.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubserver.StubServer;

/** Device management as the app starts it: DeviceManagerConfig.init, its database, converters and login listener. */
@RunWith(AppTestRunner.class)
public class DeviceManagerConfigTest {

    /**
     * One executor thread per test instance; onIo sends database work here so it runs off the test
     * thread, and waits for its result.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    /**
     * Runs before every test, so each test starts from an app with device management already
     * started.
     */
    @Before
    public void init() {
        // the consent given, the application starts device management (DeviceManagerConfig.init)
        HostDevice.privacyTermsAgreed();
    }

    @Test
    public void theDatabaseKeepsWhatTheConvertersMake() throws Exception {
        // The rootId is also the only entry in fullParentIds; getSpacesByRootId("root-1") below
        // must find this space.
        SpaceInfo spaceInfo = new SpaceInfo();
        spaceInfo.id = "s-1";
        spaceInfo.name = "一号楼";
        spaceInfo.rootId = "root-1";
        spaceInfo.fullParentIds = Arrays.asList("root-1");
        StaffInfo.Role role = new StaffInfo.Role();
        role.id = "r-1";
        role.name = "维修工";
        // The projectId "p-db" is the key that getStaffs queries later.
        StaffInfo staffInfo = new StaffInfo();
        staffInfo.id = "st-1";
        staffInfo.name = "李四";
        staffInfo.projectId = "p-db";
        staffInfo.roles = Collections.singletonList(role);

        final Space space = EntityConverter.getConverter(SpaceConverter.class).convert(spaceInfo);
        final Staff staff = EntityConverter.getConverter(StaffConverter.class).convert(staffInfo);
        final AppDataBase db = AppDataBaseHelper.getInstance().getAppDataBase();
        // Both inserts and the query share one task on the io thread, so the query runs only after
        // both inserts have completed.
        List<Space> spaces = onIo(() -> {
            db.spaceDao().insertAll(Collections.singletonList(space));
            db.staffDao().insertAll(Collections.singletonList(staff));
            return db.spaceDao().getSpacesByRootId("root-1");
        });
        assertEquals(1, spaces.size());
        assertEquals("一号楼", spaces.get(0).getName());
        assertEquals(Arrays.asList("root-1"), spaces.get(0).getFullParentIds());

        // A one-element array lets the observer lambda hand its list back; Await.until then blocks
        // until the first non-null list arrives.
        List<Staff>[] staffs = new List[1];
        db.staffDao().getStaffs("p-db").observeForever(list -> staffs[0] = list);
        Await.until(() -> staffs[0] != null);
        assertNotNull(staffs[0]);
        assertEquals("李四", staffs[0].get(0).getName());
        assertEquals("维修工", staffs[0].get(0).getRoles().get(0).name);
    }

    @Test
    public void loginFetchesTheMemberAndItsPermissions() throws Exception {
        // Replies come from the device_manage/login resources, and the server records each request
        // so the test can look it up afterwards.
        StubServer server = StubServer.get().serveResource("device_manage/login");
        // The mid "m-100" is the last path segment of both member requests asserted below.
        UserManager.getInstance().setIdentity(0);
        UserManager.getInstance().setMid("m-100");
        // Clearing permissions first makes the assertFalse baseline, so a later true can only come
        // from the login.
        DeviceManagePermission.deleteAllPermissions();
        assertFalse(DeviceManagePermission.hasExecuteStandardPermission());

        // The login requests finish asynchronously, so the next line waits for both the user info
        // and the permission.
        CalnoniaSmartCommunityModule.getInstance().onLogin();

        Await.until(() -> UserInfo.getCurrentUserInfo() != null && DeviceManagePermission.hasExecuteStandardPermission());
        assertNotNull(server.last("GET", "/api-test.example/v2/service/device-manage/device-outside/member/m-100"));
        assertNotNull(server.last("GET", "/api2-test.example/v2/corp/member/m-100"));
        UserInfo user = UserInfo.getCurrentUserInfo();
        assertNotNull(user);
        assertEquals("张伟", user.getName());
        assertTrue(DeviceManagePermission.hasExecuteStandardPermission());
        // The permission list request must ask for up to 1000 entries in its body.
        assertTrue(server.lastBody("POST", "/api2-test.example/v2/corp/permission/resource/ui-list/mobile").contains("\"limit\":1000"));

        // Logout is asserted right away, with no wait, so its clearing must happen synchronously.
        CalnoniaSmartCommunityModule.getInstance().onLogout();
        assertFalse(DeviceManagePermission.hasExecuteStandardPermission());
        assertEquals(null, UserInfo.getCurrentUserInfo());
    }

    /**
     * Blocks until the task ends; an exception thrown by work reaches the caller wrapped in an
     * ExecutionException.
     */
    private <T> T onIo(Callable<T> work) throws Exception {
        return io.submit(work).get();
    }
}
