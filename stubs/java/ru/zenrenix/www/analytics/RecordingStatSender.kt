// Stand-in for the analytics service (no SDK of it is served here): it keeps the events that the
// app sends, in order, so that a run can read them.
package ru.zenrenix.www.analytics

import javax.inject.Inject
import javax.inject.Singleton
import ru.zenrenix.www.core.data.analytics.EventModel
import ru.zenrenix.www.core.data.analytics.StatSender

@Singleton
class RecordingStatSender @Inject constructor() : StatSender {

    val events = mutableListOf<EventModel>()

    override fun sendEvent(event: EventModel) {
        events.add(event)
    }
}
