/*
 * Singleton that caches permission checks per type key for five seconds and gates permission
 * dialogs so only one is open and a new one does not start within two seconds of the last start.
 * Each public check runs its PermissionX test through checkPermissionWithCache, which stores the
 * result and time under the key. For dialogs, callers ask canShowPermissionDialog, call
 * markDialogShowing when one opens and markDialogClosed or resetDialogState when it ends; without
 * the close call the gate stays shut.
 */
package com.alvito.common.permission

import android.Manifest
import android.content.Context
import com.permissionx.guolindev.PermissionX

/**
 * 权限管理器
 * 负责权限检查的缓存和状态管理
 */
object PermissionManager {
    
    // 权限检查的缓存时间（毫秒）
    private const val CACHE_DURATION = 5000L // 5秒
    
    // 权限检查结果缓存
    private val permissionCache = mutableMapOf<String, Boolean>()
    /**
     * Time of the last real check per key; a missing key counts as 0, so the first check for a key
     * always runs.
     */
    private val lastCheckTime = mutableMapOf<String, Long>()
    
    // 权限弹窗显示状态
    @Volatile
    private var isShowingPermissionDialog = false
    
    // 权限弹窗显示时间（防止快速重复显示）
    private var lastDialogShowTime = 0L
    /**
     * Measured from the last markDialogShowing call, not from when the dialog closed.
     */
    private const val DIALOG_INTERVAL = 2000L // 2秒内不重复显示
    
    /**
     * 检查定位权限（带缓存）
     */
    fun checkLocationPermission(context: Context): Boolean {
        return checkPermissionWithCache(context, "location") {
            // Both results share one key, so the cached value is true only when coarse and fine
            // location are both granted.
            PermissionX.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION) &&
            PermissionX.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
    
    /**
     * 检查相机权限（带缓存）
     */
    fun checkCameraPermission(context: Context): Boolean {
        return checkPermissionWithCache(context, "camera") {
            PermissionX.isGranted(context, Manifest.permission.CAMERA)
        }
    }
    
    /**
     * 检查麦克风权限（带缓存）
     */
    fun checkMicrophonePermission(context: Context): Boolean {
        return checkPermissionWithCache(context, "microphone") {
            PermissionX.isGranted(context, Manifest.permission.RECORD_AUDIO)
        }
    }
    
    /**
     * 检查存储权限（带缓存）
     */
    fun checkStoragePermission(context: Context): Boolean {
        return checkPermissionWithCache(context, "storage") {
            // As with location, true only when read and write storage are both granted.
            PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE) &&
            PermissionX.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
    
    /**
     * 带缓存的权限检查
     */
    private fun checkPermissionWithCache(
        context: Context, 
        permissionType: String, 
        checkFunction: () -> Boolean
    ): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastTime = lastCheckTime[permissionType] ?: 0L
        
        // 如果缓存未过期，直接返回缓存结果
        if (currentTime - lastTime < CACHE_DURATION) {
            // Within the window the stored value is returned even if the permission changed; e.g.
            // a denied check at t=1000, then a grant, then a check at t=4000 still returns false.
            // Call clearPermissionCache after a grant to force a fresh check.
            return permissionCache[permissionType] ?: false
        }
        
        // 执行权限检查并更新缓存
        val result = checkFunction()
        permissionCache[permissionType] = result
        lastCheckTime[permissionType] = currentTime
        
        return result
    }
    
    /**
     * 检查是否可以显示权限弹窗
     * 防止用户快速操作导致多个权限弹窗同时显示
     */
    fun canShowPermissionDialog(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Example: marked at t=10000 and closed; a call at t=11500 gives 1500 < 2000, so false,
        // while one at t=12000 gives true.
        return !isShowingPermissionDialog && 
               (currentTime - lastDialogShowTime) >= DIALOG_INTERVAL
    }
    
    /**
     * 标记权限弹窗开始显示
     */
    fun markDialogShowing() {
        isShowingPermissionDialog = true
        lastDialogShowTime = System.currentTimeMillis()
    }
    
    /**
     * 标记权限弹窗显示结束
     */
    fun markDialogClosed() {
        isShowingPermissionDialog = false
    }
    
    /**
     * 清除指定权限的缓存
     */
    fun clearPermissionCache(permissionType: String) {
        // The key must match the strings the check methods use: location, camera, microphone or
        // storage.
        permissionCache.remove(permissionType)
        lastCheckTime.remove(permissionType)
    }
    
    /**
     * 清除所有权限缓存
     */
    fun clearAllPermissionCache() {
        permissionCache.clear()
        lastCheckTime.clear()
    }
    
    /**
     * 重置权限弹窗状态
     * 用于异常情况下的状态恢复
     */
    fun resetDialogState() {
        isShowingPermissionDialog = false
    }
    
    /**
     * 获取权限状态统计
     */
    fun getPermissionStats(): Map<String, Any> {
        // cachedPermissions is copied into a list, so later cache changes do not alter the
        // returned map.
        return mapOf(
            "cacheSize" to permissionCache.size,
            "isShowingDialog" to isShowingPermissionDialog,
            "lastDialogTime" to lastDialogShowTime,
            "cachedPermissions" to permissionCache.keys.toList()
        )
    }
}
