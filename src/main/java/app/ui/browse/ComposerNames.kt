package app.ui.browse

import androidx.compose.runtime.Composer

/** BoxScope.align on the empty modifier. */
fun androidx.compose.foundation.layout.BoxScope.a(alignment: androidx.compose.ui.Alignment): androidx.compose.ui.Modifier =
    androidx.compose.ui.Modifier.align(alignment)

// Drawing members as called by createHandleImage.
val androidx.compose.ui.graphics.drawscope.CanvasDrawScope.c: n0.DrawParamsAccess get() = n0.DrawParamsAccess(this)
private val DRAW_CONTEXT_SIZE = java.lang.invoke.MethodHandles.lookup().findVirtual(
    androidx.compose.ui.graphics.drawscope.DrawContext::class.java, "getSize-NH-jbRc", java.lang.invoke.MethodType.methodType(Long::class.java),
)
/** DrawContext.size as its packed value. */
fun androidx.compose.ui.graphics.drawscope.DrawContext.f0(): Long = app.bridge.Lowered.call(DRAW_CONTEXT_SIZE, this) as Long

// TextFieldValue members as called by toExtractedText.
private val TEXT_RANGE = java.lang.invoke.MethodHandles.lookup().findVirtual(
    androidx.compose.ui.text.TextRange::class.java, "unbox-impl", java.lang.invoke.MethodType.methodType(Long::class.java),
)
/** TextFieldValue.selection as its packed value. */
val androidx.compose.ui.text.input.TextFieldValue.b: Long get() = app.bridge.Lowered.call(TEXT_RANGE, selection) as Long

/** SaveableStateHolder.SaveableStateProvider(key, content). */
fun androidx.compose.runtime.saveable.SaveableStateHolder.a(key: Any?, content: Function2<*, *, *>, composer: Composer, changed: Int) =
    b0.SaveableStateHolderCalls.saveableStateProvider(this, key, content, composer, changed)
