/*
 * Single-field holder whose count stays 0 unless a value is assigned.
 */
package com.alvito.main.model

class QueryHomeAirModel {
    /** 待签到条数  */
    var waitSignNum = 0
}
