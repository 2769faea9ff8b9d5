/*
 * Serializable record holding two optional value sets, one for goods and one for passenger
 * transport.
 */
package de.lorneno.manager.entities

import kotlinx.serialization.Serializable

@Serializable
data class DriverQualificationRecord(
    var goods: DriverQualificationRecordValues? = null,
    var passengerTransport: DriverQualificationRecordValues? = null
)
