/*
 * Binds the app_main_index_activity layout. The layout exposes no child views, so the binding only
 * wraps the RelativeLayout root. inflate builds the view and then passes it to bind.
 */
package com.alvito.baifude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvito.baifude.R;

/**
 * Use the {@link AppMainIndexActivityBinding#inflate} 或 {@link
 * AppMainIndexActivityBinding#bind} method to instantiate an instance of this class.
 */
public final class AppMainIndexActivityBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private AppMainIndexActivityBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppMainIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppMainIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added to parent, so attachToParent=true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.app_main_index_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppMainIndexActivityBinding bind(@NonNull View rootView) {
        // A null root is rejected by name here. A root that is not a RelativeLayout fails at the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AppMainIndexActivityBinding((RelativeLayout) rootView);
    }
}
