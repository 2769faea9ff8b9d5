package de.lorneno.manager.enums

import java.io.Serializable

/**
 * The error screens ErrorStateActivity can show. It travels in the "errorState" intent extra.
 */
enum class ErrorState : Serializable {
    /**
     * Serializable, so a value can be put in an intent extra.
     */
    Maintenance,
    ConfigNotAvailable,
    VersionNoLongerSupported,
    InternetNotAvailable,
    NetworkError,
    GeneralError
}
