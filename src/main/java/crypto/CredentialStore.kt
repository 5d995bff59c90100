package crypto

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

// Ponte: androidx.security.crypto sob os nomes que o app usa.

object CredentialMasterKey {
    val defaultSpec: KeyGenParameterSpec get() = MasterKeys.AES256_GCM_SPEC

    fun getOrCreate(spec: KeyGenParameterSpec): String = MasterKeys.getOrCreate(spec)
}

/** As preferencias cifradas do app (EncryptedSharedPreferences no arquivo [FILE]). */
class CredentialStore(prefs: SharedPreferences) : SharedPreferences by prefs {
    companion object {
        const val FILE = "sybeto_secure"

        fun create(masterKeyAlias: String, context: Context, keyScheme: EncryptedSharedPreferences.PrefKeyEncryptionScheme, valueScheme: EncryptedSharedPreferences.PrefValueEncryptionScheme): CredentialStore =
            CredentialStore(EncryptedSharedPreferences.create(FILE, masterKeyAlias, context, keyScheme, valueScheme))
    }
}
