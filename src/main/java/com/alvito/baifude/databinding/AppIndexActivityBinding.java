/*
 * Binds the app_index_activity layout: a ConstraintLayout root holding a bottom tab navigation
 * view and a no-touch view pager. Inflating the layout and then calling bind looks up each
 * required child by id. If a child is absent, it throws with that view's resource name.
 */
package com.alvito.baifude.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.baifude.R;
import com.alvito.main.viewholder.CustomNoTouchViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Use the {@link AppIndexActivityBinding#inflate} 或 {@link
 * AppIndexActivityBinding#bind} method to instantiate an instance of this class.
 */
public final class AppIndexActivityBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PageNavigationView bottomView;

    @NonNull
    public final CustomNoTouchViewPager cvContentView;

    private AppIndexActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull PageNavigationView bottomView,
            @NonNull CustomNoTouchViewPager cvContentView) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.cvContentView = cvContentView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppIndexActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppIndexActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand. So passing true with a
        // null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.app_index_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppIndexActivityBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the last lookup that was tried. A break therefore reports exactly the
        // view that was missing, and children later in the order are never looked up.
        missingId:
        {
            id = R.id.bottom_view;
            PageNavigationView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.cv_content_view;
            CustomNoTouchViewPager cvContentView = ViewBindings.findChildViewById(rootView, id);
            if (cvContentView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new AppIndexActivityBinding((ConstraintLayout) rootView, bottomView,
                    cvContentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
