/*
 * Decodes driver, car and per-driver settings messages from the server into three cached response
 * objects plus a car id, and exposes each as a stream that skips repeats. Most receive methods
 * read the current cached value, copy it with only their own fields changed and publish the
 * result. In this way, separate messages build one DriverInfoResponse or DriverSettingsResponse
 * piece by piece. Crew info also replaces the car details and, when present, publishes the car id
 * and passes it on to CarAttributeNetwork.
 */
package ru.zenrenix.www.core.data.network

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.carattribute.CarAttributeNetwork
import ru.zenrenix.www.core.data.network.driverinfo.CarInfoResponse
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoResponse
import ru.zenrenix.www.core.data.network.driverinfo.DriverSettingsResponse
import ru.zenrenix.www.utils.Utils

class DriverInfoNetworkImpl @Inject constructor(
    private val network: Network,
    private val carAttributeNetwork: CarAttributeNetwork
) : BaseNetwork(), DriverInfoNetwork {

    private val driverInfoSubject = NetworkSubject(DriverInfoResponse())
    private val driverSettingsSubject = NetworkSubject(DriverSettingsResponse())
    private val carInfoSubject = NetworkSubject(CarInfoResponse())
    /**
     * Holds -1 until a crew info message carries a car id.
     */
    private val carIdSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)

    override fun observeDriverInfo(): Observable<DriverInfoResponse> {
        return driverInfoSubject.observeValue().distinctUntilChanged()
    }

    override fun observeDriverSettings(): Observable<DriverSettingsResponse> {
        return driverSettingsSubject.observeValue().distinctUntilChanged()
    }

    override fun observeCarInfo(): Observable<CarInfoResponse> {
        return carInfoSubject.observeValue().distinctUntilChanged()
    }

    override fun observeCarId(): Observable<Int> {
        // A new subscriber first gets the latest id, which is -1 before any crew info. The same id
        // arriving twice in a row is emitted once.
        return carIdSubject.distinctUntilChanged()
    }

    override fun resetCarInfo() {
        carInfoSubject.onClear()
    }

    override fun sendClientRating(orderId: Int, rating: Int, comment: String) {
        // toByte keeps only the low 8 bits of the rating, so 5 is sent as 5 while 300 would be
        // sent as 44.
        network.sendRateOrder(orderId, rating.toByte(), comment)
    }

    /**
     * Layout: the name length and crew code length as shorts, then both strings, then a short car
     * name length and the car name when that length is positive, then an optional short-prefixed
     * call sign. The optional tail is detected by comparing the offset with size, not with the
     * array length.
     */
    override fun receiveDriverInfo(size: Int, inBuffer: ByteArray) {
        var dataOffset = 0
        val driverNameTextLength: Short = Utils.ByteaToShort(inBuffer, dataOffset)
        dataOffset += 2
        val driverCrewTextLength: Short = Utils.ByteaToShort(inBuffer, dataOffset)
        dataOffset += 2
        val driverName: String = Utils.ByteaToString(inBuffer, dataOffset, driverNameTextLength.toInt(), network.charsetName)
        dataOffset += driverNameTextLength
        val driverCrewCode: String = Utils.ByteaToString(inBuffer, dataOffset, driverCrewTextLength.toInt(), network.charsetName)
        dataOffset += driverCrewTextLength
        val carNameLength: Short = Utils.ByteaToShort(inBuffer, dataOffset)
        dataOffset += 2

        var carName: String? = ""
        if (carNameLength > 0) {
            carName = Utils.ByteaToString(inBuffer, dataOffset, carNameLength.toInt(), network.charsetName)
            dataOffset += carNameLength
        }

        var callSign: String? = ""
        // Example: a name length of 3, a crew length of 2 and a car name length of 0 bring the
        // offset to 2 + 2 + 3 + 2 + 2 = 11, so a message with size 11 keeps the empty call sign.
        if (dataOffset < size) {
            val callSignLength: Short = Utils.ByteaToShort(inBuffer, dataOffset)
            dataOffset += 2
            callSign = Utils.ByteaToString(inBuffer, dataOffset, callSignLength.toInt(), network.charsetName)
        }

        // Copying the cached value keeps the rating, group and performance fields set by other
        // messages.
        driverInfoSubject.onNext(
            driverInfoSubject.notNullValue.copy(
                driverName = driverName,
                driverCrewCode = driverCrewCode,
                carName = carName ?: "",
                callSign = callSign ?: ""
            )
        )
    }

    override fun receiveDriverRating(inBuffer: ByteArray) {
        val rating: Float = Utils.ByteaToFloat(inBuffer, 0)
        driverInfoSubject.onNext(driverInfoSubject.notNullValue.copy(rating = rating))
    }

    /**
     * Reads four int-prefixed strings (brand, model, colour, number), an int group id and an
     * int-prefixed group name. A trailing int car id follows only when the offset is still below
     * size.
     */
    override fun receiveCrewInfo(inBuffer: ByteArray, size: Int) {
        var dataOffset = 0
        val carMarkLength: Int = Utils.ByteaToInt(inBuffer, dataOffset)
        dataOffset += 4
        val carMark: String = Utils.ByteaToString(inBuffer, dataOffset, carMarkLength, network.charsetName)
        dataOffset += carMarkLength
        val carModelLength: Int = Utils.ByteaToInt(inBuffer, dataOffset)
        dataOffset += 4
        val carModel: String = Utils.ByteaToString(inBuffer, dataOffset, carModelLength, network.charsetName)
        dataOffset += carModelLength
        val colorNameLength: Int = Utils.ByteaToInt(inBuffer, dataOffset)
        dataOffset += 4
        val carColor: String = Utils.ByteaToString(inBuffer, dataOffset, colorNameLength, network.charsetName)
        dataOffset += colorNameLength
        val autoNumberLength: Int = Utils.ByteaToInt(inBuffer, dataOffset)
        dataOffset += 4
        val carNumber: String = Utils.ByteaToString(inBuffer, dataOffset, autoNumberLength, network.charsetName)
        dataOffset += autoNumberLength

        val groupId = Utils.ByteaToInt(inBuffer, dataOffset)
        dataOffset += 4
        val groupNameLenght = Utils.ByteaToInt(inBuffer, dataOffset)
        dataOffset += 4
        val groupName: String = Utils.ByteaToString(inBuffer, dataOffset, groupNameLenght, network.charsetName)
        dataOffset += groupNameLenght

        if (dataOffset < size) {
            val carId = Utils.ByteaToInt(inBuffer, dataOffset)
            // The car id reaches both this class's stream and CarAttributeNetwork before the
            // driver and car info are published.
            carIdSubject.onNext(carId)
            carAttributeNetwork.receiveCarId(carId)
        }

        driverInfoSubject.onNext(
            driverInfoSubject
                .notNullValue
                .copy(
                    groupId = groupId,
                    groupName = groupName
                )
        )
        // Built fresh rather than copied, so each crew info message fully replaces the previous
        // car details.
        carInfoSubject.onNext(
            CarInfoResponse(
                carBrand = carMark,
                carModel = carModel,
                carColor = carColor,
                carNumber = carNumber
            )
        )
    }

    /**
     * A float read from offset 0, merged into the cached driver info the same way as the rating.
     */
    override fun receiveDriverPerformanceIndicator(inBuffer: ByteArray) {
        val performanceIndicator = Utils.ByteaToFloat(inBuffer, 0)
        driverInfoSubject.onNext(
            driverInfoSubject
                .notNullValue
                .copy(performanceIndicator = performanceIndicator)
        )
    }

    override fun receiveIsDriverCanSetRatingToClient(inBuffer: ByteArray, offset: Int) {
        // Only a byte equal to 1 means true; any other value, including a negative byte, gives
        // false. The next two settings flags follow the same rule.
        val isDriverCanSetRatingToClient = inBuffer[offset].toInt() == 1

        driverSettingsSubject.onNext(
            driverSettingsSubject
                .notNullValue
                .copy(canSetRatingToClient = isDriverCanSetRatingToClient)
        )
    }

    override fun receiveIsDriverPerformanceIndicatorEnabled(inBuffer: ByteArray, offset: Int) {
        val isDriverPerformanceIndicatorEnabled = inBuffer[offset].toInt() == 1

        driverSettingsSubject.onNext(
            driverSettingsSubject
                .notNullValue
                .copy(performanceIndicatorEnabled = isDriverPerformanceIndicatorEnabled)
        )
    }

    override fun receiveAlwaysCanStartBorder(inBuffer: ByteArray, offset: Int) {
        val isAlwaysCanStartBorder = inBuffer[offset].toInt() == 1

        driverSettingsSubject.onNext(
            driverSettingsSubject
                .notNullValue
                .copy(alwaysCanStartBorder = isAlwaysCanStartBorder)
        )
    }
}
