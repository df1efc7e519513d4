/*
 * Calls SACUnimpCoreModule.callNative the way the mini program's script does, for the organisation
 * picker, the file chooser and the upload. setUp gives a fresh module an AbsSDKInstance wrapping a
 * new host activity. open sends functionName and params, checks which screen was started for a
 * result and with which request code, and builds it. After the test acts on that screen, answer
 * passes its result through onActivityResult and returns the newest payload the Callback kept.
 * Answers carry a code string: 100200 on success, 100700 when the user cancels, and 100500 for the
 * incomplete upload.
 */
package com.galnodor.sacunimpcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galnodor.sacunimpcore.choosefile.ChooseFileActivity;
import com.galnodor.sacunimpcore.coremodule.SACUnimpCoreModule;
import com.galnodor.sacunimpcore.organizetree.OrganizeDialogActivity;
import com.galnodor.sacunimpcore.organizetree.cache.OrganizeCache;
import com.galnodor.sacunimpcore.organizetree.model.OrganizeDataBean;
import com.galnodor.staff.host.AppTestRunner;
import com.galnodor.staff.host.Await;
import com.google.gson.Gson;
import com.zallato.parkcontrol.manager.UserManager;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.uniapp.AbsSDKInstance;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import om.galnodor.sacunimpcore.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import stubserver.Request;
import stubserver.StubServer;

/** The mini program's org-tree picker, file chooser and upload, called through SACUnimpCoreModule. */
@RunWith(AppTestRunner.class)
public class MiniProgramPickersTest {

    private Activity host;
    private SACUnimpCoreModule module;
    /**
     * JUnit makes a new test instance for each test, so keptAlive starts empty every time.
     */
    private final Callback callback = new Callback();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        module = new SACUnimpCoreModule();
        // Wrapping host in the SDK instance is what lets open find the started screen on host's
        // shadow.
        module.mUniSDKInstance = new AbsSDKInstance(host);
    }

    /** Calls the module as the script does and opens the screen it starts. */
    private <T extends Activity> T open(Class<T> screen, String functionName, String params, int requestCode) {
        JSONObject options = new JSONObject();
        options.put("functionName", functionName);
        options.put("params", params);
        module.callNative(options, callback);
        // getNextStartedActivityForResult also removes the entry it returns, so each open consumes
        // the screen it checks.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /** Hands the screen's result back to the module, as the engine does. */
    private JSONObject answer(Activity screen, int requestCode) {
        // The screen must already have finished after the user's action; only then are its result
        // code and data final.
        assertTrue(screen.isFinishing());
        ShadowActivity shadow = shadowOf(screen);
        module.onActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
        // The newest kept-alive payload is the one produced by the result just passed in.
        return (JSONObject) callback.keptAlive.get(callback.keptAlive.size() - 1);
    }

    /**
     * RecyclerView only creates view holders during layout. The list is therefore scrolled to the
     * position and given an exact 1000×2000 measure and layout before the holder is looked up;
     * without this, findViewHolderForAdapterPosition finds nothing.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void organizeTreeKeepsTheChosenAndAnswersTheLeaves() throws Exception {
        // The tree is read from a JSON resource into the OrganizeCache singleton, which is where
        // the picker gets its nodes in this test.
        try (InputStreamReader tree = new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("sacunimpcore/organize_tree.json"), StandardCharsets.UTF_8)) {
            OrganizeCache.Companion.getInstance().setTreeNodeData(new Gson().fromJson(tree, OrganizeDataBean.class));
        }
        // The params preselect p1 at level 3, and the answer keeps it as its first entry.
        OrganizeDialogActivity screen = open(OrganizeDialogActivity.class, "selectOrganization",
                "{\"orgs\":[{\"identification\":\"p1\",\"name\":\"项目一\",\"level\":3}]}", SACUnimpCoreModule.Companion.getREQUEST_CODE_ORGANIZE());
        RecyclerView treeRv = screen.findViewById(R.id.tree_rv);
        // At first only the root row is listed.
        assertEquals(1, treeRv.getAdapter().getItemCount());

        row(treeRv, 0).performClick();                    // into 集团: 华东区域, 项目三
        assertEquals(2, treeRv.getAdapter().getItemCount());
        row(treeRv, 1).findViewById(R.id.check_cb).performClick();   // choose 项目三

        com.galnodor.common.widget.CustomSearchView search = screen.findViewById(R.id.search_view);
        search.getEditView().setText("项目二");
        // Sending the search editor action runs the search, which shows its hits in search_rv and
        // not in the tree list.
        search.getEditView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView searchRv = screen.findViewById(R.id.search_rv);
        assertEquals(View.VISIBLE, searchRv.getVisibility());
        assertEquals(1, searchRv.getAdapter().getItemCount());
        row(searchRv, 0).findViewById(R.id.check_cb).performClick();  // choose 项目二

        screen.findViewById(R.id.sure_btn).performClick();
        JSONObject result = answer(screen, SACUnimpCoreModule.Companion.getREQUEST_CODE_ORGANIZE());
        assertEquals("100200", result.getString("code"));
        JSONArray orgs = result.getJSONObject("data").getJSONArray("orgs");
        // Three organisations come back in this order: the preselected p1, then p2 from the
        // search, then 项目三 from the tree, even though 项目三 was ticked first. The tree node keeps
        // its own level of 2.
        assertEquals(3, orgs.size());
        assertEquals("p1", orgs.getJSONObject(0).getString("identification"));
        assertEquals("p2", orgs.getJSONObject(1).getString("identification"));
        assertEquals("项目三", orgs.getJSONObject(2).getString("name"));
        assertEquals(2, orgs.getJSONObject(2).getIntValue("level"));
    }

    @Test
    public void chosenPhotoGoesBackAsAFile() throws Exception {
        // sourceType lists only album and camera, and for that case the choose_file entry is
        // expected to be hidden.
        String params = "{\"isOriginal\":false,\"extension\":[],\"compressScale\":0.8,\"sourceType\":[\"album\",\"camera\"],"
                + "\"compressMaxSize\":500,\"count\":3,\"mediaType\":[\"pdf\"],\"camera\":\"back\"}";
        ChooseFileActivity screen = open(ChooseFileActivity.class, "chooseFile", params,
                SACUnimpCoreModule.Companion.getREQUEST_CODE_CHOOSE_FILE());
        assertEquals(View.GONE, screen.findViewById(R.id.choose_file).getVisibility());

        screen.findViewById(R.id.choose_photo).performClick();
        // The photo button starts a system GET_CONTENT picker for images, which the test answers
        // itself through receiveResult.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        File photo = new File(screen.getCacheDir(), "picked.jpg");
        // Writing five bytes lets the answer's size be checked as 5.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        // receiveResult hands the picked file Uri back to the chooser, which then finishes with
        // its file list.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        JSONObject result = answer(screen, SACUnimpCoreModule.Companion.getREQUEST_CODE_CHOOSE_FILE());
        assertEquals("100200", result.getString("code"));
        JSONObject file = result.getJSONObject("data").getJSONArray("files").getJSONObject(0);
        assertEquals("image", file.getString("type"));
        assertEquals("picked.jpg", file.getString("fileName"));
        // For a file Uri, realPath is the file's absolute path.
        assertEquals(photo.getAbsolutePath(), file.getString("realPath"));
        assertEquals(5, file.getIntValue("size"));
    }

    @Test
    public void closingTheChooserAnswersUserCancel() {
        ChooseFileActivity screen = open(ChooseFileActivity.class, "chooseFile",
                "{\"isOriginal\":true,\"extension\":[\".pdf\"],\"compressScale\":1,\"sourceType\":[\"file\"],"
                        + "\"compressMaxSize\":0,\"count\":1,\"mediaType\":[\"pdf\"],\"camera\":\"back\"}",
                SACUnimpCoreModule.Companion.getREQUEST_CODE_CHOOSE_FILE());
        // Cancelling finishes the chooser with no files, which the module answers with code
        // 100700.
        screen.findViewById(R.id.cance_btn).performClick();
        assertEquals("100700", answer(screen, SACUnimpCoreModule.Companion.getREQUEST_CODE_CHOOSE_FILE()).getString("code"));
    }

    @Test
    public void uploadPostsTheFileAndItsFormToTheGivenUrl() throws Exception {
        StubServer server = StubServer.get().serveResource("sacunimpcore/upload");
        Application app = RuntimeEnvironment.getApplication();
        // The upload sends the stored access token as its Access-Token header, so UserManager
        // needs a context and a token first.
        UserManager.getInstance().setContext(app);
        UserManager.getInstance().setAccessToken("tok-1");
        File photo = new File(app.getCacheDir(), "upload.jpg");
        Files.write(photo.toPath(), "photo-bytes".getBytes(StandardCharsets.UTF_8));

        JSONObject params = new JSONObject();
        JSONObject file = new JSONObject();
        file.put("path", photo.getAbsolutePath());
        file.put("fileName", "upload.jpg");
        file.put("name", "file");
        file.put("mimeType", "image/jpeg");
        params.put("file", file);
        // The url points at the stub server, so the POST can be awaited there.
        params.put("url", server.url("/upload/file"));
        // The header entries become request headers and the formData entries become multipart
        // fields, next to the file part built from name and fileName.
        params.put("header", JSONObject.parseObject("{\"X-Biz\":\"order\"}"));
        params.put("formData", JSONObject.parseObject("{\"orderId\":\"wo-7\"}"));
        JSONObject options = new JSONObject();
        options.put("functionName", "uploadFile");
        options.put("params", params.toJSONString());
        module.callNative(options, callback);

        Request sent = server.await("POST", "/upload/file", 5000);
        assertNotNull(sent);
        assertEquals("order", sent.header("X-Biz"));
        assertEquals("tok-1", sent.header("Access-Token"));
        assertTrue(sent.body().contains("name=\"orderId\""));
        assertTrue(sent.body().contains("wo-7"));
        assertTrue(sent.body().contains("filename=\"upload.jpg\""));
        assertTrue(sent.body().contains("photo-bytes"));
        // The answer comes only after the HTTP response, on another path, so the test waits for
        // the first kept payload.
        Await.until(() -> !callback.keptAlive.isEmpty());
        JSONObject result = (JSONObject) callback.keptAlive.get(0);
        assertEquals("100200", result.getString("code"));
        // data.statusCode holds the HTTP status and data.data the response body as text; the
        // stub's canned reply mentions picked.jpg.
        assertEquals(200, result.getJSONObject("data").getIntValue("statusCode"));
        assertTrue(result.getJSONObject("data").getString("data").contains("picked.jpg"));
    }

    @Test
    public void anUploadWithoutItsFormDataIsAnsweredWithAnError() {
        JSONObject file = new JSONObject();
        file.put("path", new File(RuntimeEnvironment.getApplication().getCacheDir(), "upload.jpg").getAbsolutePath());
        file.put("fileName", "upload.jpg");
        file.put("mimeType", "image/jpeg");
        // Without formData, and with no name on the file, the module answers 100500.
        JSONObject params = new JSONObject();
        params.put("file", file);
        params.put("url", "http://127.0.0.1/upload/file");
        params.put("header", new JSONObject());
        JSONObject options = new JSONObject();
        options.put("functionName", "uploadFile");
        options.put("params", params.toJSONString());
        module.callNative(options, callback);

        // The error comes back within callNative itself, as exactly one kept-alive payload, and no
        // request is made.
        assertEquals(1, callback.keptAlive.size());
        assertEquals("100500", ((JSONObject) callback.keptAlive.get(0)).getString("code"));
    }

    /**
     * Only invokeAndKeepAlive records anything, and it keeps payloads in the order they arrive;
     * invoke is ignored.
     */
    private static final class Callback implements UniJSCallback {
        final List<Object> keptAlive = new ArrayList<>();

        @Override
        public void invoke(Object data) {
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            keptAlive.add(data);
        }
    }
}
