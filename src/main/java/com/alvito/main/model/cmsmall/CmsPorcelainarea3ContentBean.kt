/*
 * Holds two seat lists plus image URL, radio type and title, all nullable and defaulting to null.
 */
package com.alvito.main.model.cmsmall

import java.util.ArrayList

data class CmsPorcelainarea3ContentBean(
    val frontOperateSeat: ArrayList<FrontOperateSeat>? = null,
    val frontOperateSeatMini: ArrayList<FrontOperateSeatMini>? = null,
    val imageUrl: String? = null,
    val radioType: String? = null,
    val title: String? = null
)
