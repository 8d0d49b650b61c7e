/*
 * Binds the benefit claim list screen: a LinearLayout root with a top bar, a SmartRefreshLayout
 * and a RecyclerView. Inflating and binding both arrive at bind, which resolves refresh_layout, rv
 * and top_bar in that order and throws naming the first missing ID. A returned binding therefore
 * has all three views.
 */
package com.alvito.module.welfare.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.lib.widget.toolbar.XTopToolBar;
import com.alvito.module.welfare.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WelfareBenefitClaimActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * rv is looked up separately from this field, so the binding does not depend on whether rv is
     * nested inside the refresh layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final XTopToolBar topBar;

    private WelfareBenefitClaimActivityBinding(
            @NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rv,
            @NonNull XTopToolBar topBar) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WelfareBenefitClaimActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WelfareBenefitClaimActivityBinding inflate(
            @NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself; the optional
        // add follows and needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.welfare_benefit_claim_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WelfareBenefitClaimActivityBinding bind(@NonNull android.view.View rootView) {
        int id;
        // Example: if refresh_layout resolves but rv does not, the block exits at the second check
        // with id equal to R.id.rv, and the message names rv.
        missingId:
        {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.top_bar;
            XTopToolBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            return new WelfareBenefitClaimActivityBinding((LinearLayout) rootView, refreshLayout, rv,
                    topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
