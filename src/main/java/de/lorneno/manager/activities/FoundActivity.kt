/*
 * Looks up a driver by a license number, either recognized from a capture or typed in, and lets
 * the user confirm the match or correct the number. onCreate sets texts for the capture type from
 * the intent, shows the optional captured image and starts searchForNumber. The search queries
 * drivers on a background coroutine and, by the hit count, shows an error, a selection dialog or a
 * single driver via foundDriver. A picked driver can also come back from the selection dialog
 * through passDriverToFoundActivity. Errors go through waitForIt, which waits for a loop of the
 * loading animation before showError rearranges the views, while the scanned flag and captureType
 * decide where the buttons lead.
 */
package de.lorneno.manager.activities

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.lorneno.manager.R
import de.lorneno.manager.databinding.ActivityFoundBinding
import de.lorneno.manager.entities.Driver
import de.lorneno.manager.entities.fullName
import de.lorneno.manager.entities.RequestDrivers
import de.lorneno.manager.enums.CaptureType
import de.lorneno.manager.fragments.DriverSelectionDialogFragment
import de.lorneno.manager.fragments.FoundActivityCommunicator
import de.lorneno.manager.requests.LorneNoApiService
import de.lorneno.manager.requests.ResultWrapper
import de.lorneno.manager.utils.adjustToLocale
import de.lorneno.manager.utils.getConstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements FoundActivityCommunicator so the driver selection dialog can hand the chosen driver
 * back to this screen.
 */
class FoundActivity : BaseActivity(), FoundActivityCommunicator {

    /**
     * Driver last passed to foundDriver; its UI block reads the fields from here.
     */
    private var foundDriver: Driver? = null
    /**
     * Number from the "licenseNumber" extra, set once in onCreate; a typed correction does not
     * change it, and onBackClicked passes it to ManualActivity.
     */
    private lateinit var foundNumber : String
    private lateinit var binding : ActivityFoundBinding
    /**
     * Set just before waitForIt; the animation listener acts only while it is true and clears it.
     */
    private var showError = false
    private lateinit var captureType : CaptureType
    /**
     * True when the number came from a capture; it chooses the back target, the New scan button
     * and the extra passed to the next screens.
     */
    private var scanned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFoundBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeButtons()

        // Any other value of this extra, or none at all, falls through to LicenseCheck.
        if(intent.getStringExtra("captureType") == "driverQualificationRecord")
        {
            captureType = CaptureType.DriverQualificationRecord
            binding.foundMenuText.setText(R.string.driver_qualification_record)
            binding.foundLicenseNumberDescription.setText(R.string.driver_qualification_confirm_license_number)
            binding.foundDriverDescription.setText(R.string.driver_qualification_confirm_license_description)
            binding.foundButtonNewScan.setText(R.string.found_new_record)
        }
        else
        {
            captureType = CaptureType.LicenseCheck
            binding.foundMenuText.setText(R.string.main_license_check)
            binding.foundLicenseNumberDescription.setText(R.string.license_number)
            binding.foundDriverDescription.setText(R.string.driver_information)
            binding.foundButtonNewScan.setText(R.string.found_new_scan)
        }

        foundNumber = intent.getStringExtra("licenseNumber").toString()
        scanned = intent.getBooleanExtra("scanned", false)

        // The extra holds encoded image bytes decoded here; without it the image view is hidden
        // entirely.
        if(intent.hasExtra("bitmap")) {
            val image = intent.getByteArrayExtra("bitmap")
            var bMap = image?.let { BitmapFactory.decodeByteArray(image, 0, it.size) }
            binding.foundLicenceNumber.setImageBitmap(bMap)
        }
        else
            binding.foundLicenceNumber.visibility = View.GONE

        // Driver fields stay hidden until foundDriver fills them.
        binding.foundDriverDescription.visibility = View.GONE
        binding.foundDriverName.visibility = View.GONE

        // The keyboard's send action runs the same length check as the Search button and consumes
        // the event; other actions are left to the default handling.
        binding.foundLicenseNumberEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                searchClicked()
                return@setOnEditorActionListener true
            }
            false
        }

        // The field is prefilled before the first search so a rejected number can be edited in
        // place.
        binding.foundLicenseNumberEdit.setText(foundNumber)
        searchForNumber(foundNumber, intent.getBooleanExtra("scanned", false))
    }

    private fun searchClicked(){
        // Numbers of three characters or fewer are rejected before any request, e.g. "AB1" opens
        // the manual error dialog while "AB12" starts a search. The field stays disabled
        // afterwards until changeNumberClicked enables it again.
        if(binding.foundLicenseNumberEdit.text.toString().length > 3) {
            binding.foundLicenseNumberEdit.isEnabled = false
            searchForNumber(binding.foundLicenseNumberEdit.text.toString(), false)
        }
        else {
            hideKeyboard()
            showDialog(null, R.string.manual_error, R.string.ok)
            binding.foundLicenseNumberEdit.requestFocus()
        }
    }

    /**
     * Clears all buttons and error views and shows the loading view first, so nothing can be
     * pressed until one outcome (error, selection dialog or driver) replaces the layout.
     */
    private fun searchForNumber(number: String, scanned: Boolean){
        hideKeyboard()
        binding.foundLoading.visibility = View.VISIBLE
        binding.foundErrorHeader.visibility = View.GONE
        binding.foundErrorDescription.visibility = View.GONE
        binding.foundButtonChangeNumber.visibility = View.GONE
        binding.foundButtonConfirm.visibility = View.GONE
        binding.foundButtonNewManual.visibility = View.GONE
        binding.foundButtonNewScan.visibility = View.GONE
        binding.foundButtonOk.visibility = View.GONE
        binding.foundButtonCancel.visibility = View.GONE
        binding.foundButtonSearch.visibility = View.GONE

        CoroutineScope(Dispatchers.IO).launch {
            val companySelected = lorneNoApplication.companySelected
            // Without a selected company no request is made and the generic error handling runs
            // instead.
            if (companySelected == null) {
                handleResponseError(ResultWrapper.GenericError(null))
                return@launch
            }
            // Requests at most five drivers from offset 0 of the selected company; maxCount is the
            // full hit total and the branches below compare it against this limit of five.
            val request = RequestDrivers(companySelected.id, 0, 5)
            // A scanned number fills the recognized-number filter and a typed one the
            // license-number filter, so the two paths search different fields.
            if(scanned)
                request.recognizedLicenseNumber = number
            else
                request.driverLicenseNumber = number

            val login = lorneNoApplication.login
            val apiService = LorneNoApiService(login)

            val response =
                apiService.getDrivers(
                    applicationContext,
                    request.companyId,
                    request.offset,
                    request.limit,
                    request.driverLicenseNumber,
                    request.recognizedLicenseNumber)

            // A GenericError passes only its error to handleErrorResponse, while the network and
            // no-internet cases pass the whole wrapper to handleResponseError.
            when (response) {
                is ResultWrapper.GenericError -> {
                    handleErrorResponse(response.error)
                }

                is ResultWrapper.NetworkError -> {
                    handleResponseError(response)
                }

                ResultWrapper.InternetNotAvailable -> {
                    handleResponseError(response)
                }

                is ResultWrapper.Success -> {
                    // Branches by total hits: 0 gives the no-driver error, 6 or more the
                    // not-unique error, 2 to 5 the selection dialog, and exactly 1 shows that
                    // driver directly.
                    if (response.value.maxCount == 0) {
                        showError = true
                        waitForIt(getString(R.string.found_error_no_driver_found))
                    }
                    else if (response.value.maxCount > 5) {
                        showError = true
                        waitForIt(getString(R.string.found_error_license_number_not_unique))
                    }
                    else if(response.value.maxCount > 1){
                        // The returned list goes to the dialog under "drivers"; the choice returns
                        // via passDriverToFoundActivity.
                        DriverSelectionDialogFragment.newInstance().let {
                            val args = Bundle()
                            args.putParcelableArrayList("drivers", response.value.listData)
                            it.arguments = args
                            it.show(supportFragmentManager, "DRIVER_SELECTION") }
                    }
                    else {
                        // A null list on a single hit leaves the loading view showing with no
                        // further change.
                        val driver = response.value.listData?.get(0)
                        if (driver != null) {
                            foundDriver(driver)
                        }
                    }
                }
            }
        }
    }

    /**
     * Confirm gets no listener here; foundDriver sets it for the current capture type.
     */
    private fun initializeButtons() {
        binding.foundButtonCancel.setOnClickListener{cancelClicked()}
        binding.foundButtonOk.setOnClickListener{okClicked()}
        binding.foundButtonSearch.setOnClickListener{searchClicked()}
        binding.foundButtonNewScan.setOnClickListener{newScanClicked()}
        binding.foundButtonChangeNumber.setOnClickListener{changeNumberClicked()}
        binding.foundButtonNewManual.setOnClickListener{newManualClicked()}
        binding.foundBack.setOnClickListener{onBackClicked()}
    }

    /**
     * Returns to editing: hides driver and error views, enables the field with the cursor at its
     * end, opens the keyboard and leaves only Cancel and Search visible.
     */
    private fun changeNumberClicked() {
        binding.foundDriverDescription.visibility = View.GONE
        binding.foundDriverName.visibility = View.GONE
        binding.foundErrorHeader.visibility = View.GONE
        binding.foundErrorDescription.visibility = View.GONE
        binding.foundLicenseNumberEdit.isEnabled = true
        binding.foundLicenseNumberEdit.requestFocus()
        binding.foundLicenseNumberEdit.setSelection(binding.foundLicenseNumberEdit.text.length)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.foundLicenseNumberEdit, InputMethodManager.SHOW_IMPLICIT)

        binding.foundButtonChangeNumber.visibility = View.GONE
        binding.foundButtonConfirm.visibility = View.GONE
        binding.foundButtonCancel.visibility = View.VISIBLE
        binding.foundButtonSearch.visibility = View.VISIBLE
        binding.foundButtonNewManual.visibility = View.GONE
        binding.foundButtonNewScan.visibility = View.GONE
        binding.foundButtonOk.visibility = View.GONE
        binding.foundError.visibility = View.GONE
    }

    private fun newManualClicked() {
        startActivity(ManualActivity::class.java, true)
    }

    /**
     * Goes back to capturing with the same capture type as its constant string and finishes this
     * screen, so Back from the capture does not return here.
     */
    private fun newScanClicked() {
        val intent = Intent(this, CaptureActivity::class.java)
        intent.putExtra("captureType", captureType.getConstant())
        startActivity(intent)
        finish()
    }

    private fun okClicked() {
        startActivity(MainActivity::class.java, true)
    }

    /**
     * Reopens the screen the number came from: CaptureActivity after a scan, otherwise
     * ManualActivity with foundNumber as "licenseNumber". This screen is not finished.
     */
    private fun onBackClicked() {
        if (scanned) {
            val intent = Intent(this, CaptureActivity::class.java)
            intent.putExtra("captureType", captureType.getConstant())
            startActivity(intent)

        } else {
            val intent = Intent(this, ManualActivity::class.java)
            intent.putExtra("captureType", captureType.getConstant())
            intent.putExtra("licenseNumber",foundNumber)
            startActivity(intent)
        }
    }

    /**
     * Leaving for the main screen needs a confirmation; No only closes the dialog.
     */
    private fun cancelClicked() {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.process_cancel)
            .setPositiveButton(R.string.yes) { _, _ ->
                startActivity(MainActivity::class.java, true)
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    /**
     * Back acts as Cancel while that button is shown, otherwise as OK; with neither shown, as
     * while loading, it does nothing.
     */
    override fun onBackPressed() {
        if(binding.foundButtonCancel.visibility == View.VISIBLE) {
            cancelClicked()
        }
        else if(binding.foundButtonOk.visibility == View.VISIBLE) {
            okClicked()
        }
    }

    /**
     * editable picks Change number (true) or New manual (false) as the way forward; New scan
     * appears only after a scan, and OK and the back arrow are always shown.
     */
    private fun showError(errorMessage: String, editable: Boolean = false) {
        binding.foundDriverName.visibility = View.GONE
        binding.foundDriverDescription.visibility = View.GONE
        binding.foundButtonCancel.visibility = View.GONE
        binding.foundButtonConfirm.visibility = View.GONE
        binding.foundButtonChangeNumber.visibility = View.VISIBLE

        binding.foundErrorHeader.setText(getString(R.string.finish_license_check_failed_header))
        binding.foundErrorHeader.visibility = View.VISIBLE
        binding.foundErrorDescription.text = errorMessage
        binding.foundErrorDescription.visibility = View.VISIBLE
        binding.foundButtonOk.visibility = View.VISIBLE
        binding.foundBack.visibility = View.VISIBLE

        if(scanned) {
            binding.foundButtonNewScan.visibility = View.VISIBLE
        }
        else {
            binding.foundButtonNewScan.visibility = View.GONE
        }

        if(editable) {
            binding.foundButtonChangeNumber.visibility = View.VISIBLE
        } else {
            binding.foundButtonChangeNumber.visibility = View.GONE
            binding.foundButtonNewManual.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the driver here and in lorneNoApplication.driverFound. It is called from the
     * background coroutine for a single hit, so all view changes are posted with runOnUiThread.
     */
    private fun foundDriver(driver: Driver) {
        foundDriver = driver
        lorneNoApplication.driverFound = driver
        runOnUiThread {
            binding.foundDriverDescription.visibility = View.VISIBLE
            binding.foundDriverName.visibility = View.VISIBLE
            binding.foundDriverName.text = foundDriver?.fullName
            // Birth name and day of birth appear only when present; the day of birth is formatted
            // with adjustToLocale into the found_day_of_birth text.
            if (foundDriver?.birthName != null) {
                binding.foundDriverBirthName.text = getString(R.string.found_birth_name).format(foundDriver?.birthName)
                binding.foundDriverBirthName.visibility = View.VISIBLE
            }
            else
                binding.foundDriverBirthName.visibility = View.GONE

            foundDriver?.dayOfBirth?.let {
                binding.foundDriverDayOfBirth.text = getString(R.string.found_day_of_birth).format(it.adjustToLocale())
                binding.foundDriverDayOfBirth.visibility = View.VISIBLE
            }
            ?: run {
                binding.foundDriverDayOfBirth.visibility = View.GONE
            }
            binding.foundLoading.visibility = View.GONE
            binding.foundErrorHeader.visibility = View.GONE
            binding.foundErrorDescription.visibility = View.GONE
            binding.foundButtonCancel.visibility = View.VISIBLE
            binding.foundButtonConfirm.visibility = View.VISIBLE
            binding.foundBack.visibility = View.VISIBLE

            // For a qualification record Confirm opens DriverQualificationRecordActivity and
            // finishes this screen; otherwise it runs checkLicense. The listener is replaced on
            // every call, so it always matches the current capture type.
            if(captureType == CaptureType.DriverQualificationRecord) {
                binding.foundButtonConfirm.setOnClickListener{
                    val intent = Intent(this, DriverQualificationRecordActivity::class.java)
                    intent.putExtra("scanned", scanned)
                    startActivity(intent)
                    finish()
                }

            }
            else {
                binding.foundButtonConfirm.setOnClickListener{checkLicense()}
            }
        }
    }

    /**
     * Swaps the driver details for the loading view and opens FinishActivity with the scanned
     * flag; this screen stays open underneath.
     */
    private fun checkLicense() {
        binding.foundDriverDescription.visibility = View.GONE
        binding.foundDriverName.visibility = View.GONE
        binding.foundLoading.visibility = View.VISIBLE

        val intent = Intent(this, FinishActivity::class.java)
        // Here the CaptureType enum itself is put in the extra, while other screens receive
        // captureType.getConstant() as a string.
        intent.putExtra("captureType", captureType)
        intent.putExtra("scanned", scanned)
        startActivity(intent)
    }

    // Shows the error once the loading animation has completed a cycle
    private fun waitForIt(message: String, editable: Boolean = true) {
        // Only the repeat callback acts; start, end and cancel are left empty.
        binding.foundLoading.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }
            override fun onAnimationEnd(animation: Animator) {
            }
            override fun onAnimationCancel(animation: Animator) {
            }
            // The error is shown on the next repeat of the loading animation, not at once, so a
            // fast reply still shows at least one loop. The showError flag is cleared first and
            // the listener then removes itself, so the message is applied only once and a later
            // search's listener shows that search's message.
            override fun onAnimationRepeat(animation: Animator) {
                if(showError) {
                    showError = false
                    binding.foundLoading.removeAnimatorListener(this)
                    binding.foundLoading.visibility = View.GONE
                    binding.foundError.visibility = View.VISIBLE
                    binding.foundError.playAnimation()
                    showError(message, editable)
                }
            }
        })
    }

    /**
     * Called by the selection dialog with the picked driver, which is then shown exactly like a
     * single hit.
     */
    override fun passDriverToFoundActivity(driver: Driver) {
        foundDriver(driver)
    }
}
