package com.alvito.main.ui

/**
 * Three change directions, with no fields or behavior of their own.
 */
enum class VirtualAggregationChangeEnum {
    PREVIOUS, NEXT, WRAP_NEXT
}
