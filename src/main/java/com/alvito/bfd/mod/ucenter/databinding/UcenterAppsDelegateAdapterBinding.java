/*
 * Wraps the apps-section layout, whose root is an EasyRelativeLayout holding one RecyclerView
 * under id rv. inflate creates the tree, and bind looks up the list, throwing with the resource
 * name of rv when it is absent.
 */
package com.alvito.bfd.mod.ucenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvito.bfd.mod.ucenter.R;
import com.github.easyview.EasyRelativeLayout;

/**
 * App 版块
 */
public final class UcenterAppsDelegateAdapterBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  @NonNull
  public final RecyclerView rv;

  private UcenterAppsDelegateAdapterBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UcenterAppsDelegateAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UcenterAppsDelegateAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the returned binding's root is always the
    // inflated layout, never the parent.
    View root = inflater.inflate(R.layout.ucenter_apps_delegate_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UcenterAppsDelegateAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the passed root to be an EasyRelativeLayout; any other view type raises
      // ClassCastException here.
      return new UcenterAppsDelegateAdapterBinding((EasyRelativeLayout) rootView, rv);
    }
    // getResourceName renders the id as package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
