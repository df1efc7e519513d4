/*
 * Shows an update dialog that downloads a new APK, resumes an interrupted download from a saved
 * byte offset, checks the finished file and opens the system installer. The confirm button checks
 * the network and the URL, asks for storage permission on API 23 and up, and then calls
 * startDownload, which prepares the directory and opens a RandomAccessFile at hasDownloadSize. The
 * progress listener writes each received buffer into that file and posts message 1 to
 * DownloadProgressHandler, which updates the views and, once done is set, validates the file
 * before installApk runs. Failures go through onResult, which stores downloadedSize as the next
 * resume offset. Forced updates hide the cancel button and ignore the back button.
 */
package com.galnodor.staff.update;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.galnodor.base.architecture.network.util.CacheUtils;
import com.galnodor.common.oldarch.activity.BaseActivity;
import com.galnodor.common.oldarch.net.NetworkUtils;
import com.galnodor.staff.R;

import app.util.DecimalUtil;
import app.util.PermissionHintHelper;
import app.util.LocationCache;
import app.util.PermissionUtils2;
import app.util.ResourceUtils2;
import app.util.SpUtils;
import app.util.ToastUtils2;

import app.net.api.ResultListener;

import workbench.AssetFileHelper;

import presenter.Downloader;
import model.DownloadModel;
import app.download.ProgressResponseBody;

import v2.ClickTracker;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;

import okio.Buffer;

public class UpdateActivity extends BaseActivity implements ResultListener, View.OnClickListener {
    private String downloadUrl;
    private String version;
    private String changeLog;
    /**
     * The intent extra also defaults to true, so a missing flag is handled as a forced update.
     */
    private boolean isForceUpdate = true;

    private RelativeLayout progressLayout; //包含了下载进度的布局
    private TextView fileSizeText;
    private TextView progressText;
    private ProgressBar progressBar;
    private TextView tipText;
    private TextView changeLogText;
    private Button cancelButton;
    private View dividerView;
    private Button confirmButton;

    /**
     * Total APK size in bytes, captured on the first progress refresh after a reset. It sets the
     * progress bar maximum and the expected length in isApkFileValid, and zero means the size is
     * unknown, which skips the length check.
     */
    private int totalSize;
    private String totalSizeText;
    /**
     * apk所在目录
     */
    private String saveDir;
    /**
     * apk文件名
     */
    private String fileName;

    private ProgressResponseBody.ProgressListener progressListener;
    private DownloadProgressHandler downloadHandler;
    private Downloader downloader;

    /**
     * Opened in "rwd" mode by startDownload and written by progressListener. It is closed when the
     * download completes, in onResult and in onDestroy.
     */
    private RandomAccessFile downloadFile;
    /**
     * Latest absolute byte count, meaning the resume offset plus the bytes received in this
     * session, as reported through the handler.
     */
    private int downloadedSize;
    /**
     * Offset where the next download resumes. onResult copies downloadedSize into it, and it is
     * reset to zero after a finished or rejected file.
     */
    private int hasDownloadSize;
    /**
     * Time of the last accepted refresh, which limits updateProgress to one refresh per 100 ms.
     */
    private long lastProgressTime = 0;

    /**
     * Full APK path. startDownload recomputes it if saveDir falls back, and validation and
     * installation both use it.
     */
    private String filePath;

    private void initViews() {
        progressLayout = findViewById(R.id.rl_update_dialog_pb_outer);
        fileSizeText = findViewById(R.id.tv_update_dialog_file_size);
        progressText = findViewById(R.id.tv_update_dialog_progress);
        progressBar = findViewById(R.id.pb_update_dialog);
        tipText = findViewById(R.id.tv_update_dialog_tip);
        cancelButton = findViewById(R.id.btn_cancel);
        dividerView = findViewById(R.id.v_btn_divider);
        confirmButton = findViewById(R.id.btn_confirm);
        changeLogText = findViewById(R.id.tv_update_dialog_change_log);
        changeLogText.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * 校验 APK 文件完整性
     *
     * @param filePath 文件路径
     * @return true: 完整可用; false: 损坏或不完整
     */
    private boolean isApkFileValid(String filePath) {
        File apkFile = new File(filePath);
        if (!apkFile.exists()) {
            Log.e("UpdateActivity", "isApkFileValid apk不存在 " + filePath);
            return false;
        }

        // 读取文件头 2 字节，ZIP 文件魔数为 0x50 0x4B ("PK")
        boolean invalid = true;
        // Any exception while opening or reading leaves invalid set to true, so the file is
        // rejected.
        try (RandomAccessFile raf = new RandomAccessFile(apkFile, "r")) {
            byte[] magic = new byte[2];
            int readBytes = raf.read(magic);
            invalid = readBytes != 2 || magic[0] != 0x50 || magic[1] != 0x4B;
        } catch (Exception e) {
            Log.e("UpdateActivity", "isApkFileValid 读文件头异常 " + e.getMessage());
        }
        if (invalid) {
            Log.e("UpdateActivity", "isApkFileValid 文件头非ZIP魔数,判定损坏 " +
                    "filePath=" + filePath + " length=" + apkFile.length());
            return false;
        }

        // 长度校验：如果 totalSize 有值且文件长度不符则判定不完整
        if (totalSize > 0 && apkFile.length() != totalSize) {
            Log.e("UpdateActivity", "isApkFileValid 长度不符 " +
                    "期望=" + totalSize + " 实际=" + apkFile.length() +
                    " filePath=" + filePath);
            return false;
        }

        // 签名校验：安装包须与当前应用包名一致且签名相同
        if (!isSignedAsCurrentApp(filePath)) {
            Log.e("UpdateActivity", "isApkFileValid 包名或签名不符 filePath=" + filePath);
            return false;
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    private boolean isSignedAsCurrentApp(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo selfInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (selfInfo.signatures == null || selfInfo.signatures.length == 0) {
                return false;
            }
            // The signatures are compared as sets, so their order does not matter, but both sides
            // must hold exactly the same entries.
            return new HashSet<>(Arrays.asList(archiveInfo.signatures))
                    .equals(new HashSet<>(Arrays.asList(selfInfo.signatures)));
        } catch (Exception e) {
            Log.e("UpdateActivity", "isSignedAsCurrentApp 异常 " + e.getMessage());
            return false;
        }
    }

    /**
     * The cancel button is left as it is, so a non-forced update can still be cancelled during the
     * download.
     */
    private void showProgressView() {
        progressLayout.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);
        changeLogText.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
    }

    /**
     * An existing directory is deleted and recreated only when no resume is pending. If a resume
     * is pending, the partial file is kept so writing can continue after it.
     */
    private void startDownload() {
        File apkDir = new File(saveDir);
        boolean dirExist = true;
        if(!apkDir.exists()){
            if(!apkDir.mkdirs()){
                dirExist = false;
            }
        }else if(hasDownloadSize == 0){
            AssetFileHelper.deleteDirectory(saveDir);
            dirExist = apkDir.mkdirs();
        }

        if (!dirExist){
            // Falls back to the app's external files root when the directory cannot be created.
            // filePath follows that change, so validation and installation also look there.
            saveDir = getExternalFilesDir(null).getAbsolutePath();
            filePath = saveDir + "/" + fileName;
        }

        // 续传前校验：如果本地记录的已下载大小与本地文件大小不一致，说明文件损坏，重头下载
        if (hasDownloadSize > 0) {
            File existingFile = new File(filePath);
            // Only a missing or shorter file forces a fresh start. For example, hasDownloadSize
            // 5000 with a 4000-byte file resets both counters to zero, while a longer file is
            // kept.
            if (!existingFile.exists() || existingFile.length() < hasDownloadSize) {
                Log.e("UpdateActivity", "续传文件异常,退化为全新下载 hasDownloadSize=" + hasDownloadSize);
                AssetFileHelper.deleteDirectory(saveDir);
                new File(saveDir).mkdirs();
                hasDownloadSize = 0;
                downloadedSize = 0;
            }
        }

        showProgressView();

        try {
            // "rwd" writes content straight through to storage, and seeking to hasDownloadSize
            // places new bytes after the kept prefix.
            downloadFile = new RandomAccessFile(new File(filePath), "rwd");
            downloadFile.seek(hasDownloadSize);
        } catch (Exception e) {
            Log.e("UpdateActivity", "startDownloadNewVersion exec " + e.getMessage());
            // A failure to open goes through onResult, which cancels the downloader and shows the
            // confirm button for a retry.
            onResult(ResourceUtils2.getString(R.string.update_apk_incomplete));
            return;
        }

        // The offset is passed along with the listener, and the listener adds hasDownloadSize to
        // each count it reports.
        downloader.download(downloadUrl, saveDir, fileName, hasDownloadSize, progressListener);
    }

    @Override
    protected boolean isSetScreenOrientationPortrait() {
        return false;
    }

    /**
     * Created in onCreate, so messages are handled on the main thread. It holds the activity
     * weakly but reads and resets the activity's download fields directly.
     */
    private class DownloadProgressHandler extends Handler {
        //避免内存泄露
        WeakReference<UpdateActivity> activityRef;

        DownloadProgressHandler(UpdateActivity function) {
            activityRef = new WeakReference<>(function);
        }

        @Override
        public void handleMessage(Message msg) {
            UpdateActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // arg1 is the absolute downloaded byte count, arg2 is the reported total and obj is
            // the done flag. The local totalSize hides the field, which is why the field is
            // written as UpdateActivity.this.totalSize.
            if (msg.what == 1) {
                int downloadSize = msg.arg1;
                int totalSize = msg.arg2;

                downloadedSize = downloadSize;
                activity.updateProgress(downloadSize, totalSize);
                boolean done = (boolean) msg.obj;
                if (done) {

                    // The file is closed before validation, so the checks read a file that is no
                    // longer being written.
                    try {
                        if (downloadFile != null) {
                            downloadFile.close();
                        }
                    } catch (IOException e) {
                        Log.e("UpdateActivity", "DownloadProgressHandler handleMessage IOException " + e);
                    }

                    // APK 完整性校验
                    if (!activity.isApkFileValid(filePath)) {
                        Log.e("UpdateActivity", "APK完整性校验失败,不进入安装: " + filePath);
                        // 删除损坏的文件
                        AssetFileHelper.deleteDirectory(saveDir);
                        hasDownloadSize = 0;
                        downloadedSize = 0;
                        UpdateActivity.this.totalSize = 0;
                        activity.onResult(ResourceUtils2.getString(R.string.update_apk_incomplete));
                        return;
                    }

                    //下载完毕后，重置临时数据
                    hasDownloadSize = 0;
                    downloadedSize = 0;
                    UpdateActivity.this.totalSize = 0;

                    SpUtils.putString("newApkName", fileName);

                    SpUtils.putBoolean("hasDownloadNewApp", true);
                    activity.installApk(filePath);
                }
            }
        }
    }

    /**
     * This is also the ResultListener callback given to the Downloader. It saves the resume point,
     * cancels the download, closes the file and shows the message and the confirm button so the
     * user can retry.
     */
    @Override
    public void onResult(String string) {
        //下载中断或失败后，记录当前下载进度，下次重新尝试下载的时候从断点开始
        hasDownloadSize = downloadedSize;

        //清除下载通道缓存
        downloader.cancel();
        try {
            if (downloadFile != null) {
                downloadFile.close();
            }
        } catch (IOException e) {
            Log.e("UpdateActivity", "downloadFail IOException " + e.getMessage());
        }

        progressLayout.setVisibility(View.GONE);
        tipText.setText(string);
        tipText.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the installer with the package-archive MIME type. On API 24 and up the file is shared
     * as a FileProvider content URI with a read grant instead of a file URI. A forced update keeps
     * the dialog open, while a non-forced one finishes.
     */
    public void installApk(String apkPath) {
        progressText.setText("100.0%");

        File file = new File(apkPath);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, "com.galnodor.staff.fileProvider", file);
        } else {
            //如果SDK版本<24，即：Build.VERSION.SDK_INT < 24
            uri = Uri.fromFile(file);
        }

        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(installIntent);

        if (isForceUpdate) {
            confirmButton.setVisibility(View.VISIBLE);

            progressLayout.setVisibility(View.GONE);
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(getResources().getString(R.string.update_has_download_new_version));

            // Replaces the activity's click handling for confirm, so after a forced download the
            // button reopens the installer instead of starting another download. Because totalSize
            // was reset to zero, updateProgress(apkSize, apkSize) sets the maximum to apkSize; for
            // example, 20971520 bytes shows 20.0MB and 100%.
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.onClick(v);
                    File file = new File(apkPath);
                    long apkSize = file.length();
                    UpdateActivity.this.updateProgress(apkSize, apkSize);

                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
                        installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        uri = FileProvider.getUriForFile(UpdateActivity.this, "com.galnodor.staff.fileProvider", file);
                    } else {
                        //如果SDK版本<24，即：Build.VERSION.SDK_INT < 24
                        uri = Uri.fromFile(file);
                    }
                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(installIntent);
                }
            });
        } else {
            finish();
        }
    }

    /**
     * 更新进度条进度信息
     *
     * @param downloadSize 下载的安装包大小，单位b
     * @param totalSize    安装包总大小，单位b
     */
    @SuppressLint("SetTextI18n")
    public void updateProgress(long downloadSize, long totalSize) {
        // Calls that arrive within 100 ms of the last accepted one are dropped, so the views
        // change at most ten times a second.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastProgressTime < 100) {
            return;
        }
        lastProgressTime = currentTime;

        double downloadSizeDouble = downloadSize;
        double downloadSizeMB = downloadSizeDouble / 1024 / 1024;
        String downloadSizeMBText = DecimalUtil.format1Decimal(downloadSizeMB) + "MB";

        // Zero means this is the first refresh after a reset, so the total is captured once as the
        // bar maximum and label. For example, 10485760 bytes gives 10.0MB.
        if (this.totalSize == 0) {
            this.totalSize = (int) totalSize;
            double plotElementSizeDouble = totalSize;
            double plotElementSizeMB = plotElementSizeDouble / 1024 / 1024;
            this.totalSizeText = DecimalUtil.format1Decimal(plotElementSizeMB) + "MB";
            progressBar.setMax(this.totalSize);
        }
        progressBar.setProgress((int) downloadSize);
        fileSizeText.setText(downloadSizeMBText + " / " + this.totalSizeText);

        // For example, 5242880 of 10485760 bytes gives 5.0MB and 50% before formatting.
        double progressUnit = downloadSizeDouble * 100.0 / this.totalSize;
        String progressUnitText = DecimalUtil.format1Decimal(progressUnit);
        progressText.setText(progressUnitText + "%");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView. The same animation pair is applied again
        // in finish.
        overridePendingTransition(R.anim.activity_traffic_filter_in, R.anim.activity_traffic_filter_out);
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_update);

        initViews();

        // The handler and downloader are created after the views exist, because callbacks from
        // both update those views.
        downloadHandler = new DownloadProgressHandler(this);
        downloader = new Downloader(new DownloadModel(), this);

        Intent intent = getIntent();
        if (intent != null) {
            downloadUrl = intent.getStringExtra("downloadUrl");
            version = intent.getStringExtra("version");
            changeLog = intent.getStringExtra("changeLog");
            isForceUpdate = intent.getBooleanExtra("isForceUpdate", true);
            if (!TextUtils.isEmpty(changeLog)) {
                changeLogText.setText(changeLog);
            }
            tipText.setText("V" + version);
        }

        // fileName is fixed, so a resumed download always continues the same file under this
        // directory.
        saveDir = getExternalFilesDir(null) + "/CalnoniaApp/apk";
        fileName = "calnoniaApp.apk";

        confirmButton.setOnClickListener(this);
        if (isForceUpdate) {
            cancelButton.setVisibility(View.GONE);

            dividerView.setVisibility(View.GONE);
        } else {
            cancelButton.setOnClickListener(this);
        }

        filePath = saveDir + "/" + fileName;
        Log.d("UpdateActivity", "onCreate filePath  " + filePath);

        // Each callback appends the buffer at the file's current position and then posts the
        // absolute count. For example, a resume at 3000 with 2000 bytes received in this session
        // posts arg1 = 5000. A failed write is only logged, and the message is still sent.
        progressListener = new ProgressResponseBody.ProgressListener() {
            @Override
            public void onProgress(Buffer buffer, long downloadSize, long totalSize, boolean done) {
                try {
                    downloadFile.write(buffer.readByteArray());
                } catch (Exception e) {
                    Log.e("UpdateActivity", "onProgress Exception " + e.getMessage());
                }
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = (int) downloadSize + hasDownloadSize;
                msg.arg2 = (int) totalSize;
                msg.obj = done;
                downloadHandler.sendMessage(msg);
            }
        };
    }

    /**
     * Pending progress messages are removed so that no queued message updates views or starts an
     * install after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        //清除下载通道缓存
        downloader.cancel();
        try {
            if (downloadFile != null) {
                downloadFile.close();
            }
        } catch (IOException e) {
            Log.e("UpdateActivity", "onDestroy IOException " + e);
        }

        if (downloadHandler != null) {
            downloadHandler.removeMessages(1);
        }
    }

    @Override
    public void onBackPressed() {
        // Together with setFinishOnTouchOutside(false), this keeps a forced update dialog from
        // being dismissed.
        if (isForceUpdate) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_traffic_filter_in, R.anim.activity_traffic_filter_out);
    }

    /**
     * Cancel, which is wired only for non-forced updates, stores the declined version, the
     * "don_not_update" flag and a LocationCache flag before finishing. Confirm checks the network
     * and the download URL, then starts the download directly or after permission is granted,
     * either through the callback or through onRequestPermissionsResult.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);

        int id = v.getId();
        if (id == R.id.btn_cancel) {
            LocationCache.INSTANCE.setLocationCached(true);
            CacheUtils.putPreferences("new_version", version);
            CacheUtils.putPreferences("don_not_update", true);
            finish();
        } else if (id == R.id.btn_confirm) {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils2.showShortToast(getResources().getString(R.string.netdisconnect));
                return;
            }
            if (TextUtils.isEmpty(downloadUrl)) {
                ToastUtils2.showShortToast(getResources().getString(R.string.update_check_fail));
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // Request code 1001 matches the check in onRequestPermissionsResult.
                PermissionUtils2.requestWithCallback(this, permissions, 1001, new PermissionUtils2.GrantedCallback() {
                    @Override
                    public void onGranted() {
                        PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
                        startDownload();
                    }
                }, null);
            } else {
                startDownload();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHintHelper.Companion.getLazyInstance().hidePopupWindow();
        //系统返回的权限回调
        if (1001 == requestCode && permissions != null && permissions.length > 0
                && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == 0) {
                startDownload();
            }
        }
    }
}
