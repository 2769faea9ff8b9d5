package de.lorneno.manager.entities

/**
 * error message from the api
 */
data class ErrorMessage(
    /** message and why and where **/
    val message: String? = null,
    /** internal error code **/
    val errorCode:Int = 0)
