/*
 * Runs one of three actions picked by an integer kind, exposed as a zero-argument function:
 * finishing the hosting Activity, opening cast settings, or returning the cache directory.
 */
package app.session

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent

class ContextAction(private val context: Context, private val kind: Int) : () -> Any {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                var ctx: Context? = context
                // Walks down through baseContext until an Activity is found; reaching a context
                // that is not a wrapper ends the loop without finishing anything.
                while (ctx is ContextWrapper) {
                    if (ctx is Activity) {
                        ctx.finish()
                        break
                    } else {
                        ctx = ctx.baseContext
                    }
                }
            }
            // A failure to start the settings screen is swallowed, and the call still returns
            // Unit.
            1 -> runCatching {
                context.startActivity(
                    Intent("android.settings.CAST_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            else -> {
                val dir = context.cacheDir
                if (dir == null) throw IllegalStateException("cacheDir == null")
                dir.mkdirs()
                return dir
            }
        }
        return Unit
    }
}
