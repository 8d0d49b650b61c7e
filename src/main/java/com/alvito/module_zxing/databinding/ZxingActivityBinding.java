/*
 * Ties the zxing_activity layout to typed, non-null references to its root ConstraintLayout and
 * eight child views: a back icon, a light toggle, an image picker, a camera preview surface, a
 * progress wheel, a viewfinder overlay, a dialog background and a custom container. Callers get an
 * instance in one of two ways: inflate the layout through inflate, or pass an already-inflated
 * root to bind. Both paths end in bind, which finds every child by id before the private
 * constructor runs, so a built binding never holds a null field.
 */
package com.alvito.module_zxing.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvito.module_zxing.R;
import com.alvito.module_zxing.scan.view.MyViewfinderView;
import com.google.zxing.client.android.utils.MProgressWheel;

public final class ZxingActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RelativeLayout btnDialogBg;

    @NonNull
    public final LinearLayout llCustomView;

    @NonNull
    public final ImageView openLight;

    @NonNull
    public final SurfaceView previewView;

    @NonNull
    public final MProgressWheel progressWheel;

    @NonNull
    public final ImageView selectImg;

    @NonNull
    public final MyViewfinderView viewfinderView;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument has
     * already been checked as non-null.
     */
    private ZxingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
                                @NonNull RelativeLayout btnDialogBg, @NonNull LinearLayout llCustomView,
                                @NonNull ImageView openLight, @NonNull SurfaceView previewView,
                                @NonNull com.google.zxing.client.android.utils.MProgressWheel progressWheel,
                                @NonNull ImageView selectImg, @NonNull MyViewfinderView viewfinderView) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.btnDialogBg = btnDialogBg;
        this.llCustomView = llCustomView;
        this.openLight = openLight;
        this.previewView = previewView;
        this.progressWheel = progressWheel;
        this.selectImg = selectImg;
        this.viewfinderView = viewfinderView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZxingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZxingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params for the
        // root, and the result is the layout's own root rather than the parent; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.zxing_activity, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZxingActivityBinding bind(@NonNull View rootView) {
        // Each lookup stores its id so the error below can name the missing view.
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding that view's
        // resource id. That skips the constructor and falls through to the error below. Views are
        // checked in the order listed, so only the first absent one is reported.
        missingId:
        {
            id = R.id.back_icon;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.btn_dialog_bg;
            RelativeLayout btnDialogBg = rootView.findViewById(id);
            if (btnDialogBg == null) {
                break missingId;
            }

            id = R.id.ll_custom_view;
            LinearLayout llCustomView = rootView.findViewById(id);
            if (llCustomView == null) {
                break missingId;
            }

            id = R.id.open_light;
            ImageView openLight = rootView.findViewById(id);
            if (openLight == null) {
                break missingId;
            }

            id = R.id.preview_view;
            SurfaceView previewView = rootView.findViewById(id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.progress_wheel;
            MProgressWheel progressWheel = rootView.findViewById(id);
            if (progressWheel == null) {
                break missingId;
            }

            id = R.id.select_img;
            ImageView selectImg = rootView.findViewById(id);
            if (selectImg == null) {
                break missingId;
            }

            id = R.id.viewfinder_view;
            MyViewfinderView viewfinderView = rootView.findViewById(id);
            if (viewfinderView == null) {
                break missingId;
            }

            // The cast requires the root view to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new ZxingActivityBinding((ConstraintLayout) rootView, backIcon, btnDialogBg, llCustomView,
                    openLight, previewView, progressWheel, selectImg, viewfinderView);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, so the
        // exception text names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
