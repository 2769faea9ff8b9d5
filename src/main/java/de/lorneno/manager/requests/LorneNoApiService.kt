/*
 * Wraps a Retrofit client for the manager REST API behind two styles of call: suspend reads that
 * return a ResultWrapper, and POSTs that report through a LorneNoCallback. Every request passes
 * through a LorneNoInterceptor built from the optional login, and JSON is converted with the
 * application's shared Gson instance. Error bodies from both styles are turned into ErrorResponse
 * by the same parseError helper. Only the suspend reads check connectivity before sending; the
 * POSTs are enqueued directly.
 */
package de.lorneno.manager.requests

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.JsonParseException
import de.lorneno.manager.BuildConfig
import de.lorneno.manager.application.LorneNoApplication
import de.lorneno.manager.entities.ErrorResponse
import de.lorneno.manager.entities.Login
import de.lorneno.manager.entities.DriverQualificationRecord
import de.lorneno.manager.entities.RequestLicenseCheck
import de.lorneno.manager.requests.interfaces.LorneNoApi
import de.lorneno.manager.requests.interfaces.LorneNoCallback
import java.io.IOException
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Root for API calls. The paths in LorneNoApi are absolute, so only its scheme and host apply.
 */
var baseURL: String = BuildConfig.baseURL

/**
 * Calls the REST API, with HTTP Basic auth when a login is given.
 */
class LorneNoApiService(login: Login? = null) {

    /**
     * Built once per service instance and reads baseURL at that moment, so a different login or a
     * later change to baseURL needs a new LorneNoApiService.
     */
    private val api: LorneNoApi = Retrofit.Builder()
        .baseUrl(baseURL)
        .client(OkHttpClient.Builder().addInterceptor(LorneNoInterceptor(login)).build())
        .addConverterFactory(GsonConverterFactory.create(LorneNoApplication.gson))
        .build()
        .create(LorneNoApi::class.java)

    suspend fun config(context: Context) = call(context) { api.getConfig() }

    suspend fun getCompanies(context: Context, name: String?, offset: Int?, limit: Int?) =
        call(context) { api.getCompanies(name, offset, limit) }

    suspend fun getCompany(context: Context, companyId: Int) = call(context) { api.getCompany(companyId) }

    suspend fun getDrivers(
        context: Context,
        companyId: Int?,
        offset: Int?,
        limit: Int?,
        driverLicenseNumber: String?,
        recognizedLicenseNumber: String?
    ) = call(context) {
        api.getDrivers(companyId, offset, limit, driverLicenseNumber, recognizedLicenseNumber)
    }

    fun postLicenseCheck(request: RequestLicenseCheck, callback: LorneNoCallback<Boolean>) =
        enqueue(api.postLicenseCheck(request), callback)

    fun postDriverQualification(driverId: Int, record: DriverQualificationRecord, callback: LorneNoCallback<Boolean>) =
        enqueue(api.postDriverQualification(driverId, record), callback)

    /**
     * Without a connection no request is sent. An error answer gives its ErrorResponse, or null
     * when its body holds none.
     */
    private suspend fun <T> call(context: Context, request: suspend () -> T): ResultWrapper<T> {
        // Returning here means the request lambda is never invoked, so nothing is sent while
        // offline.
        if (!isInternetAvailable(context)) {
            return ResultWrapper.InternetNotAvailable
        }
        return try {
            ResultWrapper.Success(request())
        } catch (e: HttpException) {
            ResultWrapper.GenericError(parseError(e.response()?.errorBody()?.string()))
        } catch (e: IOException) {
            ResultWrapper.NetworkError
        }
    }

    /**
     * Any 2xx status reports true, whatever the body; the callback is never given false, so
     * failures reach the caller only through onError.
     */
    private fun enqueue(call: Call<Void>, callback: LorneNoCallback<Boolean>) {
        call.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    callback.onResponse(true)
                } else {
                    callback.onError(parseError(response.errorBody()?.string()))
                }
            }

            // Runs for network failures and for exceptions raised while processing the call,
            // including an IOException rethrown by the interceptor; no error body exists, so null
            // is passed.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                callback.onError(null)
            }
        })
    }

    /**
     * Gson returns null for a null body; malformed JSON is caught and also yields null.
     */
    private fun parseError(body: String?): ErrorResponse? = try {
        LorneNoApplication.gson.fromJson(body, ErrorResponse::class.java)
    } catch (e: JsonParseException) {
        null
    }

    @Suppress("DEPRECATION")
    private fun isInternetAvailable(context: Context): Boolean {
        // activeNetworkInfo is null when no network is active, and the == true comparison turns
        // that into false.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
