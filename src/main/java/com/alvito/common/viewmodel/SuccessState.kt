/*
 * Singleton marker set after a response passes its success-code check.
 */
package com.alvito.common.viewmodel

object SuccessState : NetActionState()
