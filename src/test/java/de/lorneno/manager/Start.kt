package de.lorneno.manager

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInCamera
import standin.StandInServer

/**
 * The start: runs the app as Android would, in Robolectric, its host, against the REST stand-in
 * server, and prints what the login screen shows. Run by the README's start command; the settings
 * "standin.port" and "standin.camera.picture" pick the server's port and the camera's picture.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val server = StandInServer().start()
        de.lorneno.manager.requests.baseURL = server.url
        val app = RuntimeEnvironment.getApplication()
        StandInCamera.install(app)
        // The permission is granted beforehand so that no permission request interrupts the run.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        // The launcher activity comes from the manifest's launch intent, just as a device would
        // pick it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        val form = activity.findViewById<View>(R.id.login_content_container)
        // Login first works in the background. The form only shows after that work has been given
        // looper time.
        while (!form.isShown) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        println("${app.javaClass.simpleName} ${activity.javaClass.simpleName}, server ${server.url}")
        print(activity.findViewById(android.R.id.content), "")
        server.stop()
    }

    private fun print(view: View, indent: String) {
        // A hidden view is skipped along with everything inside it.
        if (!view.isShown) return
        when (view) {
            is EditText -> println("$indent[${view.text.ifEmpty { view.hint ?: "" }}]")
            is TextView -> if (view.text.isNotEmpty()) println("$indent${view.text}")
        }
        // Each level of nesting adds two spaces of indent.
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }
}
