/*
 * Lets the user type a license number by hand and sends it on to FoundActivity together with the
 * capture type. The "captureType" extra picks either a driver qualification record or a license
 * check, which sets the title text and is later sent as its constant. A "licenseNumber" extra
 * fills the field in advance. Next, from the button or the keyboard's send action, goes on only
 * when the input is long enough. Cancel and back both ask before returning to MainActivity.
 */
package de.lorneno.manager.activities

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import de.lorneno.manager.R
import de.lorneno.manager.databinding.ActivityManualBinding
import de.lorneno.manager.enums.CaptureType
import de.lorneno.manager.utils.getConstant
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ManualActivity : BaseActivity() {

    private lateinit var binding: ActivityManualBinding
    /**
     * Set in onCreate before any listener can call nextClicked, which reads it.
     */
    private lateinit var captureType: CaptureType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManualBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Any other value, or a missing extra, falls to LicenseCheck.
        if (intent.getStringExtra("captureType") == "driverQualificationRecord") {
            captureType = CaptureType.DriverQualificationRecord
            binding.manualMenuText.setText(R.string.driver_qualification_record)
            binding.manualDescription.setText(R.string.driver_qualification_confirm_license_number)
        } else {
            captureType = CaptureType.LicenseCheck
            binding.manualMenuText.setText(R.string.main_license_check)
        }

        // Pre populate
        val licenseNumber = intent.getStringExtra("licenseNumber")
        if (!licenseNumber.isNullOrEmpty()) {
            binding.manualLicenseNumber.setText(licenseNumber)
        }

        binding.manualLicenseNumber.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only the send action is consumed; returning false for the others lets the
                // default handling run.
                EditorInfo.IME_ACTION_SEND -> {
                    nextClicked()
                    return@setOnEditorActionListener true
                }
                else -> return@setOnEditorActionListener false
            }
        }

        // Replaces any filters set on the field, so typed letters become capitals.
        binding.manualLicenseNumber.filters = arrayOf(InputFilter.AllCaps())

        binding.manualButtonNext.setOnClickListener {
            nextClicked()
        }

        binding.manualButtonCancel.setOnClickListener { cancelClicked() }
        binding.manualBack.setOnClickListener { cancelClicked() }
    }

    private fun nextClicked() {
        hideKeyboard()
        // Check for minimum character length
        if (binding.manualLicenseNumber.text.toString().length > 3) {
            binding.manualLoading.isVisible = true
            val licenseNumber = binding.manualLicenseNumber.text.toString()
            Intent(this@ManualActivity, FoundActivity::class.java).apply {
                putExtra("licenseNumber", licenseNumber)
                putExtra("captureType", captureType.getConstant())
            }.apply {
                startActivity(this)
            }
            // Removes this screen from the back stack once FoundActivity starts.
            finish()
        } else {
            showDialog(null, R.string.manual_error, R.string.ok)
            binding.manualLicenseNumber.requestFocus()
        }
    }

    private fun cancelClicked() {
        // Choosing no only dismisses the dialog, keeping the typed text.
        MaterialAlertDialogBuilder(this@ManualActivity)
            .setMessage(R.string.process_cancel)
            .setPositiveButton(R.string.yes) { _, _ ->
                startActivity(MainActivity::class.java, true)
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

}
