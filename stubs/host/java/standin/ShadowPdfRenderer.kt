/*
 * Stand-in for android.graphics.pdf.PdfRenderer, a renderer whose native half Robolectric lacks: a
 * Robolectric shadow that hands the file to Apache PDFBox for the page count, the page sizes and the
 * rendering. Registered in src/test/resources/robolectric.properties, for the start and the tests.
 */
package standin

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {

    @RealObject
    private lateinit var realRenderer: PdfRenderer

    internal lateinit var document: PDDocument
    internal lateinit var renderer: PDFRenderer
    private var openPage: PdfRenderer.Page? = null
    private var closed = false

    /** Reads the whole file; a file that is no PDF throws an IOException, as on a device. */
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val bytes = FileInputStream(input.fileDescriptor).readBytes()
        document = Loader.loadPDF(bytes)
        renderer = PDFRenderer(document)
    }

    @Implementation
    protected fun getPageCount(): Int {
        check(!closed) { "Already closed" }
        return document.numberOfPages
    }

    /** As on a device, only one page may be open at a time. */
    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page {
        check(!closed) { "Already closed" }
        check(openPage == null) { "Current page not closed" }
        require(index in 0 until document.numberOfPages) { "Invalid page index" }
        val page = ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, realRenderer),
            ClassParameter.from(Int::class.javaPrimitiveType, index)
        )
        openPage = page
        return page
    }

    /**
     * Unlike PdfRenderer, which owns the descriptor and closes it here, this leaves it open.
     */
    @Implementation
    protected fun close() {
        check(!closed) { "Already closed" }
        openPage?.close()
        document.close()
        closed = true
    }

    internal fun pageClosed() {
        openPage = null
    }
}
