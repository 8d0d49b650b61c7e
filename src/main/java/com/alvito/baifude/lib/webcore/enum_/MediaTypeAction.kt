/*
 * Declares three enum constants, each naming a system media type action.
 */
package com.alvito.baifude.lib.webcore.enum_

enum class MediaTypeAction {
    SYSTEM_VIDEO,
    SYSTEM_CAMARA,
    SYSTEM_FILES,
}
