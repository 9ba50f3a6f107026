/*
 * Calls the profile presenter makes on its screen. Under AddToEndSingle the latest call of each
 * method is kept and replayed to a re-attached view; the two OneExecution methods, the exit and
 * the login dialog, run once and are not replayed, so a recreated screen neither navigates away
 * again nor reopens the dialog.
 */
package ru.zenrenix.www.menu.profile.presentation

import android.net.Uri
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.menu.profile.domain.DriverInfo
import ru.zenrenix.www.menu.profile.domain.ProfileState

@AddToEndSingle
interface ProfileView : BaseView<ProfileState> {

    @OneExecution
    fun applyExitAccount()

    fun renderDeleteAccountButton(visible: Boolean)
    fun renderLogin(login: String)
    fun renderPassword(visible: Boolean)
    fun finishActivity()
    fun showOnOrderMessage()
    fun renderDriverPhoto(uri: Uri)
    fun renderDriverPhotoOnSending(sending: Boolean)
    fun renderDriverInfo(info: DriverInfo)
    fun renderDriverRating(rating: Float)
    fun renderDriverChangePhoto(visible: Boolean)
    fun renderDriverPhotoItem(visible: Boolean)
    fun renderVerifiedDriverPhoto(visible: Boolean)
    fun renderDriverPhotoEnable(enabled: Boolean)

    @OneExecution
    fun showLoginDialog(login: String)
}
