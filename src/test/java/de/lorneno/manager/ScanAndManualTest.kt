/*
 * Checks the two ways a license number reaches FoundActivity: the camera path from MainActivity's
 * scan button through CaptureActivity, and typed input in ManualActivity. Both tests check the
 * extras handed to FoundActivity. The scan test also checks the vibration, and that the picture
 * shown on FoundActivity has the size of the capture frame.
 */
package de.lorneno.manager

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Vibrator
import de.lorneno.manager.activities.CaptureActivity
import de.lorneno.manager.activities.FoundActivity
import de.lorneno.manager.activities.MainActivity
import de.lorneno.manager.activities.ManualActivity
import de.lorneno.manager.databinding.ActivityFoundBinding
import de.lorneno.manager.databinding.ActivityManualBinding
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ScanAndManualTest : AppTest() {

    @Test
    fun aScannedValidNumberOpensFoundActivityWithTheDriver() {
        signIn("einzel")
        launch(MainActivity::class.java).findViewById<android.view.View>(R.id.main_scan).performClick()
        val capture = next(CaptureActivity::class.java)
        // The camera sees text without a valid number. After three rounds of looper time and real
        // sleep, no activity may have been started.
        cameraSees("Fuehrerschein", capture)
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            Thread.sleep(400)
        }
        assertNull("no number, no result", started())

        cameraSees("K28M4735T72", capture)
        val found = next(FoundActivity::class.java)
        // A valid number finishes CaptureActivity, vibrates for 200 ms and passes on the number,
        // the capture type and a scanned flag.
        assertTrue(capture.isFinishing)
        assertEquals(200L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        assertEquals("K28M4735T72", found.intent.getStringExtra("licenseNumber"))
        assertEquals("licenseCheck", found.intent.getStringExtra("captureType"))
        assertTrue(found.intent.getBooleanExtra("scanned", false))

        val binding = ActivityFoundBinding.bind(root(found))
        waitFor("the driver") { binding.foundDriverName.isShown }
        assertEquals("Anna Becker", binding.foundDriverName.text.toString())
        val frame = capture.findViewById<android.view.View>(R.id.capture_frame)
        val picture = (binding.foundLicenceNumber.drawable as BitmapDrawable).bitmap
        // The picture passed on has exactly the capture frame's width and height.
        assertEquals(frame.width to frame.height, picture.width to picture.height)
    }

    @Test
    fun aTypedNumberNeedsFourCharacters() {
        signIn("einzel")
        val manual = launch(ManualActivity::class.java, Intent(app, ManualActivity::class.java).putExtra("captureType", "licenseCheck"))
        val binding = ActivityManualBinding.bind(root(manual))
        // Three characters are refused with an error dialog, and nothing is started.
        binding.manualLicenseNumber.setText("k28")
        binding.manualButtonNext.performClick()
        assertEquals(text(R.string.manual_error), dialogMessage())
        assertNull(started())

        // Lower-case input is passed on upper-cased, and ManualActivity finishes after starting
        // FoundActivity.
        binding.manualLicenseNumber.setText("k28m4735t72")
        binding.manualButtonNext.performClick()
        val found = shadowOf(app).nextStartedActivity
        assertEquals(FoundActivity::class.java.name, found.component!!.className)
        assertEquals("K28M4735T72", found.getStringExtra("licenseNumber"))
        assertEquals("licenseCheck", found.getStringExtra("captureType"))
        assertTrue(manual.isFinishing)
    }
}
