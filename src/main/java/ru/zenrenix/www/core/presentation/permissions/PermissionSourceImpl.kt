/*
 * Answers permission questions from the application context, picking the Android permission to
 * check by API level. Every grant check goes through isGrantedPermission, which compares
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED. locationPermissions gives the set a
 * caller should request. From R on, that set differs from what isLocationPermissionGranted checks.
 */
package ru.zenrenix.www.core.presentation.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import androidx.core.content.ContextCompat

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class PermissionSourceImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : PermissionSource {

    override fun isLocationPermissionGranted(): Boolean {
        // On Q and later only background location counts as granted. locationPermissions leaves
        // background out from R on, so there this stays false until background access is granted
        // by a separate request.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isGrantedPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            isGrantedPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    override fun isNotificationPermissionGranted(): Boolean {
        // Below Tiramisu, notifications need no runtime permission, so true is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isGrantedPermission(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            true
        }
    }

    override fun isWritePermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isGrantedPermission(Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isGrantedPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                isGrantedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    override fun needShowOverlayPermission(): Boolean {
        // Before M the overlay permission is granted at install time, so the prompt is never
        // needed there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            !Settings.canDrawOverlays(context)
        } else {
            false
        }
    }

    override fun isMIUI(): Boolean {
        // This is an exact, case-sensitive match on the manufacturer string.
        return Build.MANUFACTURER == "Xiaomi"
    }

    override fun locationPermissions(): Array<String> {
        return when {
            // From R on, background location cannot be requested together with foreground, so only
            // foreground location is requested here.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }
            // Only Q lets background location be requested together with foreground, so it is
            // added here. Below Q that permission does not exist.
            Build.VERSION.SDK_INT == Build.VERSION_CODES.Q -> {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
            }
            else -> {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }
        }
    }

    private fun isGrantedPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
