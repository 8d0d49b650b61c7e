package com.alvito.baidu.lib.filechooser.replace;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alvito.baidu.lib.filechooser.callback.FileResultCallBack;
import com.growingio.android.sdk.autotrack.inject.FragmentInjector;

/**
 * Fragment added without a view, used only to start the system picker and receive its result.
 */
public class SystemFileChooserStartFragment extends Fragment implements IContainer {

  private Integer REQUEST_CODE = 10086;
  private FileResultCallBack mResultCallBack;

  @Override
  public void forResult(FileResultCallBack fileResultCallBack) {
    // Set before launching because onActivityResult reads it; a new call replaces the previous
    // callback. The instance is retained, so the callback survives a rotation while the picker is
    // open; after a process death the rebuilt fragment has none and the result is dropped.
    mResultCallBack = fileResultCallBack;
    setRetainInstance(true);
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    intent.setType("*/*");
    startActivityForResult(Intent.createChooser(intent, "File Browser"), REQUEST_CODE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // requestCode is not checked; any result reaching this fragment goes to the callback.
    if (mResultCallBack == null) {
      return;
    }
    // Null data is reported with isRight false; isCanceled is true when the picker was dismissed.
    if (data == null) {
      mResultCallBack.onResult(false, resultCode == Activity.RESULT_CANCELED, null);
      return;
    }
    Uri uri = data.getData();
    if (uri == null) {
      mResultCallBack.onResult(false, false, null);
      return;
    }
    mResultCallBack.onResult(true, false, uri);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Each lifecycle override calls super first, then forwards the event to the GrowingIO
    // autotrack injector.
    FragmentInjector.androidxFragmentOnHiddenChanged(this, hidden);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    FragmentInjector.androidxFragmentSetUserVisibleHint(this, isVisibleToUser);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    FragmentInjector.androidxFragmentOnDestroyView(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    FragmentInjector.androidxFragmentOnResume(this);
  }
}
