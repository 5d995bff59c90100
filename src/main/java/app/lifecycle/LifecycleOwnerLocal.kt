/*
 * Picks the CompositionLocal for LifecycleOwner: the Compose UI module's local, found by
 * reflection, or else a new static local whose default throws via NoLocalLifecycleOwner.
 */
package app.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

internal object LifecycleOwnerLocal {
    // uses the UI module's local when it exists and is not deprecated
    internal val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> = runCatching {
        // Any failure to load the class, or to find or invoke the getter, is caught by runCatching
        // and becomes null, so that case falls back too.
        LifecycleOwner::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalLifecycleOwner")
            .takeIf { method ->
                method.annotations.none { annotation ->
                    annotation is Deprecated
                }
            }
            ?.invoke(null)
    }.getOrNull() as? ProvidableCompositionLocal<LifecycleOwner>
        ?: staticCompositionLocalOf<LifecycleOwner>(NoLocalLifecycleOwner)
}
