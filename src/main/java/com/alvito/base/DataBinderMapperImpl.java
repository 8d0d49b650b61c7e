/*
 * Data binding hands this mapper a layout id with its root view, or a tag. The title layout with
 * the right tag gets BaseLayoutTitleViewBindingImpl, the title layout with any other tag throws,
 * and null or 0 means no match here.
 */
package com.alvito.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvito.base.databinding.BaseLayoutTitleViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes. Its one data-binding layout is
 * the title frame, base_layout_title_view; every other lookup answers "not mine".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.base_layout_title_view) {
      // Any other tag, null included, falls through to the exception.
      if ("layout/base_layout_title_view_0".equals(view.getTag())) {
        return new BaseLayoutTitleViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for base_layout_title_view is invalid. Received: " + view.getTag());
    }
    return null;
  }

  /**
   * Merge-root layouts come here; this module has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/base_layout_title_view_0".equals(tag) ? R.layout.base_layout_title_view : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // No other mappers to chain, so the list is empty.
    return new ArrayList<DataBinderMapper>(0);
  }
}
