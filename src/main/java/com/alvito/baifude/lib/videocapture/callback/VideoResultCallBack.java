/*
 * The callback the video capture fragment uses to report its result.
 */
package com.alvito.baifude.lib.videocapture.callback;

import android.net.Uri;

public interface VideoResultCallBack {
    // 是否获取成功
    // 是否是用户取消拍摄了
    // 返回的Uri
    void onResult(boolean success, boolean cancel, Uri uri);
}
