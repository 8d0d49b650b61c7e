/*
 * Opens the Matisse media picker after asking for WRITE_EXTERNAL_STORAGE through RxPermissions.
 * The selection comes back to the activity as an activity result under the caller's request code,
 * and a denied permission only shows a toast.
 */
package com.alvito.common.selectimg;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alvito.common.R;
import com.alvito.common.activity.BaseActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public class ImgSelectManager {

    /**
     * size caps how many items can be picked. req is the request code the activity must check in
     * onActivityResult before reading the picks with Matisse.obtainResult.
     */
    public static void selectImg(BaseActivity activity, int size, final int req) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // The permission result arrives as one boolean, and an error is only printed, with no
        // picker and no toast.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The capture strategy's authority is the app package plus
                        // ".fileprovider", so the app must declare a FileProvider with that
                        // authority for camera capture. The filter's third argument, 5 * 1024 *
                        // 1024, equals 5,242,880. The two listeners here only write to the log.
                        Matisse.from(activity)
                                .choose(MimeType.ofAll(), false)
                                .countable(true)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, AppUtils.getAppPackageName() + ".fileprovider", "test"))
                                .maxSelectable(size)
                                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.common_grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                .thumbnailScale(0.95f)
                                .imageEngine(new GlideEngine())
                                .setOnSelectedListener((uriList, pathList) -> Log.e("onSelected", "onSelected: pathList=" + pathList))
                                .showSingleMediaType(false)
                                .originalEnable(true)
                                .maxOriginalSize(100)
                                .autoHideToolbarOnSingleTap(true)
                                .spanCount(4)
                                .gridExpectedSize(0)
                                .setOnCheckedListener(isChecked -> Log.e("isChecked", "onCheck: isChecked=" + isChecked))
                                .forResult(req);
                    } else {
                        // Shown only when the permission is refused, and the picker is then not
                        // opened.
                        ToastUtils.showShort("请打开文件读取权限");
                    }
                }, Throwable::printStackTrace);
    }
}
