/*
 * Declares the manager REST endpoints for Retrofit: reads are suspend functions returning parsed
 * entities, and writes are POSTs returning Call<Void> for enqueueing. Each path starts with "/",
 * so it resolves against the scheme and host of baseURL only, dropping any path that baseURL
 * carries.
 */
package de.lorneno.manager.requests.interfaces

import de.lorneno.manager.entities.Company
import de.lorneno.manager.entities.CompanyListData
import de.lorneno.manager.entities.Config
import de.lorneno.manager.entities.DriverListData
import de.lorneno.manager.entities.DriverQualificationRecord
import de.lorneno.manager.entities.RequestLicenseCheck

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface LorneNoApi {

    /**
     * A null query argument is left out of the URL, e.g. getCompanies(null, 0, 20) requests
     * "?offset=0&limit=20".
     */
    @GET("/rest/app/manager/companies")
    suspend fun getCompanies(@Query("name") company: String?, @Query("offset") offset: Int?, @Query("limit") limit: Int?): CompanyListData

    @GET("/rest/app/manager/companies/{companyId}")
    suspend fun getCompany(@Path("companyId") companyId: Int): Company

    @GET("/rest/app/manager/config")
    suspend fun getConfig(): Config

    /**
     * Every filter is nullable, so any combination of them can be sent, including none.
     */
    @GET("/rest/app/manager/drivers")
    suspend fun getDrivers(@Query("companyId") companyId: Int?, @Query("offset") offset: Int?, @Query("limit") limit: Int?, @Query("driverLicenseNumber") driverLicenseNumber: String?, @Query("recognizedLicenseNumber") recognizedLicenseNumber: String?): DriverListData

    /**
     * Call<Void> discards the response body; only the status decides success.
     */
    @POST("/rest/app/manager/licenseChecks")
    fun postLicenseCheck(@Body requestLicenseCheck: RequestLicenseCheck?): Call<Void>

    @POST("/rest/app/manager/drivers/{driverId}/driverQualification")
    fun postDriverQualification(@Path("driverId") driverId: Int, @Body requestDriverQualification: DriverQualificationRecord?): Call<Void>
}
