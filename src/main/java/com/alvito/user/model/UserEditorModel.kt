/*
 * Empty data-binding model; it has no fields of its own.
 */
package com.alvito.user.model

import com.alvito.common.model.BaseDataBindingObservable

class UserEditorModel : BaseDataBindingObservable() {

}
