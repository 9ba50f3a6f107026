/*
 * Declares the navigation operations: opening a route made of route points, and opening a map
 * point picker with a title and an optional starting point. The picker's result comes back through
 * the given ActivityResultLauncher.
 */
package ru.zenrenix.www.core.presentation.map

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

interface MapNavigatorDelegate {

    fun showNavigator(routePoints: List<RoutePointParcelable>)

    fun showMapPointPicker(context: Context, title: String, mapPoint: MapPointParcelable?, launcher: ActivityResultLauncher<Intent>)

}
