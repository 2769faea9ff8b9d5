/*
 * Chooses a camera preview output size. It lists the sizes the device supports for the target
 * class or, when given, the image format. It returns the largest by area whose long and short
 * sides both fit within 1920x1080.
 */
package de.lorneno.manager.camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Size

val SIZE_1080P: SmartSize = SmartSize(1920, 1080)

@Suppress("UNCHECKED_CAST")
fun <T> getPreviewOutputSize(
    characteristics: CameraCharacteristics,
    targetClass: Class<T>,
    format: Int? = null
): Size {

    val screenSize = SIZE_1080P
    val config = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
    if (format == null) assert(StreamConfigurationMap.isOutputSupportedFor(targetClass))
    else assert(config.isOutputSupportedFor(format))
    val allSizes = if (format == null) config.getOutputSizes(targetClass)
    else config.getOutputSizes(format)

    val validSizes = allSizes
        .sortedWith(compareBy { it.height * it.width })
        .map { SmartSize(it.width, it.height) }.reversed()
    // Throws NoSuchElementException if no supported size fits.
    return validSizes.first { it.long <= screenSize.long && it.short <= screenSize.short }.size
}
