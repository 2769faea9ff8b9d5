/*
 * Runs the home screen, which shows three action buttons, the inspector name and a company chooser
 * whose form depends on how many companies the application holds. onResume rebuilds all of this
 * each time the screen returns. It shows a fixed label for one company, a spinner when maxCount is
 * below six, and otherwise a tappable label that opens a selection dialog. Every choice passes
 * through newCompanySelected, which stores real companies in the shared application object and
 * shows or hides the record controls. The scan, manual and record actions then require that stored
 * company before starting the next activity.
 */
package de.lorneno.manager.activities

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.text.HtmlCompat

import de.lorneno.manager.R
import de.lorneno.manager.databinding.ActivityMainBinding
import de.lorneno.manager.entities.Company
import de.lorneno.manager.entities.Login
import de.lorneno.manager.enums.ErrorState
import de.lorneno.manager.fragments.CompanySelectionDialogFragment
import de.lorneno.manager.fragments.MainActivityCommunicator

import io.sentry.Sentry

/**
 * Implements MainActivityCommunicator so that a company picked elsewhere can be passed back
 * through passCompanyToMainActivity.
 */
class MainActivity : BaseActivity(), MainActivityCommunicator {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //color status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The getColor overload that takes a theme exists only from API 23 (M), so older devices
        // use the single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            window.statusBarColor = resources.getColor(R.color.MainColor, theme)
        } else {
            window.statusBarColor = resources.getColor(R.color.MainColor)
        }

        // Inflate and get instance of binding
        binding = ActivityMainBinding.inflate(layoutInflater)

        // set content view to binding's root
        setContentView(binding.root)

        setTitle(R.string.title_activity_main)
    }

    /**
     * The setup runs here rather than in onCreate so that changes to the inspector or company data
     * made in other screens show up on return. The spinner branch builds a new adapter on every
     * resume.
     */
    override fun onResume() {
        super.onResume()

        //init
        //Big buttons
        binding.mainScan.setText(HtmlCompat.fromHtml(getString(R.string.main_start_scan),
            HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        binding.mainScan.setOnClickListener { onScanClicked() }
        binding.mainManual.setText(HtmlCompat.fromHtml(getString(R.string.main_start_manual),
            HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        binding.mainManual.setOnClickListener { onManualClicked() }
        binding.mainRecord.setText(HtmlCompat.fromHtml(getString(R.string.main_start_record),
            HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
        binding.mainRecord.setOnClickListener { onRecordClicked() }

        //Inspector name
        binding.mainInspectorValue.text = lorneNoApplication.inspector

        //check number of companies and set accordingly i.e. disable spinner and edittext
        val companies = lorneNoApplication.companyListData
        // Branches on maxCount rather than on the list size, and listData!! assumes the list is
        // present whenever maxCount is 1.
        if (companies != null && companies.maxCount == 1) {
            newCompanySelected(companies.listData!![0])
            binding.mainTextViewCompanyVal.background = null
            binding.mainSpinnerCompanies.visibility = View.GONE
            binding.mainTextViewCompanyVal.visibility = View.VISIBLE
        } else if (companies != null && companies.maxCount < 6) {
            // For example, a maxCount of 3 lands here and shows a spinner; 6 or more, or a null
            // company list, falls through to the dialog branch.
            binding.mainSpinnerCompanies.visibility = View.VISIBLE
            binding.mainTextViewCompanyVal.visibility = View.GONE

            //spinner data
            val companyArrayAdapter: ArrayAdapter<Company> =
                ArrayAdapter<Company>(this,
                    android.R.layout.simple_spinner_dropdown_item,
                    companies.listData!!)

            //update selected company on spinner selection
            binding.mainSpinnerCompanies.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Setting the adapter and selection also fires this listener, so the id -1
                    // placeholder reaches newCompanySelected too. That updates the label but
                    // leaves the stored company unchanged.
                    newCompanySelected(companyArrayAdapter.getItem(position))
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    //nothing
                }
            }
            binding.mainSpinnerCompanies.adapter = companyArrayAdapter

            //set selection
            val companySelected = lorneNoApplication.companySelected
            if (companySelected != null) {
                // getPosition finds the stored company through Company's equality check.
                val pos = companyArrayAdapter.getPosition(companySelected)
                binding.mainSpinnerCompanies.setSelection(pos)
            } else {
                val selectCompany = getString(R.string.main_select_company)
                // The placeholder with id -1 sits at index 0 so the spinner opens on the prompt
                // text; newCompanySelected and onRecordClicked treat id -1 as no company.
                companyArrayAdapter.insert(Company(-1, selectCompany), 0)
                binding.mainSpinnerCompanies.setSelection(0)
            }
        } else {
            binding.mainSpinnerCompanies.visibility = View.GONE
            binding.mainTextViewCompanyVal.visibility = View.VISIBLE

            //get selection
            val companySelected = lorneNoApplication.companySelected ?: Company(
                -1, getString(R.string.main_select_company)
            )
            // With nothing stored, the placeholder puts the prompt text on the label, and the
            // click handlers compare against that text.
            newCompanySelected(companySelected)
            // In this branch the company comes from the dialog, whose result arrives through
            // passCompanyToMainActivity.
            binding.mainTextViewCompanyVal.setOnClickListener {
                val companySelectionDialogFragment = CompanySelectionDialogFragment.newInstance()
                companySelectionDialogFragment.show(supportFragmentManager, "COMPANY_SELECTION")
            }
        }

        binding.mainFeedback.setOnClickListener { onFeedbackClicked() }

        binding.mainPrivacyPolicy.setOnClickListener { //check if config is accessible
            // The policy screen needs the config, so a missing config is reported to Sentry and
            // the error state opens instead.
            if (lorneNoApplication.config == null) {
                Sentry.captureMessage("MainActivity - configPrivacy is null")

                // Show corresponding error state if config not available, otherwise continue app
                openErrorState(ErrorState.ConfigNotAvailable)
                return@setOnClickListener
            }
            startActivity(PolicyActivity::class.java, true)
            overridePendingTransition(R.anim.stay, R.anim.slide_down_out)
        }
    }

    private fun onScanClicked() {
        // Both checks are needed because showing the placeholder does not clear an earlier stored
        // company, but it does put the prompt on the label. driverFound is reset so each capture
        // starts fresh.
        if (lorneNoApplication.companySelected != null && (binding.mainTextViewCompanyVal.text != getString(R.string.main_select_company))) { //reset driver found
            lorneNoApplication.driverFound = null
            val intent: Intent = Intent(this, CaptureActivity::class.java).apply {
                // The captureType extra selects the CaptureActivity flow; onRecordClicked sends
                // "driverQualificationRecord" instead.
                putExtra("captureType", "licenseCheck")
            }
            startActivity(intent)
        } else {
            showDialog(null, R.string.main_error_select_company, R.string.ok)
        }
    }

    private fun onManualClicked() {
        if (lorneNoApplication.companySelected != null && (binding.mainTextViewCompanyVal.text != getString(R.string.main_select_company))) { //reset driver found
            lorneNoApplication.driverFound = null
            startActivity(ManualActivity::class.java, false)
        } else {
            showDialog(null, R.string.main_error_select_company, R.string.ok)
        }
    }

    private fun onRecordClicked() {
        val companySelected = lorneNoApplication.companySelected
        // Unlike scan and manual, this also rejects a stored company whose id is -1.
        if (companySelected != null && companySelected.id != -1 && (binding.mainTextViewCompanyVal.text != getString(R.string.main_select_company))) { //reset driver found
            lorneNoApplication.driverFound = null
            val intent: Intent = Intent(this, CaptureActivity::class.java).apply {
                putExtra("captureType", "driverQualificationRecord")
            }
            startActivity(intent)
        } else {
            showDialog(null, R.string.main_error_select_company, R.string.ok)
        }
    }

    /**
     * Called from onResume, the spinner listener and the dialog callback. It stores only companies
     * whose id is not -1 but always sets the label, so a null company clears the label and hides
     * the record controls.
     */
    fun newCompanySelected(company: Company?) {
        if (company != null && company.id != -1) {
            lorneNoApplication.companySelected = company
        }
        binding.mainTextViewCompanyVal.text = company?.name
        // useManagerAppDq decides the visibility of both the driver qualification section and the
        // record button.
        if (company != null && company.useManagerAppDq) {
            binding.mainDriverQualification.visibility = View.VISIBLE
            binding.mainRecord.visibility = View.VISIBLE
        } else {
            binding.mainDriverQualification.visibility = View.GONE
            binding.mainRecord.visibility = View.GONE
        }
    }

    private fun onLogoutClicked() {
        val login = lorneNoApplication.login
        if (login != null) {
            // Replaces the login with one that keeps the username and sets the second value to
            // null; when there is no login, nothing changes.
            lorneNoApplication.login = Login(login.username, null)
        }

        //Go back to login
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing removes this screen, so Back from the login screen does not return here.
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Returns true for the two handled items and passes any other item to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        when (item.itemId) {
            R.id.action_logout -> {
                onLogoutClicked()
                return true
            }

            R.id.action_change_inspector -> {
                startActivity(InspectorActivity::class.java, true)

                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun onFeedbackClicked() {
        // Stays null when the lookup fails, and the feedback text then leaves out the version.
        var packageInfo: PackageInfo? = null
        try {
            packageInfo =
                packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val intent = Intent(Intent.ACTION_SEND)

        //check if config is accessible
        val config = lorneNoApplication.config
        // The message text says LoginActivity although the code runs here; it still reports the
        // missing config to Sentry before the error state opens.
        if (config == null) {
            Sentry.captureMessage("LoginActivity - configFeedback is null")

            // Show corresponding error state if config not available, otherwise continue app
            openErrorState(ErrorState.ConfigNotAvailable)
            return
        }
        intent.type = "text/plain"
        // EXTRA_EMAIL expects a String array, so the single address is wrapped in arrayOf.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(config.feedbackEmailAddress))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Manager App")
        if (packageInfo != null) {
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Informationen zur App: Version " + packageInfo.versionName +
                        " - " + android.os.Build.MODEL + " - " + android.os.Build.VERSION.SDK_INT
            )
        } else {
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Informationen zur App: " + android.os.Build.MODEL
                        + " - " + android.os.Build.VERSION.SDK_INT
            )
        }
        // resolveActivity returns null when no installed app handles a text/plain ACTION_SEND. The
        // dialog is shown instead of calling startActivity, which would throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showDialog(
                R.string.error_send_mail_title,
                R.string.error_send_mail_message,
                R.string.ok,
                DialogInterface::dismiss
            )
        }
    }

    /**
     * Sends a company passed back through MainActivityCommunicator to newCompanySelected, so it
     * follows the same rules as the other selection paths.
     */
    override fun passCompanyToMainActivity(company: Company) {
        newCompanySelected(company)
    }
}
