// Stand-in for SplitEditTextView's OnInputListener (com.al.open): told when all boxes are filled
// and, optionally, of every change.
package com.al.open;

public interface OnInputListener {
    void onInputFinished(String content);

    default void onInputChanged(String text) {
    }
}
