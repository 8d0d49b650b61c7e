/*
 * Binds the picture condition row layout: a RecyclerView, three labels including
 * tv_number_picture, and a LinearLayout root. inflate builds the view tree and delegates to bind.
 * bind resolves four child IDs in a fixed order and returns a binding only when all are present;
 * otherwise it throws with the first missing name.
 */
package com.alvito.module.welfare.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.module.welfare.R;

public final class WelfareApplyConditionPicsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvIsrequire;
    @NonNull
    public final TextView tvNumberPicture;
    @NonNull
    public final TextView tvOptionName;

    /**
     * Parameter order must match the call in bind, since three of the arguments share the TextView
     * type and a swap would still compile.
     */
    private WelfareApplyConditionPicsBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView rv,
            @NonNull TextView tvIsrequire,
            @NonNull TextView tvNumberPicture,
            @NonNull TextView tvOptionName) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvIsrequire = tvIsrequire;
        this.tvNumberPicture = tvNumberPicture;
        this.tvOptionName = tvOptionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelfareApplyConditionPicsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareApplyConditionPicsBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent may be null here; it matters only for layout params and, below, for attaching.
        android.view.View root = inflater.inflate(R.layout.welfare_apply_condition_pics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareApplyConditionPicsBinding bind(@NonNull android.view.View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds exactly the failing ID.
        // For example, if only tv_number_picture is missing, rv and tv_isrequire pass and the
        // third check breaks with id set to R.id.tv_number_picture.
        missingId:
        {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_isrequire;
            TextView tvIsrequire = ViewBindings.findChildViewById(rootView, id);
            if (tvIsrequire == null) {
                break missingId;
            }

            id = R.id.tv_number_picture;
            TextView tvNumberPicture = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberPicture == null) {
                break missingId;
            }

            id = R.id.tv_option_name;
            TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
            if (tvOptionName == null) {
                break missingId;
            }

            return new WelfareApplyConditionPicsBinding((LinearLayout) rootView, rv, tvIsrequire,
                    tvNumberPicture, tvOptionName);
        }
        // Converts the failing int ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
