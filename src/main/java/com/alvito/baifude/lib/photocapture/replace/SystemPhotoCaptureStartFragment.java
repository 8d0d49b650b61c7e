/*
 * Headless fragment that has the system camera write a photo into a new file in the app cache and
 * then reports the outcome. forResult stores the callback, creates the file and starts the capture
 * intent with a Uri for that file. onActivityResult later rebuilds the Uri from the same file and
 * reports success, cancel or failure. The callback and the file are the state shared by these two
 * calls, so forResult must run first, on an attached fragment.
 */
package com.alvito.baifude.lib.photocapture.replace;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.IntentUtils;
import com.alvito.baifude.lib.photocapture.callback.PhotoResultCallBack;
import com.growingio.android.sdk.autotrack.inject.FragmentInjector;

import java.io.File;

public class SystemPhotoCaptureStartFragment extends Fragment implements IContainer {
    private Integer REQUEST_CODE = 10086;
    private PhotoResultCallBack mResultCallBack;
    private File mPhotoFile;

    @Override
    public void forResult(PhotoResultCallBack mResultCallBack) {
        this.mResultCallBack = mResultCallBack;
        // Retained, so the callback and photo file survive a rotation while the camera is open.
        setRetainInstance(true);

        // 创建文件
        mPhotoFile = getPicFile(requireContext());

        // 调系统拍照
        Intent intent = IntentUtils.getCaptureIntent(getUri(requireContext(), mPhotoFile));
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The name is built by number addition before the string join, not by concatenation. For
     * example, a random part of 500 and a clock value of 2000 give "2500.jpg". The cache directory
     * is created if it is absent.
     */
    public File getPicFile(Context context) {
        String cacheDir = context.getCacheDir().getAbsolutePath();
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        String name = (int)(Math.random() * 1000 + 1) + System.currentTimeMillis() + ".jpg";
        return new File(file, name);
    }

    /**
     * Above API 23, returns a content Uri from FileProvider under the authority processName +
     * ".fileprovider". getUriForFile throws IllegalArgumentException if no provider with that
     * authority covers the file. On older versions it returns a plain file Uri.
     */
    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            return FileProvider.getUriForFile(context,
                    context.getApplicationInfo().processName + ".fileprovider",
                    file
            );
        }
        return Uri.fromFile(file);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fields are not saved, so a fragment rebuilt after a process death has no callback and its
        // result is dropped.
        if (mResultCallBack == null) {
            return;
        }

        // Any result code other than RESULT_OK, including a custom one, is reported as a cancel.
        if (resultCode != Activity.RESULT_OK) {
            // 取消
            mResultCallBack.onResult(false, true, null);
            return;
        }

        // The Uri comes from the stored file rather than from data, because the camera writes to
        // the output Uri it was given and may return no data.
        final Uri uri = getUri(requireContext(), mPhotoFile);
        if (uri == null) {
            // 返回的Uri比较竟然是空的
            mResultCallBack.onResult(false, false, null);
        } else {
            // 都拍照了已经，就别管这个Uri了，返回什么就是什么
            mResultCallBack.onResult(true, false, uri);
        }
    }

    /**
     * Each of these lifecycle overrides calls super and then forwards the event to the analytics
     * auto-tracking injector.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentInjector.androidxFragmentOnDestroyView(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentInjector.androidxFragmentOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentInjector.androidxFragmentOnResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentInjector.androidxFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
