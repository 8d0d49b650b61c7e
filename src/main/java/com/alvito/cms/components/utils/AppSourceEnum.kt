package com.alvito.cms.components.utils

/**
 * Which app hosts a CMS component; delegates pass its name to tell the hosts apart.
 */
enum class AppSourceEnum {
    BFD,
    DFFLW
}
