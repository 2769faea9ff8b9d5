/*
 * Stand-in for android.graphics.pdf.PdfRenderer.Page, a renderer whose native half Robolectric
 * lacks: one page of ShadowPdfRenderer's document, drawn by Apache PDFBox into the given Bitmap.
 * Registered in src/test/resources/robolectric.properties, for the start and the tests.
 */
package standin

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import java.awt.Color
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow

@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {

    private lateinit var owner: ShadowPdfRenderer
    private var index = 0
    private var closed = false

    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        owner = Shadow.extract(renderer)
        this.index = index
    }

    @Implementation
    protected fun getIndex() = index

    /** In points, 1/72 inch, as the page stands when turned by its rotation. */
    @Implementation
    protected fun getWidth() = size().first

    @Implementation
    protected fun getHeight() = size().second

    /**
     * Draws the page over the bitmap's pixels. Without a transform the page fills destClip, or the
     * whole bitmap without one.
     */
    @Implementation
    protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
        check(!closed) { "Already closed" }
        val width = destination.width
        val height = destination.height
        val pixels = IntArray(width * height)
        destination.getPixels(pixels, 0, width, 0, 0, width, height)
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)
        image.setRGB(0, 0, width, height, pixels, 0, width)

        val clip = destClip ?: Rect(0, 0, width, height)
        val graphics = image.createGraphics()
        // PDFBox clears the page area first; as on a device, it stays transparent but for the ink.
        graphics.background = Color(0, 0, 0, 0)
        graphics.clipRect(clip.left, clip.top, clip.width(), clip.height())
        graphics.transform(
            if (transform == null) {
                AffineTransform(
                    clip.width().toDouble() / getWidth(), 0.0, 0.0,
                    clip.height().toDouble() / getHeight(), clip.left.toDouble(), clip.top.toDouble()
                )
            } else {
                val v = FloatArray(9).also { transform.getValues(it) }
                AffineTransform(
                    v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], v[Matrix.MSKEW_X],
                    v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]
                )
            }
        )
        owner.renderer.renderPageToGraphics(index, graphics)
        graphics.dispose()

        image.getRGB(0, 0, width, height, pixels, 0, width)
        destination.setPixels(pixels, 0, width, 0, 0, width, height)
    }

    @Implementation
    protected fun close() {
        check(!closed) { "Already closed" }
        closed = true
        owner.pageClosed()
    }

    private fun size(): Pair<Int, Int> {
        val page = owner.document.getPage(index)
        val box = page.cropBox
        val width = box.width.toInt()
        val height = box.height.toInt()
        return if (page.rotation % 180 == 0) width to height else height to width
    }
}
