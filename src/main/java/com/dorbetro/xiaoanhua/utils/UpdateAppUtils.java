/*
 * Hands an APK download to the system DownloadManager, which runs it outside the app and shows its
 * own notification.
 */
package com.dorbetro.xiaoanhua.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

public class UpdateAppUtils {

    /**
     * 用DownloadManager下载新版本apk，通知栏标题为infoName，保存为应用外部目录storeApk下的infoName.apk
     */
    public static void downloadApk(Context context, String url, String infoName, String storeApk) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(infoName);
        request.setMimeType("application/vnd.android.package-archive");
        // The notification stays visible while downloading and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // With storeApk "apk" and infoName "v2", the file lands in the app's external files
        // directory under apk/v2.apk.
        request.setDestinationInExternalFilesDir(context, storeApk, infoName + ".apk");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id that enqueue returns is dropped, so completion is not tracked here.
        manager.enqueue(request);
    }
}
