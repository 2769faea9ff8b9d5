/*
 * Shared base for the app's screens, giving subclasses navigation, error routing, dialogs and a
 * Gson instance for passing objects between screens as JSON. Failed requests come in through
 * handleErrorResponse or handleResponseError. Both map the failure to an ErrorState and send it
 * through openErrorState, which opens ErrorStateActivity on top of the current screen. The other
 * helpers are independent and can be called in any order from a subclass.
 */
package de.lorneno.manager.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.lorneno.manager.R
import de.lorneno.manager.application.LorneNoApplication
import de.lorneno.manager.entities.ErrorResponse
import de.lorneno.manager.enums.ErrorState
import de.lorneno.manager.requests.ResultWrapper
import de.lorneno.manager.utils.Constants
import de.lorneno.manager.utils.DateTimeConverter
import io.sentry.Sentry
import org.joda.time.DateTime
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    /**
     * The DateTime adapter lets Joda DateTime fields survive the JSON round trip that subclasses
     * use for intent extras.
     */
    protected val gson: Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeConverter())
        .create()
    /**
     * Cast fails if the manifest application class is not LorneNoApplication.
     */
    val lorneNoApplication
        get() = (application as LorneNoApplication)

    /**
     * If finish is true, the current activity is removed from the back stack after the new one is
     * started.
     */
    protected fun startActivity(clazz: Class<*>, finish: Boolean) {
        startActivity(Intent(this, clazz))
        if (finish) {
            finish()
        }
    }

    /**
     * Asks for confirmation first. "Yes" opens MainActivity and finishes this screen. "No" has no
     * listener, so the dialog just closes.
     */
    protected fun abortQualificationRecord() {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.process_cancel)
            .setPositiveButton(R.string.yes) { dialog, which ->
                startActivity(MainActivity::class.java, true)
            }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    /**
     * Tries the store URI first. If no installed app can handle it, the browser URL is opened
     * instead. The fallback call is not wrapped in its own try.
     */
    protected fun openPlayStore() {
        val intent = Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse(Constants.DRIVER_APP_MARKET))
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val browserIntent = Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse(Constants.DRIVER_APP_MARKET_BROWSER))
            startActivity(browserIntent)
        }
    }

    /**
     * A null response, or a null errorCode, falls to the else branch. There the message is
     * reported to Sentry only when it is non-null, so a null response opens GeneralError with
     * nothing reported.
     */
    fun handleErrorResponse(errorResponse: ErrorResponse?) {
        when (errorResponse?.errorCode) {
            404 -> {
                // apply keeps the same login object and only clears its password. A null login
                // stays null.
                lorneNoApplication.login = lorneNoApplication.login?.apply { password = null }
                openErrorState(ErrorState.GeneralError)
            }
            503 -> openErrorState(ErrorState.Maintenance)
            410 -> openErrorState(ErrorState.VersionNoLongerSupported)
            else -> {
                errorResponse?.message?.let { Sentry.captureMessage(it) }
                openErrorState(ErrorState.GeneralError)
            }
        }
    }

    /**
     * Only two failure kinds get a specific state. Any other wrapper value, including a non-error
     * one, opens GeneralError.
     */
    fun <T> handleResponseError(response: ResultWrapper<T>) {
        if (response is ResultWrapper.NetworkError) {
            openErrorState(ErrorState.NetworkError)
        } else if (response == ResultWrapper.InternetNotAvailable) {
            openErrorState(ErrorState.InternetNotAvailable)
        } else {
            openErrorState(ErrorState.GeneralError)
        }
    }

    protected fun restartApp() {
        this.startActivity(LoginActivity::class.java, true)
    }

    /**
     * The current activity is not finished, so leaving the error screen with back returns here.
     */
    fun openErrorState(errorState: ErrorState) {
        val intent = Intent(this, ErrorStateActivity::class.java)
        intent.putExtra("errorState", errorState)
        startActivity(intent)
    }

    /**
     * Falls back to the focused view. If there is neither, nothing happens.
     */
    protected fun hideKeyboard(view: View? = null) {
        val currentView: View? = view ?: currentFocus
        if (currentView != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentView.windowToken, 0)
        }
    }

    /**
     * Title, message and button labels are string resource ids. Any part left null is omitted from
     * the dialog.
     */
    protected fun showDialog(
        title: Int?=null,
        message: Int?=null,
        positiveButton: Int?=null,
        positiveButtonAction: ((DialogInterface) -> Unit)?=null,
        negativeButton: Int?=null,
        negativeButtonAction: ((DialogInterface) -> Unit)?=null,
    ) {
        val builder = MaterialAlertDialogBuilder(this)
        if (title !== null)
            builder.setTitle(title)
        if (message !== null)
            builder.setMessage(message)
        if (positiveButton !== null) {
            // The click listener's button index is dropped, and the action receives only the
            // dialog.
            if (positiveButtonAction !== null) {
                builder.setPositiveButton(positiveButton) { dialog, _ ->
                    positiveButtonAction(dialog)
                }
            } else {
                builder.setPositiveButton(positiveButton) { dialog, _ ->
                    dialog.dismiss()
                }
            }
        }
        if (negativeButton !== null) {
            if (negativeButtonAction !== null) {
                builder.setNegativeButton(negativeButton) { dialog, _ ->
                    negativeButtonAction(dialog)
                }
            } else {
                builder.setNegativeButton(negativeButton) { dialog, _ ->
                    dialog.dismiss()
                }
            }
        }
        builder.show()
    }
}
