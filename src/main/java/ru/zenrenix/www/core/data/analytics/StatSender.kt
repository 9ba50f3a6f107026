/*
 * Contract for passing on one analytics event; each implementation decides where the event goes.
 */
package ru.zenrenix.www.core.data.analytics

interface StatSender {
    fun sendEvent(event: EventModel)
}
