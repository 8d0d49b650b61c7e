/*
 * Image-file helpers: a fresh .png in the cache directory, a File-to-Uri conversion matched to the
 * Android version, and a file's byte size.
 */
package com.alvito.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;

/**
 * 选择图片文件
 */
public class FileUtils {
    /**
     * 安卓7.0以上访问文件的方式
     */
    public static Uri getUri(Context context, File file) {
        Uri fileUri;
        // Above M means API 24 or later, where getUriForFile needs a FileProvider registered under
        // this authority that covers the file.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            /*7.0以上要通过FileProvider将File转化为Uri*/
            fileUri = FileProvider.getUriForFile(context, context.getApplicationInfo().processName + ".fileprovider", file);
        } else {
            /*7.0以下则直接使用Uri的fromFile方法将File转化为Uri*/
            fileUri = Uri.fromFile(file);
        }

        return fileUri;
    }

    /**
     * 获得图片文件路径
     */
    public static File getPicFile(Context context) {
        String file = context.getCacheDir().getAbsolutePath();
        File file1 = new File(file);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        // A number from 1 to 1000 that is added arithmetically to the millisecond clock, not
        // joined to it as text: 500 and 1000000 give 1000500.png.
        int random = (int) (Math.random() * (1000) + 1);
        //图片文件名
        return new File(file1, random + System.currentTimeMillis() + ".png");
    }

    // 获取文件大小
    public static long getFileSizes(File f) {
        long size = 0;

        try {
            if (f.exists()) {
                try (FileInputStream fis = new FileInputStream(f)) {
                    size = fis.getChannel().size();
                }
            } else {
                // A missing file is created empty and 0 is returned; any exception also yields 0.
                f.createNewFile();
                System.out.println("文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return size;
    }
}
