package de.lorneno.manager.requests.interfaces

import de.lorneno.manager.entities.ErrorResponse

/**
 * Delivers either a parsed result or an ErrorResponse for one request. A failed request has no
 * ErrorResponse, so onError gets null.
 */
interface LorneNoCallback<T> {
    fun onResponse(response: T)
    fun onError(error: ErrorResponse?)
}
