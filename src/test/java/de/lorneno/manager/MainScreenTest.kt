/*
 * Checks the inspector screen and MainActivity: how the company is chosen depending on how many
 * companies the signed-in user has, which buttons need a company, and the menu and feedback
 * actions. mainScreen signs in as "einzel", "mehrere" or "viele" and launches MainActivity. It
 * returns both the activity and its binding, because some tests need the fragment manager or the
 * menu shadow. Each test starts from its own sign-in, and app fields such as companySelected,
 * inspector and login are read back as the outcome of the steps on screen.
 */
package de.lorneno.manager

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import de.lorneno.manager.activities.InspectorActivity
import de.lorneno.manager.activities.LoginActivity
import de.lorneno.manager.activities.MainActivity
import de.lorneno.manager.databinding.ActivityInspectorBinding
import de.lorneno.manager.databinding.ActivityMainBinding
import de.lorneno.manager.entities.Company
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainScreenTest : AppTest() {

    private fun mainScreen(user: String): Pair<MainActivity, ActivityMainBinding> {
        signIn(user)
        val activity = launch(MainActivity::class.java)
        return activity to ActivityMainBinding.bind(activity.findViewById(R.id.main_parent))
    }

    @Test
    fun theInspectorNeedsFirstAndLastName() {
        val activity = launch(InspectorActivity::class.java)
        val binding = ActivityInspectorBinding.bind(activity.findViewById(R.id.main_parent))
        // A single word is refused with an error dialog and nothing is started. Only a full name
        // is stored in app.inspector, and that leads on to MainActivity.
        binding.inspectorName.setText("Erika")
        binding.inspectorNext.performClick()
        assertEquals(text(R.string.inspector_error), dialogMessage())
        assertNull(started())

        binding.inspectorName.setText("Erika Mustermann")
        binding.inspectorNext.performClick()
        assertEquals("Erika Mustermann", app.inspector)
        next(MainActivity::class.java)
    }

    @Test
    fun oneCompanyIsSelectedAutomatically() {
        // The single company of "einzel" is shown as text and selected without a spinner.
        val (_, binding) = mainScreen("einzel")
        assertEquals("Spedition Nord GmbH", binding.mainTextViewCompanyVal.text.toString())
        assertGone(binding.mainSpinnerCompanies)
        assertEquals(1, app.companySelected!!.id)
        assertEquals("Erika Mustermann", binding.mainInspectorValue.text.toString())
    }

    @Test
    fun twoToFiveCompaniesGoInTheSpinnerAndOnlyDqCompaniesMayRecord() {
        val (_, binding) = mainScreen("mehrere")
        assertShown(binding.mainSpinnerCompanies)
        assertGone(binding.mainTextViewCompanyVal, binding.mainRecord)
        assertEquals(4, binding.mainSpinnerCompanies.adapter.count)

        // Selection is applied asynchronously, so each setSelection is followed by a wait on
        // app.companySelected. Company 2 hides record and driver qualification, while company 1
        // shows them again.
        binding.mainSpinnerCompanies.setSelection(2)
        waitFor("Busreisen") { app.companySelected?.id == 2 }
        assertGone(binding.mainRecord, binding.mainDriverQualification)

        binding.mainSpinnerCompanies.setSelection(1)
        waitFor("Spedition Nord") { app.companySelected?.id == 1 }
        assertShown(binding.mainRecord, binding.mainDriverQualification)
    }

    @Test
    fun sixOrMoreCompaniesAreSearched() {
        // With many companies, the value text acts as a button that opens a searchable dialog
        // instead of a spinner.
        val (activity, binding) = mainScreen("viele")
        assertEquals(text(R.string.main_select_company), binding.mainTextViewCompanyVal.text.toString())
        binding.mainTextViewCompanyVal.performClick()
        waitFor("the search") { activity.supportFragmentManager.findFragmentByTag("COMPANY_SELECTION")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("COMPANY_SELECTION") as DialogFragment
        // Typing "hafen" must narrow the list to one match before it is clicked. The adapter fills
        // asynchronously, hence the wait.
        dialog.requireView().findViewById<EditText>(R.id.company_selection).setText("hafen")
        val list = dialog.requireView().findViewById<ListView>(R.id.company_selection_companies)
        waitFor("the matches") { list.adapter?.count == 1 }

        // performItemClick with a null view is enough to pick the first match.
        list.performItemClick(null, 0, 0)
        waitFor("the dialog to close") { activity.supportFragmentManager.findFragmentByTag("COMPANY_SELECTION") == null }
        assertEquals("Frachtdienst Hafen", binding.mainTextViewCompanyVal.text.toString())
        assertEquals(Company(6, "Frachtdienst Hafen", true), app.companySelected)
        assertShown(binding.mainRecord)
    }

    @Test
    fun scanManualAndRecordNeedACompany() {
        val (_, binding) = mainScreen("viele")
        // Each of the three buttons must show the same error while no company is chosen. The
        // dialog is dismissed so that the next click's dialog becomes the latest one.
        for (button in listOf(binding.mainScan, binding.mainManual, binding.mainRecord)) {
            button.performClick()
            assertEquals(text(R.string.main_error_select_company), dialogMessage())
            ShadowDialog.getLatestDialog().dismiss()
        }
        // None of the three clicks may have started an activity.
        assertNull(started())
    }

    @Test
    fun logoutForgetsThePasswordButKeepsTheUsername() {
        val (activity, _) = mainScreen("einzel")
        // Logout finishes MainActivity and clears only the password in app.login. Once its form is
        // visible, the login screen still shows the user name.
        shadowOf(activity).clickMenuItem(R.id.action_logout)
        assertTrue(activity.isFinishing)
        assertNull(app.login!!.password)
        val login = next(LoginActivity::class.java)
        waitFor("the login form") { login.findViewById<View>(R.id.login_content_container).isShown }
        assertEquals("einzel", login.findViewById<EditText>(R.id.login_username).text.toString())
    }

    @Test
    fun changeInspectorOpensTheInspectorScreen() {
        val (activity, _) = mainScreen("einzel")
        // The inspector screen opens with the current inspector's name already filled in.
        shadowOf(activity).clickMenuItem(R.id.action_change_inspector)
        val inspector = next(InspectorActivity::class.java)
        assertEquals("Erika Mustermann", inspector.findViewById<EditText>(R.id.inspector_name).text.toString())
    }

    @Test
    fun feedbackWritesAMailToTheConfigsAddress() {
        val (_, binding) = mainScreen("einzel")
        // While no app handles ACTION_SEND for text/plain, the click shows the mail error dialog.
        binding.mainFeedback.performClick()
        assertEquals(text(R.string.error_send_mail_message), dialogMessage())

        // A fake mail activity with a matching intent filter is registered, so the second click
        // can resolve the send intent.
        val mail = ComponentName("mail.example", "mail.example.Compose")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        val send = IntentFilter(Intent.ACTION_SEND, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) }
        shadowOf(app.packageManager).addIntentFilterForActivity(mail, send)
        binding.mainFeedback.performClick()
        // The started intent must be addressed to the configured feedback address and carry a
        // non-empty body.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertArrayEquals(arrayOf("feedback@manager.example"), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertFalse(intent.getStringExtra(Intent.EXTRA_TEXT).isNullOrEmpty())
    }
}
