/*
 * Reads AppState.expDate as Unix seconds and converts it to whole days left. The result is
 * published to a Compose state at most once per calendar day, and only when 1 to 7 days remain.
 */
package app.session

import android.content.Context
import androidx.compose.runtime.MutableState
import com.sybeto.app.core.AppState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExpiryDaysCalculator(
    private val context: Context,
    private val daysState: MutableState<Int?>,
) {

    suspend fun calculate() {
        val expDate = AppState.expDate
        val daysLeft: Int? = if (expDate != null) {
            // A non-numeric expiry string yields null, so no warning is shown.
            val expTs = expDate.trim().toString().toLongOrNull()
            if (expTs != null) {
                val diff = expTs - System.currentTimeMillis() / 1000
                // Partial days round up: 90000 seconds is 1.04 days, which gives 2; a date already
                // past gives 0.
                if (diff <= 0) 0 else Math.ceil(diff / 86400.0).toInt()
            } else {
                null
            }
        } else {
            null
        }
        if (daysLeft != null && daysLeft in 1..7) {
            val prefs = context.getSharedPreferences("sybeto_device", Context.MODE_PRIVATE)
            // The day key follows the device's default locale and time zone.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val lastShown = prefs.getString("expiry_warn_day", "")
            // Saving the day before setting the state limits the warning to once per day, even
            // across restarts.
            if (lastShown != today) {
                prefs.edit().putString("expiry_warn_day", today).apply()
                daysState.value = daysLeft
            }
        }
    }
}
