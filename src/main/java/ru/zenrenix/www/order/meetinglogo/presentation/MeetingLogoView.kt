/*
 * Commands the meeting sign presenter sends to its Moxy view, each with a strategy that decides
 * how it is replayed to a recreated view.
 */
package ru.zenrenix.www.order.meetinglogo.presentation

import android.net.Uri
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.core.domain.attributes.Attribute
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.order.meetinglogo.domain.MeetingLogoState

interface MeetingLogoView : BaseView<MeetingLogoState> {
    /**
     * AddToEndSingle keeps only the latest call of this command and replays it when the view
     * reattaches.
     */
    @AddToEndSingle
    fun renderLogo(logo: ByteArray)

    @AddToEndSingle
    fun renderAttribute(meetingAttribute: Attribute)

    /**
     * OneExecution commands run once and are not replayed after the view is recreated.
     */
    @OneExecution
    fun showSaveLogoMessage(isSaveSuccess: Boolean)

    @OneExecution
    fun showDialogOpenGallery()

    @OneExecution
    fun showGallery(contentUri: Uri)
}
