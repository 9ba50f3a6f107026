package ru.zenrenix.www.core.presentation.controller

/**
 * A part of the background service's work: it starts with the service and ends with it.
 */
interface ServiceController {
    fun onCreate()
    fun onDestroy()
}
