package de.lorneno.manager.requests.interfaces

import de.lorneno.manager.entities.ErrorResponse

/**
 * Delivers either a parsed result or an ErrorResponse for one request.
 */
interface LorneNoCallback<T> {
    fun onResponse(response: T)
    fun onError(error: ErrorResponse)
}
