/*
 * Gives callers a chooser container for an activity or fragment through a short builder chain:
 * from looks up or attaches the container, and create returns it. The container is held only
 * weakly, so create may return null once the container is gone. from must be called before create.
 */
package com.alvito.baidu.lib.filechooser;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvito.baidu.lib.filechooser.replace.ContainerFactory;
import com.alvito.baidu.lib.filechooser.replace.IContainer;

import java.lang.ref.WeakReference;

public class FileChooserStartup {
    /**
     * Weak reference, so this object does not keep the fragment alive; the fragment manager holds
     * it.
     */
    private WeakReference<IContainer> mContainer;

    public FileChooserStartup() {
    }

    public FileChooserStartup from(FragmentActivity activity) {
        mContainer = new WeakReference<>(ContainerFactory.create(activity));
        return this;
    }

    public FileChooserStartup from(Fragment fragment) {
        mContainer = new WeakReference<>(ContainerFactory.create(fragment));
        return this;
    }

    public IContainer create() {
        return mContainer.get();
    }
}
