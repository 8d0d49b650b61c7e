package com.alvito.baifude.lib.photocapture.callback;

import android.net.Uri;

/**
 * 拍照结果
 */
public interface PhotoResultCallBack {
    // 是否获取成功
    // 是否是用户取消
    // 返回的Uri
    void onResult(boolean success, boolean cancel, Uri uri);
}
