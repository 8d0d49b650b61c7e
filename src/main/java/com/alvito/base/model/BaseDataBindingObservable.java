/*
 * Abstract data-binding base; subclasses inherit property-change notification from BaseObservable.
 */
package com.alvito.base.model;

import androidx.databinding.BaseObservable;

public abstract class BaseDataBindingObservable extends BaseObservable {

}
