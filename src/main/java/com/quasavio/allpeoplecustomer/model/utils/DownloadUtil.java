/*
 * Downloads a file with xUtils into app-specific storage and, on success, starts the system
 * package installer on it. A failure only shows a toast, and cancel and finish are ignored. The
 * single instance is created lazily by get() and holds no state.
 */
package com.quasavio.allpeoplecustomer.model.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 下载安装包并打开安装界面
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;

    /**
     * Created on first call without synchronization, so the same instance is returned on every
     * call after that.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * 下载 url 指向的文件到应用的外部文件目录（没有外部存储时用缓存目录），完成后打开安装界面
     */
    public void installApk(final Activity activity, String url) {
        // getExternalFilesDir returns null when external storage is unavailable, which is why the
        // internal cache directory is used instead.
        File dir = activity.getExternalFilesDir(null);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        // The saved name is the URL's last path segment, for example v2.apk for a URL ending in
        // /app/v2.apk. A URL without a path gives null here, and new File(dir, null) throws
        // NullPointerException.
        File file = new File(dir, Uri.parse(url).getLastPathSegment());
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(file.getPath());
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File result) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The package-archive MIME type routes the file to the installer; the data is a
                // plain file URI built from the saved file.
                intent.setDataAndType(Uri.fromFile(result), "application/vnd.android.package-archive");
                // NEW_TASK lets the installer start in its own task, and the read flag lets it
                // open the URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a toast is shown; nothing retries the download.
                Tools.ShowInfo(activity, "下载失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
