/*
 * Checks the error screens and the choice between them. The first test opens ErrorStateActivity
 * once for each ErrorState and compares the header, the first description and the button text with
 * the expected strings. It then presses the button and checks that the update screen opens a store
 * page, while every other screen returns to LoginActivity. The second test calls an activity's
 * error handlers with answer codes and failure results and checks which state the opened error
 * screen carries.
 */
package de.lorneno.manager

import android.content.Intent
import de.lorneno.manager.activities.ErrorStateActivity
import de.lorneno.manager.activities.InspectorActivity
import de.lorneno.manager.activities.LoginActivity
import de.lorneno.manager.databinding.ActivityErrorStateBinding
import de.lorneno.manager.entities.ErrorResponse
import de.lorneno.manager.entities.Login
import de.lorneno.manager.enums.ErrorState
import de.lorneno.manager.requests.ResultWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ErrorStateTest : AppTest() {

    @Test
    fun eachErrorStateShowsItsTextsAndButton() {
        val sorry = text(R.string.error_state_sorry)
        val general = text(R.string.error_state_general_description)
        val retry = text(R.string.error_state_retry)
        // The expected texts for each state, in the order header, first description, button;
        // NetworkError and GeneralError share one screen.
        val screens = mapOf(
            ErrorState.Maintenance to listOf(text(R.string.error_state_maintenance_header), text(R.string.error_state_maintenance_description), retry),
            ErrorState.ConfigNotAvailable to listOf(sorry, text(R.string.error_state_config_not_available_description), retry),
            ErrorState.VersionNoLongerSupported to listOf(text(R.string.error_state_update_header), text(R.string.error_state_update_description), text(R.string.error_state_update_button)),
            ErrorState.InternetNotAvailable to listOf(text(R.string.error_state_internet_not_available_header), text(R.string.error_state_internet_not_available_description), retry),
            ErrorState.NetworkError to listOf(sorry, general, retry),
            ErrorState.GeneralError to listOf(sorry, general, retry),
        )
        for ((state, texts) in screens) {
            // The state travels as a serializable extra under "errorState", the key
            // ErrorStateActivity reads.
            val activity = launch(ErrorStateActivity::class.java, Intent(app, ErrorStateActivity::class.java).putExtra("errorState", state))
            val binding = ActivityErrorStateBinding.bind(root(activity))
            assertEquals(texts, listOf(binding.errorStateHeader, binding.errorStateDescriptionOne, binding.errorStateButton).map { it.text.toString() })
            binding.errorStateButton.performClick()
            // nextStartedActivity takes the intent off the queue, so each pass of the loop sees
            // only the start caused by its own click.
            val next = shadowOf(app).nextStartedActivity
            // Only the update screen hides the second description and opens a store address
            // instead of the login.
            if (state == ErrorState.VersionNoLongerSupported) {
                assertGone(binding.errorStateDescriptionTwo)
                assertEquals("market://details?id=de.lorneno.driver", next.dataString)
            } else {
                assertShown(binding.errorStateDescriptionTwo)
                assertEquals(LoginActivity::class.java.name, next.component!!.className)
            }
        }
    }

    @Test
    fun errorAnswersAndFailuresChooseTheirScreens() {
        // A stored login whose password the last assertion checks.
        app.login = Login("einzel", "einzel123")
        val activity = launch(InspectorActivity::class.java)
        // Each call is paired with the state it must lead to; answer 404 and a null error both
        // give GeneralError.
        val cases = listOf(
            { activity.handleErrorResponse(ErrorResponse(503)) } to ErrorState.Maintenance,
            { activity.handleErrorResponse(ErrorResponse(410)) } to ErrorState.VersionNoLongerSupported,
            { activity.handleErrorResponse(ErrorResponse(404)) } to ErrorState.GeneralError,
            { activity.handleErrorResponse(null) } to ErrorState.GeneralError,
            { activity.handleResponseError(ResultWrapper.NetworkError) } to ErrorState.NetworkError,
            { activity.handleResponseError(ResultWrapper.InternetNotAvailable) } to ErrorState.InternetNotAvailable,
        )
        for ((fail, state) in cases) {
            fail()
            // errorState waits for ErrorStateActivity to start and takes that start off the queue,
            // so each case checks only its own screen.
            assertEquals(state, errorState())
        }
        // The 404 answer cleared the stored password.
        assertNull(app.login!!.password)
    }
}
