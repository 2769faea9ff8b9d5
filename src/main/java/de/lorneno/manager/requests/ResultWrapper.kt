package de.lorneno.manager.requests

import de.lorneno.manager.entities.ErrorResponse

/**
 * Outcome of an API call. Only Success carries a value, and the error cases use Nothing so they
 * fit any ResultWrapper<T>.
 */
sealed class ResultWrapper<out T> {
    // GenericError and NetworkError are just some conveniences for error handling
    data class GenericError(val error: ErrorResponse? = null) : ResultWrapper<Nothing>()
    object NetworkError : ResultWrapper<Nothing>()
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    // InternetNotAvailable is a special error that indicates that there is no internet connection
    object InternetNotAvailable : ResultWrapper<Nothing>()
}
