package de.lorneno.manager.camera

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView
import android.view.View
import kotlin.math.roundToInt

/**
 * A {@link TextureView} that can be adjusted to a specified aspect ratio.
 */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {
    /**
     * 0 means no ratio has been set; onMeasure then uses the spec sizes unchanged.
     */
    private var aspectRatio = 0f

    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters.
     *
     * @param width  Relative horizontal size.
     * @param height Relative vertical size.
     */
    fun setAspectRatio(width: Int, height: Int) {
        // This also rejects zero, which would make the ratio zero or infinite.
        require(width > 0 && height > 0) { "Size cannot be negative" }
        aspectRatio = width.toFloat() / height
        setMeasuredDimension(width, height)
        requestLayout()
    }

    /**
     * Overridden for the purpose of handling width/height of the camera preview in portrait mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio == 0f) {
            setMeasuredDimension(width, height)
        } else {
            // Performs center-crop transformation of the camera frames
            val newWidth: Int
            val newHeight: Int
            // The stored ratio is width/height. It is inverted for portrait views, e.g. 4:3
            // becomes 0.75 when height > width.
            val actualRatio = if (width > height) aspectRatio else 1f / aspectRatio
            // Only the short side grows, so the view always covers the spec and overflows for
            // center-crop. Example: 1080x1920 at 0.75 gives 1440x1920.
            if (width < height * actualRatio) {
                width = (height * actualRatio).roundToInt()
                newWidth = width
                newHeight = height
            } else {
                height = (width / actualRatio).roundToInt()
                newWidth = width
                newHeight = height
            }
            Log.d(TAG, "Measured dimensions set: $newWidth x $newHeight")
            setMeasuredDimension(newWidth, newHeight)
        }
    }

    companion object {
        private const val TAG = "AutoFitTextureView"
    }
}
