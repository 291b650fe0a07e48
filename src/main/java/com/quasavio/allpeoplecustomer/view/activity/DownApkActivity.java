/*
 * Hides the title bar, reads the download address from the "url" extra and asks for storage
 * permissions. Once they are granted, it hands that address to DownloadUtil to install the APK. A
 * denial with never ask again closes the screen, while a plain denial leaves it open and does
 * nothing.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.utils.DownloadUtil;

/**
 * 下载更新APK文件界面
 */

public class DownApkActivity extends BaseActivity {
  String url;

  @Override public void initView() {
    hideTitleBar();
    setBarColor(R.color.white);
    url = getIntent().getStringExtra("url");
    requestPermissions();
  }

  private void requestPermissions() {
    RxPermissions rxPermissions = new RxPermissions(this);
    // requestEachCombined emits one combined result, which counts as granted only when every
    // listed permission is granted.
    rxPermissions.requestEachCombined(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ).subscribe(permission -> {
      if (permission.granted) {
        // 用户已经同意该权限
        DownloadUtil.get().installApk(this, url);
      } else if (permission.shouldShowRequestPermissionRationale) {
        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）
      } else {
        // 用户拒绝了该权限，并且选中『不再询问』
        finish();
      }
    });
  }

  @Override protected int getLayout() {
    return R.layout.activity_down_apk;
  }

  @Override public void initData() {

  }
}
