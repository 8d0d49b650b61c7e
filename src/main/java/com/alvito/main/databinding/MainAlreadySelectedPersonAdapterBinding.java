/*
 * Binds the main_already_selected_person_adapter layout, whose RelativeLayout root holds an image
 * view and an EasyTextView, and exposes both as final fields. inflate builds the tree and defers
 * to bind. bind looks up the image first and then the text view, throwing with the resource name
 * of whichever is absent.
 */
package com.alvito.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.main.R;
import com.github.easyview.EasyTextView;

public final class MainAlreadySelectedPersonAdapterBinding implements ViewBinding {
    /**
     * Typed RelativeLayout because bind casts the root to it, so the layout's root element must be
     * a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLess;

    @NonNull
    public final EasyTextView tvName;

    private MainAlreadySelectedPersonAdapterBinding(@NonNull RelativeLayout rootView,
                                                    @NonNull ImageView ivLess,
                                                    @NonNull EasyTextView tvName) {
        this.rootView = rootView;
        this.ivLess = ivLess;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainAlreadySelectedPersonAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainAlreadySelectedPersonAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is only used for layout params here; attaching waits for the branch below, which
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.main_already_selected_person_adapter, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainAlreadySelectedPersonAdapterBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name
        int id;
        // With two lookups, a missing iv_less is reported even if tv_name is also absent, because
        // the block stops at the first failure.
        missingId:
        {
            id = R.id.iv_less;
            ImageView ivLess = ViewBindings.findChildViewById(rootView, id);
            if (ivLess == null) {
                break missingId;
            }

            id = R.id.tv_name;
            EasyTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Construction is reached only when both lookups succeeded, so neither field can be
            // null.
            return new MainAlreadySelectedPersonAdapterBinding((RelativeLayout) rootView, ivLess,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
