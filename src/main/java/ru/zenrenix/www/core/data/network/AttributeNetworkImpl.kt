/*
 * Decodes the order-attribute packet: a version int, then a flag byte that decides whether an
 * attribute list follows. With the flag set, a fixed base block per attribute is read, followed by
 * up to four optional sections, each holding one record per attribute in the same order and read
 * only if bytes remain before size. A single cursor, idx, runs through every section, so they must
 * be parsed in exactly this order. A full AttributesResponse goes to attributesSubject, while a
 * packet without attributes only updates attributesVersionSubject; requestAttributes sends the
 * request through Network.
 */
package ru.zenrenix.www.core.data.network

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Observable

import javax.inject.Inject

import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.core.data.network.attribute.AttributeEnumResponse
import ru.zenrenix.www.core.data.network.attribute.AttributeNetwork
import ru.zenrenix.www.core.data.network.attribute.AttributeResponse
import ru.zenrenix.www.core.data.network.attribute.AttributesResponse
import ru.zenrenix.www.core.presentation.utils.bgrColorToRgbColor
import ru.zenrenix.www.utils.Utils.ByteaToFloat
import ru.zenrenix.www.utils.Utils.ByteaToInt
import ru.zenrenix.www.utils.Utils.ByteaToString

class AttributeNetworkImpl @Inject constructor(
    private val network: Network,
    @ApplicationContext val context: Context
) : BaseNetwork(), AttributeNetwork {

    /**
     * Starts at 0 and changes only when a packet carries a version but no attributes.
     */
    private val attributesVersionSubject = NetworkSubject(0)
    private val attributesSubject = NetworkSubject(AttributesResponse())

    override fun observeAttributesVersion(): Observable<Int> {
        // distinctUntilChanged drops a value equal to the one just emitted, so a repeated version
        // does not reach subscribers again.
        return attributesVersionSubject.observeValue().distinctUntilChanged()
    }

    override fun observeAttributes(): Observable<AttributesResponse> {
        return attributesSubject.observeValue().distinctUntilChanged()
    }

    override fun requestAttributes() {
        network.sendOrderParamsReq()
    }

    /**
     * size marks the end of valid data and is consulted only between sections, not during reads
     * inside one.
     */
    override fun receiveAttributes(inBuffer: ByteArray, size: Int) {

        var idx = 0

        val version = ByteaToInt(inBuffer, idx)
        idx += 4

        val isHasAttributes = inBuffer[idx].toInt() == 1
        idx += 1

        if (isHasAttributes) {

            // A count of 0 or less makes the 1..count range empty, giving an empty list.
            val attributesCount = ByteaToInt(inBuffer, idx)
            idx += 4

            var attributes: List<AttributeResponse> = mutableListOf<AttributeResponse>()
                .apply {
                    for (i in 1..attributesCount) {

                        val attributeId = ByteaToInt(inBuffer, idx)
                        idx += 4

                        // The value read into attributePriority is used as the byte length of the
                        // name that follows and is not stored in the response; each base record
                        // takes 16 bytes plus that length.
                        val attributePriority = ByteaToInt(inBuffer, idx)
                        idx += 4

                        val attributeName = ByteaToString(
                            inBuffer,
                            idx,
                            attributePriority,
                            network.charsetName
                        ).trim()
                        idx += attributePriority

                        // The two floats fill extraCharge and extraChargePercent; fields not set
                        // here keep AttributeResponse's constructor values until a later section
                        // copies them in.
                        val attributeExtraCharge = ByteaToFloat(inBuffer, idx)
                        idx += 4

                        val attributeExtraChargePercent = ByteaToFloat(inBuffer, idx)
                        idx += 4

                        add(
                            AttributeResponse(
                                id = attributeId,
                                name = attributeName,
                                extraCharge = attributeExtraCharge,
                                extraChargePercent = attributeExtraChargePercent
                            )
                        )
                    }
                }
                .toList()

            // Packets that end after the base block skip this and all later sections, since idx is
            // not advanced by a missing section.
            if (idx < size) {
                attributes = attributes.map { attributeItem ->

                    val nameAttributeLength = ByteaToInt(inBuffer, idx)
                    idx += 4

                    val attributeName = ByteaToString(
                        inBuffer,
                        idx,
                        nameAttributeLength,
                        network.charsetName
                    )
                        .trim()
                    idx += nameAttributeLength

                    val attributeColor = ByteaToInt(inBuffer, idx)
                    idx += 4

                    // The colour arrives in BGR order and is converted with bgrColorToRgbColor
                    // before storing.
                    attributeItem.copy(shortName = attributeName, color = bgrColorToRgbColor(attributeColor))
                }
            }

            // Holds, per attribute, every enum name as sent, blank ones included, so the
            // extra-charge section can read one float pair per sent entry even though blank
            // entries are dropped from typeEnumList.
            val sentEnumNamesList = mutableListOf<List<String>>()
            if (idx < size) {
                attributes = attributes.map { attributeItem ->

                    val attributeRequired = inBuffer[idx++].toInt() == 1
                    val attributeCanEdit = inBuffer[idx++].toInt() == 1
                    val attributeType = ByteaToInt(inBuffer, idx).toAttributeTypeResponse()
                    idx += 4

                    val attributePrecision = ByteaToInt(inBuffer, idx)
                    idx += 4

                    val attributeStep = ByteaToFloat(inBuffer, idx)
                    idx += 4

                    val attributeScale = ByteaToFloat(inBuffer, idx)
                    idx += 4

                    val attributeOffset = ByteaToFloat(inBuffer, idx)
                    idx += 4

                    // Despite its name this counts float values, each 4 bytes, that become the
                    // values list.
                    val attributeStringEntryCount = ByteaToInt(inBuffer, idx)
                    idx += 4

                    // Values are de-duplicated and sorted ascending, so [5.0, 1.0, 5.0] is stored
                    // as [1.0, 5.0].
                    val attributeRangeValue: List<Double> =
                        mutableListOf<Double>().apply {
                            for (i in 1..attributeStringEntryCount) {
                                val attributeStringEntry = ByteaToFloat(inBuffer, idx)
                                idx += 4
                                add(attributeStringEntry.toDouble())
                            }
                        }.distinct().sorted()

                    val attributeDefault = ByteaToInt(inBuffer, idx)
                    idx += 4

                    val attributeTypesListEntryCount = ByteaToInt(inBuffer, idx)
                    idx += 4

                    // The list is registered before the loop fills it in place, keeping
                    // sentEnumNamesList index-aligned with attributes.
                    val sentEnumNames = mutableListOf<String>()
                    sentEnumNamesList.add(sentEnumNames)
                    val attributeTypesListEntryInList: List<AttributeEnumResponse> =
                        mutableListOf<AttributeEnumResponse>().apply {
                            for (i in 1..attributeTypesListEntryCount) {
                                val attributeTypesListEnumValue = ByteaToInt(inBuffer, idx)
                                idx += 4

                                val attributeTypesListEnumNameLength = ByteaToInt(inBuffer, idx)
                                idx += 4

                                val attributeTypesListEnumName =
                                    ByteaToString(
                                        inBuffer,
                                        idx,
                                        attributeTypesListEnumNameLength,
                                        network.charsetName
                                    )
                                        .trim()
                                idx += attributeTypesListEnumNameLength
                                sentEnumNames.add(attributeTypesListEnumName)

                                // A name that is empty after trimming is still recorded in
                                // sentEnumNames but gets no AttributeEnumResponse.
                                if (attributeTypesListEnumName.isNotEmpty()) {
                                    add(
                                        AttributeEnumResponse(
                                            stringName = attributeTypesListEnumName,
                                            intValue = attributeTypesListEnumValue
                                        )
                                    )
                                }
                            }
                        }

                    attributeItem.copy(
                        isRequired = attributeRequired,
                        isEditable = attributeCanEdit,
                        attributeType = attributeType,
                        precision = attributePrecision,
                        step = attributeStep,
                        scale = attributeScale,
                        offset = attributeOffset,
                        values = attributeRangeValue,
                        defaultIndex = attributeDefault,
                        typeEnumList = attributeTypesListEntryInList
                    )
                }
            }

            // If the section above was skipped, idx is still at or past size, so this one is
            // skipped too and sentEnumNamesList is never indexed while empty.
            if (idx < size) {
                attributes = attributes.mapIndexed { index, attributeItem ->

                    val keptEnumEntries = attributeItem.typeEnumList.iterator()
                    val attributeTypesListEntryInList = sentEnumNamesList[index].mapNotNull { sentEnumName ->
                        val attributeExtraCharge = ByteaToFloat(inBuffer, idx)
                        idx += 4

                        val attributeExtraChargePercent = ByteaToFloat(inBuffer, idx)
                        idx += 4

                        // The first float is stored as minValue and the second as maxValue on the
                        // kept entry.
                        if (sentEnumName.isEmpty()) null else keptEnumEntries.next().copy(
                            minValue = attributeExtraCharge,
                            maxValue = attributeExtraChargePercent
                        )
                    }

                    attributeItem.copy(typeEnumList = attributeTypesListEntryInList)
                }
            }

            // One hidden-flag byte per attribute, in list order.
            if (idx < size) {
                attributes = attributes.map { attributeItem ->
                    val isAttributeHidden = inBuffer[idx++].toInt() == 1

                    attributeItem.copy(isHidden = isAttributeHidden)
                }
            }

            // The version is emitted inside the response; attributesVersionSubject is left
            // unchanged on this path.
            attributesSubject.onNext(AttributesResponse(version, attributes))
        } else {
            attributesVersionSubject.onNext(version)
        }
    }
}
