/*
 * Headless fragment that launches the system video recorder and passes the Uri the recorder
 * returns to a callback. forResult stores the callback and starts the recorder without an output
 * target, so the only result is the Uri in the returned Intent. forResult must be called on an
 * attached fragment, before any result arrives.
 */
package com.alvito.baifude.lib.videocapture.replace;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvito.baifude.lib.videocapture.callback.VideoResultCallBack;
import com.growingio.android.sdk.autotrack.inject.FragmentInjector;

public class SystemVideoCaptureStartFragment extends Fragment implements IContainer {
    private Integer REQUEST_CODE = 10086;
    private VideoResultCallBack mResultCallBack;

    @Override
    public void forResult(VideoResultCallBack mResultCallBack) {
        this.mResultCallBack = mResultCallBack;
        // Retained, so the callback survives a rotation while the recorder is open.
        setRetainInstance(true);
        // 调系统录像
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fields are not saved, so a fragment rebuilt after a process death has lost its callback
        // and the result is dropped.
        if (mResultCallBack == null) {
            return;
        }

        // 拍摄完成也可能没有返回数据
        if (data != null) {
            final Uri dataData = data.getData();
            if (dataData == null) {
                // 返回的Uri比较竟然是空的
                mResultCallBack.onResult(false, resultCode == Activity.RESULT_CANCELED, null);
            } else {
                // 都拍照了已经，就别管这个Uri了，返回什么就是什么
                mResultCallBack.onResult(true, false, dataData);
            }
        } else {
            mResultCallBack.onResult(false, resultCode == Activity.RESULT_CANCELED, null);
        }
    }

    /**
     * These overrides call super and then forward the lifecycle event to the analytics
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
