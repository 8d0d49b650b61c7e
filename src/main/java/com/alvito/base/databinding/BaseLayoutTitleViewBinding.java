package com.alvito.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvito.base.R;
import com.alvito.base.model.ToolbarModule;

/**
 * Abstract base for base_layout_title_view: the back button, the title, the finish button and the
 * frame the page layout goes into, plus the toolbar variable that the title text is bound to.
 */
public abstract class BaseLayoutTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleFinish;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ToolbarModule mToolbar;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 1 (the toolbar).
   */
  protected BaseLayoutTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout framelayout, ImageView titleBack, TextView titleFinish, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.framelayout = framelayout;
    this.titleBack = titleBack;
    this.titleFinish = titleFinish;
    this.tvTitle = tvTitle;
  }

  public abstract void setToolbar(@Nullable ToolbarModule toolbar);

  @Nullable
  public ToolbarModule getToolbar() {
    return mToolbar;
  }

  @NonNull
  public static BaseLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BaseLayoutTitleViewBinding>inflateInternal(inflater, R.layout.base_layout_title_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseLayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseLayoutTitleViewBinding bind(@NonNull View view) {
    return (BaseLayoutTitleViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_layout_title_view);
  }
}
