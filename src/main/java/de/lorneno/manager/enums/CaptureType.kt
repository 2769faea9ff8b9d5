package de.lorneno.manager.enums

/**
 * What a scanned or typed licence number is for.
 */
enum class CaptureType {
    /**
     * CaptureActivity chooses this for any captureType extra it does not know.
     */
    LicenseCheck,
    DriverQualificationRecord
}
