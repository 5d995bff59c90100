package app.license

import android.content.Context
import com.sybeto.app.core.DiagnosticReportJob
import kotlinx.coroutines.coroutineScope

/** O relatorio de [DiagnosticReportJob], montado e enviado numa chamada. */
suspend fun DiagnosticReportJob.Companion.send(token: String, context: Context, motivo: String, auto: Boolean): Boolean =
    coroutineScope { DiagnosticReportJob(token, context, motivo, auto)(this) }
