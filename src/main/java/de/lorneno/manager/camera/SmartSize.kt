/*
 * Pairs a Size with its longer and shorter side, so 1080x1920 and 1920x1080 both give long 1920
 * and short 1080.
 */
package de.lorneno.manager.camera

import android.util.Size

class SmartSize(width: Int, height: Int) {
    var size : Size
    var long : Int
    var short : Int
    init {
        size = Size(width, height)
        long = maxOf(size.width, size.height)
        short = minOf(size.width, size.height)
    }
    override fun toString(): String = "SmartSize(${long}x${short})"
}
