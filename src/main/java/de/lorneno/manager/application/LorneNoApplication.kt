/*
 * Keeps the app's session and selection state in SecurePreferences, which is created on first use.
 * Each property's getter ignores its backing field and reloads from storage on every read. Each
 * setter stores the field and writes the value at once, with objects serialized as JSON by the
 * shared Gson. Keys for the selected company and the inspector end in the current login's
 * username, so they are kept per user and change meaning when login changes. With no login, that
 * suffix is the text null.
 */
package de.lorneno.manager.application

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.lorneno.manager.entities.Company
import de.lorneno.manager.entities.CompanyListData
import de.lorneno.manager.entities.Config
import de.lorneno.manager.entities.Driver
import de.lorneno.manager.entities.Login
import de.lorneno.manager.utils.DateTimeConverter
import de.lorneno.manager.utils.SecurePreferences
import org.joda.time.DateTime

class LorneNoApplication : Application() {
    /**
     * Backing cache for securePreferences; it stays null until the first access.
     */
    private var _securePreferences: SecurePreferences? = null
    var config: Config? = null
        get() {
            // Reads storage each time, so a value written elsewhere under the same key is seen;
            // the field set below is never read back.
            return loadConfig()
        }
        set(value) {
            field = value
            saveConfig(value)
        }

    private fun saveConfig(config: Config?) {
        val editor = securePreferences.edit()
        // Stored as JSON; a null config is written as the JSON null literal.
        editor.putString("config", gson.toJson(config)).commit()
    }

    private fun loadConfig(): Config? {
        val configJson = securePreferences.getString("config", "")
        var result: Config? = null

        try {
            result = gson.fromJson(configJson, Config::class.java)
        } catch (e: Exception) {}
        return result
    }

    var autoLogin: Boolean = false
        get() {
            return loadAutoLogin()
        }
        set(value) {
            field = value
            saveAutoLogin(value)
        }

    private fun saveAutoLogin(autoLogin: Boolean) {
        val editor = securePreferences.edit()
        editor.putBoolean("autoLogin", autoLogin).commit()
    }

    private fun loadAutoLogin(): Boolean {
        // False when the flag was never saved.
        return securePreferences.getBoolean("autoLogin", false)
    }

    var login : Login? = null
        get() {
            return loadLogin()
        }
        set(value) {
            field = value
            saveLogin(value)
        }

    private fun saveLogin(login: Login?) {
        val editor = securePreferences.edit()
        editor.putString("login", gson.toJson(login)).commit()
    }

    private fun loadLogin(): Login? {
        val result = securePreferences.getString("login", "")
        var login : Login? = null

        try {
            login = gson.fromJson(result, Login::class.java)
        } catch (e : java.lang.Exception) {}

        return login
    }

    var companySelected : Company? = null
        get() {
            return loadCompanySelected()
        }
        set(value) {
            field = value
            saveCompanySelected(value)
        }

    private fun saveCompanySelected(companySelected: Company?) {
        securePreferences.edit().apply {
            // The key depends on the current login, so set login before selecting a company, or
            // the entry is filed under the username suffix null.
            putString("companySelected${login?.username}", gson.toJson(companySelected)).commit()
        }
    }

    private fun loadCompanySelected(): Company? {
        // Looks up the company for whoever is logged in now; another user's selection is not
        // returned.
        val result = securePreferences.getString("companySelected${login?.username}", "")
        var company : Company? = null

        try {
            company = gson.fromJson(result, Company::class.java)
        } catch (e: Exception) {}

        return company
    }

    var companyListData : CompanyListData? = null
        get() {
            return loadCompanyListData()
        }
        set(value) {
            field = value
            saveCompanyListData(value)
        }

    private fun saveCompanyListData(companyListData: CompanyListData?) {
        val editor = securePreferences.edit()
        editor.putString("companyListData", gson.toJson(companyListData)).commit()
    }

    private fun loadCompanyListData(): CompanyListData? {
        val result = securePreferences.getString("companyListData", "")
        var companyListData : CompanyListData? = null

        try {
            companyListData = gson.fromJson(result, CompanyListData::class.java)
        } catch (e : java.lang.Exception) {}

        return companyListData
    }

    var driverFound : Driver? = null
        get() {
            return loadDriverFound()
        }
        set(value) {
            field = value
            saveDriverFound(value)
        }

    private fun saveDriverFound(driverFound: Driver?) {
        securePreferences.edit().apply {
            // Unlike the company selection, the found driver uses one key shared by all users.
            putString("driverFound", gson.toJson(driverFound)).commit()
        }
    }

    private fun loadDriverFound(): Driver? {
        val result = securePreferences.getString("driverFound", "")
        var driver : Driver? = null

        try {
            driver = gson.fromJson(result, Driver::class.java)
        } catch (e: Exception) {}

        return driver
    }

    var inspector : String? = null
        get() {
            return loadInspector()
        }
        set(value) {
            field = value
            saveInspector(value)
        }

    private fun saveInspector(inspector: String?) {
        val editor = securePreferences.edit()
        editor.putString("inspector${login?.username}", inspector).commit()
    }

    private fun loadInspector(): String? {
        // Passes an empty default rather than null for when this user has no inspector stored.
        return securePreferences.getString("inspector${login?.username}", "")
    }

    private val securePreferences: SecurePreferences
        get() {
            if (_securePreferences == null) {
                _securePreferences = SecurePreferences(this)
            }
            // The branch above has just assigned the field if it was null, so the assertion holds.
            return _securePreferences!!
        }


    companion object {
        /**
         * Shared by all properties; the adapter lets joda DateTime values in the entities convert
         * to and from JSON.
         */
        val gson: Gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeConverter()).create()
    }
}
