/*
 * Callback that reports whether a network operation succeeded.
 */
package ru.zenrenix.www.core.data.network.photoinspection

interface PhotoInspectionNetworkResultListener {
    fun onResult(isSuccess: Boolean)
}
