/*
 * Declares the one-button contract as an Interactor over OneButtonState, where every operation
 * returns an RxJava Completable that signals only completion or failure and carries no value.
 */
package ru.zenrenix.www.core.presentation.onebutton.domain

import io.reactivex.Completable
import ru.zenrenix.www.core.domain.Interactor

interface OneButtonInteractor : Interactor<OneButtonState> {

    fun observeIsNetworkConnected(): Completable
    fun observeAuthorizationInfo(): Completable
    fun observeShiftInfo(): Completable
    fun observeCurrentMode(): Completable
    fun observeAutoStartShift(): Completable
    fun observeHasLocationCoordinates(): Completable
    fun observeDriverBlockInfo(): Completable
    fun observePhotoInspectionInfo(): Completable
    fun startAction(): Completable
}
