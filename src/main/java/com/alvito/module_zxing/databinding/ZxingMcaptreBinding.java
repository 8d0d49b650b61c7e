/*
 * Wraps the zxing_mcaptre layout and exposes only its root ConstraintLayout. inflate creates the
 * view, optionally attaches it to a parent, then hands it to bind, which checks and casts the root
 * without looking up any child views.
 */
package com.alvito.module_zxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.module_zxing.R;

import java.util.Objects;

public final class ZxingMcaptreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ZxingMcaptreBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZxingMcaptreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZxingMcaptreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zxing_mcaptre, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZxingMcaptreBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException whose message is "rootView", before the
        // cast below runs.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new ZxingMcaptreBinding((ConstraintLayout) rootView);
    }
}
