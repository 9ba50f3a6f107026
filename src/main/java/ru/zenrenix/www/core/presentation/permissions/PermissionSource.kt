/*
 * Reports which permissions are granted, whether the overlay permission must be asked for, whether
 * the device is MIUI, and the location permissions to request.
 */
package ru.zenrenix.www.core.presentation.permissions

interface PermissionSource {
    fun isLocationPermissionGranted(): Boolean
    fun isNotificationPermissionGranted(): Boolean
    fun isWritePermissionGranted(): Boolean
    fun needShowOverlayPermission(): Boolean
    fun isMIUI(): Boolean
    fun locationPermissions(): Array<String>
}
