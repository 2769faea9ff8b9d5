package de.lorneno.manager

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.lorneno.manager.application.LorneNoApplication
import de.lorneno.manager.entities.Login
import de.lorneno.manager.requests.LorneNoApiService
import de.lorneno.manager.requests.ResultWrapper
import de.lorneno.manager.requests.baseURL
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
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
        server = StandInServer().start()
        baseURL = server.url
        StandInCamera.install(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ShadowCameraPreview.PICTURE)
    }

    /** Makes the stand-in camera see a picture of this text, written line under line. */
    fun cameraSees(text: String) {
        val picture = BufferedImage(640, 1138, BufferedImage.TYPE_INT_RGB)
        picture.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, picture.width, picture.height)
            color = Color.BLACK
            font = Font(Font.MONOSPACED, Font.BOLD, 56)
            for (y in 100 until picture.height step 100) drawString(text, 60, y)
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
            app.config = (api.config(app) as ResultWrapper.Success).value
            app.companyListData = (api.getCompanies(app, null, 0, 20) as ResultWrapper.Success).value
        }
    }

    /** Runs the main looper, with its clock, until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Waits until the app starts an activity of this type, then launches it as Android would. */
    fun <T : Activity> next(type: Class<T>): T {
        waitFor("${type.simpleName} to start") { started()?.component?.className == type.name }
        return launch(type, shadowOf(app).nextStartedActivity)
    }

    /** The root of the activity's layout, for its binding. */
    fun root(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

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
