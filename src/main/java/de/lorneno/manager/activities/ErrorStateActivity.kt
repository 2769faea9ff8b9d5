/*
 * Shows a full-screen error page whose text and button action depend on the ErrorState passed in
 * the launching intent. onCreate inflates the view binding, colours the status bar and reads the
 * state, then hands it to initializeUI. initializeUI picks three strings for the state, writes
 * them through setContent and wires the single button. Every branch attaches restartApp, except
 * VersionNoLongerSupported, which attaches openPlayStore.
 */
package de.lorneno.manager.activities

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import de.lorneno.manager.R
import de.lorneno.manager.databinding.ActivityErrorStateBinding
import de.lorneno.manager.enums.ErrorState

class ErrorStateActivity : BaseActivity() {

    /**
     * Assigned first thing in onCreate, before initializeUI and setContent read it.
     */
    private lateinit var binding: ActivityErrorStateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = ActivityErrorStateBinding.inflate(layoutInflater)
        setContentView(this.binding.root)

        // The getColor overload that takes a Theme exists only from API 23; older devices fall
        // back to the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = this.resources.getColor(
                R.color.background,
                this.theme
            )
        } else {
            window.statusBarColor = this.resources.getColor(R.color.background)
        }

        // Light status bar appearance switches the status bar icons to dark, so they stay readable
        // on the background colour set above.
        WindowInsetsControllerCompat(window, binding.errorMainContainer).isAppearanceLightStatusBars = true


        // The launching code must store an ErrorState under the key "errorState" for this cast to
        // succeed.
        val errorState = intent.getSerializableExtra("errorState") as ErrorState

        initializeUI(errorState)
    }

    private fun initializeUI(errorState: ErrorState) {

        when (errorState) {
            ErrorState.Maintenance -> {
                // Maintenance and ConfigNotAvailable show the second description, while
                // VersionNoLongerSupported hides it; branches that leave it alone keep whatever
                // visibility the layout declares.
                binding.errorStateDescriptionTwo.visibility = View.VISIBLE
                val header = getString(R.string.error_state_maintenance_header)
                val description = getString(R.string.error_state_maintenance_description)
                val button = getString(R.string.error_state_retry)
                setContent(header, description, button)
                binding.errorStateButton.setOnClickListener {
                    restartApp()
                }
            }
            ErrorState.ConfigNotAvailable -> {
                binding.errorStateDescriptionTwo.visibility = View.VISIBLE
                val header = getString(R.string.error_state_sorry)
                val description = getString(R.string.error_state_config_not_available_description)
                val button = getString(R.string.error_state_retry)
                setContent(header, description, button)
                binding.errorStateButton.setOnClickListener {
                    restartApp()
                }
            }
            // This is the only branch whose button goes to openPlayStore rather than restartApp.
            ErrorState.VersionNoLongerSupported -> {
                binding.errorStateDescriptionTwo.visibility = View.GONE
                val header = getString(R.string.error_state_update_header)
                val description = getString(R.string.error_state_update_description)
                val button = getString(R.string.error_state_update_button)
                setContent(header, description, button)
                binding.errorStateButton.setOnClickListener {
                    openPlayStore()
                }
            }
            // InternetNotAvailable, NetworkError and GeneralError do not set the second
            // description's visibility.
            ErrorState.InternetNotAvailable -> {
                val header = getString(R.string.error_state_internet_not_available_header)
                val description = getString(R.string.error_state_internet_not_available_description)
                val button = getString(R.string.error_state_retry)
                setContent(header, description, button)
                binding.errorStateButton.setOnClickListener {
                    restartApp()
                }
            }
            // NetworkError and GeneralError use identical header, description and button strings,
            // so users see the same page for both.
            ErrorState.NetworkError -> {
                val header = getString(R.string.error_state_sorry)
                val description = getString(R.string.error_state_general_description)
                val button = getString(R.string.error_state_retry)
                setContent(header, description, button)
                binding.errorStateButton.setOnClickListener {
                    restartApp()
                }
            }
            ErrorState.GeneralError -> {
                val header = getString(R.string.error_state_sorry)
                val description = getString(R.string.error_state_general_description)
                val button = getString(R.string.error_state_retry)
                setContent(header, description, button)
                binding.errorStateButton.setOnClickListener {
                    restartApp()
                }
            }
        }
    }

    /**
     * Sets only the header, first description and button label; the second description's text is
     * never changed here.
     */
    private fun setContent(header: String, description: String, button: String) {
        binding.errorStateHeader.text = header
        binding.errorStateDescriptionOne.text = description
        binding.errorStateButton.text = button
    }
}
