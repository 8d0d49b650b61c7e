/*
 * Singleton marker for a request still in progress; it carries no data.
 */
package com.alvito.common.viewmodel

object LoadState : NetActionState()
