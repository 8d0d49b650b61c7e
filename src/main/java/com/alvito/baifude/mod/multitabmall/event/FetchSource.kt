/*
 * Which trigger started a data fetch: resume, create or city switch.
 */
package com.alvito.baifude.mod.multitabmall.event

/**
 * 数据发起方式
 */
enum class FetchSource {
    ON_RESUME,
    ON_CREATE,
    CITY_SWITCH
}
