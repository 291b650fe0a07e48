/*
 * Shows, uploads and crops images. The three display methods differ only in their xUtils
 * ImageOptions, and each resolves its address through getImageUrl before binding to the ImageView.
 * Uploads go through HandleResponseService as multipart posts, and cropping hands off to a system
 * crop activity whose result comes back to onActivityResult.
 */
package com.quasavio.allpeoplecustomer.model.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quasavio.allpeoplecustomer.model.api.BaseApi;
import com.quasavio.allpeoplecustomer.presenter.myinterface.DataCallBack;
import com.quasavio.allpeoplecustomer.presenter.net.HandleResponseService;

import org.xutils.common.util.DensityUtil;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import java.io.File;
import java.util.List;

/**
 * 图片显示（xUtils 图片加载）、上传和裁剪
 */
public class ImageUtils {

    /**
     * 完整地址（http、file、本地路径）照原样使用；只有图片名时放在 BaseApi.IMAGE_URL 下
     */
    private static String getImageUrl(String url) {
        // For example, "a.jpg" becomes BaseApi.IMAGE_URL + "a.jpg". https addresses also match
        // "http". A null or empty value is returned unchanged, so the loader gets no address.
        if (TextUtils.isEmpty(url) || url.startsWith("http") || url.startsWith("file") || url.startsWith("/")) {
            return url;
        }
        return BaseApi.IMAGE_URL + url;
    }

    // 按 ImageView 自身的 scaleType 显示
    public static void displayImage(String url, ImageView imageView) {
        ImageOptions options = new ImageOptions.Builder()
                .setImageScaleType(imageView.getScaleType())
                .build();
        x.image().bind(imageView, getImageUrl(url), options);
    }

    // 圆形图片，加载中和失败时显示 defaultRes
    public static void displayCircleImage(String url, ImageView imageView, int defaultRes) {
        ImageOptions options = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setCircular(true)
                .setLoadingDrawableId(defaultRes)
                .setFailureDrawableId(defaultRes)
                .build();
        x.image().bind(imageView, getImageUrl(url), options);
    }

    // 圆角图片
    public static void displayRoundedImage(String url, ImageView imageView) {
        // The 5 dp radius is converted to pixels for the screen density, so corners look the same
        // size on every screen.
        ImageOptions options = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setRadius(DensityUtil.dip2px(5))
                .build();
        x.image().bind(imageView, getImageUrl(url), options);
    }

    /**
     * 上传一张图片（表单字段 file），答复的图片地址交给 callBack.dataBack(url, code)
     */
    public static void uploadImage(Activity activity, String path, DataCallBack callBack, int code) {
        RequestParams params = new RequestParams(BaseApi.getOuterAbsoluteUrl("upload/image"));
        // Multipart encoding is needed to send a File body; the file goes in the form field named
        // file.
        params.setMultipart(true);
        params.addBodyParameter("file", new File(path));
        // The request uses the Activity passed in; parsing the answer and calling callBack with
        // code happen inside HandleResponseService.
        HandleResponseService.init(activity).post(params, callBack, code);
    }

    // 逐张上传，每张的地址各回调一次
    public static void uploadImages(Activity activity, List<String> paths, DataCallBack callBack, int code) {
        // Each upload starts without waiting for the one before, so answers may arrive in a
        // different order than paths. An empty list sends nothing and never calls back.
        for (String path : paths) {
            uploadImage(activity, path, callBack, code);
        }
    }

    /**
     * 裁剪图片：1:1，结果写入 outFile，完成后回到 onActivityResult(requestCode)
     */
    public static void cropImageUri(Activity activity, Uri uri, File outFile, int requestCode) {
        // This is an implicit intent, so when no installed app handles the crop action,
        // startActivityForResult throws ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // The output is 300 by 300 pixels, which matches the 1:1 aspect set above.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // With return-data false the image is not put in the result Intent; read it from outFile,
        // which EXTRA_OUTPUT names.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outFile));
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}
