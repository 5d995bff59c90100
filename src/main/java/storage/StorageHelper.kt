package storage

import android.content.Context
import crypto.CredentialStore

/** Ponte: apaga o arquivo das preferencias cifradas (Context.deleteSharedPreferences, API 24+). */
object StorageHelper {
    /**
     * The platform's result passes through unchanged; the file name is CredentialStore.FILE.
     */
    fun deleteSecurePrefs(context: Context): Boolean = context.deleteSharedPreferences(CredentialStore.FILE)
}
