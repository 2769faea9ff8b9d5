/*
 * Holds shared compile-time values: a minimum length for manual license numbers, a vibration
 * duration, Play Store addresses of the driver app and keys for intent extras.
 */
package de.lorneno.manager.utils

object Constants {
    const val MIN_MANUAL_LICENSE_NUMBER_LENGTH = 3
    const val VIBRATION_LENGTH = 200L
    const val DRIVER_APP_PACKAGE_NAME = "de.lorneno.driver"
    /**
     * Both store addresses are derived from the package name by string templates, which const
     * allows because the name is itself a compile-time constant.
     */
    const val DRIVER_APP_MARKET = "market://details?id=$DRIVER_APP_PACKAGE_NAME"
    const val DRIVER_APP_MARKET_BROWSER = "https://play.google.com/store/apps/details?id=$DRIVER_APP_PACKAGE_NAME"

    //extras to pass data between activities
    const val EXTRA_ERROR_STATE = "errorState"
    const val EXTRA_SCANNED = "scanned"
    const val EXTRA_BITMAP = "bitmap"
    const val EXTRA_LICENSE_CHECK = "licenseCheck"
    /**
     * This key and DRIVER_QUALIFICATION_RECORD hold the same string, so both address the same
     * extra.
     */
    const val EXTRA_DRIVER_QUALIFICATION_RECORD = "driverQualificationRecord"
    const val DRIVER_QUALIFICATION_RECORD = "driverQualificationRecord"
    const val EXTRA_LICENSE_NUMBER = "licenseNumber"
    const val EXTRA_CAPTURE_TYPE = "captureType"
}
