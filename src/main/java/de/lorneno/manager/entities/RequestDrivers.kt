package de.lorneno.manager.entities

/**
 * request drivers
 */

data class RequestDrivers(
    /**
     * internal id of the company to show drivers
     **/
    var companyId: Int = 0,
    /**
     * offset for pageable lists
     **/
    var offset: Int = 0,
    /**
     * limit of returned list size
     **/
    var limit: Int = 0,
    /**
     * filter by this license number
     **/
    var recognizedLicenseNumber: String? = null,
    /**
     * filter by this driver license number
     **/
    var driverLicenseNumber: String? = null
)
