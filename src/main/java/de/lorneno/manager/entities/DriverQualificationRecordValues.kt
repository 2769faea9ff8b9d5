package de.lorneno.manager.entities

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

/**
 * values to change in driver qualification record
 */
@Serializable
data class DriverQualificationRecordValues (
    var monitored:Boolean = false,
    /**
     * expiration of this qualification
     */
    @Contextual
    var validUntil: DateTime? = null
)
