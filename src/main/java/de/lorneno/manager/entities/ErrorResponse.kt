package de.lorneno.manager.entities

/**
 * error response from the api
 */
data class ErrorResponse(
    /**
     * internal error code
     */
    val errorCode:Int = 0,

    /**
     * what happened
     */
    val message:String = "",

    /**
     * error context where happened
     */
    val errorMessage:String? = null)
