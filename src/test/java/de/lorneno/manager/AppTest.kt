package de.lorneno.manager

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import de.lorneno.manager.activities.ErrorStateActivity
import de.lorneno.manager.application.LorneNoApplication
import de.lorneno.manager.entities.Login
import de.lorneno.manager.requests.LorneNoApiService
import de.lorneno.manager.requests.ResultWrapper
import de.lorneno.manager.requests.baseURL
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import standin.ShadowCameraPreview
import standin.StandInCamera
import standin.StandInServer

/**
 * Runs the app in Robolectric against a fresh REST stand-in server, with the stand-in camera.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StandInServer

    val app: LorneNoApplication
        get() = RuntimeEnvironment.getApplication() as LorneNoApplication

    @Before
    fun startServer() {
        // Frames follow the clock, so that animations run only while a test moves it.
        ShadowChoreographer.setPaused(true)
        // Each test gets its own server, and every request goes to it through baseURL.
        server = StandInServer().start()
        baseURL = server.url
        StandInCamera.install(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun stopServer() {
        server.stop()
        // Cleared, so the camera in the next test does not see this test's picture.
        System.clearProperty(ShadowCameraPreview.PICTURE)
    }

    /**
     * Makes the stand-in camera see this text where CaptureActivity's frame is, once its preview
     * has the camera's 16:9 shape, and nothing elsewhere.
     */
    fun cameraSees(text: String, capture: Activity) {
        val preview = capture.findViewById<View>(R.id.capture_camera_preview)
        val frame = capture.findViewById<View>(R.id.capture_frame)
        // Holds when height is 16/9 of width, within 16 for rounding. Example: width 1080 and
        // height 1920 give 17280 on both sides.
        waitFor("the preview") { preview.width > 0 && abs(preview.height * 9 - preview.width * 16) < 16 }
        // The picture is twice the preview's size, so view coordinates are doubled when drawing.
        val picture = BufferedImage(preview.width * 2, preview.height * 2, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, picture.width, picture.height)
            color = Color.BLACK
            // Example: a frame 80 px tall is 160 px tall in the picture. It gets a 40 px font with
            // its baseline 100 px below the frame's top.
            font = Font(Font.MONOSPACED, Font.BOLD, frame.height / 2)
            drawString(text, (frame.left - preview.left) * 2 + 8, (frame.top - preview.top) * 2 + frame.height * 5 / 4)
        }.dispose()
        val file = File.createTempFile("camera", ".png").apply { deleteOnExit() }
        ImageIO.write(picture, "png", file)
        System.setProperty(ShadowCameraPreview.PICTURE, file.path)
    }

    /** What a finished login of this stand-in user leaves stored, as LoginActivity fetches it. */
    fun signIn(user: String, inspector: String = "Erika Mustermann") {
        app.login = Login(user, "${user}123")
        app.inspector = inspector
        runBlocking {
            val api = LorneNoApiService(app.login)
            // These casts fail the test unless the server answers with success.
            app.config = (api.config(app) as ResultWrapper.Success).value
            app.companyListData = (api.getCompanies(app, null, 0, 20) as ResultWrapper.Success).value
        }
    }

    /** Runs the main looper, with its clock unless told not to, until the condition holds. */
    fun waitFor(what: String, moveClock: Boolean = true, condition: () -> Boolean) {
        // Wall-clock limit of 20 seconds, independent of the looper's clock.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // With moveClock false, only work that is due now runs, so the clock stands still.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (moveClock) 50 else 0))
            // Lets background threads, such as the server and coroutines, make progress between
            // looper runs.
            Thread.sleep(5)
        }
    }

    /**
     * Robolectric lets a looping animation repeat only once, and FoundActivity and FinishActivity
     * show their result on the loading animation's next repeat. So the clock stands still until
     * the app listens for that repeat with a listener not among [heard], then the animation loops
     * again, as it would on a device, and the clock runs until the result shows.
     */
    fun waitForResult(loading: LottieAnimationView, shown: View, heard: Set<*> = emptySet<Any>()) {
        val listeners = listeners(loading)
        waitFor("the answer", moveClock = false) { (listeners - heard).isNotEmpty() }
        // Restarts the loop, so the listener that was just added hears the next repeat.
        loading.playAnimation()
        waitFor("the result") { shown.isShown }
    }

    /** The listeners of the loading animation's animator. */
    fun listeners(loading: LottieAnimationView): Set<*> {
        // Reads private Lottie fields by name, so it breaks if Lottie renames them.
        val animator = ReflectionHelpers.getField<Any>(ReflectionHelpers.getField<Any>(loading, "lottieDrawable"), "animator")
        return ReflectionHelpers.getField(animator, "listeners")
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Waits until the app starts an activity of this type, then launches it as Android would. */
    fun <T : Activity> next(type: Class<T>): T {
        // Peeking leaves the intent in place; nextStartedActivity below then consumes it.
        waitFor("${type.simpleName} to start") { started()?.component?.className == type.name }
        return launch(type, shadowOf(app).nextStartedActivity)
    }

    /** The root of the activity's layout, for its binding. */
    fun root(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** An address on this machine where nothing listens. */
    fun unreachableUrl() = ServerSocket(0, 0, InetAddress.getLoopbackAddress()).use {
        "http://${it.inetAddress.hostAddress}:${it.localPort}/"
    }

    /** The state of the error screen that the app opens next, after waiting for it. */
    fun errorState() = next(ErrorStateActivity::class.java).intent.getSerializableExtra("errorState")

    fun started(): Intent? = shadowOf(app).peekNextStartedActivity()

    fun assertShown(vararg views: View) = views.forEach { assertEquals(View.VISIBLE, it.visibility) }

    fun assertGone(vararg views: View) = views.forEach { assertEquals(View.GONE, it.visibility) }

    /** The message of the dialog shown last, after waiting for one to show. */
    fun dialogMessage(): String {
        waitFor("a dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    fun text(id: Int) = app.getString(id)
}
