/*
 * A fluent builder that wraps an activity or fragment in an IContainer. It holds the container
 * only weakly, and create returns it.
 */
package com.alvito.baifude.lib.photocapture;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alvito.baifude.lib.photocapture.replace.ContainerFactory;
import com.alvito.baifude.lib.photocapture.replace.IContainer;

import java.lang.ref.WeakReference;

public class SystemPhotoCaptureStartup {

    /**
     * Null until a from overload runs. Because the reference is weak, create may return null once
     * the container is collected.
     */
    private WeakReference<IContainer> mContainer;


    public SystemPhotoCaptureStartup from(FragmentActivity activity){
        mContainer = new WeakReference<IContainer>(ContainerFactory.create(activity));

        return this;

    }

    public SystemPhotoCaptureStartup from(Fragment fragment){
        mContainer = new WeakReference<IContainer>(ContainerFactory.create(fragment));

        return this;

    }

    /**
     * Calling this before any from call throws a NullPointerException.
     */
    public IContainer create() {
        return mContainer.get();
    }

}
