/*
 * Pairs a required list of ModuleItem groups with a required PersonalInfoVOX value.
 */
package com.alvito.main.model.mine

data class MineModel(
        var module: ArrayList<ModuleItem>,
        var personalInfoVO: PersonalInfoVOX,
)
