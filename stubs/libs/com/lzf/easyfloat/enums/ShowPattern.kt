// Stand-in for EasyFloat's ShowPattern: where a float window is shown.
package com.lzf.easyfloat.enums

enum class ShowPattern {
    /** Only over the activity it was shown on. */
    CURRENT_ACTIVITY,
    /** Over every activity of the app while it is in the foreground. */
    FOREGROUND,
    /** Over every activity of the app. */
    ALL_TIME
}
