/*
 * Groups popup materials with background music; outside code can only read both properties.
 */
package com.alvito.main.model

import java.util.ArrayList

class PopupTemplateVO {
    var backgroundMusic: String? = null
        private set

    var materials: ArrayList<PopupTemplateMaterialModel>? = null
        private set
}
