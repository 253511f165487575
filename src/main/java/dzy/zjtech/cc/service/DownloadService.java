/*
 * Started service that downloads a package file through FileDownloader and hands it to the system
 * installer. onStartCommand reads the apkUrl extra and checks the path built from downloadDir and
 * apkUrl. If no file exists there it starts a download; otherwise it installs at once. Download
 * callbacks feed showProgressNotification, which at 100 runs installApk and attaches an install
 * PendingIntent. Success and failure both then stop the service. apkUrl is shared state set in
 * onStartCommand and read by installApk and buildInstallIntent, so those run only after it.
 */
package dzy.zjtech.cc.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.ToastUtil;
import util.FileDownloader;

import java.io.File;

public class DownloadService extends Service {

    /**
     * Assigned in onCreate, which the platform runs before onStartCommand, so it is set before any
     * notification is posted.
     */
    private NotificationManager notificationManager;
    /**
     * Overwritten by each showProgressNotification call; only the latest build is kept.
     */
    private Notification notification;
    private String apkUrl;
    /**
     * Every download call and every path lookup passes this same directory together with apkUrl.
     */
    private String downloadDir = "download";

    /**
     * Builds a tap-to-install PendingIntent for the downloaded file.
     */
    private PendingIntent buildInstallIntent() {
        File apkFile = new File(FileDownloader.getInstance().buildFilePath(downloadDir, apkUrl));
        // This only shows a toast; the intent is still built for the missing path.
        if (!apkFile.exists()) {
            ToastUtil.show("App安装文件不存在!");
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(this, "dzy.zjtech.cc.provider", apkFile) : Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent and
        // refresh its extras.
        return PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Shows a toast, then lets FileDownloader report back through the three callbacks below.
     */
    private void startDownload(String apkUrl) {
        ToastUtil.show("正在后台下载更新");
        FileDownloader.getInstance().download(apkUrl, downloadDir, new FileDownloader.DownloadListener() {
            @Override
            public void onSuccess() {
                // Passing 100 makes showProgressNotification run installApk and attach the install
                // intent; the service stops after that.
                showProgressNotification("温馨提醒", "文件下载已完成", 100);
                stopSelf();
            }

            @Override
            public void onProgress(int progress) {
                // For example, 42 draws a determinate bar at 42 of 100, while 0 or 100 draws no
                // bar.
                showProgressNotification("温馨提醒", "文件正在下载..", progress);
            }

            @Override
            public void onFailure() {
                // Progress 0 means no bar and no install attempt; the failure text alone is shown.
                showProgressNotification("温馨提醒", "文件下载失败", 0);
                stopSelf();
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; the service is used only through startService and onStartCommand.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    private void showProgressNotification(String title, String content, int progress) {
        // Android O and later need a notification channel; creating channel_1 on every call is
        // allowed, and an existing channel with that id is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel_1",
                    "channel_name_1", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);

            Notification.Builder builder = new Notification.Builder(this, "channel_1");
            builder.setSmallIcon(R.mipmap.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon))
                    .setContentTitle(title);
            // Values strictly between 0 and 100 show a bar; 0, 100 and anything outside that range
            // clear it with setProgress(0, 0, false).
            if (progress > 0 && progress < 100) {
                builder.setProgress(100, progress, false);
            } else {
                builder.setProgress(0, 0, false);
            }
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentText(content);
            // installApk runs before notify below. Its cancelAll therefore clears the old progress
            // notification, and the completed one is posted afterwards with the install intent, so
            // tapping it opens the installer again.
            if (progress >= 100) {
                installApk();
                builder.setContentIntent(buildInstallIntent());
            }
            notification = builder.build();
        } else {
            // Pre-O path: the same steps, without a channel.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
            builder.setSmallIcon(R.mipmap.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon))
                    .setContentTitle(title);
            if (progress > 0 && progress < 100) {
                builder.setProgress(100, progress, false);
            } else {
                builder.setProgress(0, 0, false);
            }
            builder.setAutoCancel(true);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentText(content);
            if (progress >= 100) {
                installApk();
                builder.setContentIntent(buildInstallIntent());
            }
            notification = builder.build();
        }


        // The fixed id 0 makes every update replace the single notification rather than stack new
        // ones.
        notificationManager.notify(0, notification);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts this service after killing it under the
        // sticky mode that super.onStartCommand returns. With no apkUrl to act on, that case is
        // reported as a failure.
        if (intent == null) {
            showProgressNotification("温馨提醒", "文件下载失败", 0);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // Null if the extra was absent; installApk then only shows a toast.
        apkUrl = intent.getStringExtra("apkUrl");
        File apkFile = new File(FileDownloader.getInstance().buildFilePath(downloadDir, apkUrl));
        // An existing file skips the download, so a file already on disk is installed as is.
        if (!apkFile.exists()) {
            startDownload(apkUrl);
        } else {
            installApk();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void installApk() {
        // Clears this app's notifications, including the progress one, before the installer opens.
        notificationManager.cancelAll();
        // TextUtils.isEmpty covers both null and an empty string.
        if (TextUtils.isEmpty(apkUrl)) {
            ToastUtil.show("App安装文件不存在!");
        } else {
            File apkFile = new File(FileDownloader.getInstance().buildFilePath(downloadDir, apkUrl));
            if (!apkFile.exists()) {
                ToastUtil.show("App安装文件不存在!");
            } else {
                Intent intent = new Intent();
                // NEW_TASK is required because an activity is started from a Service context, not
                // from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                Uri data;
                //判断版本大于等于7.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 如果SDK版本>=7.0,通过FileProvider.getUriForFile生成Uri
                    data = FileProvider.getUriForFile(this, "dzy.zjtech.cc.provider", apkFile);
                } else {
                    // 否则，直接用file获取地址
                    data = Uri.fromFile(apkFile);
                }
                //添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //设置intent的数据和类型
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtil.show("installAPKFile exception:%s" + e.toString());
                }
            }
        }
    }
}
