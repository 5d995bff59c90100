package app.ui.browse

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

/** Written as `scope.d = block`: ScopeUpdateScope.updateScope (restart lambdas written in Java are raw Function2). */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("updateScope is write-only")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** BoxScope.align on the empty modifier. */
fun androidx.compose.foundation.layout.BoxScope.a(alignment: androidx.compose.ui.Alignment): androidx.compose.ui.Modifier =
    androidx.compose.ui.Modifier.align(alignment)


// Lifecycle / ViewModel members as called.

// ParsableByteArray members as called.


// ExifInterface's attribute lookup (its ExifAttribute class is private): c = the attribute's text, e = its int value.
fun androidx.exifinterface.media.ExifInterface.c(tag: String): String? = getAttribute(tag)
/** The byte order that ExifAttribute.getIntValue takes; getAttribute has already applied it. */
val androidx.exifinterface.media.ExifInterface.f: java.nio.ByteOrder? get() = null
fun String.e(@Suppress("UNUSED_PARAMETER") byteOrder: java.nio.ByteOrder?): Int = toInt()

// Drawing members as called by createHandleImage.
val androidx.compose.ui.graphics.drawscope.CanvasDrawScope.c: n0.DrawParamsAccess get() = n0.DrawParamsAccess(this)
private val DRAW_CONTEXT_SIZE = java.lang.invoke.MethodHandles.lookup().findVirtual(
    androidx.compose.ui.graphics.drawscope.DrawContext::class.java, "getSize-NH-jbRc", java.lang.invoke.MethodType.methodType(Long::class.java),
)
/** DrawContext.size as its packed value. */
fun androidx.compose.ui.graphics.drawscope.DrawContext.f0(): Long = app.bridge.Lowered.call(DRAW_CONTEXT_SIZE, this) as Long
/** CacheDrawScope's cacheParams is internal; the scope itself gives the same layoutDirection. */
val androidx.compose.ui.draw.CacheDrawScope.c: androidx.compose.ui.draw.CacheDrawScope get() = this

// TextFieldValue members as called by toExtractedText.
private val TEXT_RANGE = java.lang.invoke.MethodHandles.lookup().findVirtual(
    androidx.compose.ui.text.TextRange::class.java, "unbox-impl", java.lang.invoke.MethodType.methodType(Long::class.java),
)
/** TextFieldValue.selection as its packed value. */
val androidx.compose.ui.text.input.TextFieldValue.b: Long get() = app.bridge.Lowered.call(TEXT_RANGE, selection) as Long

/** SaveableStateHolder.SaveableStateProvider(key, content). */
fun androidx.compose.runtime.saveable.SaveableStateHolder.a(key: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int) =
    b0.SaveableStateHolderCalls.saveableStateProvider(this, key, content, composer, changed)
