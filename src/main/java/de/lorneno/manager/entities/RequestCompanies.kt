package de.lorneno.manager.entities

/**
 * request companies
 */
data class RequestCompanies(
    /**
     * search string for name
     **/
    var name: String? = null,
    /**
     * offset for pageable lists
     **/
    var offset: Int = 0,
    /**
     * limit of returned list size
     **/
    var limit: Int = 0
)
