/*
 * Checks a remote OTA service for a newer app build and, when one exists, downloads and installs
 * it. getUpdateMsg sends the current version through RetrofitManager. On success it stores the
 * response and download URL in fields, then either updates a caller's TextView or opens the update
 * dialog. The dialog's update button calls downloadTask, which enqueues the APK with
 * DownloadManager, registers a DownCompleteReceiver for that download id and starts a Timer that
 * polls progress into mHandler for the dialog's SeekBar and label. The receiver launches the
 * package installer after a successful download, and the TaskId and localVersion preferences let a
 * later check report the install back to the server once.
 */
package com.solrelin.wywl.dxy.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.solrelin.wywl.dxy.R;
import com.solrelin.wywl.dxy.base.AndroidOPermissionActivity;
import com.solrelin.wywl.dxy.base.BaseApplication;
import com.solrelin.wywl.dxy.bean.mesh.DeviceFirmVersion;
import com.solrelin.wywl.dxy.cache.SPutils;
import com.solrelin.wywl.dxy.httpretrofit.MyCallback;
import com.solrelin.wywl.dxy.httpretrofit.RetrofitManager;
import com.solrelin.wywl.dxy.view.UpAppDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/*
 *版本更新类
 */
public class UpdateAppManager {
    // 应用程序Context
    private Context context;
    private static final String TAG = "Update_log";
    private static final int INSTALL_TOKEN = 1;
    private static final int MESSAGE_WHAT = 0;
    /**
     * The dialog and its progress views are set by showNoticeDialog and read by mHandler, so a
     * download must not start before the dialog has been shown.
     */
    private UpAppDialog upAppDialog;
    /**
     * Holds the latest check response; updateViews reads its TaskId when the download reaches
     * 100%.
     */
    private DeviceFirmVersion appVersion;
    private String update_versionCode;
    private String update_describe;
    /**
     * The download URL is taken from the response only when an update is allowed. downloadTask
     * uses it, so it stays null until a check reports an update.
     */
    private String apk_path;
    private TextView tvLoadingprogress;
    private SeekBar seekbarLoading;

    public UpdateAppManager(Context context) {
        this.context = context;
    }

    /**
     * Created without an explicit Looper, so it binds to the thread that constructs this manager,
     * and the Timer thread's progress reaches the views on that thread. Each MESSAGE_WHAT carries
     * a percentage as an Integer, and 100 dismisses the dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_WHAT:
                    tvLoadingprogress.setText("下载中..." + msg.obj + "%");
                    seekbarLoading.setProgress((Integer) msg.obj);
                    if ((Integer) msg.obj == 100) {
                        upAppDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

/**获取系统时间**/
private String getTime(){
    // Formats the current day as an eight-digit year-month-day stamp used as the APK name prefix,
    // so downloads on the same day share one file name.
    long time = System.currentTimeMillis();
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
    return format.format(new Date(time));
}
    /**
     * 初始化App文件名默认
     **/
    private String initAppName() {
        // Maps the app's display label to the code name the OTA service expects. Any other label
        // yields null, which getUpdateMsg passes on as both app identifiers.
        switch (AppUtils.getAppName(BaseApplication.getContext())) {
            case "电小羽":
                return "AndroidAPP_dxy";
            default:
                break;
        }
        return null;
    }

    /**
     * 显示提示更新对话框
     */
    private void showNoticeDialog(DeviceFirmVersion appVersion) {
        upAppDialog = new UpAppDialog(context, R.style.UpdateErrorFinishDialog);
        // Outside touches are ignored. The cancel label dismisses the dialog, and mHandler
        // dismisses it at 100%.
        upAppDialog.setCanceledOnTouchOutside(false);
        upAppDialog.show();
        LinearLayout ltDownloading = (LinearLayout) upAppDialog.findViewById(R.id.lt_downloading);
        LinearLayout ltButton = (LinearLayout) upAppDialog.findViewById(R.id.lt_button);

        seekbarLoading = (SeekBar) upAppDialog.findViewById(R.id.seekbar_loading);
        tvLoadingprogress = (TextView) upAppDialog.findViewById(R.id.tv_loadingprogress);
        seekbarLoading.setEnabled(false);


        TextView tvTitle = (TextView) upAppDialog.findViewById(R.id.tv_title);
        TextView tvCancle = (TextView) upAppDialog.findViewById(R.id.tv_cancle);
        TextView tvUpversion = (TextView) upAppDialog.findViewById(R.id.tv_upversion);
        TextView tvContent = (TextView) upAppDialog.findViewById(R.id.tv_content);
        // Literal backslash-n pairs in the message become real line breaks.
        tvContent.setText(appVersion.getData().getMsg().replace("\\n", "\n"));
        tvTitle.setText(UIUtils.getString(context, R.string.findnewversion) + appVersion.getData().getVersion());
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upAppDialog.dismiss();
            }
        });
        tvUpversion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the dialog from the choice buttons to the progress area before the
                // download starts. The dialog stays open until mHandler closes it at 100%.
                ltButton.setVisibility(View.GONE);
                ltDownloading.setVisibility(View.VISIBLE);
                tvContent.setVisibility(View.GONE);
                downloadTask();
            }
        });
    }


    /**
     * Polls DownloadManager every 5 ms from a Timer thread, starting at once. If the row is gone
     * or the status is failed, the timer stops and no further progress is posted, so the dialog
     * keeps its last value.
     */
    private void updateViews(final long downloadId) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            @SuppressLint("NewApi")
            public void run() {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);
                Cursor cursor = ((DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE)).query(query);
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    timer.cancel();
                    return;
                }
                int bytes_downloaded = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                cursor.close();
                if (status == DownloadManager.STATUS_FAILED) {
                    timer.cancel();
                    return;
                }
                // Float division keeps the fraction before truncation, so 3,000,000 of 12,000,000
                // bytes gives 0.25 × 100 = 25. A successful status forces 100, so a truncated 99
                // cannot keep the timer running.
                int progress = (int) ((float) bytes_downloaded / bytes_total * 100);
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    progress = 100;
                }
                Log.e(TAG, "下载进度=" + bytes_downloaded + "=" + bytes_total);
                // At 100 the timer is cancelled before the last message, so no later tick repeats
                // it. Clearing localVersion and saving TaskId set up the InstallOK report that
                // getUpdateMsg sends later.
                if (progress == 100) {
                    timer.cancel();
                    Message message = new Message();
                    message.what = MESSAGE_WHAT;
                    message.obj = progress;
                    mHandler.sendMessage(message);
                    SPutils.put("localVersion", "");
                    SPutils.put("TaskId", appVersion.getData().getTaskId());
                    Log.e(TAG, "下载完成！");
                } else {
                    Message message = new Message();
                    message.what = MESSAGE_WHAT;
                    message.obj = progress;
                    mHandler.sendMessage(message);
                    Log.e(TAG, "下载进度！" + progress + "%");
                }
            }
        }, 0, 5);
    }

    /**
     * @des app下载任务
     */
    public void downloadTask() {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
        // Uses apk_path from the last check that allowed an update, so this must follow a
        // successful getUpdateMsg.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apk_path));
        request.setMimeType("application/vnd.android.package-archive");
        // Saves the file in the app-specific external Downloads directory under the day-stamped
        // name.
        File downloadfFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getTime() + "wywl.apk");
        request.setDestinationUri(Uri.fromFile(downloadfFile));
        // 设置下载通知栏的显示方式
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(BaseApplication.getContext().getString(R.string.app_name));
        request.setVisibleInDownloadsUi(true);
        // The id returned by enqueue is what both the receiver and the poller filter on.
        long id = downloadManager.enqueue(request);
        DownCompleteReceiver receiver = new DownCompleteReceiver(id, downloadfFile);
        // Registered on this manager's context; the receiver unregisters itself from that same
        // context after its own download completes.
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        updateViews(id);
    }

    /**
     * 下载完成广播
     */
    public class DownCompleteReceiver extends BroadcastReceiver {
        /**
         * These are the id and target file of the single download this receiver handles.
         */
        long downloadId;
        File apkFile;

        public DownCompleteReceiver(long downloadId, File apkFile) {
            this.downloadId = downloadId;
            this.apkFile = apkFile;
        }

        // 开始安装
        private void installAPP(Uri apkPath, Context context) {
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(apkPath, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager dManager = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
            // Every download-complete broadcast reaches this receiver. Those for other ids return
            // early and leave it registered.
            long myDwonloadID = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId != myDwonloadID) {
                return;
            }
            // Unregisters through the outer context, where registration happened, so this
            // download's completion is handled once.
            UpdateAppManager.this.context.unregisterReceiver(this);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = dManager.query(query);

            // A missing row or a non-successful status skips installation, and the cursor is still
            // closed below.
            if (c != null && c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    Uri uri;
                    //版本适配
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        uri = FileProvider.getUriForFile(context, "com.solrelin.wywl.dxy.fileprovider", apkFile);

                        // 给目标应用一个临时授权
                        final Intent intent1 = new Intent(Intent.ACTION_VIEW);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent1.setDataAndType(uri, "application/vnd.android.package-archive");

                        String dataPath = uri.getPath();
                        Log.e(TAG, "下载路径==" + dataPath);
                        // Stores the content URI's path, not a file-system path, under
                        // dowonloadpath; the legacy branch stores a real file path under the same
                        // key.
                        SPutils.put("dowonloadpath", dataPath);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            // 应用过小于26 采用以前的方法
                            context.startActivity(intent1);
                        } else {
                            // 先判断是否有安装未知来源应用的权限
                            boolean haveInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                            // From API 26, installing needs the unknown-sources permission.
                            // Without it, the install intent is held in the static listener and
                            // AndroidOPermissionActivity is started, and the listener's callbacks
                            // either start the install or show a failure toast.
                            if (!haveInstallPermission) {
                                // 弹窗，并去设置页面授权
                                UIUtils.showToast("没有权限");
                                AndroidOPermissionActivity.sListener = new VersionUpdateUtil.AndroidOInstallPermissionListener() {
                                    @Override
                                    public void permissionSuccess() {
                                        context.startActivity(intent1);
                                    }

                                    @Override
                                    public void permissionFail() {
                                        UIUtils.showToast("授权失败，无法安装应用");
                                    }
                                };
                                Intent intent2 = new Intent(context, AndroidOPermissionActivity.class);
                                context.startActivity(intent2);
                            } else {
                                // 有权限，开始安装应用程序
                                context.startActivity(intent1);
                            }
                        }
                    } else {
                        String paths = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                        Log.e(TAG, "下载路径==========" + paths);
                        SPutils.put("dowonloadpath", paths);
                        // 开始安装
                        installAPP(Uri.parse("file://" + paths), context);
                    }
                    Log.e(TAG, "下载完成！");
                }
            }
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * 获取当前客户端版本信息
     */
    public String getCurrentVersion() {
        try {
            // Prefixes V and keeps the part before the first hyphen, so versionName 1.4.2-debug
            // gives V1.4.2. Any failure is logged and yields an empty string.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Log.e(TAG, "当前版本名和版本号" + info.versionName + "--" + info.versionCode);
            String[] versionNamestr = ("V" + info.versionName).split("-");
            return versionNamestr[0];
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "获取当前版本号出错");
        }
        return "";
    }

    /**
     * 检查版本更新
     *
     * @param pagename 页面的名字用于区分
     * @param isclick  是否是点击事件
     * @param textView 点击事件的提示
     */
    public void getUpdateMsg(String pagename, final boolean isclick, final TextView textView) {
        // The same code name is sent as both app identifiers, together with the current version
        // and a Base64 JSON body of {"firmware":"sys"}.
        String initAppName = initAppName();
        final String currentVersions = getCurrentVersion();
        ArrayMap mapStr = new ArrayMap();
        mapStr.put("firmware", "sys");
        String firmware = Base64Utils.base64Encode(JsonUtils.parseMapToJson(mapStr));

        RetrofitManager.getInstance().otaCheckUpdate(initAppName, initAppName, currentVersions, firmware)
                .enqueue(new MyCallback<DeviceFirmVersion>() {
                    @Override
                    public void onSuccess(DeviceFirmVersion data) {
                        // Stored in a field because updateViews later reads TaskId from it; a
                        // response with no data changes nothing.
                        appVersion = data;
                        if (appVersion.getData() != null) {
                            update_versionCode = appVersion.getData().getVersion();
                            update_describe = appVersion.getData().getMsg();
                            Log.e(TAG, "新版本号--" + update_versionCode);
                            Log.e(TAG, "新版本描述--" + update_describe);

                            if (appVersion.getData().isCanUpdate()) {
                                apk_path = appVersion.getData().getFirmwareUrl();
                                Log.e(TAG, "提示更新！");
                                // When isclick is set and a TextView is given, only the label
                                // changes; otherwise the update dialog opens.
                                if (isclick && textView != null) {
                                    textView.setText("发现新版本");
                                } else {
                                    showNoticeDialog(appVersion);
                                }
                            } else {
                                // Both page checks call equals on pagename, so it must not be
                                // null. Any other page gets no feedback when no update exists.
                                if (pagename.equals("MainActivity")) {
                                    // This branch runs only for the exact no-update message; any
                                    // other message text leaves the screen unchanged.
                                    if (appVersion.getData().getMsg().equals("没有更新版本")) {
                                        if (isclick && textView != null) {
                                            textView.setText(UIUtils.getString(context, R.string.version_current) + "V" + AppUtils.getVersionName(context));
                                        } else {
                                            String pub_LocalVersionName = SPutils.get("localVersion");
                                            // A missing or empty localVersion, on first use or
                                            // after updateViews finished a download, sends
                                            // InstallOK with the saved TaskId. Success stores
                                            // InstallOK, so the report is not repeated.
                                            if (pub_LocalVersionName == null || pub_LocalVersionName.isEmpty()) {
                                                RetrofitManager.getInstance().OTAEndUpdate(initAppName, initAppName, SPutils.get("TaskId"), currentVersions, "InstallOK").enqueue(new MyCallback<String>() {
                                                    @Override
                                                    public void onSuccess(String data) {
                                                        SPutils.put("localVersion", "InstallOK");
                                                    }

                                                    @Override
                                                    public void onFailure(int code, String error) {

                                                    }

                                                    @Override
                                                    public void onComplete() {

                                                    }
                                                });
                                            }
                                        }
                                    }
                                } else if (pagename.equals("MineFragment")) {
                                    if (isclick && textView != null) {
                                        textView.setText(UIUtils.getString(context, R.string.version_current) + "V" + AppUtils.getVersionName(context));
                                    } else {
                                        UIUtils.showToast("已是最新版本");
                                    }
                                }
                            }

                        }
                    }

                    // A failed check is ignored, so no dialog opens and no label changes.
                    @Override
                    public void onFailure(int code, String error) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
