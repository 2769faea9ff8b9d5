/*
 * Drives FoundActivity through each kind of search result, then confirms a driver into
 * FinishActivity and checks both the screen and what the server recorded. The cases are a number
 * that matches no driver, one that is not unique, one match, several to choose from, and a changed
 * number. find is the entry point every test uses: it signs in as "mehrere", puts company 1 in
 * app.companySelected and launches the activity with the number and capture type as extras. It
 * must therefore run before any of the binding helpers. check chains find, the confirm click and
 * the wait for FinishActivity's result.
 */
package de.lorneno.manager

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import de.lorneno.manager.activities.FinishActivity
import de.lorneno.manager.activities.FoundActivity
import de.lorneno.manager.databinding.ActivityFinishBinding
import de.lorneno.manager.databinding.ActivityFoundBinding
import de.lorneno.manager.entities.Company
import de.lorneno.manager.utils.adjustToLocale
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FoundAndFinishTest : AppTest() {

    /**
     * Set by find and read by the selection test, which needs the activity's fragment manager. It
     * only holds a value after find has run.
     */
    private lateinit var found: FoundActivity

    /** FoundActivity as ManualActivity opens it, for company 1. */
    private fun find(number: String, captureType: String = "licenseCheck"): ActivityFoundBinding {
        signIn("mehrere")
        app.companySelected = Company(1, "Spedition Nord GmbH", true)
        val intent = Intent(app, FoundActivity::class.java)
            .putExtra("licenseNumber", number)
            .putExtra("captureType", captureType)
        found = launch(FoundActivity::class.java, intent)
        return ActivityFoundBinding.bind(found.findViewById(R.id.main_parent))
    }

    /**
     * Waits until the driver's name is on screen, which the tests take as the sign that a single
     * driver was found and shown.
     */
    private fun ActivityFoundBinding.waitForDriver() = waitFor("the driver") { foundDriverName.isShown }

    /**
     * Waits for the error text and asserts that OK and change number are offered while loading and
     * confirm are gone, then returns the message for comparison. heard is passed on unchanged to
     * waitForResult.
     */
    private fun ActivityFoundBinding.waitForError(heard: Set<*> = emptySet<Any>()): String {
        waitForResult(foundLoading, foundErrorDescription, heard)
        assertShown(foundButtonOk, foundButtonChangeNumber)
        assertGone(foundLoading, foundButtonConfirm)
        return foundErrorDescription.text.toString()
    }

    @Test
    fun noMatchAndMoreThanFiveMatchesGiveTheirErrors() {
        // Both cases end on the error path, so each message is compared with its string resource
        // rather than with a literal.
        assertEquals(text(R.string.found_error_no_driver_found), find("ABCD1234").waitForError())
        assertEquals(text(R.string.found_error_license_number_not_unique), find("M35T6P47262").waitForError())
    }

    @Test
    fun oneMatchShowsTheDriver() {
        val binding = find("K28M4735T72")
        binding.waitForDriver()
        assertEquals("Anna Becker", binding.foundDriverName.text.toString())
        assertEquals("Geburtsname: Schulz", binding.foundDriverBirthName.text.toString())
        assertEquals("Geburtsdatum: ${DateTime(1984, 3, 12, 0, 0).adjustToLocale()}", binding.foundDriverDayOfBirth.text.toString())
        assertShown(binding.foundButtonConfirm, binding.foundButtonCancel)
        // Besides the screen, the chosen driver must also be stored in app.driverFound.
        assertEquals(101, app.driverFound!!.id)
    }

    @Test
    fun twoToFiveMatchesAreChosenFromTheDialog() {
        val binding = find("P7H2K948372")
        // The selection dialog appears asynchronously, so the test waits for its view before
        // casting the fragment it finds by tag.
        waitFor("the selection") { found.supportFragmentManager.findFragmentByTag("DRIVER_SELECTION")?.view != null }
        val dialog = found.supportFragmentManager.findFragmentByTag("DRIVER_SELECTION") as DialogFragment
        val list = dialog.requireView().findViewById<ListView>(R.id.driver_selection_drivers)
        assertEquals(3, list.adapter.count)
        // Row 1 is built through the adapter directly, so its texts can be read and the same view
        // can be passed to performItemClick.
        val row = list.adapter.getView(1, null, list)
        assertEquals("Lukas Meyer", row.findViewById<TextView>(android.R.id.text1).text.toString())
        assertEquals("Geburtsdatum: ${DateTime(1962, 7, 30, 0, 0).adjustToLocale()}", row.findViewById<TextView>(android.R.id.text2).text.toString())

        // Choosing row 1 must select driver 104, show it and then remove the dialog.
        list.performItemClick(row, 1, 1)
        binding.waitForDriver()
        assertEquals(104, app.driverFound!!.id)
        waitFor("the dialog to close") { !dialog.isAdded }
    }

    /**
     * Opens the number for editing and starts a new search. The edit field must be enabled and the
     * search button shown before the new text is set.
     */
    private fun ActivityFoundBinding.changeNumber(number: String) {
        foundButtonChangeNumber.performClick()
        assertTrue(foundLicenseNumberEdit.isEnabled)
        assertShown(foundButtonSearch)
        foundLicenseNumberEdit.setText(number)
        foundButtonSearch.performClick()
    }

    @Test
    fun changeNumberSearchesAgain() {
        val binding = find("M35T6P47262")
        binding.waitForError()
        // The loading view's listeners after the first search are handed to waitForError for the
        // following search.
        val heard = listeners(binding.foundLoading).toSet()
        binding.changeNumber("Q9Z8Y7X6W54")
        assertEquals(text(R.string.found_error_no_driver_found), binding.waitForError(heard))
        binding.changeNumber("K28M4735T72")
        binding.waitForDriver()
        assertEquals("Anna Becker", binding.foundDriverName.text.toString())
    }

    /** Confirms the driver of this number and waits for FinishActivity's result. */
    private fun check(number: String): ActivityFinishBinding {
        val binding = find(number)
        binding.waitForDriver()
        // Confirming starts FinishActivity; next fetches that activity, and its result is awaited
        // before the buttons are checked.
        binding.foundButtonConfirm.performClick()
        val finish = ActivityFinishBinding.bind(root(next(FinishActivity::class.java)))
        waitForResult(finish.finishLoading, finish.finishInformation)
        assertShown(finish.finishOk, finish.finishNewManual)
        assertGone(finish.finishLoading, finish.finishNewScan)
        return finish
    }

    @Test
    fun aLicenceCheckSucceedsWithTheDriversName() {
        val finish = check("K28M4735T72")
        assertEquals(text(R.string.finish_license_check_success_title), finish.finishInformationHeader.text.toString())
        assertEquals("Der Führerschein von Anna Becker wurde erfolgreich kontrolliert.", finish.finishInformation.text.toString())
        assertShown(finish.finishSuccessful)
        // The server must have received exactly one license check, carrying the driver id and the
        // controller name.
        assertEquals(101, server.licenseChecks.single()["driverId"].asInt)
        assertEquals("Erika Mustermann", server.licenseChecks.single()["controller"].asString)
    }

    @Test
    fun aRefusedLicenceCheckShowsTheServersMessage() {
        val finish = check("N4W73R82512")
        assertEquals(text(R.string.finish_license_check_failed_header), finish.finishInformationHeader.text.toString())
        val refusal = "Der Führerschein dieses Fahrers kann nicht kontrolliert werden."
        assertEquals(refusal, finish.finishInformation.text.toString())
        assertShown(finish.finishFailed)
        // A refusal records nothing on the server, and the text shown is the refusal message
        // rather than a string resource.
        assertTrue(server.licenseChecks.isEmpty())
    }
}
