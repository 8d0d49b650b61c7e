/*
 * The contract for starting a video capture on a lifecycle owner and receiving the result
 * callback.
 */
package com.alvito.baifude.lib.videocapture.replace;

import androidx.lifecycle.LifecycleOwner;

import com.alvito.baifude.lib.videocapture.callback.VideoResultCallBack;

public interface IContainer extends LifecycleOwner {
    void forResult(VideoResultCallBack mResultCallBack);
}
