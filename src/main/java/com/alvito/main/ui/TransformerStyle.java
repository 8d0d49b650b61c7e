package com.alvito.main.ui;

/**
 * Viewpager切换样式
 */
public interface TransformerStyle {
    /**
     * 不使用切换动画，这里主要指 {@link ViewPager}不使用切换动画
     */
    int NONE = 0;
  
    /**
     * 层叠效果
     */
    int DEPTH = 2;
  
    /**
     * 堆叠
     */
    int STACK = 4;
  
    /**
     * 手风琴效果
     */
    int ACCORDION = 8;
  
    /**
     * 旋转效果
     */
    int ROTATE = 16;
  
    /**
     * 比例缩放
     */
    int SCALE_IN = 32;
}
