/*
 * Checks PolicyActivity, which shows the privacy policy one page image at a time, and its two
 * error paths. Each page is read back from the image view's bitmap. inked counts the pixels whose
 * alpha byte is non-zero, which tells a drawn page from an empty one. The error tests set
 * app.config directly and launch the activity without going through MainActivity.
 */
package de.lorneno.manager

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import de.lorneno.manager.activities.MainActivity
import de.lorneno.manager.activities.PolicyActivity
import de.lorneno.manager.databinding.ActivityPolicyBinding
import de.lorneno.manager.entities.Config
import de.lorneno.manager.enums.ErrorState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PolicyTest : AppTest() {

    private fun ActivityPolicyBinding.page(): Bitmap = (policyImageView.drawable as BitmapDrawable).bitmap

    /**
     * Each pixel is an ARGB int, so ushr 24 leaves only the alpha byte. A count of zero would mean
     * a fully transparent page.
     */
    private fun Bitmap.inked(): Int {
        val pixels = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }
        return pixels.count { it ushr 24 != 0 }
    }

    @Test
    fun thePolicyShowsItsPagesOneAtATime() {
        signIn("einzel")
        val main = launch(MainActivity::class.java)
        main.findViewById<android.view.View>(R.id.main_privacy_policy).performClick()
        // Delaying the server's answers by 500 ms keeps the download running long enough to see
        // the progress view and the disabled next button.
        server.delayMillis = 500
        val policy = next(PolicyActivity::class.java)
        val binding = ActivityPolicyBinding.bind(root(policy))
        // The screen stays free while the file downloads.
        assertShown(binding.policyProgress)
        assertFalse(binding.policyNext.isEnabled)
        waitFor("the first page") { binding.policyImageView.drawable != null }

        assertGone(binding.policyProgress)
        val first = binding.page()
        assertEquals(300 to 400, first.width to first.height)
        assertTrue(first.inked() > 0)
        assertFalse(binding.policyPrevious.isEnabled)
        // A disabled arrow is dimmed to alpha 0.2, and an enabled one is drawn at 1.
        assertEquals(0.2f, binding.policyPrevious.alpha)
        assertTrue(binding.policyNext.isEnabled)

        binding.policyNext.performClick()
        val second = binding.page()
        // With two pages, the second one disables next. Going back shows a bitmap equal to the
        // first page again.
        assertFalse(second.sameAs(first))
        assertFalse(binding.policyNext.isEnabled)
        assertEquals(0.2f, binding.policyNext.alpha)
        assertTrue(binding.policyPrevious.isEnabled)
        assertEquals(1f, binding.policyPrevious.alpha)

        binding.policyPrevious.performClick()
        assertTrue(binding.page().sameAs(first))
        assertFalse(binding.policyPrevious.isEnabled)
    }

    @Test
    fun aPolicyThatCantBeLoadedOpensTheErrorScreen() {
        // Both an unreachable address and the config endpoint, which is not a policy file, must
        // end on the general error.
        for (url in listOf(unreachableUrl(), "${server.url}rest/app/manager/config")) {
            app.config = Config("feedback@manager.example", url, 1)
            val binding = ActivityPolicyBinding.bind(root(launch(PolicyActivity::class.java)))
            assertEquals(ErrorState.GeneralError, errorState())
            assertFalse(binding.policyNext.isEnabled)
        }
    }

    @Test
    fun withoutAPolicyUrlTheConfigErrorOpens() {
        // A null policy URL is a separate case and opens the config error instead.
        app.config = Config("feedback@manager.example", null, 1)
        launch(PolicyActivity::class.java)
        assertEquals(ErrorState.ConfigNotAvailable, errorState())
    }
}
