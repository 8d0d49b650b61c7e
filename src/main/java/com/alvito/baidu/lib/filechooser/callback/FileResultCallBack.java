/*
 * Reports a file pick: success flag, cancel flag and chosen URI.
 */
package com.alvito.baidu.lib.filechooser.callback;

import android.net.Uri;

public interface FileResultCallBack {
    void onResult(boolean isRight, boolean isCanceled, Uri uri);
}
