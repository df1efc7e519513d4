/*
 * Runs the offline download of the question knowledge base in two server steps: first the package
 * metadata (file id, version time, total), then a download URL for that file id. When the user
 * taps the button, the file is downloaded with FileDownloader and its zipped JSON is read. The
 * parsed entries then replace the offline rows in the Room table, and the server version time is
 * recorded in preferences. The activity holds the URL, save path and version time between these
 * steps, and onClick uses them to choose between downloading and showing an already-newest dialog.
 * A LiveData query on the offline rows keeps the downloaded count and button label in line with
 * the table.
 */
package com.aldevia.device_manage.ui.knowledge;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.aldevia.device_manage.AppExecutors;
import com.aldevia.device_manage.R;
import com.aldevia.device_manage.base.BaseDataBoundActivity;
import com.aldevia.device_manage.databinding.ActivityQuestionInfoOfflineBinding;
import com.aldevia.device_manage.db.AppDataBase;
import com.aldevia.device_manage.db.AppDataBaseHelper;
import com.aldevia.device_manage.db.QuestionInfoDao;
import com.aldevia.device_manage.http.model.ApiResponse;
import com.aldevia.device_manage.network.converter.EntityConverter;
import com.aldevia.device_manage.network.converter.OfflineGuideConverter;
import com.aldevia.device_manage.network.converter.OfflineStandardConverter;
import com.aldevia.device_manage.network.model.DownloadFileInfo;
import com.galnodor.common.oldarch.network.GsonUtils;
import com.aldevia.device_manage.ui.knowledge.model.KnowledgeEntry;
import com.aldevia.device_manage.ui.knowledge.model.OfflineCellModel;
import com.aldevia.device_manage.ui.knowledge.model.QuestionInfo;
import com.aldevia.device_manage.ui.knowledge.vm.KnowledgeCellViewModel;
import com.aldevia.device_manage.utils.DateUtil;
import com.aldevia.device_manage.utils.FileUtil;
import com.aldevia.device_manage.utils.PrefUtil;
import com.aldevia.device_manage.widgets.CustomDialog;

import util.log.KLog;
import v2.ClickTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class QuestionInfoOfflineActivity extends BaseDataBoundActivity<ActivityQuestionInfoOfflineBinding> implements View.OnClickListener {

    /**
     * Receives download progress as a 0–100 percentage and is handed to the binding on each
     * progress callback.
     */
    private ObservableInt mProgressOb = new ObservableInt(0);
    /**
     * Stays null until the URL request succeeds; onClick treats an empty value as a reason to
     * request the package metadata again.
     */
    private String mDownloadUrl;
    private String mFilePath;
    /**
     * The server version time, already reformatted by initData; it is saved under UPDATE_TIME
     * after a successful parse and compared with the saved value in onClick.
     */
    private String mUpdateTime;// 数据更新时间
    private KnowledgeCellViewModel mCellViewModel;
    private AppDataBase mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
    private QuestionInfoDao mQuestionDao = mDataBase.questionInfoDao();

    /**
     * Observes the table rather than reading it once, so the label also refreshes after
     * showUnZipedView deletes and reinserts the rows.
     */
    private void checkHasDownload() {
        // 检测是否已经有下载的知识库数据
        mQuestionDao.getAllOfflineData().observe(this, new Observer<List<QuestionInfo>>() {
            @Override
            public void onChanged(List<QuestionInfo> questionInfos) {
                // A null list is counted as 0, the same as an empty one.
                getDataBinding().tvDownloadedCount.setText(getString(R.string.question_info_question_count, String.valueOf(questionInfos == null ? 0 : questionInfos.size())));
                // The button reads "download" while the table has no rows and "update" once any
                // row exists.
                if (questionInfos == null || questionInfos.isEmpty()) {
                    getDataBinding().btnOfflineDownload.setText(R.string.question_info_offline_download);
                } else {
                    getDataBinding().btnOfflineDownload.setText(R.string.question_info_update);
                }
            }
        });
    }

    // 解压完成
    private void showUnZipedView(String json) {
        cancelLoading();
        getDataBinding().llDownloading.setVisibility(View.GONE);
        getDataBinding().btnOfflineDownload.setVisibility(View.VISIBLE);
        getDataBinding().btnOfflineDownload.setText(R.string.question_info_update);
        getDataBinding().tvDownloadedCount.setVisibility(View.VISIBLE);
        // If the JSON does not parse, cellModel is null, so nothing is stored and the count shown
        // stays 0.
        OfflineCellModel cellModel = GsonUtils.fromJson(json, OfflineCellModel.class);
        int count = 0;
        if (cellModel != null) {
            // 记录已经缓存的数据版本文件
            PrefUtil.setStringValue(this, "UPDATE_TIME", mUpdateTime);
            // The displayed count is the sum of the counts declared in the JSON, for example 40
            // guides plus 60 standards shows 100; it is not the number of rows actually inserted.
            count = cellModel.guide.count + cellModel.standard.count;
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // Old offline rows are deleted before the insert so that an update replaces
                    // the data instead of adding duplicates; this runs on the disk executor, off
                    // the calling thread.
                    mQuestionDao.deleteOfflineData();
                    List guides = EntityConverter.getConverter(OfflineGuideConverter.class).convertList(cellModel.guide.list);
                    List standards = EntityConverter.getConverter(OfflineStandardConverter.class).convertList(cellModel.standard.list);
                    // Sized for both lists so that the two addAll calls never need to grow the
                    // list; guides come first, then standards.
                    List<QuestionInfo> dataList = new ArrayList<>(guides.size() + standards.size());
                    dataList.addAll(guides);
                    dataList.addAll(standards);
                    mQuestionDao.insertAll(dataList);
                }
            });
        }
        getDataBinding().tvDownloadedCount.setText(getString(R.string.question_info_question_count, String.valueOf(count)));
        getDataBinding().tvUpdateTime.setVisibility(View.VISIBLE);
        getDataBinding().tvUpdateTime.setText(getString(R.string.question_info_update_time, mUpdateTime));
    }

    // 解压下载的文件，解析数据进入数据库
    private void unZipDownLoadFile(String path) throws Exception {
        // Times only the zip extraction and logs the milliseconds under the Cost_Time tag.
        long startTime = System.currentTimeMillis();
        String json = FileUtil.getZipJsonFile(path);
        Log.d("Cost_Time", "" + (System.currentTimeMillis() - startTime));
        showUnZipedView(json);
    }

    // 提示数据已是最新
    private void showDialog() {
        CustomDialog dialog = new CustomDialog.Builder(this)
                .messageText(getString(R.string.question_info_newest_already))
                .button2Res(R.string.ensure)
                .button2ClickListener(new CocoaDialogAction.OnClickListener() {
                    @Override
                    public void onClick(CocoaDialog dialogView) {
                        dialogView.dismiss();
                    }
                }).build();
        // Each call builds a new dialog, so this check is on that fresh instance.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The localPath argument is used as the download source (startDownload passes mDownloadUrl),
     * while mFilePath, taken from OfflineCellModel, is the target file.
     */
    private void startDownLoad(String localPath) {
        mFilePath = OfflineCellModel.getSavePath();
        // Up to 3 automatic retries, with progress callbacks spaced at least 4 ms apart.
        FileDownloader.getImpl().create(localPath).setPath(mFilePath)
                .setAutoRetryTimes(3)
                .setCallbackProgressMinInterval(4)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        try {
                            // The loading indicator stays up during extraction; showUnZipedView
                            // cancels it on success, and the catch block cancels it when
                            // extraction or parsing throws.
                            showLoading();
                            unZipDownLoadFile(task.getPath());
                        } catch (Exception e) {
                            e.printStackTrace();
                            cancelLoading();
                            inflateDownloadFailedView();
                        }
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        KLog.verbose("current_progress>>>>  " + soFarBytes + "total+>>>>" + totalBytes);

                        // Skips updates while the total is not yet known (0 or negative), which
                        // also avoids a division by zero.
                        if (totalBytes > 0) {
                            // The multiply is done in long so that large files do not overflow
                            // int: 30,000,000 of 60,000,000 bytes gives 3,000,000,000 / 60,000,000
                            // = 50.
                            mProgressOb.set((int) (soFarBytes * 100L / totalBytes));
                            getDataBinding().setProgress(mProgressOb);
                        }
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // Restores the button with a "download again" label so that the user can
                        // retry through onClick.
                        inflateDownloadFailedView();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    // 开始下载
    private void startDownload() {
        // Hides the button during the download so that it cannot be tapped a second time; the
        // success or failure view shows it again.
        getDataBinding().btnOfflineDownload.setVisibility(View.GONE);
        getDataBinding().tvDownloadedCount.setVisibility(View.GONE);
        getDataBinding().llDownloading.setVisibility(View.VISIBLE);
        startDownLoad(mDownloadUrl);
    }

    private void inflateDownloadFailedView() {
        getDataBinding().llDownloading.setVisibility(View.GONE);
        getDataBinding().btnOfflineDownload.setVisibility(View.VISIBLE);
        getDataBinding().btnOfflineDownload.setText(R.string.download_again);
    }

    // 获取未下载前的信息
    @Override
    protected void initData() {
        mCellViewModel = new ViewModelProvider(this).get(KnowledgeCellViewModel.class);
        // Requests the metadata before any observer is attached; LiveData hands its latest value
        // to an observer when it subscribes, so the result is still seen.
        mCellViewModel.downloadKnowledgeCell(null);
        mCellViewModel.getDownloadResult().observe(this, new Observer<ApiResponse<KnowledgeEntry.DownloadFile>>() {
            @Override
            public void onChanged(ApiResponse<KnowledgeEntry.DownloadFile> downloadFileApiResponse) {
                switch (downloadFileApiResponse.state) {
                    case LOADING:
                        showLoading();
                        break;
                    case SUCCESS:
                        // A SUCCESS response with null data leaves the loading indicator showing,
                        // because only the URL response or a failure cancels it.
                        if (downloadFileApiResponse.data != null) {
                            String downLoadId = downloadFileApiResponse.data.fileId;
                            String updateTime = downloadFileApiResponse.data.versionTime;
                            // Chains the second request, which resolves the file id into a URL;
                            // its result arrives through getDownloadUrlResult below.
                            mCellViewModel.getDownLoadUrl(downLoadId);
                            // Converts the server timestamp into the year-month-day form that is
                            // shown in tvUpdateTime, saved under UPDATE_TIME and compared in
                            // onClick.
                            mUpdateTime = DateUtil.formatDate(updateTime, DateUtil.FORMAT_yyyy_MM_dd_T_HH_mm_ss_SSS_Z, DateUtil.dateFormatYMD);
                            getDataBinding().tvQuestionCount.setText(getString(R.string.question_info_question_count, String.valueOf(downloadFileApiResponse.data.total)));
                        }
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(downloadFileApiResponse.message);
                        inflateDownloadFailedView();
                        break;
                }
            }
        });
        mCellViewModel.getDownloadUrlResult().observe(this, new Observer<ApiResponse<DownloadFileInfo>>() {
            @Override
            public void onChanged(ApiResponse<DownloadFileInfo> downloadFileInfoApiResponse) {
                switch (downloadFileInfoApiResponse.state) {
                    case SUCCESS:
                        cancelLoading();
                        DownloadFileInfo url = downloadFileInfoApiResponse.data;
                        // If the data is null, mDownloadUrl keeps its previous value, and a tap
                        // triggers the metadata request again if that value is empty.
                        if (url != null) {
                            mDownloadUrl = url.url;
                        }
                        break;
                    case FAILED:
                        cancelLoading();
                        showToast(downloadFileInfoApiResponse.message);
                        break;
                }
            }
        });

    }

    @Override
    protected void onDataBindingCreated(ActivityQuestionInfoOfflineBinding binding) {
        binding.titleBar.tvTitle.setText(R.string.question_info_offline_download);
        binding.titleBar.ivBack.setOnClickListener(this);
        // Shows 0 until the offline-data query started by checkHasDownload delivers the real
        // count.
        binding.tvDownloadedCount.setText(getString(R.string.question_info_question_count, "0"));
        binding.btnOfflineDownload.setOnClickListener(this);
        checkHasDownload();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_offline_download) {
            // Without a URL the tap only re-runs the metadata request; the user has to tap again
            // once the URL has arrived.
            if (TextUtils.isEmpty(mDownloadUrl)) {
                mCellViewModel.downloadKnowledgeCell(null);
                return;
            }
            // The save path is set on the first download, so before any download in this session
            // it is filled in here to check for a file left by an earlier run.
            if (TextUtils.isEmpty(mFilePath)) {
                mFilePath = OfflineCellModel.getSavePath();
            }
            File f = new File(mFilePath);
            // With no file on disk, or no saved version, a download always starts.
            if (!f.exists()) {
                startDownload();
            } else {
                String saveVersion = PrefUtil.getStringValue(this, "UPDATE_TIME", "");
                if (TextUtils.isEmpty(saveVersion)) {
                    startDownload();
                    return;
                }
                // A new download starts only when compare_date returns 1 for the server version
                // against the saved one; any other result shows the already-newest dialog.
                if (DateUtil.compare_date(mUpdateTime, saveVersion) == 1) {
                    startDownload();
                } else {
                    showDialog();
                }
            }
        }
    }
}
