/*
 * Helpers that give a shareable Uri for a file, a new PNG path in the cache, and a file's size.
 */
package com.alvito.base.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;

public class FileUtils {
    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT > 23) {
            String authority =  context.getApplicationInfo().processName + ".fileprovider";
            return FileProvider.getUriForFile(context, authority, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * 获取图片随机文件
     */
    public static File getPicFile(Context context) {
        String filepath = context.getCacheDir().getAbsolutePath();
        //在 /data/data/<application package>/cache 目录下，存放缓存文件
        File dir = new File(filepath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is a random number from 1 to 1000 followed by the current millis, e.g. 42 and
        // 1234 give "421234.png"; the file itself is not created.
        return new File(dir, ((int) ((Math.random() * 1000) + 1)) + "" + System.currentTimeMillis() + ".png");
    }

    /**
     * 获取文件的大小byte
     */
    public static long getFileSizes(File file) {
        // Stays 0 when the file is missing (it is then created empty) or when reading fails.
        long size = 0;
        try {
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    size = fis.getChannel().size();
                }
            } else {
                file.createNewFile();
                System.out.println("文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
