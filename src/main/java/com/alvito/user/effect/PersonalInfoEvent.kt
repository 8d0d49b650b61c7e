/*
 * Lists the requests the personal info screen can raise; each carries only the id, params map or
 * type string it needs.
 */
package com.alvito.user.effect

sealed class PersonalInfoEvent {

    data class FetchPersonInfo(val id: String): PersonalInfoEvent()

    data class EditPersonInfo(val params: HashMap<String, Any>): PersonalInfoEvent()

    data class GetUnionGroup(val type: String): PersonalInfoEvent()

    data class FetchPersonInfoDynamic(val id: String): PersonalInfoEvent()
}
