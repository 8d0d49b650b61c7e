/*
 * Failure outcome holding the localized error text, which may be null or empty.
 */
package com.alvito.common.viewmodel

class ErrorState(val message: String?) : NetActionState()
