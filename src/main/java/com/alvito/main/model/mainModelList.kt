/*
 * Holds one model entry's display name and icon.
 */
package com.alvito.main.model

class mainModelList {
    /**
     * Non-null with a preset default, while modelIcon stays null until set.
     */
    var modelName: String = "示例精选"
    var modelIcon: String? = null
}
