/*
 * Checks app rules that need no full screen flow: license number search and letter fixes in Tools,
 * the Gson DateTime format, SecurePreferences, the request interceptor, and how LorneNoApiService
 * maps answers and failures to results or callback calls. The API tests first talk to the test
 * server. For the network failure cases they then switch the global baseURL to an unreachable
 * address.
 */
package de.lorneno.manager

import android.content.Context
import android.net.ConnectivityManager
import androidx.preference.PreferenceManager
import de.lorneno.manager.application.LorneNoApplication
import de.lorneno.manager.entities.ErrorResponse
import de.lorneno.manager.entities.Login
import de.lorneno.manager.entities.RequestLicenseCheck
import de.lorneno.manager.requests.LorneNoApiService
import de.lorneno.manager.requests.LorneNoInterceptor
import de.lorneno.manager.requests.ResultWrapper
import de.lorneno.manager.requests.baseURL
import de.lorneno.manager.requests.interfaces.LorneNoCallback
import de.lorneno.manager.utils.SecurePreferences
import de.lorneno.manager.utils.Tools
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RulesTest : AppTest() {

    @Test
    fun licenceNumbersNeedTheirCheckDigit() {
        // The number is found inside surrounding text. A changed digit or a missing last character
        // gives null.
        assertEquals("K28M4735T72", Tools.searchForValidLicenseNumber("Nr. K28M4735T72 5."))
        assertNull(Tools.searchForValidLicenseNumber("K28M4735T82"))
        assertNull(Tools.searchForValidLicenseNumber("K28M4735T7"))
    }

    @Test
    fun misreadLettersAreFixed() {
        // Each read has a digit where a letter belongs, and the expected number has the letter
        // that digit was taken for: 6 for G, 1 for I, 3 for J, 0 for O and 8 for B.
        val fixes = mapOf(
            "6K7M2P4R9X4" to "GK7M2P4R9X4",
            "1K7M2P4R964" to "IK7M2P4R964",
            "3K7M2P4R944" to "JK7M2P4R944",
            "0K7M2P4R954" to "OK7M2P4R954",
            "MK782P489X4" to "MK7B2P4B9X4",
        )
        fixes.forEach { (read, number) -> assertEquals(number, Tools.searchForValidLicenseNumber(read)) }
    }

    @Test
    fun datesReadBothPatternsAndTheEmptyString() {
        val gson = LorneNoApplication.gson
        // Both the plain pattern and the one with milliseconds and zone offset are parsed. 08:05
        // at +0100 is 07:05 UTC, so the millis are compared rather than the fields.
        assertEquals(DateTime(2020, 1, 31, 8, 5, 9), gson.fromJson("\"2020-01-31T08:05:09\"", DateTime::class.java))
        val withZone = gson.fromJson("\"2020-01-31T08:05:09.123+0100\"", DateTime::class.java)
        assertEquals(DateTime(2020, 1, 31, 7, 5, 9, 123, DateTimeZone.UTC).millis, withZone.millis)
        // An empty string reads as null rather than causing an exception.
        assertNull(gson.fromJson("\"\"", DateTime::class.java))
        // Writing uses the plain pattern, so the 500 ms are dropped.
        assertEquals("\"2020-01-31T08:05:09\"", gson.toJson(DateTime(2020, 1, 31, 8, 5, 9, 500)))
    }

    @Test
    fun securePreferencesRoundTripEncrypted() {
        // Values of four types are written in one commit and then read back through a new
        // instance.
        SecurePreferences(app).edit()
            .putString("name", "Erika").putInt("count", 7).putBoolean("auto", true)
            .putStringSet("set", setOf("a", "b")).commit()
        val again = SecurePreferences(app)
        assertEquals("Erika", again.getString("name", null))
        assertEquals(7, again.getInt("count", 0))
        assertEquals(true, again.getBoolean("auto", false))
        assertEquals(setOf("a", "b"), again.getStringSet("set", null))
        assertEquals("none", again.getString("missing", "none"))
        // The default preferences must hold neither the key nor the value as plain text.
        val stored = PreferenceManager.getDefaultSharedPreferences(app).all
        assertFalse(stored.containsKey("name") || stored.values.any { it.toString().contains("Erika") })
    }

    @Test
    fun theInterceptorSignsWithBasicAuth() {
        // Sends one request through the interceptor under test, then through a second interceptor
        // that records the request as changed and answers locally with 200. The request never
        // reaches the server.
        fun send(login: Login?): Pair<Request, String> {
            var seen: Request? = null
            val client = OkHttpClient.Builder().addInterceptor(LorneNoInterceptor(login)).addInterceptor { chain ->
                seen = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), "{\"maxCount\":1}")).build()
            }.build()
            val body = client.newCall(Request.Builder().url(server.url).build()).execute().body()!!.string()
            return seen!! to body
        }
        val (signed, body) = send(Login("a", "b"))
        // A login adds a Basic Authorization header and the body passes through unchanged. Without
        // a login, no header is added.
        assertEquals("Basic YTpi", signed.header("Authorization"))
        assertEquals("{\"maxCount\":1}", body)
        assertNull(send(null).first.header("Authorization"))
    }

    @Test
    fun apiErrorsMapToResults() = runBlocking {
        // A wrong password gives a generic error with no error body, while asking for company 5
        // gives a 403 error.
        assertEquals(ResultWrapper.GenericError(null), LorneNoApiService(Login("einzel", "falsch")).getCompanies(app, null, 0, 20))
        val forbidden = LorneNoApiService(Login("einzel", "einzel123")).getCompany(app, 5) as ResultWrapper.GenericError
        assertEquals(403, forbidden.error!!.errorCode)

        // With no active network the result is InternetNotAvailable. The network info is then
        // restored so the next call can try the address.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertEquals(ResultWrapper.InternetNotAvailable, LorneNoApiService().config(app))
        shadowOf(connectivity).setActiveNetworkInfo(network)

        // With a network but an unreachable address, the result is NetworkError.
        baseURL = unreachableUrl()
        assertEquals(ResultWrapper.NetworkError, LorneNoApiService().config(app))
    }

    @Test
    fun postsReportErrorAnswersAndFailures() {
        val errors = mutableListOf<ErrorResponse?>()
        // The callback fails the test on success and records every error, so the list size shows
        // how many answers have arrived.
        val callback = object : LorneNoCallback<Boolean> {
            override fun onResponse(response: Boolean) = throw AssertionError("no success expected")
            override fun onError(error: ErrorResponse?) {
                errors.add(error)
            }
        }
        // Driver 999 gets a 404 answer, and the error passed to the callback carries that code.
        LorneNoApiService(Login("einzel", "einzel123")).postLicenseCheck(RequestLicenseCheck(999, "Erika Mustermann"), callback)
        waitFor("the error answer") { errors.size == 1 }
        assertEquals(404, errors[0]!!.errorCode)

        // An unreachable server reaches onError with null, as there is no answer to read.
        baseURL = unreachableUrl()
        LorneNoApiService(Login("einzel", "einzel123")).postLicenseCheck(RequestLicenseCheck(101, "Erika Mustermann"), callback)
        waitFor("the failure") { errors.size == 2 }
        assertNull(errors[1])
    }
}
