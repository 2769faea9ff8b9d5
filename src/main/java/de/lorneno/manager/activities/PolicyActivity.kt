package de.lorneno.manager.activities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.core.view.isVisible
import de.lorneno.manager.databinding.ActivityPolicyBinding
import de.lorneno.manager.enums.ErrorState
import de.lorneno.manager.requests.FileDownloader
import io.sentry.Sentry
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows the privacy policy PDF from the config URL, one page at a time with previous and next
 * buttons.
 */
class PolicyActivity : BaseActivity() {

    // Base components
    private lateinit var binding: ActivityPolicyBinding

    // PDF Base components
    private lateinit var fileDescriptor: ParcelFileDescriptor
    private lateinit var pdfRenderer: PdfRenderer
    private lateinit var currentPage: PdfRenderer.Page
    private var pageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPolicyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val privacyPolicyUrl = lorneNoApplication.config?.privacyPolicyUrl
        // Without a URL there is nothing to download, so the error state opens and no renderer or
        // click handlers are set up.
        if (privacyPolicyUrl.isNullOrEmpty()) {
            Sentry.captureMessage("PolicyActivity - privacyPolicyUrl is null")
            openErrorState(ErrorState.ConfigNotAvailable)
            return
        }

        // The download runs off the main thread; on an IOException the error state opens and no
        // page is shown. The page buttons stay disabled until a page is shown.
        binding.policyProgress.isVisible = true
        binding.policyPrevious.isEnabled = false
        binding.policyNext.isEnabled = false
        CoroutineScope(Dispatchers.IO).launch {
            try {
                openRenderer(this@PolicyActivity, privacyPolicyUrl)
                runOnUiThread {
                    showPage(pageIndex)
                    binding.policyProgress.isVisible = false
                }
            } catch (_: IOException) {
                openErrorState(ErrorState.GeneralError)
            }
        }

        binding.policyPrevious.setOnClickListener {
            // A negative index here is not caught by the check in showPage.
            showPage(currentPage.index - 1)
        }

        binding.policyNext.setOnClickListener {
            showPage(currentPage.index + 1)
        }

        binding.policyRecordBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        closeRenderer()
    }

    @Throws(IOException::class)
    private fun openRenderer(context: Context?, privacyPolicyUrl: String) {
        if (context == null) return
        val file = File(context.cacheDir, "lorneno_privacy.pdf")
        // Downloads on the calling thread, the IO coroutine in onCreate, so the first page is
        // ready when showPage runs.
        try {
            // A failed create is only logged; the download still runs and throws if the file
            // can't be written.
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        FileDownloader.downloadFile(privacyPolicyUrl, file)
        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        pdfRenderer = PdfRenderer(fileDescriptor)
        // Display page 0 by default.
        currentPage = pdfRenderer.openPage(pageIndex)
    }

    /**
     * Closed in reverse order of opening: page, then renderer, then descriptor.
     */
    private fun closeRenderer() {
        // Parts may be missing when opening failed or was skipped
        if (::currentPage.isInitialized) currentPage.close()
        if (::pdfRenderer.isInitialized) pdfRenderer.close()
        if (::fileDescriptor.isInitialized) fileDescriptor.close()
    }

    private fun showPage(index: Int) {
        // Past the last page nothing changes; for 3 pages, index 3 returns early.
        if (pdfRenderer.pageCount <= index) {
            return
        } // Close the current page before opening another one.
        // PdfRenderer allows only one open page at a time, so the previous one must be closed
        // first.
        currentPage.close() // Use `openPage` to open a specific page in PDF.
        currentPage = pdfRenderer.openPage(index) // Important: the destination bitmap must be ARGB (not RGB).
        val bitmap = Bitmap.createBitmap(
            currentPage.width,
            currentPage.height,
            Bitmap.Config.ARGB_8888
        )
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        binding.policyImageView.setImageBitmap(bitmap)
        updateUi()
    }

    private fun updateUi() {
        val index: Int = currentPage.index
        val pageCount: Int = pdfRenderer.pageCount
        // Faded and disabled at the ends: with 3 pages, index 0 disables previous and index 2
        // disables next.
        binding.policyPrevious.isEnabled = index != 0
        binding.policyPrevious.alpha = if (index == 0) {
            0.2F
        } else {
            1F
        }
        binding.policyNext.isEnabled = index + 1 < pageCount
        binding.policyNext.alpha = if (index + 1 >= pageCount) {
            0.2F
        } else {
            1F
        }
    }

}
