/*
 * Turns Android permission strings into user-facing names taken from string resources, and merges
 * permissions that share a name.
 */
package com.alvito.common.utils

import android.Manifest
import android.content.Context
import com.alvito.common.R

object PermissionNameUtils {
    /**
     * Maps each permission in order and keeps only the first copy of each name. FINE and COARSE
     * location give one entry, and so do READ and WRITE external storage. The list is never null,
     * despite the nullable return type.
     */
    fun getPermissionName(context: Context, permission: List<String>): ArrayList<String>? {
        val list = ArrayList<String>()
        for (per: String in permission) {
            val permissionName = getPermissionName(context, per)
            if (!list.contains(permissionName)) {
                list.add(permissionName)
            }
        }
        return list
    }

    /**
     * Names are read through the context's resources, so they follow the current locale.
     */
    private fun getPermissionName(context: Context, permission: String): String {
        when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                return context.resources.getString(R.string.text_permission_location)
            }
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                return context.resources.getString(R.string.text_permission_external_storage)
            }
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                return context.resources.getString(R.string.text_permission_location)
            }
            Manifest.permission.CALL_PHONE -> {
                return context.resources.getString(R.string.text_permission_call_phone)
            }
            Manifest.permission.CAMERA -> {
                return context.resources.getString(R.string.text_permission_camera)
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                return context.resources.getString(R.string.text_permission_external_storage)
            }
            else -> {
                // Any unlisted permission maps to an empty string, and the list method still adds
                // that string once.
                return ""
            }
        }
    }


}
