/*
 * Binds to a host activity or fragment through ContainerFactory and hands back the resulting video
 * container, holding it only through a weak reference. from must be called before create;
 * otherwise mContainer is null and create throws NullPointerException.
 */
package com.alvito.baifude.lib.videocapture;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvito.baifude.lib.videocapture.replace.ContainerFactory;
import com.alvito.baifude.lib.videocapture.replace.IContainer;

import java.lang.ref.WeakReference;

public class SystemVideoCaptureStartup {
    private WeakReference<IContainer> mContainer;

    public SystemVideoCaptureStartup from(FragmentActivity activity) {
        mContainer = new WeakReference<>(ContainerFactory.create(activity));
        return this;
    }

    public SystemVideoCaptureStartup from(Fragment fragment) {
        mContainer = new WeakReference<>(ContainerFactory.create(fragment));
        return this;
    }

    public IContainer create() {
        // Returns null once the container has been garbage collected, so callers should check it.
        return mContainer.get();
    }
}
