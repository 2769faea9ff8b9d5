/*
 * Drives the login screen against a test server and checks which screen or error follows. Each
 * test first edits the server's data, the app's stored login or the base URL, and then launches
 * LoginActivity. loginForm binds the form's views and waits until the form is shown, so a test
 * never types into a form that isn't up yet. logIn fills in the fields and clicks the button as a
 * user would.
 */
package de.lorneno.manager

import android.app.Activity
import de.lorneno.manager.activities.InspectorActivity
import de.lorneno.manager.activities.LoginActivity
import de.lorneno.manager.activities.MainActivity
import de.lorneno.manager.databinding.ActivityLoginBinding
import de.lorneno.manager.entities.Login
import de.lorneno.manager.enums.ErrorState
import de.lorneno.manager.requests.baseURL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class StartAndLoginTest : AppTest() {

    /**
     * Without an argument it launches a fresh LoginActivity. A test can instead pass an activity
     * it already holds, as the refused automatic login does with the one that next returns.
     */
    private fun loginForm(activity: Activity = launch(LoginActivity::class.java)): ActivityLoginBinding {
        val binding = ActivityLoginBinding.bind(activity.findViewById(R.id.login_main_container))
        waitFor("the login form") { binding.loginContentContainer.isShown }
        return binding
    }

    @Test
    fun configShowsTheLoginForm() {
        val binding = loginForm()
        assertGone(binding.loginLoadingStart)
        // The config's privacy policy address must point at this test server, which shows that the
        // config was fetched from it.
        assertTrue(app.config!!.privacyPolicyUrl!!.startsWith(server.url))
    }

    @Test
    fun tooOldAVersionOpensTheUpdateScreen() {
        server.data["config"].asJsonObject.addProperty("oldestSupportedVersionAndroid", BuildConfig.VERSION_CODE)
        launch(LoginActivity::class.java)
        assertEquals(ErrorState.VersionNoLongerSupported, errorState())
    }

    @Test
    fun aConfigThatCantBeHadOpensItsErrorScreen() {
        // Covers two ways the config can't be had: first a server that answers but holds no
        // config, then an address where nothing answers. Both must end on the same error state.
        server.data.remove("config")
        launch(LoginActivity::class.java)
        assertEquals(ErrorState.ConfigNotAvailable, errorState())

        baseURL = unreachableUrl()
        launch(LoginActivity::class.java)
        assertEquals(ErrorState.ConfigNotAvailable, errorState())
    }

    private fun logIn(binding: ActivityLoginBinding, user: String, password: String, automatic: Boolean = false) {
        binding.loginUsername.setText(user)
        binding.loginPassword.setText(password)
        binding.loginAutomaticLogin.isChecked = automatic
        binding.loginButtonLogin.performClick()
    }

    @Test
    fun theFirstLoginAsksForTheInspectorAndALaterOneOpensTheMainScreen() {
        val binding = loginForm()
        // The half-second delay keeps the answer back long enough to catch the loading indicator
        // and to see that no activity has started yet.
        server.delayMillis = 500
        logIn(binding, "einzel", "einzel123")
        // The screen stays free while the server answers.
        assertShown(binding.loginLoading)
        assertNull(started())
        // With no inspector stored, a successful first login goes on to InspectorActivity.
        next(InspectorActivity::class.java)
        assertEquals("einzel", app.login!!.username)
        // The login also loaded the user's company list, which holds exactly one company for this
        // user.
        assertEquals(1, app.companyListData!!.maxCount)

        // Once an inspector is stored, the same login skips InspectorActivity and opens
        // MainActivity.
        app.inspector = "Erika Mustermann"
        logIn(loginForm(), "einzel", "einzel123")
        next(MainActivity::class.java)
    }

    @Test
    fun aWrongPasswordShowsTheDialog() {
        val binding = loginForm()
        logIn(binding, "einzel", "falsch")
        assertEquals(text(R.string.error_wrong_username_password), dialogMessage())
        // After the error the login button is shown again, so the user can retry, and no activity
        // has been started.
        assertShown(binding.loginButtonLogin)
        assertNull(started())
    }

    @Test
    fun automaticLoginSkipsTheForm() {
        signIn("mehrere")
        // With a stored login and automatic login switched on, launching LoginActivity leads
        // straight to MainActivity without any input.
        app.autoLogin = true
        launch(LoginActivity::class.java)
        next(MainActivity::class.java)
    }

    @Test
    fun automaticLoginThatTheServerRefusesShowsTheFormWithoutTheStoredPassword() {
        signIn("viele")
        app.autoLogin = true
        // Changes the password of the third user in the server's data, so the stored credentials
        // of "viele" are refused.
        server.data["users"].asJsonArray[2].asJsonObject.addProperty("password", "geändert")
        launch(LoginActivity::class.java)
        // The refused automatic login starts another LoginActivity. Its form has the stored
        // username filled in, and the stored password has been cleared.
        assertEquals("viele", loginForm(next(LoginActivity::class.java)).loginUsername.text.toString())
        assertNull(app.login!!.password)
    }

    @Test
    fun theSavedUsernameIsFilledIn() {
        // A stored login without a password is enough for the username field to be filled in.
        app.login = Login("viele", null)
        assertEquals("viele", loginForm().loginUsername.text.toString())
    }
}
