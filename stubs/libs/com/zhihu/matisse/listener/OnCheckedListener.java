// Stand-in for Matisse's OnCheckedListener ("original image" switch callback of the picker).
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
