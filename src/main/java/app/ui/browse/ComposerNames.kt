package app.ui.browse

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.graphics.asAndroidBitmap

/** Written as `scope.d = block`: ScopeUpdateScope.updateScope (restart lambdas written in Java are raw Function2). */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException("updateScope is write-only")
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** BoxScope.align on the empty modifier. */
fun androidx.compose.foundation.layout.BoxScope.a(alignment: androidx.compose.ui.Alignment): androidx.compose.ui.Modifier =
    androidx.compose.ui.Modifier.align(alignment)

/** Modifier.then. */
fun androidx.compose.ui.Modifier.i(other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = then(other)

// Lifecycle / ViewModel members as called.
fun androidx.lifecycle.HasDefaultViewModelProviderFactory.d(): androidx.lifecycle.viewmodel.CreationExtras = defaultViewModelCreationExtras
fun androidx.lifecycle.Lifecycle.i(): androidx.lifecycle.Lifecycle.State = currentState
fun androidx.lifecycle.Lifecycle.a(observer: androidx.lifecycle.LifecycleObserver) = addObserver(observer)
fun androidx.lifecycle.Lifecycle.l(observer: androidx.lifecycle.LifecycleObserver) = removeObserver(observer)

// ParsableByteArray members as called.
fun androidx.media3.common.util.ParsableByteArray.F(position: Int) = setPosition(position)
fun androidx.media3.common.util.ParsableByteArray.a(): Int = bytesLeft()
fun androidx.media3.common.util.ParsableByteArray.g(): Int = readInt()
fun androidx.media3.common.util.ParsableByteArray.t(): Int = readUnsignedByte()
fun androidx.media3.common.util.ParsableByteArray.e(buffer: ByteArray, offset: Int, length: Int) = readBytes(buffer, offset, length)

/** Pair.first. */
val Pair<*, *>.c: Any? get() = first
/** Pair.second. */
val Pair<*, *>.q: Any? get() = second

// ExifInterface's attribute lookup (its ExifAttribute class is private): c = the attribute's text, e = its int value.
fun androidx.exifinterface.media.ExifInterface.c(tag: String): String? = getAttribute(tag)
/** The byte order that ExifAttribute.getIntValue takes; getAttribute has already applied it. */
val androidx.exifinterface.media.ExifInterface.f: java.nio.ByteOrder? get() = null
fun String.e(@Suppress("UNUSED_PARAMETER") byteOrder: java.nio.ByteOrder?): Int = toInt()

// Drawing members as called by createHandleImage.
val androidx.compose.ui.graphics.ImageBitmap.a: android.graphics.Bitmap get() = asAndroidBitmap()
fun androidx.compose.ui.graphics.Canvas.o() = save()
fun androidx.compose.ui.graphics.Canvas.l() = restore()
val androidx.compose.ui.graphics.drawscope.CanvasDrawScope.c: n0.DrawParamsAccess get() = n0.DrawParamsAccess(this)
val androidx.compose.ui.graphics.drawscope.CanvasDrawScope.q: androidx.compose.ui.graphics.drawscope.DrawContext get() = drawContext
private val DRAW_CONTEXT_SIZE = java.lang.invoke.MethodHandles.lookup().findVirtual(
    androidx.compose.ui.graphics.drawscope.DrawContext::class.java, "getSize-NH-jbRc", java.lang.invoke.MethodType.methodType(Long::class.java),
)
/** DrawContext.size as its packed value. */
fun androidx.compose.ui.graphics.drawscope.DrawContext.f0(): Long = app.bridge.Lowered.call(DRAW_CONTEXT_SIZE, this) as Long
/** CacheDrawScope's cacheParams is internal; the scope itself gives the same layoutDirection. */
val androidx.compose.ui.draw.CacheDrawScope.c: androidx.compose.ui.draw.CacheDrawScope get() = this

// TextFieldValue members as called by toExtractedText.
val androidx.compose.ui.text.input.TextFieldValue.a: androidx.compose.ui.text.AnnotatedString get() = annotatedString
val androidx.compose.ui.text.AnnotatedString.c: String get() = text
private val TEXT_RANGE = java.lang.invoke.MethodHandles.lookup().findVirtual(
    androidx.compose.ui.text.TextRange::class.java, "unbox-impl", java.lang.invoke.MethodType.methodType(Long::class.java),
)
/** TextFieldValue.selection as its packed value. */
val androidx.compose.ui.text.input.TextFieldValue.b: Long get() = app.bridge.Lowered.call(TEXT_RANGE, selection) as Long

/** SaveableStateHolder.SaveableStateProvider(key, content). */
fun androidx.compose.runtime.saveable.SaveableStateHolder.a(key: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int) =
    b0.SaveableStateHolderCalls.saveableStateProvider(this, key, content, composer, changed)
