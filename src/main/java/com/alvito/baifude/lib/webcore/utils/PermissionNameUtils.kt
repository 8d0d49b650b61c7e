/*
 * Maps Android permission strings to localized display names. The list overload resolves each
 * permission and keeps only the first occurrence of each name. Paired permissions, such as fine
 * and coarse location, therefore give a single entry.
 */
package com.alvito.baifude.lib.webcore.utils

import android.Manifest
import android.content.Context
import com.alvito.baifude.lib.webcore.R

object PermissionNameUtils {
    fun getPermissionName(context: Context, permission: List<String>): ArrayList<String> {
        val listPermission: ArrayList<String> = arrayListOf()
        permission.forEach {
            val permissionName = getPermissionName(context, it)
            // Unknown permissions map to an empty string, which is de-duplicated too. For example,
            // CAMERA, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION and RECORD_AUDIO give the
            // camera name, the location name and one empty string.
            if (!listPermission.contains(permissionName)) {
                listPermission.add(permissionName)
            }
        }
        return listPermission
    }

    private fun getPermissionName(context: Context, permission: String): String {
        return when(permission) {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> {
                context.resources.getString(R.string.text_permission_location)
            }
            Manifest.permission.CAMERA -> {
                context.resources.getString(R.string.text_permission_camera)
            }
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                context.resources.getString(R.string.text_permission_external_storage)
            }
            Manifest.permission.CALL_PHONE -> {
                context.resources.getString(R.string.text_permission_call_phone)
            }
            else -> {
                ""
            }
        }
    }
}
