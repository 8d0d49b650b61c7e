/*
 * Launches a file pick, reports it to a callback and exposes a lifecycle.
 */
package com.alvito.baidu.lib.filechooser.replace;

import androidx.lifecycle.LifecycleOwner;

import com.alvito.baidu.lib.filechooser.callback.FileResultCallBack;

public interface IContainer extends LifecycleOwner {
  void forResult(FileResultCallBack fileResultCallBack);
}
