/*
 * Keeps an AES key inside the Android Keystore and uses it to encrypt a string into private shared
 * preferences. The constructor creates the key under a fixed alias only when that alias is absent,
 * so later instances reuse the same key. encryptAndStore then loads that key, encrypts with
 * AES-GCM and saves the IV and the ciphertext as two Base64 strings, replacing any earlier pair.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import java.security.KeyStore

import javax.crypto.Cipher
import javax.crypto.KeyGenerator

class ShaparakKeyStore(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("secure_shaparak_prefs", Context.MODE_PRIVATE)
    private val keyAlias = "ZigapShaparakKeyAlias"
    private val keystoreProvider = "AndroidKeyStore"
    private val transformation = "AES/GCM/NoPadding" // Authenticated encryption


    init {
        val keyStore = KeyStore.getInstance(keystoreProvider)
        keyStore.load(null)
        // Generation is skipped when the alias already exists, so ciphertext saved earlier can
        // still be decrypted across app starts.
        if (!keyStore.containsAlias(keyAlias)) {
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keystoreProvider)
            val spec = KeyGenParameterSpec.Builder(keyAlias,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
            keyGenerator.init(spec)
            keyGenerator.generateKey()
        }
    }

    fun encryptAndStore(rawKey: String) {
        try {
            val cipher = Cipher.getInstance(transformation)
            val keyStore = KeyStore.getInstance(keystoreProvider)
            keyStore.load(null)
            val entry = keyStore.getEntry(keyAlias, null) as KeyStore.SecretKeyEntry
            val key = entry.secretKey

            // No IV is passed here, so the cipher picks a fresh one for this call. Decrypting
            // later needs that exact IV together with the key.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            val iv = cipher.iv // Important: IV must be stored alongside the ciphertext
            val encryptedData = cipher.doFinal(rawKey.toByteArray(Charsets.UTF_8))

            // Encode to Base64 for safe storage
            val ivString = Base64.encodeToString(iv, Base64.DEFAULT)
            val dataString = Base64.encodeToString(encryptedData, Base64.DEFAULT)

            prefs.edit()
                .putString("KEY_IV", ivString)
                .putString("KEY_DATA", dataString)
                .apply()

        } catch (e: Exception) {
            // Any failure is only printed. The preferences are written last, so a failure leaves
            // the previously stored pair as it was.
            e.printStackTrace()
        }
    }
}
