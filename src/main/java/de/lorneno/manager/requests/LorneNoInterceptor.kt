/*
 * Rewrites each outgoing request and buffers each incoming response for the API client. It adds
 * JSON content type, language and optional Basic auth headers, replaces any request body with a
 * text copy of itself, and after the call reads a response body below status 500 fully into a
 * string. That string is logged and wrapped in a fresh body, so Retrofit's converter can still
 * read it after the interceptor has consumed the original.
 */
package de.lorneno.manager.requests

import android.util.Base64
import android.util.Log

import de.lorneno.manager.entities.Login

import java.io.IOException
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer

class LorneNoInterceptor(private val login: Login? = null) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d("Interceptor", "intercept start ${request.url()}")
        // Language code of the default locale, e.g. "de" for a German locale.
        val lang = Locale.getDefault().language
        val builder = request.newBuilder()
        builder.addHeader("Content-Type", "application/json")
        builder.addHeader("Accept-Language", lang)

        login?.let {
            val credentials = String.format("%s:%s", it.username, it.password)
            // For username "a" and password "b" the credentials are "a:b" and the header is "Basic
            // YTpi"; NO_WRAP keeps the encoded value on one line, as a header value needs.
            val auth = "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
            builder.addHeader("Authorization", auth)
        }

        // The body is serialized to UTF-8 text and re-created with the same method, so POST
        // payloads reach the server with unchanged content.
        if(request.body() != null){
            val bodyString = bodyToString(request.body())
            builder.method(request.method(), RequestBody.create(MediaType.parse("text"), bodyString))
        }

        val signedRequest = builder.build()
        Log.d("Interceptor", "start uploading")
        var response = chain.proceed(signedRequest)
        try {
            // string() consumes and closes the original body, so the response must be rebuilt with
            // a new body afterwards; status 500 and above skip this and pass through unread.
            if (response.body() != null && response.code() < 500) {
                val string = response.body()!!.string()
                if (string.isNotEmpty()) {
                    Log.d("BodyString", string)
                    response = response.newBuilder().body(ResponseBody.create(MediaType.parse("text"), string)).build()
                } else {
                    response = response.newBuilder().body(ResponseBody.create(MediaType.parse("text"), "")).build()
                }
            }
        } catch (e: Exception) {
            // Only an IOException propagates; any other exception is logged and the response keeps
            // its last assigned value.
            e.printStackTrace()
            // A body that could not be read whole is not passed on as if it were.
            if (e is IOException) throw e
        }
        Log.d("Interceptor", "intercept end ${signedRequest.url()}")
        return response
    }

    /**
     * A null body gives an empty string, and an IOException while writing gives the fixed fallback
     * text, which is then sent as the body.
     */
    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            request?.writeTo(buffer) ?: return ""
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }

    }
}
