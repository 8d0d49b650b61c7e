/*
 * Holds one page setting, showFudou, stored as a nullable string.
 */
package com.alvito.main.model

class PageConfigModel {
    var showFudou : String? = null
}
