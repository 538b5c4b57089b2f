/*
 * Downloads an APK from a URL passed in the starting intent, shows its progress in a notification,
 * and hands the finished file to the installer. onHandleIntent builds the notification, clears the
 * target file and calls download. download wires a progress listener and an Rx subscriber that
 * share the notification builder, the manager and outputFile. onDestroy unsubscribes a download
 * that is still running. test offers a second path that writes the response stream to the file
 * itself.
 */
package com.beltavia.client.service;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;

import com.beltavia.client.R;
import com.beltavia.client.constant.Api;
import com.beltavia.client.model.my.IDownloadModel;
import com.beltavia.client.model.my.impl.DownloadModelImpl;
import com.beltavia.client.net.download.DownloadProgressListener;
import com.beltavia.client.rx.RxManager;
import com.beltavia.client.utils.AppUtils;
import com.beltavia.client.utils.FileUtils;
import com.beltavia.client.utils.L;
import com.beltavia.client.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class DownloadService extends IntentService {

    private static final String TAG = "DownloadService";
    /**
     * Remote path from the intent's "url" extra; download may turn a relative path into an
     * absolute one.
     */
    private String apkUrl;
    private NotificationManager notificationManager;
    private Notification.Builder notificationBuilder;
    private File outputFile;
    /**
     * Held so onDestroy can stop the subscription download or test created.
     */
    Subscription mSubscription;

    public DownloadService(){
        super("DownloadService");
    }

    /**
     * Only called on API 26 and above, where notifications need a registered channel. It also sets
     * notificationManager, which that branch of onHandleIntent relies on before notify.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onHandleIntent(Intent intent) {
        apkUrl = intent.getStringExtra("url");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "下载";
            String CHANNEL_ONE_NAME = "下载中";
            createNotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationBuilder = new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .setContentTitle("下载")
                    .setContentText("下载中")
                    .setSmallIcon(R.mipmap.logo)
                    .setAutoCancel(true);
        } else {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notificationBuilder = new Notification.Builder(this)
                    .setSmallIcon(R.mipmap.logo)
                    .setContentTitle("下载")
                    .setContentText("下载中")
                    .setAutoCancel(true);
        }
        // Every update in this class uses id 0, so each notify replaces the same notification
        // instead of adding one.
        notificationManager.notify(0, notificationBuilder.build());


        // The file always has the same name in the app's download folder. An earlier copy is
        // deleted first so the new download starts from an empty file.
        outputFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "beltavia_client.apk");
        if(outputFile.exists()){
            outputFile.delete();
        }
        download();

    }

    private void download() {
        DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // The product is formed before dividing so integer division keeps precision. For
                // example, 512000 bytes of 2048000 gives 51200000 / 2048000 = 25.
                int progress = (int) ((bytesRead * 100) / contentLength);
                notificationBuilder.setProgress(100, progress, false);

                notificationBuilder.setContentText(StringUtils.getDataSize(bytesRead)+"/"+StringUtils.getDataSize(contentLength));
                notificationManager.notify(0, notificationBuilder.build());

            }
        };
        //相对路径时补全服务器地址
        if(apkUrl.indexOf("http")<=-1){
            apkUrl = Api.IMAGE_URL+apkUrl;
        }
        IDownloadModel downloadModel = new DownloadModelImpl();
        // The target file, the download observable and this subscriber all go to RxManager. The
        // returned Subscription is kept for onDestroy.
        mSubscription = RxManager.getInstance().doSubscribeDownload(outputFile,downloadModel.download(apkUrl,downloadProgressListener), new Subscriber() {
            @Override
            public void onCompleted() {
                L.e(TAG,"成功");

                // The notification is updated and then cancelled, so it is removed before the
                // installer opens the finished file.
                notificationBuilder.setContentText("下载完成");
                notificationManager.notify(0, notificationBuilder.build());
                notificationManager.cancel(0);
                AppUtils.install(getApplicationContext(), outputFile);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // On failure the notification stays visible with the failure text, and no install
                // is attempted.
                notificationBuilder.setContentText("下载失败");
                notificationManager.notify(0, notificationBuilder.build());
                L.e(TAG,"失败");

            }

            @Override
            public void onNext(Object o) {

            }
        });



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is only unsubscribed if it exists and is still active, so a download
        // that already finished is left alone.
        if(mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
        L.e(TAG,"onDestroy");
    }

    public void test(){
        DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                int progress = (int) ((bytesRead * 100) / contentLength);
                notificationBuilder.setProgress(100, progress, false);

                notificationBuilder.setContentText(StringUtils.getDataSize(bytesRead)+"/"+StringUtils.getDataSize(contentLength));
                notificationManager.notify(0, notificationBuilder.build());
            }
        };
        Subscriber<InputStream> subscriber = new Subscriber<InputStream>() {
            @Override
            public void onCompleted() {
                L.e(TAG,"成功");
                notificationBuilder.setContentText("下载完成");
                notificationManager.notify(0, notificationBuilder.build());
                AppUtils.install(getApplicationContext(), outputFile);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                notificationBuilder.setContentText("下载失败");
                notificationManager.notify(0, notificationBuilder.build());
                L.e(TAG,"失败");

            }

            @Override
            public void onNext(InputStream o) {

            }
        };
        // Here Api.URL_DOWNLOAD is always prefixed, with no check for an absolute URL.
        apkUrl = Api.URL_DOWNLOAD+apkUrl;
        IDownloadModel downloadModel = new DownloadModelImpl();
        Observable<ResponseBody> observable = downloadModel.download(apkUrl, downloadProgressListener);
        // The body is mapped to its byte stream, and doOnNext writes it to outputFile before the
        // subscriber's onNext runs.
        mSubscription = observable.map(new Func1<ResponseBody, InputStream>() {
            @Override
            public InputStream call(ResponseBody responseBody) {
                return responseBody.byteStream();
            }
        }).doOnNext(new Action1<InputStream>() {
            @Override
            public void call(InputStream inputStream) {
                // An IOException here is only printed, so it never reaches the subscriber's
                // onError and onCompleted can still follow.
                try {
                    FileUtils.writeFile(inputStream,outputFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        })
        .subscribe(subscriber);
    }

}
