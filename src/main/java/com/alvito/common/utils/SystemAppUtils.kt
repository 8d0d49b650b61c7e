/*
 * Wraps the system camera for taking a photo. It first asks for camera and storage permissions.
 * Once both are granted, it starts the capture activity, which writes into a prepared picture
 * file. The file is returned before the permission answer arrives, so callers read it after the
 * activity result that carries the same request code.
 */
package com.alvito.common.utils

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import com.blankj.utilcode.util.IntentUtils
import com.alvito.common.activity.BaseActivity
import com.alvito.common.ext.lifeRecycle
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.functions.Consumer
import java.io.File

class SystemAppUtils {

    companion object {

        /**
         * 调用系统相机拍照
         * @param act BaseActivity
         * @param requestCode Int
         * @param next Consumer<Boolean>?
         * @return File
         */
        @SuppressLint("CheckResult", "MissingPermission")
        @JvmStatic
        fun takePhoto(
            act: BaseActivity,
            requestCode: Int,
            next: Consumer<Boolean>? = null,
        ): File {
            //创建并获取拍照图片的文件路径
            val file = FileUtils.getPicFile(act)
            // The request emits one Boolean, which is true only when every listed permission is
            // granted.
            RxPermissions(act)
                .request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe {
                    if (it) {
                        // The capture intent takes its output location as a Uri built from the
                        // file created above.
                        val uri: Uri = FileUtils.getUri(act, file)
                        //启动Activity
                        act.startActivityForResult(IntentUtils.getCaptureIntent(uri), requestCode)
                        next?.accept(true)
                    } else {
                        // The caller hears false before the toast is shown, and no activity is
                        // started.
                        next?.accept(false)
                        ToastUtil.show(act, "请打开相机权限")
                    }
                }.lifeRecycle(act.lifecycle)
            // Returned at once; if permission is denied, the camera never runs and no photo is
            // written to this file.
            return file
        }
    }
}
