package com.alvito.cms.components.utils

/**
 * Names of the analytics events the CMS components report through their callbacks.
 */
enum class GrowingIOEventEnum(val eventName: String) {
    ElementClick("ElementClick")
}
