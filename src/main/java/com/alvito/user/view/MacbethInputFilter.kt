package com.alvito.user.view

import android.text.InputFilter
import android.text.Spanned

class MacbethInputFilter(val max: Int) : InputFilter {

  /**
   * 限制输入后的总长度不超过 max
   */
  override fun filter(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
  ): CharSequence? {

    /**start ~ end 是即将要输入的字符的索引位置 */

    // 计算 dest.length - (dend - dstart) 是要删除的字符后的长度，用 max - 上述差值，的到剩下的可以输入的字符数
    // 如果 <= 0 说明要删除部分字符才可以输入，返回空
    var keep = max - (dest.length - (dend - dstart))
    if (keep <= 0) {
      return ""
    } else if (keep >= (end - start)) {
      return null; // keep original
    } else {
      // Example: max 10, dest length 8, nothing selected, pasting 5 chars from start 0. keep = 2,
      // so source[0, 2) is inserted.
      keep += start
      // 截断位置前一个字符是代理对的高位（如 Emoji）时，少截取一位，避免把代理对拆开
      if (Character.isHighSurrogate(source[keep - 1])) {
        // 退一位后没有可截取的字符则返回空
        --keep
        if (keep == start) {
          return ""
        }
      }
      return source.subSequence(start, keep);
    }
  }

}
