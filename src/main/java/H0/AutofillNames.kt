package H0

import android.view.View
import android.view.autofill.AutofillId
import androidx.core.view.autofill.AutofillIdCompat

/** AutofillIdCompat of a platform AutofillId (the class's own constructor is private). */
fun <I : AutofillId> a_2(id: I): AutofillIdCompat = AutofillIdCompat.toAutofillIdCompat(id)

object f_2 {
    /** View.getAutofillId (API 26). */
    @JvmStatic fun a(view: View): AutofillId = view.autofillId
}
