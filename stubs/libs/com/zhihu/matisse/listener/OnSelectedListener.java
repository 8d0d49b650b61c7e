// Stand-in for Matisse's OnSelectedListener (selection-change callback of the picker grid).
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
