/*
 * The contract for starting a capture on a lifecycle-owning host and receiving the outcome through
 * a callback.
 */
package com.alvito.baifude.lib.photocapture.replace;

import androidx.lifecycle.LifecycleOwner;

import com.alvito.baifude.lib.photocapture.callback.PhotoResultCallBack;

public interface IContainer extends LifecycleOwner {
    void forResult(PhotoResultCallBack mResultCallBack);
}
