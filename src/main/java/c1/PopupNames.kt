package c1

import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy

/** PopupProperties(...); securePolicy comes as the enum's ordinal + 1 (R8's unboxed enum). */
fun x(
    focusable: Boolean, dismissOnBackPress: Boolean, dismissOnClickOutside: Boolean, securePolicy: Int,
    excludeFromSystemGesture: Boolean, clippingEnabled: Boolean,
): PopupProperties = PopupProperties(
    focusable, dismissOnBackPress, dismissOnClickOutside, SecureFlagPolicy.entries[securePolicy - 1],
    excludeFromSystemGesture, clippingEnabled,
)
