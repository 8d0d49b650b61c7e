/*
 * Binds the benefit-apply screen layout: a RelativeLayout root with a toolbar, a RecyclerView, a
 * bottom LinearLayout and an EasyTextView. Either inflate path ends in bind, which resolves
 * bottom, rv, toolbar and tv_apply in that order and throws naming the first missing ID.
 */
package com.alvito.module.welfare.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.welfare.R;
import com.github.easyview.EasyTextView;

public final class WelfareBenefitApplyActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LinearLayout bottom;
    /**
     * Found with ViewBindings, which searches below the root through each child's findViewById, so
     * these views may sit at any depth in the layout.
     */
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final XTopToolBar toolbar;
    @NonNull
    public final EasyTextView tvApply;

    private WelfareBenefitApplyActivityBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottom,
            @NonNull RecyclerView rv,
            @NonNull XTopToolBar toolbar,
            @NonNull EasyTextView tvApply) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.rv = rv;
        this.toolbar = toolbar;
        this.tvApply = tvApply;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelfareBenefitApplyActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareBenefitApplyActivityBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching is always done by the next step, not
        // by the inflater.
        android.view.View root = inflater.inflate(R.layout.welfare_benefit_apply_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareBenefitApplyActivityBinding bind(@NonNull android.view.View rootView) {
        int id;
        // The four checks run in a fixed order and stop at the first null: with both toolbar and
        // tv_apply missing, id ends as R.id.toolbar and only that name reaches the message.
        missingId:
        {
            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            XTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_apply;
            EasyTextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout; otherwise the cast fails, even after all four
            // lookups have passed.
            return new WelfareBenefitApplyActivityBinding((RelativeLayout) rootView, bottom, rv, toolbar,
                    tvApply);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
