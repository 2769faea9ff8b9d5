/*
 * Closes a capture flow by sending its result to the server and showing the outcome. The
 * "captureType" intent extra picks the branch. One branch posts a driver qualification record,
 * which comes from a JSON extra. The other posts a license check for the driver and inspector held
 * by the application object. Both API callbacks go to waitForIt, which waits for the loading
 * animation's next repeat and then shows success or failure views. captureType is set in onCreate
 * before any request starts, and the animation listener and the new-scan button read it later.
 */
package de.lorneno.manager.activities

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import de.lorneno.manager.R
import de.lorneno.manager.databinding.ActivityFinishBinding
import de.lorneno.manager.entities.DriverQualificationRecord
import de.lorneno.manager.entities.ErrorResponse
import de.lorneno.manager.entities.RequestLicenseCheck
import de.lorneno.manager.enums.CaptureType
import de.lorneno.manager.enums.ErrorState
import de.lorneno.manager.requests.LorneNoApiService
import de.lorneno.manager.requests.interfaces.LorneNoCallback
import de.lorneno.manager.utils.getConstant
import io.sentry.Sentry

class FinishActivity : BaseActivity() {
    private lateinit var binding: ActivityFinishBinding

    /**
     * Assigned in both branches of onCreate before any request or click listener can read it.
     */
    private lateinit var captureType: CaptureType
    /**
     * Only used for license checks, where it decides whether the new-scan button is offered after
     * the result.
     */
    private var scanned: Boolean = false

    /**
     * Set only in the qualification branch and stays null for license checks.
     */
    private var driverQualificationRecord: DriverQualificationRecord? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFinishBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Any other value, including a missing extra, runs the license check branch.
        if (intent.getStringExtra("captureType") == "driverQualificationRecord") {
            captureType = CaptureType.DriverQualificationRecord
            binding.finishHeader.setText(R.string.driver_qualification_record)

            val jsonDriverRecord = intent.getStringExtra("driverQualificationRecord")
            // Gson returns null for a null JSON string, and sendDriverRecordData turns that into
            // the general error state.
            this.driverQualificationRecord = gson.fromJson(jsonDriverRecord, DriverQualificationRecord::class.java)
            sendDriverRecordData()
        } else {
            captureType = CaptureType.LicenseCheck
            // Defaults to false when the extra is absent, which keeps the new-scan button hidden.
            scanned = intent.getBooleanExtra("scanned", false)
            binding.finishHeader.setText(R.string.main_license_check)
            checkLicense()
        }

        // Passes the current capture type on so CaptureActivity starts the same kind of capture,
        // and finish() removes this screen from the back stack.
        binding.finishNewScan.setOnClickListener {
            val intent = Intent(this, CaptureActivity::class.java)
            intent.putExtra("captureType", captureType.getConstant())
            startActivity(intent)
            finish()
        }

        binding.finishNewManual.setOnClickListener {
            startActivity(ManualActivity::class.java, true)
        }

        binding.finishOk.setOnClickListener {
            startActivity(MainActivity::class.java, true)
        }
    }

    /**
     * Needs both driverFound and inspector on the application object. If either is missing, it is
     * reported to Sentry and the general error state opens without sending any request.
     */
    private fun checkLicense() {
        val driver = lorneNoApplication.driverFound
        if (driver == null) {
            Sentry.captureMessage("FinishActivity - driver is null")
            openErrorState(ErrorState.GeneralError)
            return
        }
        val inspector = lorneNoApplication.inspector
        if (inspector == null) {
            Sentry.captureMessage("FinishActivity - inspector is null")
            openErrorState(ErrorState.GeneralError)
            return
        }
        val licenseCheck = RequestLicenseCheck(driver.id, inspector)
        val api = LorneNoApiService(lorneNoApplication.login)

        api.postLicenseCheck(licenseCheck, object : LorneNoCallback<Boolean> {
            override fun onResponse(response: Boolean) {
                // The Boolean body is not inspected, so any successful response is shown as
                // success.
                waitForIt(true)
            }

            override fun onError(response: ErrorResponse?) {
                // For this API error code the server message is shown to the user
                if (response != null && response.errorCode == -32400002) {
                    waitForIt(false, response.message)
                } else {
                    // Other errors go to handleErrorResponse instead of this screen's failure
                    // view.
                    handleErrorResponse(response)
                }
            }
        })
    }

    /**
     * Mirrors checkLicense. It needs driverFound and the record parsed in onCreate, and a missing
     * value stops it before any request.
     */
    private fun sendDriverRecordData() {
        val driver = lorneNoApplication.driverFound
        if (driver == null) {
            Sentry.captureMessage("FinishActivity - driver is null")
            openErrorState(ErrorState.GeneralError)
            return
        }
        val driverRecord = driverQualificationRecord
        if (driverRecord == null) {
            Sentry.captureMessage("FinishActivity - driverQualification is null")
            openErrorState(ErrorState.GeneralError)
            return
        }

        val api = LorneNoApiService(lorneNoApplication.login)
        api.postDriverQualification(driver.id, driverRecord, object : LorneNoCallback<Boolean> {
            override fun onResponse(response: Boolean) {
                waitForIt(true)
            }

            override fun onError(response: ErrorResponse?) {
                // For this API error code the server message is shown to the user
                if (response != null && response.errorCode == -32400002) {
                    waitForIt(false, response.message)
                } else {
                    handleErrorResponse(response)
                }
            }
        })
    }

    /**
     * Does not update views at once. It registers a listener on the loading animation, and the
     * result appears in onAnimationRepeat, so the running loop finishes its cycle first. Start,
     * end and cancel events do nothing. The message is only used on failure and falls back to a
     * general description when null or empty.
     */
    private fun waitForIt(successful: Boolean, message: String? = null) {
        binding.finishLoading.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}

            override fun onAnimationEnd(p0: Animator) {}

            override fun onAnimationCancel(p0: Animator) {}

            override fun onAnimationRepeat(p0: Animator) {
                binding.finishLoading.visibility = View.GONE
                binding.finishOk.visibility = View.VISIBLE
                if (successful) {
                    // The name is read from driverFound when the animation repeats, not when the
                    // request was sent.
                    val driver = lorneNoApplication.driverFound

                    if (captureType == CaptureType.DriverQualificationRecord) {
                        binding.finishInformationHeader.text =
                            getString(R.string.finish_driver_qualification_success_title)
                        // The resource is a format pattern filled with the full name and then
                        // parsed as HTML, so markup in the string renders. For example, a driver
                        // with the first name "Max" and last name "Muster" fills the pattern with
                        // "Max Muster".
                        binding.finishInformation.text = HtmlCompat
                            .fromHtml(
                                String.format(
                                    getString(R.string.finish_driver_qualification_successful_description),
                                    "${driver?.firstName} ${driver?.lastName}",
                                ),
                                HtmlCompat.FROM_HTML_MODE_LEGACY,
                            )
                    } else {
                        binding.finishInformationHeader.text =
                            getString(R.string.finish_license_check_success_title)
                        binding.finishInformation.text = HtmlCompat
                            .fromHtml(
                                String.format(
                                    getString(R.string.finish_license_check_success_message),
                                    "${driver?.firstName} ${driver?.lastName}",
                                ),
                                HtmlCompat.FROM_HTML_MODE_LEGACY,
                            )

                        // After a license check, manual entry is always offered, and a new scan
                        // only if this check came from a scan.
                        binding.finishNewManual.visibility = View.VISIBLE
                        if (scanned) {
                            binding.finishNewScan.visibility = View.VISIBLE
                        }
                    }
                    // The success animation and texts become visible only after the loading view
                    // is hidden above.
                    binding.finishSuccessful.visibility = View.VISIBLE
                    binding.finishSuccessful.playAnimation()
                    binding.finishInformationHeader.visibility = View.VISIBLE
                    binding.finishInformation.visibility = View.VISIBLE
                } else {
                    if (captureType == CaptureType.DriverQualificationRecord) {
                        binding.finishInformationHeader.text =
                            getString(R.string.finish_driver_qualification_failed_header)
                    } else {
                        binding.finishInformationHeader.text =
                            getString(R.string.finish_license_check_failed_header)

                        // Same follow-up buttons as on success, so the user can retry a failed
                        // license check.
                        binding.finishNewManual.visibility = View.VISIBLE
                        if (scanned) {
                            binding.finishNewScan.visibility = View.VISIBLE
                        }
                    }

                    // A server message is shown as plain text, while the fallback comes from
                    // resources.
                    if (!message.isNullOrEmpty()) {
                        binding.finishInformation.text = message
                    } else {
                        binding.finishInformation.text = getString(R.string.error_state_general_description)
                    }

                    binding.finishFailed.visibility = View.VISIBLE
                    binding.finishFailed.playAnimation()
                    binding.finishInformationHeader.visibility = View.VISIBLE
                    binding.finishInformation.visibility = View.VISIBLE
                }
            }
        })
    }
}
