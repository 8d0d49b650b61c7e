package com.alvito.common.model

/**
 * The common module's name for the base module's data-binding model base class; a common model is
 * a base model, so either kind fits where the base class is expected.
 */
abstract class BaseDataBindingObservable : com.alvito.base.model.BaseDataBindingObservable()
