/*
 * Defines the closed set of outcomes for the personal info screen; because the class is sealed, a
 * `when` over it can cover every subclass without an else branch.
 */
package com.alvito.user.effect

import com.alvito.base.model.PersonalInfoDynamicModel
import com.alvito.base.model.PersonalInfoModel
import com.alvito.user.model.UnionGroupModel

sealed class PersonalInfoEffect {

    data class ReplyPersonInfo(val result: PersonalInfoModel?): PersonalInfoEffect()

    data class ShowToast(val message: String?): PersonalInfoEffect()

    object HideLoading: PersonalInfoEffect()

    data class HideLoadingToast(val message: String?): PersonalInfoEffect()

    /**
     * Pairs the success flag with a params map of the same type that EditPersonInfo carries.
     */
    data class ReplyEditInfo(val result: Boolean, val params: HashMap<String, Any>): PersonalInfoEffect()

    data class ReplyPersonInfoDynamic(val result: PersonalInfoDynamicModel?): PersonalInfoEffect()

    /**
     * Repeats the type string that GetUnionGroup takes, alongside a nullable result.
     */
    data class ReplyUnionGroup(val type: String, val result: UnionGroupModel?): PersonalInfoEffect()
}
