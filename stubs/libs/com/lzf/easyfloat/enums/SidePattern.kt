// Stand-in for EasyFloat's SidePattern: how a dragged float window snaps to the screen sides. The
// stand-in's windows are not draggable, so the pattern is only kept.
package com.lzf.easyfloat.enums

enum class SidePattern {
    DEFAULT,
    LEFT,
    RIGHT,
    RESULT_SIDE
}
