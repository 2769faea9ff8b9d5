package de.lorneno.manager.entities

/**
 * request license check object
 */
data class RequestLicenseCheck(
    /**
     * driver id to check
     */
    val driverId:Int,
    val controller: String
)
