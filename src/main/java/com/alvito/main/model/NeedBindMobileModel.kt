/*
 * Has no members; PopupsContractModel uses it as the type of its mobile popup.
 */
package com.alvito.main.model

class NeedBindMobileModel {
}
