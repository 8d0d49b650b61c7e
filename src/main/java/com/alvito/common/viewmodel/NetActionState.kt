/*
 * Sealed root of request outcomes, so a when over its subclasses can be exhaustive.
 */
package com.alvito.common.viewmodel

sealed class NetActionState
