/*
 * Declares the data source for OneButtonModel: two Boolean streams and four Optional streams of
 * driver status, plus startShift as the only command. The model calls startShift both from
 * auto-start and from startAction. An empty Optional makes the model skip that input's branch.
 */
package ru.zenrenix.www.core.presentation.onebutton.domain

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Optional

interface OneButtonRepository {
    fun observeIsNetworkConnected(): Observable<Boolean>
    fun observeHasLocationCoordinates(): Observable<Boolean>
    fun observeShiftInfo(): Observable<Optional<OneButtonShiftInfo>>
    fun observeDriverBlockInfo(): Observable<Optional<OneButtonDriverBlockInfo>>
    fun observeAuthorizationInfo(): Observable<Optional<OneButtonAuthorizationInfo>>
    fun observePhotoInspectionInfo(): Observable<Optional<OneButtonPhotoInspectionInfo>>
    fun startShift(): Completable
}
