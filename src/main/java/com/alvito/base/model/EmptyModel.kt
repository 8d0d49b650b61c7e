/*
 * Declares a model class with no members beyond those BaseDataBindingObservable provides.
 */
package com.alvito.base.model

class EmptyModel : BaseDataBindingObservable() {
}
