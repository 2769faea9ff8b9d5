/*
 * Wraps the app's default SharedPreferences so that keys and values are stored as Base64 AES/GCM
 * ciphertext, with numbers and booleans written as encrypted strings. The constructor derives an
 * entry name by PBKDF2 from the package name and the device's ANDROID_ID, then reads or creates a
 * random AES key under that name. The key and the backing file live in companion fields shared by
 * every instance and by Editor. Reads encrypt the caller's key to find the entry and then decrypt
 * its value, while Editor encrypts both before passing them to the wrapped editor. An instance
 * must be constructed before any Editor is made or any value is read.
 */
package de.lorneno.manager.utils

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Base64
import android.util.Log
import androidx.preference.PreferenceManager
import java.nio.charset.Charset
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class SecurePreferences : SharedPreferences {
    companion object {
        /**
         * Shared by all instances: each constructor call replaces it, and each Editor takes its
         * wrapped editor from it.
         */
        private lateinit var sFile: SharedPreferences
        /**
         * Used both as the AES key and as the IV. If it is read before any constructor has run,
         * the access throws inside the try blocks of encrypt and decrypt, so they return null.
         */
        private lateinit var sKey: ByteArray

        @JvmStatic
        private fun encode(input: ByteArray): String {
            // No line breaks and no '=' padding; decode must use the same flags so that stored
            // strings round-trip.
            return Base64.encodeToString(input, Base64.NO_WRAP or Base64.NO_PADDING)
        }

        @JvmStatic
        private fun decode(input: String): ByteArray {
            return Base64.decode(input, Base64.NO_WRAP or Base64.NO_PADDING)
        }


        @JvmStatic
        @Throws(InvalidKeySpecException::class, NoSuchAlgorithmException::class)
        private fun generateAesKeyName(context: Context): String {
            // The password is the package name and the salt is the ANDROID_ID, so the derived name
            // is the same on every run on one device, which lets the constructor find the stored
            // key again.
            val password = context.packageName.toCharArray()
            var salt: ByteArray
            try {
                salt = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).toByteArray()
            } catch (e: Exception) {
                // Falls back to a fixed salt when the ANDROID_ID lookup throws, for instance when
                // getString returns null and toByteArray is then called on it.
                salt = "Roboelectric".toByteArray()
            }
            // 1000 iterations with 256-bit output: the 32 derived bytes encode to a 43-character
            // name without padding.
            val keySpec = PBEKeySpec(password, salt, 1000, 256)
            val keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            salt = keyFactory.generateSecret(keySpec)
                .encoded
            return encode(salt)
        }

        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        private fun generateAesKeyValue(): String {
            val random = SecureRandom()
            val generator = KeyGenerator.getInstance("AES")
            // Tries a 256-bit key first, then 192 and then 128 if the provider rejects the size; a
            // failure at 128 propagates to the constructor.
            try {
                generator.init(256, random)
            } catch (e: Exception) {
                try {
                    generator.init(192, random)
                } catch (e: Exception) {
                    generator.init(128, random)
                }

            }

            return encode(generator.generateKey()
                .encoded)
        }

        @JvmStatic
        private fun encrypt(cleartext: String?): String? {
            // Null and empty strings pass through unchanged, so an empty value is stored as empty
            // and read back as empty.
            if (cleartext == null || cleartext.isEmpty()) {
                return cleartext
            }
            try {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // The key bytes also serve as the IV, so the same cleartext always yields the same
                // ciphertext. getString and the other lookups rely on this to find an entry by
                // encrypting the caller's key again.
                cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(sKey, "AES"), IvParameterSpec(sKey))
                return encode(cipher.doFinal(cleartext.toByteArray(Charset.forName("UTF-8"))))
            } catch (e: Exception) {
                Log.w(SecurePreferences::class.java.name, "encrypt", e)
                // Any failure yields null; callers that apply !! to the result turn this into a
                // NullPointerException.
                return null
            }

        }

        @JvmStatic
        private fun decrypt(ciphertext: String?): String? {
            if (ciphertext == null || ciphertext.isEmpty()) {
                return ciphertext
            }
            try {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // GCM checks the tag in doFinal, so ciphertext made under another key, or text
                // that is not ciphertext, throws and yields null.
                cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(sKey, "AES"), IvParameterSpec(sKey))
                return String(cipher.doFinal(decode(ciphertext)))
            } catch (e: Exception) {
                Log.w(SecurePreferences::class.java.name, "decrypt", e)
                return null
            }

        }
    }

    constructor(context: Context) {
        // Overwrites the shared file and key, so every existing instance now uses what this call
        // sets.
        sFile = PreferenceManager.getDefaultSharedPreferences(context)
        try {
            val skn = generateAesKeyName(context)
            // The key entry is stored under the derived name as plain Base64, not through encrypt.
            // On first run it is absent, so a new key is generated and saved with apply.
            var skv: String? = sFile.getString(skn, null)
            if (skv == null) {
                skv = generateAesKeyValue()
                sFile.edit()
                    .putString(skn, skv)
                    .apply()
            }
            sKey = decode(skv)
        } catch (e: Exception) {
            // Any failure in derivation, key generation or decoding makes construction fail with
            // IllegalStateException.
            throw IllegalStateException(e)
        }

    }

    override fun getAll(): Map<String, String?> {
        val encryptedMap = sFile.all
        val decryptedMap = HashMap<String, String?>(encryptedMap.size)
        for ((key, value) in encryptedMap) {
            try {
                // Names that do not decrypt, such as the stored key entry, make decrypt return
                // null, so !! throws and the catch skips the entry. A string-set value is turned
                // into its list text, which does not decrypt, so that entry maps to null.
                decryptedMap[decrypt(key)!!] = decrypt(value.toString())
            } catch (e: Exception) {
            }

        }
        return decryptedMap
    }

    override fun getString(key: String,
                stringDefault: String?): String? {
        val encrypted = sFile.getString(encrypt(key), null)
        return if (encrypted != null) decrypt(encrypted) else stringDefault
    }

    override fun getStringSet(key: String,
                   stringSetDefault: Set<String>?): Set<String>? {
        // putStringSet encrypted each element on its own; an element that fails to decrypt throws
        // through !!.
        val encryptedSet = sFile.getStringSet(encrypt(key), null) ?:
            return stringSetDefault
        val decryptedSet = HashSet<String>(encryptedSet.size)
        for (encrypted in encryptedSet) {
            decryptedSet.add(decrypt(encrypted)!!)
        }
        return decryptedSet
    }

    @Throws(ClassCastException::class)
    override fun getInt(key: String, intDefault: Int): Int {
        // The Editor stores numbers as encrypted decimal text. A missing entry gives the default,
        // and text that does not parse is rethrown as ClassCastException, the type
        // SharedPreferences getters use for a wrong type.
        val encrypted = sFile.getString(encrypt(key), null) ?:
            return intDefault
        try {
            return Integer.parseInt(decrypt(encrypted)!!)
        } catch (nfe: NumberFormatException) {
            throw ClassCastException(nfe.message)
        }

    }

    @Throws(ClassCastException::class)
    override fun getLong(key: String, longDefault: Long): Long {
        // Uses the same scheme as getInt; a value written by putInt, e.g. "42", also parses here
        // because both store plain decimal text.
        val encrypted = sFile.getString(encrypt(key), null) ?: return longDefault
        try {
            return java.lang.Long.parseLong(decrypt(encrypted)!!)
        } catch (nfe: NumberFormatException) {
            throw ClassCastException(nfe.message)
        }

    }

    @Throws(ClassCastException::class)
    override fun getFloat(key: String, floatDefault: Float): Float {
        val encrypted = sFile.getString(encrypt(key), null) ?:
            return floatDefault
        try {
            // Parses the text written by Float.toString, e.g. 1.5 stored as "1.5".
            return java.lang.Float.parseFloat(decrypt(encrypted)!!)
        } catch (nfe: NumberFormatException) {
            throw ClassCastException(nfe.message)
        }

    }

    @Throws(ClassCastException::class)
    override fun getBoolean(key: String, booleanDefault: Boolean): Boolean {
        val encrypted = sFile.getString(encrypt(key), null) ?:
            return booleanDefault
        try {
            // parseBoolean gives true only for "true" in any letter case and false for anything
            // else, including a null from a failed decrypt, so once an entry exists the default is
            // not used.
            return java.lang.Boolean.parseBoolean(decrypt(encrypted))
        } catch (nfe: NumberFormatException) {
            throw ClassCastException(nfe.message)
        }

    }

    override operator fun contains(key: String): Boolean {
        // Encrypts the name the same way the Editor does, so it matches only entries written
        // through this class.
        return sFile.contains(encrypt(key))
    }

    override fun edit(): SecurePreferences.Editor {
        return Editor()
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // Listeners are registered on the backing file, so the key they receive is the encrypted
        // name.
        sFile.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sFile.unregisterOnSharedPreferenceChangeListener(listener)
    }

    class Editor : SharedPreferences.Editor {

        private val mEditor: SharedPreferences.Editor

        constructor() {
            // Takes its editor from the shared file when created, so a later constructor call does
            // not redirect an editor that already exists.
            mEditor = sFile.edit()
        }

        override fun putString(key: String,
                                value: String?): SharedPreferences.Editor {
            mEditor.putString(encrypt(key), encrypt(value))
            return this
        }

        override fun putStringSet(key: String,
                                   values: Set<String>?): SharedPreferences.Editor {
            // A null set throws here. Each element is encrypted separately, and the set is stored
            // under the encrypted name.
            val encryptedValues = HashSet<String?>(values!!.size)
            for (value in values) {
                encryptedValues.add(encrypt(value))
            }
            mEditor.putStringSet(encrypt(key), encryptedValues)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            // Numbers and booleans are written as encrypted strings, so the getters read them with
            // getString and parse the decrypted text.
            mEditor.putString(encrypt(key), encrypt(value.toString()))
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            mEditor.putString(encrypt(key), encrypt(value.toString()))
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            mEditor.putString(encrypt(key), encrypt(value.toString()))
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            mEditor.putString(encrypt(key), encrypt(value.toString()))
            return this
        }

        override fun remove(key: String): SharedPreferences.Editor {
            mEditor.remove(encrypt(key))
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            // Clears the whole backing file, including the plain key entry, so the next
            // constructor call generates and saves a new key.
            mEditor.clear()
            return this
        }

        override fun commit(): Boolean {
            // Both calls go to the wrapped editor: commit writes synchronously and reports
            // success, while apply writes in the background.
            return mEditor.commit()
        }

        override fun apply() {
            mEditor.apply()
        }
    }

}
