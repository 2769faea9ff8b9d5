/*
 * Runs the sign-in screen. onResume fetches the remote config on an IO coroutine and rejects
 * outdated builds or unreachable config through error states. It then either logs in automatically
 * with stored credentials or prepares the form. login sends a companies request and hands success
 * to getCompaniesCompleted, which restores the selected company, fetching it if needed, before
 * opening the next activity. All state passes through lorneNoApplication, and because the
 * coroutines run on Dispatchers.IO, every view change is routed through runOnUiThread.
 */
package de.lorneno.manager.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.lorneno.manager.BuildConfig
import de.lorneno.manager.R
import de.lorneno.manager.databinding.ActivityLoginBinding
import de.lorneno.manager.entities.Company
import de.lorneno.manager.entities.CompanyListData
import de.lorneno.manager.entities.Login
import de.lorneno.manager.enums.ErrorState
import de.lorneno.manager.requests.LorneNoApiService
import de.lorneno.manager.requests.ResultWrapper
import de.lorneno.manager.utils.Constants
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Status bar color and appearance
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The getColor overload that takes a theme exists only from API 23 (M); older devices
            // fall back to the deprecated single-argument call.
            window.statusBarColor = resources.getColor(R.color.background, theme)
        } else {
            @Suppress("DEPRECATION")
            window.statusBarColor = resources.getColor(R.color.background)
        }

        val windowInsetsController = WindowInsetsControllerCompat(
            window,
            binding.loginMainContainer
        )
        // A light appearance asks the system to draw dark status-bar icons over the background
        // color set above.
        windowInsetsController.isAppearanceLightStatusBars = true
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the config and version check is repeated each time the
        // screen comes back to the foreground.
        CoroutineScope(Dispatchers.IO).launch {
            val api = LorneNoApiService()
            when (val result = api.config(applicationContext)) {
                is ResultWrapper.Success -> {
                    lorneNoApplication.config = result.value

                    // A config without a minimum Android version counts as unavailable, and the
                    // case is reported to Sentry before the error screen opens.
                    if (result.value.oldestSupportedVersionAndroid == null) {
                        Sentry.captureMessage("LoginActivity - configFile is null")
                        openErrorState(ErrorState.ConfigNotAvailable)
                        return@launch
                    }

                    // Old App
                    if (result.value.oldestSupportedVersionAndroid!! >= BuildConfig.VERSION_CODE) {
                        openErrorState(ErrorState.VersionNoLongerSupported)
                        return@launch
                    }
                }
                is ResultWrapper.GenericError -> {
                    // A 410 from the config request also counts as an unsupported version; any
                    // other generic error counts as missing config.
                    if (result.error?.errorCode == 410) {
                        openErrorState(ErrorState.VersionNoLongerSupported)
                        return@launch
                    }
                    openErrorState(ErrorState.ConfigNotAvailable)
                    return@launch
                }
                ResultWrapper.InternetNotAvailable -> {
                    openErrorState(ErrorState.InternetNotAvailable)
                    return@launch
                }
                ResultWrapper.NetworkError -> {
                    openErrorState(ErrorState.ConfigNotAvailable)
                    return@launch
                }
            }

            // Auto-login
            val savedLogin = lorneNoApplication.login
            // Auto-login needs both the saved flag and a stored password. A failed auto-login sets
            // the password to null, so the restarted screen shows the form instead of retrying.
            if (lorneNoApplication.autoLogin && savedLogin?.password != null) {
                login(autoLogin = true)
                return@launch
            }

            // The coroutine runs on IO, so setting listeners and changing view visibility must be
            // posted to the main thread.
            runOnUiThread {
                binding.loginUsername.setText(savedLogin?.username)

                // Password field
                binding.loginPassword.setOnEditorActionListener { _, actionId, _ ->
                    return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEND) {
                        login()
                        true
                    } else {
                        false
                    }
                }

                // Button "Passwort vergessen"
                binding.loginForgotPassword.setOnClickListener {
                    openPasswordForgotten()
                }

                // Button "Anmelden"
                binding.loginButtonLogin.setOnClickListener {
                    login()
                }

                binding.loginDriverApp.setOnClickListener {
                    openDriverAppDialog()
                }

                // Show UI
                binding.loginLoadingStart.visibility = View.GONE
                // The form replaces the start spinner only after the config check passed and no
                // auto-login was started.
                binding.loginContentContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Auto-login reuses the stored Login and leaves the views untouched. A manual login saves the
     * checkbox state and a new Login from the fields before the request, so the failure paths and
     * getCompaniesCompleted work on that same stored object.
     */
    private fun login(autoLogin: Boolean = false) {
        val login = if (autoLogin) {
            lorneNoApplication.login
        } else {
            hideKeyboard()
            showLoadingAndDisableUi()

            // Set auto login
            lorneNoApplication.autoLogin = binding.loginAutomaticLogin.isChecked

            // Create login object
            val username = binding.loginUsername.text.toString()
            val password = binding.loginPassword.text.toString()
            val login = Login(username, password)
            lorneNoApplication.login = login

            login
        }

        CoroutineScope(Dispatchers.IO).launch {
            val apiService = LorneNoApiService(login)
            when (val result = apiService.getCompanies(this@LoginActivity, null, 0, 20)) {
                is ResultWrapper.Success -> {
                    // The fetched company list, not just the credentials, decides which screen
                    // opens next.
                    getCompaniesCompleted(login, result.value)
                }
                is ResultWrapper.GenericError -> {
                    // A generic error without an error body is read as rejected credentials; one
                    // with a body goes to handleErrorResponse.
                    if (result.error == null) {
                        // If autologin fails, the screen is reopened with the password cleared
                        if (autoLogin) {
                            // After a failed auto-login, the activity clears the password, stores
                            // the login again and restarts itself with its own intent. Transitions
                            // are suppressed, so the form appears with the username filled in.
                            login?.password = null
                            lorneNoApplication.login = login
                            finish()
                            overridePendingTransition(0, 0)
                            startActivity(intent)
                            overridePendingTransition(0, 0)
                            return@launch
                        }

                        // Manual login fails because of wrong credentials
                        runOnUiThread {
                            // The dialog and the re-enabled UI must be set on the main thread
                            // because this branch runs on IO.
                            showDialog(null, R.string.error_wrong_username_password, R.string.ok)
                            hideLoadingAndEnableUi()
                        }
                        return@launch
                    }

                    handleErrorResponse(result.error)
                }
                ResultWrapper.InternetNotAvailable -> {
                    handleResponseError(ResultWrapper.InternetNotAvailable)
                }
                ResultWrapper.NetworkError -> {
                    handleResponseError(ResultWrapper.NetworkError)
                }
            }
        }
    }

    /**
     * After login completed
     */
    private fun getCompaniesCompleted(login: Login?, companyListData: CompanyListData) {
        // Set login
        lorneNoApplication.login = login

        // Set company data
        lorneNoApplication.companyListData = companyListData

        // Inspector not set
        if (lorneNoApplication.inspector.isNullOrEmpty()) {
            // Choosing an inspector comes first; company restoration is skipped on this path.
            startActivity(InspectorActivity::class.java, true)
            return
        }

        val companySelectedId = lorneNoApplication.companySelected?.id
        // An id of -1 is treated like no selection and leads directly to MainActivity.
        if (companySelectedId != null && companySelectedId != -1) {
            // Check if selected company is in "my companies" list
            val company = findCompanyWithId(companySelectedId, companyListData)
            // A match from the freshly loaded list replaces the stored company object.
            if (company != null) {
                lorneNoApplication.companySelected = company
                startActivity(MainActivity::class.java, true)
                return
            }

            // Get company by ID
            CoroutineScope(Dispatchers.IO).launch {
                // If the id is not in the loaded list, the company is requested on its own with
                // the same credentials.
                val apiService = LorneNoApiService(login)
                when (val result = apiService.getCompany(this@LoginActivity, companySelectedId)) {
                    is ResultWrapper.Success -> {
                        lorneNoApplication.companySelected = result.value
                        startActivity(MainActivity::class.java, true)
                    }
                    is ResultWrapper.GenericError -> {
                        // A 403 means the company is no longer accessible; the selection is
                        // cleared and MainActivity opens without one.
                        if (result.error?.errorCode == 403) {
                            lorneNoApplication.companySelected = null
                            startActivity(MainActivity::class.java, true)
                            return@launch
                        }

                        handleErrorResponse(result.error)
                    }
                    ResultWrapper.InternetNotAvailable -> {
                        handleResponseError(ResultWrapper.InternetNotAvailable)
                    }
                    ResultWrapper.NetworkError -> {
                        handleResponseError(ResultWrapper.NetworkError)
                    }
                }
            }
            // Returning here keeps MainActivity from opening before the single-company request has
            // finished.
            return
        }

        startActivity(MainActivity::class.java, true)
    }

    private fun findCompanyWithId(id: Int, companyListData: CompanyListData): Company? {
        // Linear scan that returns the first company with a matching id, or null when none
        // matches.
        companyListData.listData!!.forEach {
            if (it.id == id) {
                return it
            }
        }

        return null
    }

    private fun openPasswordForgotten() {
        // Opens the forgot-password address from the build configuration in whichever app handles
        // a VIEW intent.
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(BuildConfig.forgotPasswordLink))
        startActivity(intent)
    }

    private fun openDriverAppDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.login_dialog_driver_app_title)
            .setMessage(R.string.login_dialog_driver_app_message)
            .setPositiveButton(R.string.login_dialog_driver_app_go_to) { _, _ ->
                goToDriverApp()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun goToDriverApp() {
        // Targets the launcher activity of the driver app by package. If that app is not
        // installed, startActivity throws and the catch opens the store instead.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(Constants.DRIVER_APP_PACKAGE_NAME)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            openPlayStore()
        }
    }

    /**
     * Safe to call from the IO coroutine because it posts to the main thread. FLAG_NOT_TOUCHABLE
     * blocks all touches on the window while a request runs.
     */
    private fun showLoadingAndDisableUi() {
        runOnUiThread {
            binding.loginLoading.visibility = View.VISIBLE
            binding.loginButtonLogin.visibility = View.GONE

            // Disable touch events
            window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun hideLoadingAndEnableUi() {
        runOnUiThread {
            binding.loginLoading.visibility = View.GONE
            binding.loginButtonLogin.visibility = View.VISIBLE

            // Every error path must reach this call, or the window stays untouchable after
            // showLoadingAndDisableUi.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
