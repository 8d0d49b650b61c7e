/*
 * Input from the about page; its single event carries an Android Context.
 */
package com.alvito.user.effect

import android.content.Context

sealed class AboutPageEvent {

    data class CheckApkVersion(val ctx: Context): AboutPageEvent()
}
