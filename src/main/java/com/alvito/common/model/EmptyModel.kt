/*
 * Declares an observable model with no members of its own.
 */
package com.alvito.common.model

class EmptyModel : BaseDataBindingObservable()
