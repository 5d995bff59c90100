@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.runtime.InternalComposeApi::class)

package app.ui.browse

import A.I_2
import B.D_2
import B0.a0_2
import B0.c0_2
import D0.i
import M0.H_2
import P.e0_2
import T4.k_2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaRouter
import android.os.Build
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.autofill.AutofillId
import android.view.inputmethod.ExtractedText
import android.widget.EdgeEffect
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.core.view.autofill.AutofillIdCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.ParserException
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.exoplayer.ExoPlayer
import app.activation.ClickAction
import app.activation.EpgGuideRestart
import app.activation.LambdaAction
import app.activation.QrDialogRestart
import app.activation.StateResetAction
import app.activation.StateSetterCallback
import app.lifecycle.ResumeOnStart
import app.playback.FlagActionLambda
import app.playback.RouterEffectLambda
import app.playback.ValueActionLambda
import app.session.ContextAction
import app.ui.glow.ColorAccent
import app.ui.glow.ColorBorder
import app.ui.glow.ColorPrimary
import app.ui.glow.ColorPrimaryFocused
import app.ui.glow.ColorTextActive
import app.ui.glow.ColorTextMuted
import app.ui.glow.Shape_MD
import app.ui.glow.Shape_SM
import app.ui.glow.backgroundGlow
import app.ui.glow.glowEffect
import app.ui.glow.panelCard
import app.ui.livetv.ChannelRowsContent
import app.ui.livetv.ChannelSelectAction
import app.ui.livetv.LiveFlagSyncCoroutine
import app.ui.livetv.LiveNavAction
import app.ui.livetv.LivePlaybackCoroutine
import app.ui.livetv.LivePlayerLayout
import app.ui.livetv.LivePlayerLayoutBlock
import app.ui.livetv.LiveScreenComposable
import app.ui.livetv.LiveToolbarComposable
import app.ui.livetv.LiveViewModel
import app.ui.livetv.ReloadChannelsCoroutine
import app.ui.livetv.RestoreLiveSelection
import app.ui.livetv.ScrollToCurrentJob
import app.ui.livetv.ScrollToEntryJob
import app.ui.livetv.SettingsComposable
import app.ui.livetv.StreamItemComposable
import app.ui.livetv.StreamRowComposable
import app.ui.livetv.blankImageSlot
import app.ui.livetv.blankLogoSlot
import app.ui.livetv.epgListingsContent
import app.ui.livetv.indicatorImageSlot
import app.ui.navigation.CredentialActions
import app.ui.navigation.DelegateLambda
import app.ui.navigation.NavRouteHandler
import app.ui.navigation.ScreenContent
import app.vod.ApplyPendingSeriesJob
import app.vod.ReloadSeriesJob
import app.vod.ScrollToTopJob
import app.vod.SeriesContentBlock
import app.vod.SeriesGridRestart
import app.vod.SeriesRetryAction
import app.vod.SeriesScreenRestart
import app.vod.SeriesViewModel2
import app.vod.StreamComparator
import com.sybeto.app.core.ActiveProfile
import com.sybeto.app.core.ApiClient
import com.sybeto.app.core.DeviceInfo
import com.sybeto.app.core.FavoritesStore
import com.sybeto.app.core.HistoryStore
import com.sybeto.app.core.TextNormalizer
import com.sybeto.app.data.model.Category
import com.sybeto.app.data.model.EpgEntry
import com.sybeto.app.data.model.LiveStream
import com.sybeto.app.data.model.SeriesItem
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import java.io.Closeable
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.G_2
import kotlin.math.ceil
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import l0.S_2
import l0.u_2
import r3.v_2
import z.n_2

abstract class StreamUiHelpers {
    abstract fun resolveItem(item: ModifierLocal<*>): Any?

    abstract fun isItemVisible(item: ModifierLocal<*>): Boolean

    companion object {
        /**
         * Starts null and is written by starIcon on its first successful build. From then on every
         * call returns this same ImageVector instance, so LiveChannelCard and LiveChannelRow share
         * one vector for all favourite stars.
         */
        @JvmField
        var starIconCache: ImageVector? = null

        @JvmField
        var secondIconCache: ImageVector? = null

        @JvmField
        var thirdIconCache: ImageVector? = null

        @JvmField
        var fourthIconCache: ImageVector? = null

        @JvmStatic
        @Throws(IOException::class)
        fun decodeRotatedBitmap(bytes: ByteArray, length: Int): Bitmap {
            // decodeByteArray signals unreadable data by returning null, not by throwing, which is
            // why the elvis turns null into the ParserException. Passing null options decodes at
            // full size with default settings.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, length, null)
                ?: throw ParserException.createForMalformedContainer("Could not decode image data", IllegalStateException())
            // use closes the ByteArrayInputStream once ExifInterface has been built from it. The
            // tag is read afterwards from the ExifInterface object, not from the stream.
            val exif = bytes.inputStream().use { stream -> ExifInterface(stream) }
            val orientationAttribute = exif.getAttribute("Orientation")
            // 1 is the EXIF value for the upright orientation. A missing tag keeps it, and so does
            // a non-numeric tag through the catch below, so both lead to the unrotated return.
            var orientation = 1
            if (orientationAttribute != null) {
                try {
                    orientation = orientationAttribute.toInt()
                } catch (ignored: NumberFormatException) {
                    // an unreadable orientation is treated as the normal one
                }
            }
            // Maps EXIF values to a clockwise angle for postRotate: 3 gives 180, 6 gives 90, 8
            // gives 270. Values 4, 5 and 7 take the angle of 3, 8 and 6 respectively, with no flip
            // applied. Any other value, 1 and 2 included, returns the decoded bitmap as is, with
            // no copy made.
            val degrees = when (orientation) {
                3, 4 -> 180f
                5, 8 -> 270f
                6, 7 -> 90f
                else -> return bitmap
            }
            // Positive degrees in postRotate turn clockwise in the bitmap's y-down coordinates,
            // matching the EXIF angles chosen above.
            val matrix = Matrix().apply { postRotate(degrees) }
            // createBitmap maps the source rectangle through the matrix, so the result has the
            // rotated bounds. A 4000 × 3000 image with orientation 6 comes back 3000 × 4000.
            // Filtering is off, which is exact for quarter turns. The unrotated bitmap is not
            // recycled here.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        }

        /**
         * Used by EpgEntryRow for guide titles and descriptions. A value that decodes is returned
         * trimmed. A value for which Base64.decode throws comes back exactly as passed,
         * surrounding spaces included.
         */
        @JvmStatic
        fun decodeBase64Text(raw: String?): String {
            // null, or raw that isBlank, yields an empty string, never null.
            if (raw != null && !raw.isBlank()) {
                return runCatching {
                    // Flag 0 is Base64.DEFAULT, the standard alphabet with padding. An
                    // IllegalArgumentException from here is what sends control to getOrDefault.
                    val decoded = Base64.decode(raw, 0)
                    // Constructing a String from bytes with UTF_8 replaces malformed sequences
                    // instead of throwing, so any decoded byte array yields some text here.
                    String(decoded, Charsets.UTF_8).trim().toString()
                }.getOrDefault(raw)
            }
            return ""
        }

        /**
         * formatEpgTime and EpgGuidePanel call this to read guide start and stop values, which may
         * arrive as numbers or numeric strings. A null result sends formatEpgTime to the raw text
         * and makes EpgGuidePanel treat the entry as not yet started.
         */
        @JvmStatic
        fun parseTimestamp(value: Any?): Long? {
            // Any Number is accepted and truncated toward zero, so 1.9 gives 1. Strings pass
            // through trim and then toDoubleOrNull. Other types, and strings that give null there,
            // return null.
            if (value is Number) {
                // A Double outside the Long range saturates, so 1e20 gives Long.MAX_VALUE. A
                // negative value keeps its sign and is truncated toward zero.
                return value.toLong()
            }
            if (value is String) {
                val number = (value.trim().toString()).toDoubleOrNull()
                if (number != null) {
                    return number.toLong()
                }
            }
            return null
        }

        @JvmStatic
        fun sameValue(first: Int, second: Int): Boolean = first == second

        /**
         * Reads the declared annotation interface through annotationType, not getClass, because a
         * runtime annotation instance is a proxy whose own class is not the annotation type. The
         * Class is then mapped to a KClass by kotlinClassOf.
         */
        @JvmStatic
        fun annotationKClass(annotation: Annotation): KClass<*> {
            val annotationType = (annotation as java.lang.annotation.Annotation).annotationType()
            return kotlinClassOf(annotationType)
        }

        /**
         * View.getAutofillId exists from API 26. On older devices there is no id to read, so
         * callers get null and must handle it.
         */
        @JvmStatic
        fun autofillIdOf(view: View): AutofillIdCompat? {
            if (Build.VERSION.SDK_INT >= 26) {
                val id: AutofillId = view.autofillId
                return AutofillIdCompat.toAutofillIdCompat(id)
            }
            return null
        }

        /**
         * EdgeEffect.getDistance exists from API 31. Older effects report 0 here whatever their
         * current state.
         */
        @JvmStatic
        fun edgeEffectDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return effect.distance
            }
            return 0.0f
        }

        /**
         * Returns the Class stored in the ClassReference unchanged, so Int::class gives the
         * primitive int class. javaObjectTypeOf is the variant that boxes primitives. The cast
         * throws ClassCastException for any other KClass implementation.
         */
        @JvmStatic
        fun javaClassOf(type: KClass<*>): Class<*> = (type as kotlin.jvm.internal.ClassReference).jClass

        /**
         * Maps a primitive class to its wrapper by name, for example int to java.lang.Integer and
         * void to java.lang.Void. A class that is already non-primitive is returned as stored, so
         * String::class gives java.lang.String.
         */
        @JvmStatic
        fun javaObjectTypeOf(type: KClass<*>): Class<*> {
            // The cast to ClassReference throws ClassCastException for any other KClass
            // implementation. The same holds for javaClassOf and javaPrimitiveTypeOf.
            var jClass: Class<*> = (type as kotlin.jvm.internal.ClassReference).jClass
            if (!jClass.isPrimitive) {
                return jClass
            }
            // The names compared are those Class.getName returns for primitive classes. All nine
            // primitives are listed, so no primitive class leaves this method unboxed.
            when (jClass.name) {
                "double" -> jClass = java.lang.Double::class.java
                "int" -> jClass = java.lang.Integer::class.java
                "byte" -> jClass = java.lang.Byte::class.java
                "char" -> jClass = java.lang.Character::class.java
                "long" -> jClass = java.lang.Long::class.java
                "void" -> jClass = java.lang.Void::class.java
                "boolean" -> jClass = java.lang.Boolean::class.java
                "float" -> jClass = java.lang.Float::class.java
                "short" -> jClass = java.lang.Short::class.java
            }
            return jClass
        }

        /**
         * Inverse of javaObjectTypeOf. A wrapper such as java.lang.Long gives Long.TYPE, the
         * primitive long class, and a primitive class is returned unchanged. Any other class,
         * java.lang.String for instance, gives null, so callers must allow for a null result.
         */
        @JvmStatic
        fun javaPrimitiveTypeOf(type: KClass<*>): Class<*>? {
            val jClass: Class<*> = (type as kotlin.jvm.internal.ClassReference).jClass
            if (jClass.isPrimitive) {
                return jClass
            }
            return when (jClass.name) {
                "java.lang.Integer" -> java.lang.Integer.TYPE
                "java.lang.Float" -> java.lang.Float.TYPE
                "java.lang.Short" -> java.lang.Short.TYPE
                "java.lang.Character" -> java.lang.Character.TYPE
                "java.lang.Boolean" -> java.lang.Boolean.TYPE
                "java.lang.Byte" -> java.lang.Byte.TYPE
                "java.lang.Long" -> java.lang.Long.TYPE
                "java.lang.Void" -> java.lang.Void.TYPE
                "java.lang.Double" -> java.lang.Double.TYPE
                else -> null
            }
        }

        /**
         * Wraps the Android key code in a Compose Key and returns that Key's Long code. This is
         * the form compared against Compose Key constants, not the raw value of
         * KeyEvent.getKeyCode.
         */
        @JvmStatic
        fun keyOf(event: KeyEvent): Long = Key(event.keyCode).keyCode

        /**
         * annotationKClass goes through here after reading the annotation's declared type, so both
         * return KClass values obtained the same way.
         */
        @JvmStatic
        fun kotlinClassOf(type: Class<*>): KClass<*> = G_2.a.getOrCreateKotlinClass(type)

        /**
         * Builds the filled star once and stores it in starIconCache. Every later call returns the
         * stored vector, so recompositions of cards and rows do not rebuild the path. The path
         * coordinates lie in a 0 to 24 range on both axes.
         */
        @JvmStatic
        fun starIcon(): ImageVector {
            val cached = starIconCache
            if (cached != null) {
                return cached
            }
            val builder = r0.e_2("Filled.Star", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = S_2(u_2.b)
            val path = PathBuilder()
            // moveTo and lineTo are absolute, while lineToRelative offsets from the previous
            // point. After lineTo(18.18, 21.0), the relative step (-1.64, -7.03) lands at (16.54,
            // 13.97), the star's lower inner corner.
            path.moveTo(12.0f, 17.27f)
            path.lineTo(18.18f, 21.0f)
            path.lineToRelative(-1.64f, -7.03f)
            path.lineTo(22.0f, 9.24f)
            path.lineToRelative(-7.19f, -0.61f)
            path.lineTo(12.0f, 2.0f)
            path.lineTo(9.19f, 8.63f)
            path.lineTo(2.0f, 9.24f)
            path.lineToRelative(5.46f, 4.73f)
            path.lineTo(5.82f, 21.0f)
            // close joins the last point (5.82, 21) back to the start (12, 17.27). The outline
            // then has ten vertices, alternating outer points and inner corners.
            path.close()
            r0.e_2.a(builder, path.nodes, fill)
            val icon = builder.build()
            // The cache is written only after build returns, so an exception while building leaves
            // starIconCache null and the next call starts over.
            starIconCache = icon
            return icon
        }

        // 2 for a key press, 1 for a key release, 0 for anything else
        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            val action = event.action
            val type: Int
            // ACTION_MULTIPLE and any other action give 0.
            if (action != KeyEvent.ACTION_DOWN) {
                type = if (action != KeyEvent.ACTION_UP) 0 else 1
            } else {
                type = 2
            }
            return type
        }

        /**
         * Formats one end of a guide entry. A positive parseable timestamp is read as seconds and
         * shown as HH:mm. Otherwise the raw start or end text is used, and a null or blank raw
         * text gives "--:--".
         */
        @JvmStatic
        fun formatEpgTime(entry: EpgEntry, isStart: Boolean): String {
            parseTimestamp(if (isStart) entry.startTimestamp else entry.stopTimestamp)?.takeIf { it > 0L }?.let {
                // Seconds are turned into milliseconds for Date, so a value of 3600 becomes
                // Date(3600000). SimpleDateFormat formats it in the default locale and default
                // time zone, and a new formatter is built on every call.
                return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(it * 1000L))
            }
            val raw = if (isStart) entry.start else entry.end
            if (raw == null || raw.isBlank()) return "--:--"
            // The substring is taken only when the text has at least 16 characters and a ':' at
            // index 13, the layout of "YYYY-MM-DD HH:MM:SS". The characters at 11 to 15 then give
            // "HH:MM". Any other non-blank text, such as "HH:MM" alone, is shown whole.
            return if (raw.length >= 16 && raw[13] == ':') raw.substring(11, 16) else raw
        }

        /**
         * Infix shr and and have equal precedence and run left to right, so this is (value shr
         * shift) and 0x1f. With value 0x3E0 and shift 5 it yields 31, and with shift 0 it yields
         * 0.
         */
        @JvmStatic
        fun fiveBitsAt(value: Int, shift: Int): Int = value shr shift and 0x1f

        /**
         * Passing null as the loader asks the bootstrap class loader, and initialize false means
         * no static initializer of the looked-up class runs. Any Exception, such as
         * ClassNotFoundException, leaves the result false.
         */
        @JvmStatic
        fun isAndroidRuntime(): Boolean {
            var available = false
            try {
                Class.forName("android.app.Application", false, null)
                available = true
            } catch (ignored: Exception) {
                // not running on Android
            }
            return available
        }

        /**
         * The k_2 is created first so that it can be passed twice to b_2.F before its s field
         * receives that call's result. The object returned is that same k_2, now holding the
         * result.
         */
        @JvmStatic
        fun buildIterator(block: ((Any?, Any?) -> Any?)): k_2 {
            val iterator = k_2()
            iterator.s = android.support.v4.media.session.b_2.F(iterator, iterator, block)
            return iterator
        }

        /**
         * An alpha of 1 or more, or NaN, returns color untouched, so withAlpha(c, 1f) equals c.
         * Every value below 1, negative ones included, reaches u_2.b with u_2.d(color) multiplied
         * by alpha.
         */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long {
            if (alpha.isNaN() || alpha >= 1f) return color
            return u_2.b(color, u_2.d(color) * alpha)
        }

        /**
         * From API 31 the result is what onPullDistance reports it consumed, which can be less
         * than deltaDistance when the effect is already stretched. Callers therefore cannot assume
         * the whole delta was taken on newer devices.
         */
        @JvmStatic
        fun edgeEffectPull(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return effect.onPullDistance(deltaDistance, displacement)
            }
            // Before API 31, deltaDistance is returned unchanged after onPull.
            effect.onPull(deltaDistance, displacement)
            return deltaDistance
        }

        // -9223372036854775807L marks a packet without a usable PCR
        @JvmStatic
        fun readPcrTimestamp(
            packetBuffer: ParsableByteArray,
            pesPayloadStartPosition: Int,
            pcrPid: Int,
        ): Long {
            // The position is set before anything is read, so the packet is parsed from
            // pesPayloadStartPosition whatever the buffer held before. Each early return leaves
            // the position wherever reading stopped.
            packetBuffer.setPosition(pesPayloadStartPosition)

            // Five bytes cover the four-byte transport stream header plus the
            // adaptation_field_length byte, the least that the next checks need.
            if (packetBuffer.bytesLeft() < 5) return -9223372036854775807L
            // readInt reads the header big-endian. transport_error_indicator sits at 0x800000, the
            // 13-bit PID in bits 8 to 20, and the adaptation-field-present bit of
            // adaptation_field_control at 0x20.
            val tsHeader = packetBuffer.readInt()
            if ((tsHeader and 0x800000) != 0) return -9223372036854775807L
            // With a header of 0x47410030, (0x47410030 and 0x1fff00) shr 8 is 0x100, so that
            // packet passes only when pcrPid is 256. Its error bit is clear and 0x20 is set, so it
            // also passes the checks around this one.
            if (((tsHeader and 0x1fff00) shr 8) != pcrPid) return -9223372036854775807L

            if ((tsHeader and 0x20) == 0) return -9223372036854775807L
            // The first byte read is adaptation_field_length. It must be at least 7, one flags
            // byte plus six PCR bytes, and at least seven bytes must remain in the buffer after
            // it.
            if (packetBuffer.readUnsignedByte() < 7 || packetBuffer.bytesLeft() < 7) return -9223372036854775807L
            // 0x10 is PCR_flag in the adaptation field's flags byte. Without it the six bytes that
            // follow are not a clock reference.
            if ((packetBuffer.readUnsignedByte() and 0x10) != 0x10) return -9223372036854775807L

            val pcrBytes = ByteArray(6)
            // The six bytes hold a 33-bit program_clock_reference_base, six reserved bits and a
            // 9-bit extension. Only the base is assembled below.
            packetBuffer.readBytes(pcrBytes, 0, pcrBytes.size)
            // Bytes 0 to 3 supply the top 32 bits of the base and the top bit of byte 4 its lowest
            // bit. The bytes 00 00 00 01 80 yield (1 shl 1) or (0x80 shr 7) = 3. The result is in
            // 90 kHz base units, without the 27 MHz extension.
            return ((pcrBytes[0].toLong() and 0xFF) shl 25) or
                    ((pcrBytes[1].toLong() and 0xFF) shl 17) or
                    ((pcrBytes[2].toLong() and 0xFF) shl 9) or
                    ((pcrBytes[3].toLong() and 0xFF) shl 1) or
                    ((pcrBytes[4].toLong() and 0xFF) shr 7)
        }

        /**
         * Writes true when any route listed by android.media.MediaRouter differs from its default
         * route, and false when every route is the default one. An exception while listing routes
         * also writes false, so state always ends up holding a Boolean.
         */
        @JvmStatic
        fun updateCastAvailable(router: MediaRouter, state: MutableState<Any?>) {
            val hasExternalRoute = runCatching {
                (0 until router.routeCount).any { index ->
                    router.getRouteAt(index) != router.defaultRoute
                }
            }.getOrDefault(false)
            state.value = hasExternalRoute
        }

        // Os mesmos, pelos nomes que o player e o cast usam.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun updateCastAvailability(router: MediaRouter, state: androidx.compose.runtime.MutableState<Boolean>) =
            updateCastAvailable(router, state as MutableState<Any?>)

        /**
         * Forwards to CastButton with the same arguments. An enabled value of false makes
         * CastButton emit no node at all.
         */
        @JvmStatic
        fun showCastStatus(changed: Int, composer: Composer, enabled: Boolean) = CastButton(changed, composer, enabled)

        /**
         * Forwards to EpgEntryRow, only reordering arguments. changed still describes entry in its
         * first slot and isCurrent in its second.
         */
        @JvmStatic
        fun showEpgEntry(entry: EpgEntry, isCurrent: Boolean, composer: Composer, changed: Int) = EpgEntryRow(entry, isCurrent, composer, changed)

        // Moves a selection range so that it stays valid after the text in removed is deleted
        @JvmStatic
        fun adjustRangeForRemoval(range: Long, removed: Long): Long {
            // start and end are read from range through H_2.e and H_2.d, and the same accessors
            // are applied to removed below. H_2.c(removed) is the amount subtracted from positions
            // affected by the removal.
            var start = H_2.e(range)
            var end = H_2.d(range)
            // Overlap test: removed's start lies before range's end, and range's start lies before
            // removed's end. Spans that only touch, such as 2..4 and 4..6, fail it and go to the
            // shifting branch at the bottom.
            if (H_2.e(removed) < H_2.d(range) && H_2.e(range) < H_2.d(removed)) {
                // removed covers range completely, so both ends collapse to removed's start. A
                // range 4..6 inside a removal 2..8 becomes the empty range 2..2.
                if (H_2.e(removed) <= H_2.e(range) && H_2.d(range) <= H_2.d(removed)) {
                    start = H_2.e(removed)
                    end = start
                } else if (H_2.e(range) <= H_2.e(removed) && H_2.d(removed) <= H_2.d(range)) {
                    // range covers removed completely, so start stays where it is and only end
                    // shrinks by H_2.c(removed).
                    end -= H_2.c(removed)
                } else {
                    // Partial overlap. If removed starts after start, only the tail of range is
                    // cut and end moves to removed's start. Otherwise the head is cut: start moves
                    // to removed's start and end shrinks by H_2.c(removed).
                    val removedStart = H_2.e(removed)
                    if (start >= H_2.d(removed) || removedStart > start) {
                        end = H_2.e(removed)
                    } else {
                        start = H_2.e(removed)
                        end -= H_2.c(removed)
                    }
                }
            } else if (end > H_2.e(removed)) {
                // No overlap and end lies beyond removed's start, so range lies after the removal
                // and both ends shift left by H_2.c(removed). A range lying wholly before it is
                // returned unchanged.
                start -= H_2.c(removed)
                end -= H_2.c(removed)
            }
            return android.support.v4.media.session.b_2.u(start, end)
        }

        /**
         * Shows a dialog whose content, built by F3.b_2, gets the generated QR bitmap, onFechar
         * and the two device strings. The four remembered values have no keys, so they are
         * computed on the first composition and kept for as long as this call stays in the
         * composition.
         */
        @JvmStatic
        fun QrCodeDialog(onFechar: (() -> Unit), composer: Composer, changed: Int) {
            composer.startRestartGroup(-1411064113)
            // changed carries a three-bit slot per parameter starting at bit 1, plus a force bit
            // 0. When the caller left onFechar's slot at zero, it is compared here by instance and
            // 4 (changed) or 2 (unchanged) is ORed in.
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onFechar)) 4 else 2) or changed else changed
            // The body is skipped only when onFechar reads as unchanged (2), bit 0 is clear, and
            // composer.skipping allows it.
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The Context comes from the composition local held at
                // AndroidCompositionLocals_androidKt.b. DeviceInfo needs it for both device
                // strings.
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                composer.startReplaceGroup(-347359926)
                // The first slot is read with rememberedValue and the next three through B0.u_2.p
                // with their own keys. Each value is computed only while its slot still reads
                // Composer.Empty.
                var primaryCode = composer.rememberedValue()
                val empty = Composer.Empty
                if (primaryCode === empty) {
                    primaryCode = DeviceInfo.macAddress(context)
                    composer.updateRememberedValue(primaryCode)
                }
                val primary = primaryCode as String
                var secondaryCode = B0.u_2.p(-347358007, composer, false)
                if (secondaryCode === empty) {
                    secondaryCode = DeviceInfo.deviceKey(context)
                    composer.updateRememberedValue(secondaryCode)
                }
                val secondary = secondaryCode as String
                var qrPayload = B0.u_2.p(-347356148, composer, false)
                if (qrPayload === empty) {
                    // The payload is built from primary and secondary, so its slot must come after
                    // theirs. Moving these blocks would also change which slot each remembered
                    // value lands in.
                    qrPayload = ApiClient.qrPayload(primary, secondary)
                    composer.updateRememberedValue(qrPayload)
                }
                val payload = qrPayload as String
                var qrImage = B0.u_2.p(-347354268, composer, false)
                if (qrImage === empty) {
                    // Encoding and pixel filling run inside runCatching. A QRCodeWriter failure
                    // such as a WriterException, or a failed bitmap allocation, leaves null. That
                    // null is remembered too, so generation is not retried on recomposition.
                    qrImage = runCatching {
                        // A 420 × 420 image means 176,400 setPixel calls on the first composition.
                        // matrix.get(x, y) is true for dark modules, which are drawn black; every
                        // other pixel is white.
                        val size = 420
                        val matrix: BitMatrix = QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, size, size)
                        // RGB_565 has no alpha channel, which suffices for an opaque
                        // black-and-white image and uses two bytes per pixel.
                        Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565).apply {
                            for (x in 0 until size) {
                                for (y in 0 until size) {
                                    setPixel(x, y, if (matrix.get(x, y)) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
                                }
                            }
                        }
                    }.getOrNull()
                    composer.updateRememberedValue(qrImage)
                }
                val bitmap = qrImage as Bitmap?
                composer.endReplaceGroup()
                // (dirty and 0xe) passes onFechar's slot on as the first parameter's state, and
                // 0x180 marks the third argument, the content lambda, as static.
                a4.a_2.d(
                    onFechar,
                    null,
                    a0.b_2.b(-1872439272, F3.b_2(bitmap, onFechar, primary, secondary), composer),
                    composer,
                    (dirty and 0xe) or 0x180,
                    2,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda is built from the same changed and onFechar, so a restart calls the
                // dialog again with what it received now.
                scope.updateScope(QrDialogRestart(changed, 0, onFechar) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a circular cast button, placed through boxScope with Alignment.TopEnd, only when
         * casting is supported and enabled is true. Its border, icon, tint and description all
         * switch on the tvAvailable state.
         */
        @JvmStatic
        fun CastButton(changed: Int, composer: Composer, enabled: Boolean) {
            val boxScope = androidx.compose.foundation.layout.b_2.a
            composer.startRestartGroup(-643294085)
            // The first slot belongs to boxScope, a fixed object read from b_2.a, and the second
            // to enabled. With mask 0x13 the body is skipped only when both slots read unchanged
            // and bit 0 is clear.
            val dirty = if ((changed and 6) == 0) (if (composer.changed(boxScope)) 4 else 2) or changed else changed
            val flags = if ((changed and 0x30) == 0) dirty or (if (composer.changed(enabled)) 32 else 16) else dirty
            if ((flags and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val localContext = AndroidCompositionLocals_androidKt.b
                val context = composer.consume(localContext) as Context
                composer.startReplaceGroup(157919455)
                // Support is checked once through m5.l_2.P and remembered without keys. A later
                // change in support is therefore not picked up while this button stays composed.
                var supported = composer.rememberedValue()
                val empty = Composer.Empty
                if (supported === empty) {
                    supported = m5.l_2.P(context)
                    composer.updateRememberedValue(supported)
                }
                val castSupported = supported as Boolean
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1730056954)
                val castContext = composer.consume(localContext) as Context
                composer.startReplaceGroup(2097162185)
                // tvAvailable starts false, so the button first takes its no-TV look until
                // something writes true into it.
                var availableState = composer.rememberedValue()
                if (availableState === empty) {
                    availableState = mutableStateOf(false, structuralEqualityPolicy())
                    composer.updateRememberedValue(availableState)
                }
                val tvAvailable = availableState as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(2097165912)
                // The watcher is rebuilt only when castContext changes instance. It receives
                // castSupported, the context and tvAvailable, and is handed to S.d_2.c with
                // castSupported.
                val contextChanged = composer.changedInstance(castContext)
                var routeWatcher = composer.rememberedValue()
                if (contextChanged || routeWatcher === empty) {
                    routeWatcher = RouterEffectLambda(castSupported, castContext, tvAvailable)
                    composer.updateRememberedValue(routeWatcher)
                }
                val watchRoutes = routeWatcher as ((Any?) -> Unit)
                composer.endReplaceGroup()
                S.d_2.c(castSupported, watchRoutes, composer)
                val tvFound = tvAvailable.value as Boolean
                composer.endReplaceGroup()
                // This early exit still ends the restart group and installs FlagActionLambda with
                // 0, as every exit from a restart group must. The replace groups are already
                // closed and no node has been started, so nothing else needs closing.
                if (!castSupported || !enabled) {
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(FlagActionLambda(changed, 0, enabled) as (Composer, Int) -> Unit)
                    }
                    return
                }
                val modifierCompanion = Modifier
                // Modifier order matters here. Alignment and padding come first, then size, then
                // the circle clip, so the background and border added next are cut to the circle.
                val base = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.a_2.d(boxScope.a(Alignment.TopEnd), 20f),
                        44f,
                    ).clip(CircleShape)
                val black = u_2.b
                // The border colour is ColorPrimary once a TV is found, and a faded u_2.c
                // otherwise, so the ring itself shows the state.
                val styled = b0.l_2.f(
                    androidx.compose.foundation.a_2.b(base, u_2.b(black, 0.55f), l0.p_2.a),
                    1f,
                    if (tvFound) ColorPrimary.value.toLong() else u_2.b(u_2.c, 0.25f),
                    CircleShape,
                )
                composer.startReplaceGroup(157940738)
                val contextChangedForClick = composer.changedInstance(context)
                var click = composer.rememberedValue()
                if (contextChangedForClick || click === empty) {
                    // The click action is keyed only on the context instance. ContextAction with
                    // code 1 is what runs when the button is pressed.
                    click = ContextAction(context, 1)
                    composer.updateRememberedValue(click)
                }
                val onClick = click as (() -> Unit)
                composer.endReplaceGroup()
                val clickable = androidx.compose.foundation.a_2.e(7, onClick, styled, null, false)
                // Layout nodes here are emitted in a fixed order. The measure policy, composite
                // key hash, composition locals and materialized modifier are gathered first. Then
                // startReusableNode runs, with createNode only while inserting and useNode when
                // updating, followed by the setters. Every startReusableNode in this file pairs
                // with exactly one endNode.
                val measurePolicy = n_2.e(Alignment.Center, false)
                val compositeKey = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = e0.a_2.d(composer, clickable)
                val nodeFactory = i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                S.d_2.Q(i.e, composer, measurePolicy)
                S.d_2.Q(i.d, composer, locals)
                val setCompositeKey = i.f
                // The composite key is written only on insert or when the stored key differs, so
                // an unchanged node skips the update on recomposition.
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    n0.d_2.r(compositeKey, composer, compositeKey, setCompositeKey)
                }
                S.d_2.Q(i.c, composer, materialized)
                var icon: ImageVector?
                if (tvFound) {
                    // The connected icon is built once and cached in the static b_2.b. The
                    // not-found look uses the vector returned by m5.d_2.J instead.
                    icon = android.support.v4.media.session.b_2.b
                    if (icon == null) {
                        val builder = r0.e_2("Outlined.CastConnected", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = S_2(black)
                        val path = PathBuilder()
                        path.moveTo(1.0f, 18.0f)
                        path.verticalLineToRelative(3.0f)
                        path.horizontalLineToRelative(3.0f)
                        path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                        path.close()
                        path.moveTo(1.0f, 14.0f)
                        path.verticalLineToRelative(2.0f)
                        path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.curveToRelative(0.0f, -3.87f, -3.13f, -7.0f, -7.0f, -7.0f)
                        path.close()
                        path.moveTo(1.0f, 10.0f)
                        path.verticalLineToRelative(2.0f)
                        path.curveToRelative(4.97f, 0.0f, 9.0f, 4.03f, 9.0f, 9.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.curveToRelative(0.0f, -6.08f, -4.93f, -11.0f, -11.0f, -11.0f)
                        path.close()
                        path.moveTo(21.0f, 3.0f)
                        path.lineTo(3.0f, 3.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(3.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.lineTo(3.0f, 5.0f)
                        path.horizontalLineToRelative(18.0f)
                        path.verticalLineToRelative(14.0f)
                        path.horizontalLineToRelative(-7.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(7.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(23.0f, 5.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        path.moveTo(5.0f, 7.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.verticalLineToRelative(6.0f)
                        path.horizontalLineToRelative(-3.0f)
                        path.verticalLineToRelative(2.0f)
                        path.horizontalLineToRelative(5.0f)
                        path.lineTo(19.0f, 7.0f)
                        path.close()
                        r0.e_2.a(builder, path.nodes, fill)
                        icon = builder.build()
                        android.support.v4.media.session.b_2.b = icon
                    }
                } else {
                    icon = m5.d_2.J()
                }
                // Portuguese for "Cast to the TV" and "No TV found on the network". The text
                // becomes the icon's content description, so it follows tvFound like the tint.
                val description = if (tvFound) "Transmitir para a TV" else "Nenhuma TV encontrada na rede"
                val tint = if (tvFound) ColorPrimary.value.toLong() else u_2.b(u_2.c, 0.45f)
                P.i.a(icon, description, androidx.compose.foundation.layout.c_2.h(modifierCompanion, 24f), tint, composer, 384)
                // Closes the button node. After it, only the restart group is still open.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FlagActionLambda(changed, 1, enabled) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Renders a grid tile for one live stream: an icon tile holding the stream logo or a
         * placeholder, an optional favourite badge, and the name below. When onToggleFavorite is
         * null, no badge node is emitted at all.
         */
        @JvmStatic
        fun LiveChannelCard(
            stream: LiveStream,
            selected: Boolean,
            onClick: (() -> Unit),
            isFavorite: Boolean,
            onToggleFavorite: (() -> Unit)?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1562076023)
            // Five slots, at bits 1-3, 4-6, 7-9, 10-12 and 13-15, hold stream, selected, onClick,
            // isFavorite and onToggleFavorite. If only isFavorite differs, 2048 is ORed in instead
            // of 1024, (flags and 0x2493) stops equalling 9362, and the body runs.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(stream)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(isFavorite)) 2048 else 1024)
            }
            val flags = if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(onToggleFavorite)) 16384 else 8192) else dirty
            if ((flags and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1728983439)
                // Focus is local state remembered once per card. StateSetterCallback with code 13
                // is the callback handed to a_2.c below, and it holds this same state.
                var focusState = composer.rememberedValue()
                val empty = Composer.Empty
                if (focusState === empty) {
                    focusState = mutableStateOf(false, structuralEqualityPolicy())
                    composer.updateRememberedValue(focusState)
                }
                val focused = focusState as MutableState<Any?>
                composer.endReplaceGroup()
                // highlighted drives the tile's panelCard state and the name colour, while focus
                // alone drives the 1.05 scale. A selected but unfocused card is therefore
                // highlighted at normal size.
                val highlighted = selected || focused.value as Boolean
                val name = stream.name
                // A null name shows as "Canal" and also serves as the image content description
                // and the ScreenContent text.
                val title = name ?: "Canal"
                val modifierCompanion = Modifier
                // Scale is applied after padding and width, so the enlarged focused card grows
                // around its padded area.
                val scaled = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.a_2.d(modifierCompanion, 5f), 1.0f).scale(if (focused.value as Boolean) 1.05f else 1.0f)
                composer.startReplaceGroup(1728992071)
                var focusCallback = composer.rememberedValue()
                if (focusCallback === empty) {
                    focusCallback = StateSetterCallback(focused, 13)
                    composer.updateRememberedValue(focusCallback)
                }
                val onFocusChanged = focusCallback as ((Any?) -> Unit)
                composer.endReplaceGroup()
                val focusable = androidx.compose.ui.focus.a_2.c(scaled, onFocusChanged)
                composer.startReplaceGroup(1728993658)
                // (flags and 0x380) == 256 means the onClick slot reads changed, so the remembered
                // ClickAction is replaced. Otherwise the same wrapper object keeps being passed
                // and clickable sees no change.
                val clickChanged = (flags and 0x380) == 256
                var click = composer.rememberedValue()
                if (clickChanged || click === empty) {
                    click = ClickAction(onClick, 13)
                    composer.updateRememberedValue(click)
                }
                val clickAction = click as (() -> Unit)
                composer.endReplaceGroup()
                val clickable = androidx.compose.foundation.a_2.e(7, clickAction, focusable, null, false)
                val columnPolicy = z.u_2.a(z.i.c, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = e0.a_2.d(composer, clickable)
                val nodeFactory = i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = i.e
                S.d_2.Q(setMeasurePolicy, composer, columnPolicy)
                val setLocals = i.d
                S.d_2.Q(setLocals, composer, columnLocals)
                val setCompositeKey = i.f
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    n0.d_2.r(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = i.c
                S.d_2.Q(setModifier, composer, columnModifier)
                val streamIcon = stream.streamIcon
                // Without an icon URL, the placeholder drawable fills the tile and the tile colour
                // switches to ColorPrimaryFocused.
                val noIcon = streamIcon == null || streamIcon.isBlank()
                val tileModifier = androidx.compose.foundation.layout.a_2.a(
                    androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f),
                    1.25f,
                )
                val tileShape = Shape_SM
                // panelCard receives the tile shape, the highlight flag and a fill colour: white
                // behind a loaded icon, ColorPrimaryFocused behind the placeholder.
                val tile = tileModifier.panelCard(tileShape, highlighted, if (!noIcon) Color.White else ColorPrimaryFocused)
                val center = Alignment.TopStart
                val boxPolicy = n_2.e(center, false)
                val boxKey = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = e0.a_2.d(composer, tile)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                S.d_2.Q(setMeasurePolicy, composer, boxPolicy)
                S.d_2.Q(setLocals, composer, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    n0.d_2.r(boxKey, composer, boxKey, setCompositeKey)
                }
                S.d_2.Q(setModifier, composer, boxModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                // The two branches open replace groups with different keys, so switching between
                // placeholder and loaded image replaces that subtree instead of reusing the
                // other's slots.
                if (noIcon) {
                    composer.startReplaceGroup(-140556865)
                    // Q4.a_2.S is given a fixed drawable resource id. ChannelLogoPlaceholder loads
                    // the same id, so cards and logos share one placeholder.
                    val placeholder = Q4.a_2.S(2131230962, composer, 0)
                    val contentScale = ContentScale.Inside
                    a4.a_2.e(
                        placeholder, title, androidx.compose.foundation.layout.c_2.c.clip(tileShape), null,
                        contentScale, 0.0f, null, composer, 24960, 104,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-140047783)
                    val contentScale = ContentScale.Fit
                    // The image slots go through Class.cast: a Kotlin cast checks the arity, and a
                    // composable lambda answers as Function2.
                    v_2.a(
                        streamIcon, title,
                        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c, 4f), Function4::class.java.cast(blankImageSlot),
                        a0.b_2.b(-426864326, ScreenContent(title, 8), composer), contentScale, composer, 1597824, 48,
                    )
                    composer.endReplaceGroup()
                }
                composer.startReplaceGroup(-558687076)
                // The badge subtree exists only for a non-null onToggleFavorite. The replace group
                // around it is opened and closed on both paths, so the group structure stays the
                // same.
                if (onToggleFavorite != null) {
                    val badge = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.h(
                                androidx.compose.foundation.layout.a_2.d(boxScope.a(center), 3f),
                                24f,
                            ).clip(CircleShape),
                        l0.p_2.d(3423209994L),
                        l0.p_2.a,
                    )
                    composer.startReplaceGroup(-558679679)
                    // Same test as for onClick, on the onToggleFavorite slot: (flags and 0xe000)
                    // == 16384 rebuilds the ClickAction.
                    val favoriteChanged = (flags and 0xe000) == 16384
                    var favoriteClick = composer.rememberedValue()
                    if (favoriteChanged || favoriteClick === empty) {
                        favoriteClick = ClickAction(onToggleFavorite, 14)
                        composer.updateRememberedValue(favoriteClick)
                    }
                    val favoriteAction = favoriteClick as (() -> Unit)
                    composer.endReplaceGroup()
                    val clickableBadge = androidx.compose.foundation.a_2.e(7, favoriteAction, badge, null, false)
                    val badgePolicy = n_2.e(Alignment.Center, false)
                    val badgeKey = composer.compoundKeyHash
                    val badgeLocals = composer.currentCompositionLocalMap
                    val badgeModifier = e0.a_2.d(composer, clickableBadge)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    S.d_2.Q(setMeasurePolicy, composer, badgePolicy)
                    S.d_2.Q(setLocals, composer, badgeLocals)
                    if (composer.inserting || composer.rememberedValue() != badgeKey) {
                        n0.d_2.r(badgeKey, composer, badgeKey, setCompositeKey)
                    }
                    S.d_2.Q(setModifier, composer, badgeModifier)
                    // The filled star from starIcon is used for favourites and the vector from
                    // Q4.a_2.J otherwise. The tint follows the same flag, ColorPrimary against
                    // u_2.c.
                    val favoriteIcon = if (isFavorite) starIcon() else Q4.a_2.J()
                    val favoriteTint = if (isFavorite) ColorPrimary.value.toLong() else u_2.c
                    P.i.a(favoriteIcon, "Favorito", androidx.compose.foundation.layout.c_2.h(modifierCompanion, 14f), favoriteTint, composer, 432)
                    composer.endNode()
                }
                composer.endReplaceGroup()
                // Closes the tile box. The spacer and the name text that follow belong to the
                // outer column.
                composer.endNode()
                z.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 4f))
                val textColor = if (highlighted) u_2.c else ColorTextMuted.value.toLong()
                val fontWeight = FontWeight.SemiBold
                val fontSize = m5.d_2.T(11)
                e0_2.b(
                    title, androidx.compose.foundation.layout.a_2.f(modifierCompanion, 2f, 0.0f, 2), textColor, fontSize, null,
                    fontWeight, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 199728, 3120, 120784,
                )
                // Closes the outer column started before the tile, leaving only the restart group
                // open.
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(StreamItemComposable(stream, selected, onClick, isFavorite, onToggleFavorite, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Draws a small rounded logo box for a channel. An image is loaded from iconUrl when it is
         * non-blank, and ChannelLogoPlaceholder is drawn otherwise. name is the image description
         * and may be null.
         */
        @JvmStatic
        fun ChannelLogo(iconUrl: String?, name: String?, composer: Composer, changed: Int) {
            composer.startRestartGroup(200071164)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(iconUrl)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(name)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.i(Modifier, 48f, 34f).clip(Shape_SM),
                    l0.p_2.d(4278848010L),
                    l0.p_2.a,
                )
                val measurePolicy = n_2.e(Alignment.Center, false)
                val compositeKey = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = e0.a_2.d(composer, background)
                val nodeFactory = i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                S.d_2.Q(i.e, composer, measurePolicy)
                S.d_2.Q(i.d, composer, locals)
                val setCompositeKey = i.f
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    n0.d_2.r(compositeKey, composer, compositeKey, setCompositeKey)
                }
                S.d_2.Q(i.c, composer, materialized)
                // The null check and isBlank together send both a null URL and a whitespace-only
                // URL to the placeholder branch.
                if (iconUrl != null && !iconUrl.isBlank()) {
                    composer.startReplaceGroup(2089055388)
                    val contentScale = ContentScale.Fit
                    // (dirty and 0xe) and (dirty and 0x70) pass iconUrl's and name's slots on to
                    // v_2.a's first two parameters. The constant ORed in marks several other
                    // argument slots as static.
                    v_2.a(
                        iconUrl, name,
                        androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c, 3f),
                        Function4::class.java.cast(blankLogoSlot), Function4::class.java.cast(indicatorImageSlot), contentScale, composer, (dirty and 0xe) or 0x186180 or (dirty and 0x70), 48,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(2089002068)
                    // changed 0 lets the placeholder skip its body whenever the composer allows
                    // skipping.
                    ChannelLogoPlaceholder(0, composer)
                    composer.endReplaceGroup()
                }
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SettingsComposable(changed, 0, iconUrl, name) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Renders a single-line channel row with the logo, the name and an optional favourite
         * button. Its look follows a fixed precedence: selected first, then focused, then plain.
         * The caller's modifier is the base of the chain, so width, padding and height are applied
         * after whatever it sets.
         */
        @JvmStatic
        fun LiveChannelRow(
            stream: LiveStream,
            selected: Boolean,
            onClick: (() -> Unit),
            isFavorite: Boolean,
            onToggleFavorite: (() -> Unit)?,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-934203076)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(stream)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(isFavorite)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onToggleFavorite)) 16384 else 8192)
            }
            // Six slots; (0x12493 and flags) == 74898 requires every slot, modifier included, to
            // read unchanged with bit 0 clear before the body is skipped.
            val flags = if ((0x30000 and changed) == 0) dirty or (if (composer.changed(modifier)) 131072 else 65536) else dirty
            if ((0x12493 and flags) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifierCompanion = Modifier
                composer.startReplaceGroup(1456564415)
                var focusState = composer.rememberedValue()
                val empty = Composer.Empty
                if (focusState === empty) {
                    focusState = mutableStateOf(false, structuralEqualityPolicy())
                    composer.updateRememberedValue(focusState)
                }
                val focused = focusState as MutableState<Any?>
                composer.endReplaceGroup()
                val highlighted = selected || focused.value as Boolean
                val name = stream.name
                val title = name ?: "Canal"
                // Border colour precedence: selected gives ColorPrimary even while focused, focus
                // alone gives ColorTextActive, and any other row uses u_2.f.
                val borderColor: Long = if (selected) {
                    ColorPrimary.value.toLong()
                } else if (focused.value as Boolean) {
                    ColorTextActive.value.toLong()
                } else {
                    u_2.f
                }
                val sized = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 8f, 3f),
                    58f,
                )
                val rowShape = Shape_MD
                val spacing = 10f
                // glowEffect gets the highlight flag, the row shape and a 10 dp spread. The clip
                // that follows keeps the background and border inside Shape_MD.
                val glowing = sized.glowEffect(highlighted, rowShape, spacing.dp).clip(rowShape)
                val backgroundModifier: Modifier
                // Selected rows get a horizontal gradient from the accent to its 0.3 variant,
                // focused rows a solid ColorPrimaryFocused, and other rows add no background.
                if (selected) {
                    val accent = ColorAccent.value.toLong()
                    val accentColor = u_2(accent)
                    val fadedAccent = u_2.b(accent, 0.3f)
                    backgroundModifier = androidx.compose.foundation.a_2.a(
                        modifierCompanion,
                        Brush.horizontalGradient(listOf(*arrayOf(accentColor, u_2(fadedAccent)))),
                    )
                } else {
                    backgroundModifier = if (focused.value as Boolean) {
                        androidx.compose.foundation.a_2.b(modifierCompanion, ColorPrimaryFocused.value.toLong(), l0.p_2.a)
                    } else {
                        modifierCompanion
                    }
                }
                val withBackground = glowing.then(backgroundModifier)
                // Highlighted rows use a border width of 1.5 instead of 1, so selection and focus
                // also thicken the outline.
                val borderWidth: Float = if (highlighted) 1.5f else 1f
                val bordered = b0.l_2.f(withBackground, borderWidth, borderColor, rowShape)
                composer.startReplaceGroup(1456591479)
                var focusCallback = composer.rememberedValue()
                if (focusCallback === empty) {
                    focusCallback = StateSetterCallback(focused, 14)
                    composer.updateRememberedValue(focusCallback)
                }
                val onFocusChanged = focusCallback as ((Any?) -> Unit)
                composer.endReplaceGroup()
                val focusable = androidx.compose.ui.focus.a_2.c(bordered, onFocusChanged)
                composer.startReplaceGroup(1456593066)
                val clickChanged = (flags and 0x380) == 256
                var click = composer.rememberedValue()
                if (clickChanged || click === empty) {
                    click = ClickAction(onClick, 15)
                    composer.updateRememberedValue(click)
                }
                val clickAction = click as (() -> Unit)
                composer.endReplaceGroup()
                // The horizontal padding comes last in the chain, inside clickable and the border,
                // so it moves the content without shrinking the border or the click area.
                val padded = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.a_2.e(7, clickAction, focusable, null, false),
                    spacing,
                    0.0f,
                    2,
                )
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = z.K_2.a(z.i.a, centerVertically, composer, 48)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = e0.a_2.d(composer, padded)
                val nodeFactory = i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = i.e
                S.d_2.Q(setMeasurePolicy, composer, rowPolicy)
                val setLocals = i.d
                S.d_2.Q(setLocals, composer, rowLocals)
                val setCompositeKey = i.f
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    n0.d_2.r(rowKey, composer, rowKey, setCompositeKey)
                }
                val setModifier = i.c
                S.d_2.Q(setModifier, composer, rowModifier)
                // title is passed rather than stream.name, so the logo's description is "Canal"
                // when the stream has no name.
                ChannelLogo(stream.streamIcon, title, composer, 0)
                z.c_2.b(composer, androidx.compose.foundation.layout.c_2.k(spacing))
                val textColor = if (highlighted) u_2.c else ColorTextMuted.value.toLong()
                val fontWeight = FontWeight.Bold
                val fontSize = m5.d_2.T(13)
                // Focus swaps in the modifier from a_2.c held in marquee and overflow value 1 in
                // place of 2. An unfocused row passes the plain Modifier companion.
                val overflow = if (focused.value as Boolean) 1 else 2
                val weighted = n0.d_2.v()
                val marquee = if (focused.value as Boolean) androidx.compose.foundation.a_2.c(modifierCompanion) else modifierCompanion
                e0_2.b(
                    title, (weighted as ModifierNodeElement<*>).then(marquee), textColor, fontSize, null, fontWeight, null, 0L, null, null,
                    0L, overflow, false, 1, 0, null, null, composer, 199680, 3456, 116688,
                )
                composer.startReplaceGroup(-782074093)
                if (onToggleFavorite != null) {
                    // The spacer sits inside the null check, so rows without a favourite action
                    // end right after the weighted name.
                    z.c_2.b(composer, androidx.compose.foundation.layout.c_2.k(6f))
                    val badge = androidx.compose.foundation.layout.c_2.h(modifierCompanion, 30f).clip(CircleShape)
                    composer.startReplaceGroup(-782069358)
                    val favoriteChanged = (flags and 0xe000) == 16384
                    var favoriteClick = composer.rememberedValue()
                    if (favoriteChanged || favoriteClick === empty) {
                        favoriteClick = ClickAction(onToggleFavorite, 16)
                        composer.updateRememberedValue(favoriteClick)
                    }
                    val favoriteAction = favoriteClick as (() -> Unit)
                    composer.endReplaceGroup()
                    val clickableBadge = androidx.compose.foundation.a_2.e(7, favoriteAction, badge, null, false)
                    val badgePolicy = n_2.e(Alignment.Center, false)
                    val badgeKey = composer.compoundKeyHash
                    val badgeLocals = composer.currentCompositionLocalMap
                    val badgeModifier = e0.a_2.d(composer, clickableBadge)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    S.d_2.Q(setMeasurePolicy, composer, badgePolicy)
                    S.d_2.Q(setLocals, composer, badgeLocals)
                    if (composer.inserting || composer.rememberedValue() != badgeKey) {
                        n0.d_2.r(badgeKey, composer, badgeKey, setCompositeKey)
                    }
                    S.d_2.Q(setModifier, composer, badgeModifier)
                    val favoriteIcon = if (isFavorite) starIcon() else Q4.a_2.J()
                    val favoriteTint = if (isFavorite) ColorPrimary.value.toLong() else ColorTextMuted.value.toLong()
                    P.i.a(favoriteIcon, "Favorito", androidx.compose.foundation.layout.c_2.h(modifierCompanion, 18f), favoriteTint, composer, 432)
                    composer.endNode()
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(StreamRowComposable(stream, selected, onClick, isFavorite, onToggleFavorite, modifier, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Shows the selected category's name as a panel title, then one of four states read from
         * viewModel: loading indicator, error with retry, an empty message or an adaptive grid of
         * channels.
         */
        @JvmStatic
        fun LiveChannelGridPanel(viewModel: LiveViewModel, onPlay: ((Any?) -> Unit), modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(1490805338)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlay)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val panel = androidx.compose.foundation.d_2.a(modifier.panelCard(Shape_MD, false))
                val columnPolicy = z.u_2.a(z.i.c, Alignment.Start, composer, 0)
                val compositeKey = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = e0.a_2.d(composer, panel)
                val nodeFactory = i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                S.d_2.Q(i.e, composer, columnPolicy)
                S.d_2.Q(i.d, composer, locals)
                val setCompositeKey = i.f
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    n0.d_2.r(compositeKey, composer, compositeKey, setCompositeKey)
                }
                S.d_2.Q(i.c, composer, materialized)
                android.support.v4.media.session.b_2.m(viewModel.getSelectedCategoryName(), composer, 0)
                // Loading takes precedence over an error and over content. The error branch is
                // reached only once isLoading reads false.
                if (viewModel.isLoading.value as Boolean) {
                    composer.startReplaceGroup(1855582508)
                    android.support.v4.media.session.b_2.h(0, composer)
                    composer.endReplaceGroup()
                } else {
                    val error = viewModel.errorMessage.value
                    val empty = Composer.Empty
                    if (error != null) {
                        composer.startReplaceGroup(1855584130)
                        // The message is read again rather than reusing error. The retry action is
                        // LiveNavAction with code 0, rebuilt when the viewModel instance changes.
                        val message = viewModel.errorMessage.value!!
                        composer.startReplaceGroup(1855584936)
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var retry = composer.rememberedValue()
                        if (viewModelChanged || retry === empty) {
                            retry = LiveNavAction(viewModel, 0)
                            composer.updateRememberedValue(retry)
                        }
                        val onRetry = retry as (() -> Unit)
                        composer.endReplaceGroup()
                        android.support.v4.media.session.b_2.f(message, onRetry, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1688629780)
                        // All three values are read before the remembered lookup so that
                        // composer.changed can compare each of them with the value stored on the
                        // previous run.
                        val categoryId = viewModel.selectedCategoryId.value
                        val query = viewModel.searchQuery.value as String
                        val streams = viewModel.streams.value
                        composer.startReplaceGroup(1855587148)
                        // The list from viewModel.getFilteredChannels() is remembered against categoryId, query
                        // and streams only. A change in anything else it reads has no effect until
                        // one of those three changes.
                        val inputsChanged = composer.changed(categoryId) or composer.changed(query) or composer.changed(streams)
                        var filtered = composer.rememberedValue()
                        if (inputsChanged || filtered === empty) {
                            filtered = viewModel.getFilteredChannels()
                            composer.updateRememberedValue(filtered)
                        }
                        val visibleStreams = filtered as List<*>
                        composer.endReplaceGroup()
                        if (visibleStreams.isEmpty()) {
                            composer.startReplaceGroup(1688747828)
                            // Portuguese for "No channel found.". It is shown whenever the filter
                            // leaves nothing, whether the streams list or the query emptied it.
                            android.support.v4.media.session.b_2.g("Nenhum canal encontrado.", composer, 6)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1688863830)
                            // Adaptive(95.dp) fits as many columns of at least 95 dp as the width
                            // allows. A width of 400 dp gives 4 columns of 100 dp, and a width
                            // under 95 dp still gives one column.
                            val cells = GridCells.Adaptive(95f.dp)
                            val gridModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c, 8f)
                            composer.startReplaceGroup(1855601133)
                            // The grid content is rebuilt when the onPlay slot reads changed or
                            // when the list or viewModel instance differs. LambdaAction with code
                            // 1 receives all three.
                            val contentChanged = ((dirty and 0x70) == 32) or (composer.changedInstance(visibleStreams) or composer.changedInstance(viewModel))
                            var content = composer.rememberedValue()
                            if (contentChanged || content === empty) {
                                content = LambdaAction(visibleStreams, viewModel, onPlay, 1)
                                composer.updateRememberedValue(content)
                            }
                            val gridContent = content as ((Any?) -> Unit)
                            composer.endReplaceGroup()
                            m5.d_2.e(cells, gridModifier, null, null, false, null, null, null, false, gridContent, composer, 48, 508)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                }
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LiveToolbarComposable(viewModel, onPlay, modifier, changed, 1) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Uses the same panel shell as LiveChannelGridPanel, a title for the selected category,
         * but delegates loading, error, empty and list handling to LiveChannelList.
         */
        @JvmStatic
        fun LiveChannelListPanel(viewModel: LiveViewModel, onPlay: ((Any?) -> Unit), modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(472499202)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlay)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val panel = androidx.compose.foundation.d_2.a(modifier.panelCard(Shape_MD, false))
                val columnPolicy = z.u_2.a(z.i.c, Alignment.Start, composer, 0)
                val compositeKey = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = e0.a_2.d(composer, panel)
                val nodeFactory = i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                S.d_2.Q(i.e, composer, columnPolicy)
                S.d_2.Q(i.d, composer, locals)
                val setCompositeKey = i.f
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    n0.d_2.r(compositeKey, composer, compositeKey, setCompositeKey)
                }
                S.d_2.Q(i.c, composer, materialized)
                android.support.v4.media.session.b_2.m(viewModel.getSelectedCategoryName(), composer, 0)
                // dirty and 0x7e keeps the viewModel and onPlay slots, bits 1 to 6, which are also
                // LiveChannelList's first two parameter slots. It drops bit 0 and the modifier
                // slot.
                LiveChannelList(dirty and 0x7e, viewModel, onPlay, composer)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LiveToolbarComposable(viewModel, onPlay, modifier, changed, 2) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Handles loading, error and empty states as the grid panel does, but shows a lazy list.
         * Two ScrollToCurrentJob effects differ only in their final boolean, and a focus requester
         * plus a focus-restored flag are remembered here and handed to ChannelRowsContent.
         */
        @JvmStatic
        fun LiveChannelList(changed: Int, viewModel: LiveViewModel, onPlay: ((Any?) -> Unit), composer: Composer) {
            composer.startRestartGroup(1467284211)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlay)) 32 else 16)
            }
            // The loading check sits in the same chain as the skip test, so when the body is
            // skipped nothing below is evaluated, isLoading included.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else if (viewModel.isLoading.value as Boolean) {
                composer.startReplaceGroup(-1971546521)
                android.support.v4.media.session.b_2.h(0, composer)
                composer.endReplaceGroup()
            } else {
                val error = viewModel.errorMessage.value
                val empty = Composer.Empty
                if (error != null) {
                    composer.startReplaceGroup(-1971545027)
                    val message = viewModel.errorMessage.value!!
                    composer.startReplaceGroup(-1971544221)
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var retry = composer.rememberedValue()
                    if (viewModelChanged || retry === empty) {
                        retry = LiveNavAction(viewModel, 1)
                        composer.updateRememberedValue(retry)
                    }
                    val onRetry = retry as (() -> Unit)
                    composer.endReplaceGroup()
                    android.support.v4.media.session.b_2.f(message, onRetry, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-988148843)
                    val categoryId = viewModel.selectedCategoryId.value
                    val query = viewModel.searchQuery.value as String
                    val streams = viewModel.streams.value
                    composer.startReplaceGroup(-1971542265)
                    val inputsChanged = composer.changed(categoryId) or composer.changed(query) or composer.changed(streams)
                    var filtered = composer.rememberedValue()
                    if (inputsChanged || filtered === empty) {
                        filtered = viewModel.getFilteredChannels()
                        composer.updateRememberedValue(filtered)
                    }
                    val visibleStreams = filtered as List<*>
                    composer.endReplaceGroup()
                    if (visibleStreams.isEmpty()) {
                        composer.startReplaceGroup(-988151199)
                        android.support.v4.media.session.b_2.g("Nenhum canal encontrado.", composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-987930045)
                        // I_2.a supplies the list state. The same object goes to both
                        // ScrollToCurrentJob instances and to the list at Q4.a_2.d, so they all
                        // act on one scroll position.
                        val listState = I_2.a(composer)
                        // currentId is the selected channel's streamId, or null when nothing is
                        // selected. Null is itself a key value, so clearing the selection also
                        // counts as a change.
                        val current = viewModel.selectedChannel.value
                        val currentId = current?.streamId
                        composer.startReplaceGroup(-1971528293)
                        // This job is rebuilt when the list, viewModel or listState instance
                        // changes. S.d_2.f then receives currentId and visibleStreams as its keys.
                        val scrollChanged = composer.changedInstance(visibleStreams) or composer.changedInstance(viewModel) or composer.changed(listState)
                        var scrollEffect = composer.rememberedValue()
                        if (scrollChanged || scrollEffect === empty) {
                            scrollEffect = ScrollToCurrentJob(listState, viewModel, visibleStreams, false)
                            composer.updateRememberedValue(scrollEffect)
                        }
                        val scrollToCurrent = scrollEffect as ((Any?, Any?) -> Any?)
                        composer.endReplaceGroup()
                        S.d_2.f(currentId, visibleStreams, scrollToCurrent, composer)
                        composer.startReplaceGroup(-1971499117)
                        // FocusRequester and focusRestored have no keys. They live as long as this
                        // list stays composed and are shared by every row through
                        // ChannelRowsContent.
                        var requesterValue = composer.rememberedValue()
                        if (requesterValue === empty) {
                            requesterValue = FocusRequester()
                            composer.updateRememberedValue(requesterValue)
                        }
                        val focusRequester = requesterValue as FocusRequester
                        var focusRestoredState = B0.u_2.p(-1971488328, composer, false)
                        if (focusRestoredState === empty) {
                            focusRestoredState = mutableStateOf(false, structuralEqualityPolicy())
                            composer.updateRememberedValue(focusRestoredState)
                        }
                        val focusRestored = focusRestoredState as MutableState<Any?>
                        composer.endReplaceGroup()
                        // requestFocus mirrors viewModel.isFullscreen and is passed as the first
                        // key of the focus effect.
                        val requestFocus = viewModel.isFullscreen.value as Boolean
                        composer.startReplaceGroup(-1971480513)
                        val focusChanged = composer.changedInstance(viewModel) or composer.changedInstance(visibleStreams) or composer.changed(listState)
                        var focusEffect = composer.rememberedValue()
                        if (focusChanged || focusEffect === empty) {
                            focusEffect = ScrollToCurrentJob(listState, viewModel, visibleStreams, true)
                            composer.updateRememberedValue(focusEffect)
                        }
                        val focusCurrent = focusEffect as ((Any?, Any?) -> Any?)
                        composer.endReplaceGroup()
                        // The focus effect reruns when viewModel.isFullscreen changes value or when the
                        // visible list changes.
                        S.d_2.f(requestFocus, visibleStreams, focusCurrent, composer)
                        val listModifier = androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.c_2.c, 0.0f, 6f, 1)
                        composer.startReplaceGroup(-1971466337)
                        // The rows content is rebuilt when the list or viewModel differs or when
                        // the onPlay slot, (dirty and 0x70), reads changed.
                        val contentChanged = composer.changedInstance(visibleStreams) or composer.changedInstance(viewModel) or ((dirty and 0x70) == 32)
                        var content = composer.rememberedValue()
                        if (contentChanged || content === empty) {
                            val listContent = ChannelRowsContent(visibleStreams, viewModel, onPlay, focusRequester, focusRestored)
                            composer.updateRememberedValue(listContent)
                            content = listContent
                        }
                        val itemsContent = content as ((Any?) -> Unit)
                        composer.endReplaceGroup()
                        Q4.a_2.d(listModifier, listState, null, false, null, null, null, false, itemsContent, composer, 6, 252)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LiveScreenComposable(viewModel, onPlay, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Packs first into the high 32 bits and second into the low 32, so packFloats(1f, 2f) is
         * 0x3F80000040000000. The 0xffffffffL mask matters because toLong sign-extends: without
         * it, -1f's bits 0xBF800000 would fill the high half and overwrite first.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Lists a channel's guide entries in a panel, marking the entry on air and scrolling the
         * list to it. With no entries it shows "Sem guia para este canal.", Portuguese for "No
         * guide for this channel.". showHeader adds the "GUIA" title on top.
         */
        @JvmStatic
        fun EpgGuidePanel(entries: List<EpgEntry>, modifier: Modifier, showHeader: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(-129207161)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(entries)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composer.changed(showHeader)) 256 else 128) else dirty
            if ((flags and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val panel = modifier.panelCard(Shape_MD, false)
                val columnPolicy = z.u_2.a(z.i.c, Alignment.Start, composer, 0)
                val compositeKey = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = e0.a_2.d(composer, panel)
                val nodeFactory = i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                S.d_2.Q(i.e, composer, columnPolicy)
                S.d_2.Q(i.d, composer, locals)
                val setCompositeKey = i.f
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    n0.d_2.r(compositeKey, composer, compositeKey, setCompositeKey)
                }
                S.d_2.Q(i.c, composer, materialized)
                composer.startReplaceGroup(1097042054)
                // The header group is opened and closed whether or not showHeader holds, so the
                // groups after it keep their positions.
                composer.startReplaceGroup(-241707217)
                if (showHeader) {
                    android.support.v4.media.session.b_2.m("GUIA", composer, 6)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-241705762)
                // In the non-empty branch the group opened just above is closed at once, and the
                // list is emitted under the outer group, which closes after the list. The empty
                // branch closes both after its message. Either way both groups end before endNode.
                if (!entries.isEmpty()) {
                    composer.endReplaceGroup()
                    // now is taken in seconds each time the body runs, so the on-air entry moves
                    // only when this panel recomposes, not with the clock alone.
                    val now = System.currentTimeMillis() / 1000L
                    // the last programme that has already started is the one on air
                    val currentIndex = entries.indexOfLast { entry ->
                        (parseTimestamp(entry.startTimestamp) ?: Long.MAX_VALUE) <= now
                    }
                    // For the index above, starts 100, 200 and 300 with now 250 give 1. A null or
                    // unparseable start counts as Long.MAX_VALUE and never matches, and when no
                    // entry has started the index is -1.
                    val listState = I_2.a(composer)
                    composer.startReplaceGroup(-241685461)
                    val scrollChanged = composer.changed(currentIndex) or composer.changed(listState)
                    var scrollEffect = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (scrollChanged || scrollEffect === empty) {
                        // A one-parameter suspend lambda is a two-argument function at runtime,
                        // with the continuation as the second argument, and the cast below relies
                        // on that. ScrollToEntryJob receives currentIndex and listState.
                        val scrollJob: suspend (CoroutineScope) -> Unit = { ScrollToEntryJob(currentIndex, listState).run(it) }
                        scrollEffect = scrollJob
                        composer.updateRememberedValue(scrollEffect)
                    }
                    val scrollToCurrent = scrollEffect as ((Any?, Any?) -> Any?)
                    composer.endReplaceGroup()
                    // S.d_2.f receives currentIndex and entries.size as keys. The job itself is
                    // rebuilt only when currentIndex or listState changes.
                    S.d_2.f(currentIndex, entries.size, scrollToCurrent, composer)
                    val listModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c, 12f)
                    composer.startReplaceGroup(-241679520)
                    val contentChanged = composer.changedInstance(entries) or composer.changed(currentIndex)
                    var content = composer.rememberedValue()
                    if (contentChanged || content === empty) {
                        // epgListingsContent receives the entries and currentIndex. The content is
                        // rebuilt when either changes, so the marked row follows currentIndex.
                        content = epgListingsContent(entries, currentIndex)
                        composer.updateRememberedValue(content)
                    }
                    val itemsContent = content as ((Any?) -> Unit)
                    composer.endReplaceGroup()
                    Q4.a_2.d(listModifier, listState, null, false, null, null, null, false, itemsContent, composer, 6, 252)
                    composer.endReplaceGroup()
                } else {
                    android.support.v4.media.session.b_2.g("Sem guia para este canal.", composer, 6)
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                }
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(EpgGuideRestart(entries, modifier, showHeader, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Builds one guide row: a vertical accent bar, then a column holding the time range, an
         * "AGORA" badge ("NOW") for the current entry, the title and, for the current entry only,
         * its description.
         */
        @JvmStatic
        fun EpgEntryRow(entry: EpgEntry, isCurrent: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(1412605382)
            // entry is compared with changedInstance, so an equal but newly built EpgEntry object
            // still counts as changed and recomposes the row.
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(entry)) 4 else 2) or changed else changed
            val flags = if ((changed and 0x30) == 0) dirty or (if (composer.changed(isCurrent)) 32 else 16) else dirty
            if ((flags and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifierCompanion = Modifier
                val horizontal = z.i.a
                val rowPolicy = z.K_2.a(horizontal, Alignment.Top, composer, 0)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = e0.a_2.d(composer, modifierCompanion)
                val nodeFactory = i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = i.e
                S.d_2.Q(setMeasurePolicy, composer, rowPolicy)
                val setLocals = i.d
                S.d_2.Q(setLocals, composer, rowLocals)
                val setCompositeKey = i.f
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    n0.d_2.r(rowKey, composer, rowKey, setCompositeKey)
                }
                val setModifier = i.c
                S.d_2.Q(setModifier, composer, rowModifier)
                // The bar is built with 46 instead of 34 for the current entry, which makes the
                // on-air row stand out beside its larger content.
                val barModifier = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.k(3f),
                    if (isCurrent) 46f else 34f,
                )
                val corner = 2f
                val bar = barModifier.clip(RoundedCornerShape(corner.dp))
                val accent = ColorPrimary.value.toLong()
                val rectangle = l0.p_2.a
                n_2.a(androidx.compose.foundation.a_2.b(bar, accent, rectangle), composer, 0)
                z.c_2.b(composer, androidx.compose.foundation.layout.c_2.k(10f))
                val weighted = n0.d_2.v()
                val columnPolicy = z.u_2.a(z.i.c, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = e0.a_2.d(composer, weighted)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                S.d_2.Q(setMeasurePolicy, composer, columnPolicy)
                S.d_2.Q(setLocals, composer, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    n0.d_2.r(columnKey, composer, columnKey, setCompositeKey)
                }
                S.d_2.Q(setModifier, composer, columnModifier)
                val timePolicy = z.K_2.a(horizontal, Alignment.CenterVertically, composer, 48)
                val timeKey = composer.compoundKeyHash
                val timeLocals = composer.currentCompositionLocalMap
                val timeModifier = e0.a_2.d(composer, modifierCompanion)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                S.d_2.Q(setMeasurePolicy, composer, timePolicy)
                S.d_2.Q(setLocals, composer, timeLocals)
                if (composer.inserting || composer.rememberedValue() != timeKey) {
                    n0.d_2.r(timeKey, composer, timeKey, setCompositeKey)
                }
                S.d_2.Q(setModifier, composer, timeModifier)
                composer.startReplaceGroup(1601755262)
                // The badge box, its "AGORA" text and the spacer after it exist only for the
                // current entry. The replace group keeps the following time text in the same slot
                // either way.
                if (isCurrent) {
                    val badge = androidx.compose.foundation.layout.a_2.e(
                        androidx.compose.foundation.a_2.b(modifierCompanion.clip(RoundedCornerShape(4f.dp)), accent, rectangle),
                        6f,
                        1f,
                    )
                    val badgePolicy = n_2.e(Alignment.TopStart, false)
                    val badgeKey = composer.compoundKeyHash
                    val badgeLocals = composer.currentCompositionLocalMap
                    val badgeModifier = e0.a_2.d(composer, badge)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    S.d_2.Q(setMeasurePolicy, composer, badgePolicy)
                    S.d_2.Q(setLocals, composer, badgeLocals)
                    if (composer.inserting || composer.rememberedValue() != badgeKey) {
                        n0.d_2.r(badgeKey, composer, badgeKey, setCompositeKey)
                    }
                    S.d_2.Q(setModifier, composer, badgeModifier)
                    e0_2.b(
                        "AGORA", null, u_2.c, m5.d_2.T(10), null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200070, 0, 131026,
                    )
                    composer.endNode()
                    z.c_2.b(composer, androidx.compose.foundation.layout.c_2.k(8f))
                }
                composer.endReplaceGroup()
                // Each end falls back on its own, so an entry with a start timestamp and no stop
                // data shows for example "20:00 - --:--".
                val timeRange = formatEpgTime(entry, true) + " - " + formatEpgTime(entry, false)
                val smallFontSize = m5.d_2.T(12)
                val fontWeight = FontWeight.Bold
                e0_2.b(
                    timeRange, null, accent, smallFontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 200064, 0, 131026,
                )
                composer.endNode()
                z.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, corner))
                // Title and description both go through decodeBase64Text. A title for which
                // isBlank holds shows as "Programa".
                val title = decodeBase64Text(entry.title)
                e0_2.b(
                    if (title.isBlank()) "Programa" else title, null, u_2.c, m5.d_2.T(14), null, fontWeight, null, 0L,
                    null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120786,
                )
                val description = decodeBase64Text(entry.description)
                composer.startReplaceGroup(-1131809802)
                // The description is shown only for the on-air entry and only if it is not blank
                // after decoding, so past and future rows stay at most two text lines.
                if (isCurrent && !description.isBlank()) {
                    z.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, corner))
                    e0_2.b(
                        description, null, ColorTextMuted.value.toLong(), m5.d_2.T(12), null, null, null, 0L, null, null, 0L, 2, false, 2, 0,
                        null, null, composer, 3456, 3120, 120818,
                    )
                }
                composer.endReplaceGroup()
                // Closes the column, then the outer row. The time row and the badge were closed
                // earlier.
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ValueActionLambda(entry, isCurrent, changed, 2) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Places content in a popup positioned by a K.k_2 built from alignment and handleState.
         * SelectionHandle is the caller here, and it passes its own handleState slot on.
         */
        @JvmStatic
        fun SelectionHandlePopup(handleState: K.l_2, alignment: Alignment, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(476043083)
            // For handleState, bit 3 of its slot selects composer.changedInstance instead of composer.changed as the
            // comparison.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(handleState) else composer.changedInstance(handleState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The provider is rebuilt when the alignment slot reads changed or handleState's
                // slot reads changed. When bit 3 is set, it is also rebuilt when
                // composer.changed(handleState) reports a difference.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4 || (dirty and 8) != 0 && composer.changed(handleState))
                var positionProvider = composer.rememberedValue()
                if (invalid || positionProvider === Composer.Empty) {
                    positionProvider = K.k_2(alignment, handleState)
                    composer.updateRememberedValue(positionProvider)
                }
                // PopupProperties is built not focusable, dismissed on back press and outside
                // click, with the inherited secure flag, excluded from system gestures and without
                // clipping. The flags shift content's slot from the third to the fourth position
                // and mark the properties argument static.
                c1.k_2.a(
                    positionProvider as K.k_2,
                    null,
                    PopupProperties(false, true, true, SecureFlagPolicy.Inherit, true, false),
                    content,
                    composer,
                    ((dirty shl 3) and 0x1c00) or 0x180,
                    2,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(c0_2(handleState, alignment, content, changed, 4) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Top-level live TV screen. It loads channels for the active profile, owns the player and
         * three pieces of screen state (fullscreen, list visibility, auto start), and shows either
         * only the player in fullscreen or the player-and-list layout. Fullscreen changes are
         * reported through onFullscreenChange.
         */
        @JvmStatic
        fun LiveTvScreen(changed: Int, viewModel: LiveViewModel, onFullscreenChange: ((Any?) -> Unit), composer: Composer) {
            composer.startRestartGroup(2073160411)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onFullscreenChange)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // The viewModel slot is set to 16 (unchanged) instead of being compared, so only
                // onFullscreenChange and bit 0 decide skipping.
                dirty = dirty or 0x10
            }
            val screenViewModel: LiveViewModel
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                screenViewModel = viewModel
            } else {
                composer.startDefaults()
                val empty = Composer.Empty
                val flags: Int
                // The passed viewModel is kept only when bit 0 is set and composer.defaultsInvalid is false.
                // Otherwise one is obtained from the ViewModelStoreOwner, which must be present or
                // this throws.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // 0x70.inv() clears the viewModel slot from flags, so the later test on (flags
                    // and 0xe) looks only at onFullscreenChange.
                    flags = dirty and 0x70.inv()
                    screenViewModel = viewModel
                } else {
                    composer.startReplaceableGroup(1729797275)
                    // R1.b_2.a supplies the owner. A null result means there is nothing to create
                    // the view model from, and the check below throws.
                    val owner = R1.b_2.a(composer)
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    // b_2.f0 receives the class, the owner, null and the creation extras. An owner
                    // that is a HasDefaultViewModelProviderFactory supplies its own extras, and
                    // any other owner gets CreationExtras.Empty.
                    val created = android.support.v4.media.session.b_2.f0(LiveViewModel::class, owner, null, extras, composer)
                    composer.endReplaceGroup()
                    // From here on, screenViewModel, not viewModel, is what every effect, action
                    // and the restart lambda use.
                    screenViewModel = created as LiveViewModel
                    flags = dirty and 0x70.inv()
                }
                composer.endDefaults()
                // The channel load job is given to S.d_2.e with ActiveProfile.id() as its key. It
                // is rebuilt when the view model instance changes.
                val profileKey = ActiveProfile.id()
                composer.startReplaceGroup(-1321134165)
                val viewModelChanged = composer.changedInstance(screenViewModel)
                var loadEffect = composer.rememberedValue()
                if (viewModelChanged || loadEffect === empty) {
                    loadEffect = ReloadChannelsCoroutine(screenViewModel, null)
                    composer.updateRememberedValue(loadEffect)
                }
                val loadChannels = loadEffect as ((Any?, Any?) -> Any?)
                composer.endReplaceGroup()
                S.d_2.e(loadChannels, composer, profileKey)
                // Q4.a_2.U supplies the ExoPlayer shared by the playback job, the fullscreen
                // player, the show-list action and the main layout.
                val player: ExoPlayer = Q4.a_2.U(composer)
                // The wide layout starts at 800 dp of screen width, so a 960 dp screen gives true
                // and a 411 dp one false.
                val wideScreen = (composer.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenWidthDp >= 800
                composer.startReplaceGroup(-1321122016)
                var fullscreenState = composer.rememberedValue()
                // fullscreen (false), listVisible (true) and autoStarted (false) are remembered
                // without keys and share one structural-equality policy. They persist while the
                // screen stays composed.
                val policy = structuralEqualityPolicy<Any?>()
                if (fullscreenState === empty) {
                    fullscreenState = mutableStateOf(false, policy)
                    composer.updateRememberedValue(fullscreenState)
                }
                val fullscreen = fullscreenState as MutableState<Any?>
                var listVisibleState = B0.u_2.p(-1321120257, composer, false)
                if (listVisibleState === empty) {
                    listVisibleState = mutableStateOf(true, policy)
                    composer.updateRememberedValue(listVisibleState)
                }
                val listVisible = listVisibleState as MutableState<Any?>
                var autoStartedState = B0.u_2.p(-1321103008, composer, false)
                if (autoStartedState === empty) {
                    autoStartedState = mutableStateOf(false, policy)
                    composer.updateRememberedValue(autoStartedState)
                }
                val autoStarted = autoStartedState as MutableState<Any?>
                composer.endReplaceGroup()
                // Reading streams here and passing it as the key of S.d_2.e ties
                // RestoreLiveSelection to the current list.
                val streams = screenViewModel.streams.value
                composer.startReplaceGroup(-1321100338)
                val streamsViewModelChanged = composer.changedInstance(screenViewModel)
                var streamsEffect = composer.rememberedValue()
                if (streamsViewModelChanged || streamsEffect === empty) {
                    // RestoreLiveSelection receives the view model, listVisible and autoStarted.
                    // It is rebuilt only when the view model instance changes.
                    val restoreJob: suspend (CoroutineScope) -> Unit =
                        { RestoreLiveSelection(screenViewModel, listVisible as MutableState<Boolean>, autoStarted as MutableState<Boolean>).restore() }
                    streamsEffect = restoreJob
                    composer.updateRememberedValue(streamsEffect)
                }
                val onStreamsLoaded = streamsEffect as ((Any?, Any?) -> Any?)
                composer.endReplaceGroup()
                S.d_2.e(onStreamsLoaded, composer, streams)
                // currentId is null when no channel is selected, and that null is also used as a
                // key value.
                val current = screenViewModel.selectedChannel.value
                val currentId = current?.streamId
                composer.startReplaceGroup(-1321084106)
                // The playback job is keyed on currentId and rebuilt when the view model or player
                // instance changes.
                val playerChanged = composer.changedInstance(screenViewModel) or composer.changedInstance(player)
                var playEffect = composer.rememberedValue()
                if (playerChanged || playEffect === empty) {
                    playEffect = LivePlaybackCoroutine(screenViewModel, player, null)
                    composer.updateRememberedValue(playEffect)
                }
                val playCurrent = playEffect as ((Any?, Any?) -> Any?)
                composer.endReplaceGroup()
                S.d_2.e(playCurrent, composer, currentId)
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                Q4.a_2.c(0, composer, fullscreen.value as Boolean)
                val fullscreenKey = fullscreen.value as Boolean
                composer.startReplaceGroup(-1321072706)
                // (flags and 0xe) == 4 means onFullscreenChange's slot reads changed.
                // LiveFlagSyncCoroutine receives that callback and the fullscreen state, and is
                // keyed on fullscreen's current value.
                val callbackChanged = (flags and 0xe) == 4
                var fullscreenEffect = composer.rememberedValue()
                if (callbackChanged || fullscreenEffect === empty) {
                    fullscreenEffect = LiveFlagSyncCoroutine(onFullscreenChange, fullscreen, null)
                    composer.updateRememberedValue(fullscreenEffect)
                }
                val reportFullscreen = fullscreenEffect as ((Any?, Any?) -> Any?)
                composer.endReplaceGroup()
                S.d_2.e(reportFullscreen, composer, fullscreenKey)
                composer.startReplaceGroup(-1321067961)
                var disposeEffect = composer.rememberedValue()
                if (disposeEffect === empty) {
                    // NavRouteHandler(14) is remembered without keys and passed to S.d_2.c with
                    // Unit, a key that never changes.
                    disposeEffect = NavRouteHandler(14)
                    composer.updateRememberedValue(disposeEffect)
                }
                val onDispose = disposeEffect as ((Any?) -> Unit)
                composer.endReplaceGroup()
                S.d_2.c(Unit, onDispose, composer)
                val isFullscreen = fullscreen.value as Boolean
                composer.startReplaceGroup(-1321041836)
                var exitFullscreen = composer.rememberedValue()
                if (exitFullscreen === empty) {
                    exitFullscreen = StateResetAction(fullscreen, 7)
                    composer.updateRememberedValue(exitFullscreen)
                }
                val onExitFullscreen = exitFullscreen as (() -> Unit)
                composer.endReplaceGroup()
                // The two b3.f_2.a calls each take a condition and an action: isFullscreen with
                // StateResetAction on fullscreen, and backToList with CredentialActions.
                // backToList requires fullscreen to be false, so the two conditions never hold
                // together.
                b3.f_2.a(isFullscreen, onExitFullscreen, composer, 48)
                // backToList holds only on a narrow screen, outside fullscreen, with the list
                // hidden, which is exactly when showPlayer below is true only because the list is
                // hidden.
                val backToList = !(fullscreen.value as Boolean) && !wideScreen && !(listVisible.value as Boolean)
                composer.startReplaceGroup(-1321036508)
                val playerChangedForBack = composer.changedInstance(player)
                var showList = composer.rememberedValue()
                if (playerChangedForBack || showList === empty) {
                    showList = CredentialActions(player, 3, listVisible)
                    composer.updateRememberedValue(showList)
                }
                val onShowList = showList as (() -> Unit)
                composer.endReplaceGroup()
                b3.f_2.a(backToList, onShowList, composer, 0)
                composer.startReplaceGroup(-1321034809)
                // Fullscreen composes only Q4.a_2.g with the player, previous and next actions
                // (LiveNavAction 2 and 3) and the playing channel's name. The return first ends
                // the open replace group, then the restart group with its own restart lambda.
                if (fullscreen.value as Boolean) {
                    composer.startReplaceGroup(-1321029322)
                    val previousChanged = composer.changedInstance(screenViewModel)
                    var previous = composer.rememberedValue()
                    if (previousChanged || previous === empty) {
                        previous = LiveNavAction(screenViewModel, 2)
                        composer.updateRememberedValue(previous)
                    }
                    val onPrevious = previous as (() -> Unit)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1321027819)
                    val nextChanged = composer.changedInstance(screenViewModel)
                    var next = composer.rememberedValue()
                    if (nextChanged || next === empty) {
                        next = LiveNavAction(screenViewModel, 3)
                        composer.updateRememberedValue(next)
                    }
                    val onNext = next as (() -> Unit)
                    composer.endReplaceGroup()
                    val playing = screenViewModel.selectedChannel.value
                    Q4.a_2.g(player, onPrevious, onNext, playing?.name, composer, 0)
                    composer.endReplaceGroup()
                    val scope = composer.endRestartGroup()
                    if (scope != null) {
                        scope.updateScope(LiveScreenComposable(onFullscreenChange, screenViewModel, changed, 1) as (Composer, Int) -> Unit)
                    }
                    return
                }
                composer.endReplaceGroup()
                // showPlayer is always true on wide screens and true on narrow ones only while the
                // list is hidden. ChannelSelectAction is rebuilt when it changes, since it
                // receives the value.
                val showPlayer = wideScreen || !(listVisible.value as Boolean)
                composer.startReplaceGroup(-1321020944)
                val selectChanged = composer.changed(showPlayer) or composer.changedInstance(screenViewModel)
                var select = composer.rememberedValue()
                if (selectChanged || select === empty) {
                    select = ChannelSelectAction(showPlayer, screenViewModel, listVisible, fullscreen)
                    composer.updateRememberedValue(select)
                }
                val onChannelSelected = select as ((Any?) -> Unit)
                composer.endReplaceGroup()
                // The normal layout is a full-size z.c_2.a with the background glow.
                // LivePlayerLayout gets wideScreen, the view model, the selection action,
                // autoStarted, the player and listVisible.
                z.c_2.a(
                    androidx.compose.foundation.layout.c_2.c.backgroundGlow(), null, false,
                    a0.b_2.b(-1182693819, LivePlayerLayoutBlock(LivePlayerLayout(wideScreen, screenViewModel, onChannelSelected as (LiveStream) -> Unit, autoStarted as MutableState<Boolean>, player, listVisible as MutableState<Boolean>)), composer),
                    composer, 3072, 6,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LiveScreenComposable(onFullscreenChange, screenViewModel, changed, 2) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Fills its parent with the shared placeholder drawable, scaled Inside and without a
         * description. It has no parameters, so it skips whenever changed is 0 and the composer
         * allows skipping.
         */
        @JvmStatic
        fun ChannelLogoPlaceholder(changed: Int, composer: Composer) {
            composer.startRestartGroup(1651499987)
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val placeholder = Q4.a_2.S(2131230962, composer, 0)
                val contentScale = ContentScale.Inside
                a4.a_2.e(placeholder, null, androidx.compose.foundation.layout.c_2.c, null, contentScale, 0.0f, null, composer, 25008, 104)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(DelegateLambda(changed, 3) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Panel with a header row holding the previous-category button, the category name in the
         * remaining width and the next-category button, then a divider and LiveChannelList below.
         */
        @JvmStatic
        fun LiveCategoryPanel(viewModel: LiveViewModel, onPlay: ((Any?) -> Unit), modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(122046717)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPlay)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composer.changed(modifier)) 256 else 128) else dirty
            if ((flags and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifierCompanion = Modifier
                val panel = androidx.compose.foundation.d_2.a(modifier.panelCard(Shape_MD, false))
                val columnPolicy = z.u_2.a(z.i.c, Alignment.Start, composer, 0)
                val columnKey = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = e0.a_2.d(composer, panel)
                val nodeFactory = i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = i.e
                S.d_2.Q(setMeasurePolicy, composer, columnPolicy)
                val setLocals = i.d
                S.d_2.Q(setLocals, composer, columnLocals)
                val setCompositeKey = i.f
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    n0.d_2.r(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = i.c
                S.d_2.Q(setModifier, composer, columnModifier)
                val headerWidth = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
                val headerPadding = 8f
                // The header gets full width and 8 on both padding arguments. Its row centres the
                // buttons and name vertically.
                val header = androidx.compose.foundation.layout.a_2.e(headerWidth, headerPadding, headerPadding)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = z.K_2.a(z.i.a, centerVertically, composer, 48)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = e0.a_2.d(composer, header)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                S.d_2.Q(setMeasurePolicy, composer, rowPolicy)
                S.d_2.Q(setLocals, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    n0.d_2.r(rowKey, composer, rowKey, setCompositeKey)
                }
                S.d_2.Q(setModifier, composer, rowModifier)
                val buttonSize = 36f
                composer.startReplaceGroup(-1836734065)
                val previousChanged = composer.changedInstance(viewModel)
                var previous = composer.rememberedValue()
                val empty = Composer.Empty
                if (previousChanged || previous === empty) {
                    previous = LiveNavAction(viewModel, 4)
                    composer.updateRememberedValue(previous)
                }
                val onPrevious = previous as (() -> Unit)
                composer.endReplaceGroup()
                // "Categoria anterior" and "Proxima categoria" are Portuguese for "Previous
                // category" and "Next category". Both buttons get 36 as their size and run
                // LiveNavAction with codes 4 and 5.
                android.support.v4.media.session.b_2.a(2131230935, "Categoria anterior", null, buttonSize, onPrevious, composer, 3120)
                val categoryName = viewModel.getSelectedCategoryName()
                val white = u_2.c
                val fontWeight = FontWeight.Bold
                val fontSize = m5.d_2.T(13)
                // The name takes the weight from n0.d_2.v between the two buttons and is cut to
                // one line, so a long category name never pushes the next button out.
                e0_2.b(
                    categoryName, androidx.compose.foundation.layout.a_2.f(n0.d_2.v(), 6f, 0.0f, 2), white, fontSize, null,
                    fontWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120784,
                )
                composer.startReplaceGroup(-1836720722)
                val nextChanged = composer.changedInstance(viewModel)
                var next = composer.rememberedValue()
                if (nextChanged || next === empty) {
                    next = LiveNavAction(viewModel, 5)
                    composer.updateRememberedValue(next)
                }
                val onNext = next as (() -> Unit)
                composer.endReplaceGroup()
                android.support.v4.media.session.b_2.a(2131230938, "Proxima categoria", null, buttonSize, onNext, composer, 3120)
                composer.endNode()
                // A full-width strip built with 1 and filled with ColorBorder separates the header
                // from the list.
                n_2.a(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f), 1f),
                        ColorBorder.value.toLong(),
                        l0.p_2.a,
                    ),
                    composer,
                    6,
                )
                // flags and 0x7e passes the viewModel and onPlay slots on, as LiveChannelListPanel
                // does.
                LiveChannelList(flags and 0x7e, viewModel, onPlay, composer)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LiveToolbarComposable(viewModel, onPlay, modifier, changed, 0) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Builds one selection handle. It works out which way the handle points, attaches
         * semantics from K.e_2 to element, and shows the content built by K.c_2 through
         * SelectionHandlePopup.
         */
        @JvmStatic
        fun SelectionHandle(
            handleState: K.l_2,
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            handlesCrossed: Boolean,
            minTouchTargetSize: Long,
            element: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            var minSize = minTouchTargetSize
            composer.startRestartGroup(-843755800)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(handleState) else composer.changedInstance(handleState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(isStartHandle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(direction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(handlesCrossed)) 2048 else 1024)
            }
            // minTouchTargetSize's slot is set to 0x2000 (unchanged) instead of being compared,
            // and both branches below remove it from flags.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(element)) 131072 else 65536)
            }
            if ((0x12493 and dirty) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                val flags: Int
                // The passed minTouchTargetSize is kept only when bit 0 is set and the defaults
                // are valid. In every other case it is replaced below, whatever value the caller
                // gave.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    flags = dirty and 0xe000.inv()
                } else {
                    flags = dirty and 0xe000.inv()
                    // unspecified size
                    minSize = 9205357640488583168L
                }
                composer.endDefaults()
                val rtl = ResolvedTextDirection.Rtl
                val ltr = ResolvedTextDirection.Ltr
                // A start handle points left for LTR text not crossed and for RTL text crossed;
                // the end handle takes the opposite of the same test. For LTR text not crossed,
                // start gives true and end gives false.
                val pointsLeft: Boolean = if (isStartHandle) {
                    direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed
                } else {
                    !(direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed)
                }
                // e0.a_2.b is used for a left-pointing handle and e0.a_2.a otherwise. The choice
                // becomes the popup's alignment, and with it the provider key in
                // SelectionHandlePopup.
                val alignment = if (pointsLeft) e0.a_2.b else e0.a_2.a
                val handleFlags = flags and 0xe
                // The semantics are rebuilt when isStartHandle's slot reads changed or
                // handleState's slot reads changed. Under bit 3 they are also rebuilt when
                // changedInstance reports a difference or when pointsLeft changes.
                val invalid = ((flags and 0x70) == 32) or
                        (handleFlags == 4 || (flags and 8) != 0 && composer.changedInstance(handleState)) or
                        composer.changed(pointsLeft)
                var semantics = composer.rememberedValue()
                if (invalid || semantics === Composer.Empty) {
                    semantics = K.e_2(handleState, isStartHandle, pointsLeft)
                    composer.updateRememberedValue(semantics)
                }
                // mergeDescendants is false, so the remembered K.e_2 block sets semantics on
                // element itself rather than merging its children.
                val handleModifier = element.semantics(false, semantics as ((Any?) -> Unit))
                // The view configuration goes into K.c_2 together with minSize and pointsLeft,
                // which build the popup's content.
                val viewConfiguration = composer.consume(LocalViewConfiguration) as ViewConfiguration
                // handleFlags or 0x180 passes handleState's slot on as the first parameter and
                // marks content as static. Alignment's slot is left at zero, so
                // SelectionHandlePopup compares it itself.
                SelectionHandlePopup(
                    handleState,
                    alignment,
                    a0.b_2.b(280174801, K.c_2(viewConfiguration, minSize, pointsLeft, handleModifier, handleState), composer),
                    composer,
                    handleFlags or 0x180,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(K.d_2(handleState, isStartHandle, direction, handlesCrossed, minSize, element, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Sizes modifier with K.A_2.a and K.A_2.b and draws through K.i built from visible and
         * isStartHandle. The single z.c_2.b call is the only thing emitted.
         */
        @JvmStatic
        fun SelectionHandleIcon(modifier: Modifier, visible: (() -> Unit), isStartHandle: Boolean, composer: Composer, changed: Int) {
            composer.startRestartGroup(2111672474)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(visible)) 32 else 16)
            }
            val flags = if ((changed and 0x180) == 0) dirty or (if (composer.changed(isStartHandle)) 256 else 128) else dirty
            if ((flags and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val sized = androidx.compose.foundation.layout.c_2.i(modifier, K.A_2.a, K.A_2.b)
                val drawHandle = K.i(visible, isStartHandle)
                z.c_2.b(composer, e0.a_2.b(sized, NoInspectorInfo, drawHandle))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(K.f_2(modifier, visible, isStartHandle, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Series counterpart of LiveChannelGridPanel: a title, then loading, error with retry, an
         * empty message or a grid of series. Which series appear depends on the selected
         * pseudo-category or real category. ScrollToTopJob is attached with the category id as its
         * key.
         */
        @JvmStatic
        fun SeriesGridPanel(
            viewModel: SeriesViewModel2,
            onOpenSeries: ((Any?) -> Unit),
            cellSize: Float,
            modifier: Modifier,
            isTv: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(406834972)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onOpenSeries)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(cellSize)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(isTv)) 16384 else 8192)
            }
            // This is the skip test inverted. The body runs unless all five slots read as
            // unchanged with bit 0 clear and composer.skipping allows skipping.
            if ((dirty and 0x2493) != 9362 || !composer.skipping) {
                val panel = modifier.panelCard(Shape_MD, false)
                val columnPolicy = z.u_2.a(z.i.c, Alignment.Start, composer, 0)
                val compositeKey = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = e0.a_2.d(composer, panel)
                val nodeFactory = i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                S.d_2.Q(i.e, composer, columnPolicy)
                S.d_2.Q(i.d, composer, locals)
                val setCompositeKey = i.f
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    n0.d_2.r(compositeKey, composer, compositeKey, setCompositeKey)
                }
                S.d_2.Q(i.c, composer, materialized)
                // categoriesState is read here for the title and again below as a remember key, so
                // both uses see the same list.
                val categoriesState = viewModel.categories
                val selectedCategory = (categoriesState.value as List<*>).firstOrNull { category ->
                    (category as Category).categoryId == viewModel.currentCategoryId()
                } as Category?
                val categoryName = selectedCategory?.categoryName ?: "TODOS"
                android.support.v4.media.session.b_2.m(categoryName, composer, 0)
                // As in the live panels, loading takes precedence over an error and over content.
                if (viewModel.isLoading.value as Boolean) {
                    composer.startReplaceGroup(1890135148)
                    android.support.v4.media.session.b_2.h(0, composer)
                    composer.endReplaceGroup()
                } else {
                    val errorState = viewModel.error
                    val error = errorState.value as String?
                    val empty = Composer.Empty
                    if (error != null) {
                        composer.startReplaceGroup(1890136770)
                        val message = (errorState.value as String?)!!
                        composer.startReplaceGroup(1890137576)
                        val viewModelChanged = composer.changedInstance(viewModel)
                        var retry = composer.rememberedValue()
                        if (viewModelChanged || retry === empty) {
                            retry = SeriesRetryAction(viewModel, 0)
                            composer.updateRememberedValue(retry)
                        }
                        val onRetry = retry as (() -> Unit)
                        composer.endReplaceGroup()
                        android.support.v4.media.session.b_2.f(message, onRetry, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1535193183)
                        val categoryId = viewModel.currentCategoryId()
                        val queryState = viewModel.searchQuery
                        val query = queryState.value as String
                        val categories = categoriesState.value as List<*>
                        // version is itemCount read as an Int and is used only as a remember key.
                        // Its value feeds nothing else here.
                        val version = (viewModel.itemCount.value as Number).toInt()
                        composer.startReplaceGroup(1890142458)
                        val keysChanged = composer.changed(categoryId) or composer.changed(query)
                        // The filtered list is remembered against categoryId, query, the
                        // categories list and the counter in viewModel.itemCount. Bumping that counter
                        // refreshes the list without changing the other three.
                        val inputsChanged = composer.changed(categories) or keysChanged or composer.changed(version)
                        var filtered = composer.rememberedValue()
                        if (inputsChanged || filtered === empty) {
                            // The query is trimmed before TextNormalizer.normalize. An empty
                            // result skips every query filter below, so a query of only spaces
                            // shows the unfiltered list.
                            val normalizedQuery = TextNormalizer.normalize((queryState.value as String).trim().toString())
                            // In __HISTORY__ mode, series appear in HistoryStore's recent order
                            // for "series", looked up in recentItems by seriesId text. The name
                            // filter normalizes each name before contains, and a null name matches
                            // only an empty query.
                            val isHistory = viewModel.currentCategoryId() == "__HISTORY__"
                            val allSeries = viewModel.recentItems
                            if (isHistory) {
                                // associateBy keeps the last item for a repeated id, and every
                                // item with a null seriesId shares the key null.
                                val byId = (allSeries.value as List<*>).associateBy { item ->
                                    (item as SeriesItem).seriesId?.toString()
                                }
                                // Ids missing from recentItems are dropped by mapNotNull. The ids
                                // "7" and "3", with only "3" present, give a one-item list.
                                val watched = HistoryStore.recentIds("series").mapNotNull { id -> byId[id] as SeriesItem? }
                                filtered = watched
                                if (normalizedQuery.length != 0) {
                                    filtered = watched.filter { item ->
                                        (item.name?.let { TextNormalizer.normalize(it) } ?: "").contains(normalizedQuery)
                                    }
                                }
                            } else {
                                var result: List<*>
                                if (viewModel.currentCategoryId() == "__RECENT__") {
                                    // In __RECENT__ mode, recentItems are sorted with
                                    // StreamComparator(4) and cut to the first 30 before the query
                                    // filter, so a query searches only those 30.
                                    result = ((allSeries.value as List<*>).sortedWith(StreamComparator(4))).take(30) as List<*>
                                    if (normalizedQuery.length != 0) {
                                        result = result.filter { item ->
                                            ((item as SeriesItem).name?.let { TextNormalizer.normalize(it) } ?: "").contains(normalizedQuery)
                                        }
                                    }
                                } else {
                                    val selected = viewModel.currentCategoryId()
                                    var entries: List<*>
                                    // In __FAV__ mode, seriesList pairs are kept when their
                                    // SeriesItem's id text is among FavoritesStore's ids for
                                    // "series".
                                    if (selected == "__FAV__") {
                                        val favorites = FavoritesStore.favoriteIds("series")
                                        entries = (viewModel.seriesList as List<*>).filter { entry ->
                                            favorites.contains(((entry as Pair<*, *>).first as SeriesItem).seriesId?.toString())
                                        }
                                    } else if (selected != "__ALL__" && selected != null) {
                                        // Any other non-null id keeps pairs whose
                                        // SeriesItem.categoryId equals currentCategoryId().
                                        // "__ALL__" and null fall through to the whole seriesList.
                                        entries = (viewModel.seriesList as List<*>).filter { entry ->
                                            ((entry as Pair<*, *>).first as SeriesItem).categoryId == viewModel.currentCategoryId()
                                        }
                                    } else {
                                        entries = viewModel.seriesList as List<*>
                                    }
                                    if (normalizedQuery.length != 0) {
                                        // Here the query is matched against each pair's second
                                        // element as stored, without normalizing it again, unlike
                                        // the two branches above.
                                        entries = entries.filter { entry ->
                                            ((entry as Pair<*, *>).second as CharSequence).contains(normalizedQuery)
                                        }
                                    }
                                    // These branches sort with StreamComparator(3) after filtering
                                    // and then keep only each pair's SeriesItem. History keeps
                                    // HistoryStore's order, and recent keeps the order from
                                    // StreamComparator(4).
                                    val sorted = entries.sortedWith(StreamComparator(3)) as List<*>
                                    result = sorted.map { entry -> (entry as Pair<*, *>).first as SeriesItem }
                                }
                                filtered = result
                            }
                            composer.updateRememberedValue(filtered)
                        }
                        val seriesList = filtered as List<*>
                        composer.endReplaceGroup()
                        // D_2.a supplies the grid state. ScrollToTopJob is rebuilt only when that
                        // state changes, and it is keyed on the category id through S.d_2.e.
                        val gridState = D_2.a(composer)
                        val categoryKey = viewModel.currentCategoryId()
                        composer.startReplaceGroup(1890151992)
                        val gridStateChanged = composer.changed(gridState)
                        var scrollReset = composer.rememberedValue()
                        if (gridStateChanged || scrollReset === empty) {
                            scrollReset = ScrollToTopJob(gridState)
                            composer.updateRememberedValue(scrollReset)
                        }
                        val scrollToTop = scrollReset as ((Any?, Any?) -> Any?)
                        composer.endReplaceGroup()
                        S.d_2.e(scrollToTop, composer, categoryKey)
                        if (seriesList.isEmpty()) {
                            composer.startReplaceGroup(-1534761229)
                            android.support.v4.media.session.b_2.g("Nenhuma s\u00e9rie encontrada.", composer, 6)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1534642003)
                            // The cell size comes from the caller, unlike the fixed 95 dp of the
                            // channel grid, and Adaptive uses it as the minimum column width.
                            val cells = GridCells.Adaptive(cellSize.dp)
                            val gridModifier = androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.c_2.c, 8f)
                            composer.startReplaceGroup(1890165801)
                            // The content is rebuilt when the isTv or onOpenSeries slot reads
                            // changed or the list instance differs. cellSize is not among these
                            // keys because it only feeds cells.
                            val contentChanged = ((dirty and 0xe000) == 16384) or (composer.changedInstance(seriesList) or ((dirty and 0x70) == 32))
                            var content = composer.rememberedValue()
                            if (contentChanged || content === empty) {
                                content = RouterEffectLambda(seriesList, onOpenSeries, isTv, 2)
                                composer.updateRememberedValue(content)
                            }
                            val gridContent = content as ((Any?) -> Unit)
                            composer.endReplaceGroup()
                            m5.d_2.e(cells, gridModifier, gridState, null, false, null, null, null, false, gridContent, composer, 48, 504)
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                }
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SeriesGridRestart(viewModel, onOpenSeries, cellSize, modifier, isTv, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Top-level series screen. It loads series for the active profile, keeps the selected
         * series in local state, applies a pending selection when categories arrive, and overlays
         * the series detail on the content while a selection with an id exists.
         */
        @JvmStatic
        fun SeriesScreen(onPlay: ((Any?) -> Unit), viewModel: SeriesViewModel2, composer: Composer, changed: Int) {
            composer.startRestartGroup(1712420861)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onPlay)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            val screenViewModel: SeriesViewModel2
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                screenViewModel = viewModel
            } else {
                composer.startDefaults()
                val empty = Composer.Empty
                val flags: Int
                // The default handling matches LiveTvScreen: the passed viewModel is kept only
                // with bit 0 set and valid defaults, and is otherwise obtained from the owner.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    screenViewModel = viewModel
                    flags = dirty and 0x70.inv()
                } else {
                    composer.startReplaceableGroup(1729797275)
                    val owner = R1.b_2.a(composer)
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                    val created = android.support.v4.media.session.b_2.f0(SeriesViewModel2::class, owner, null, extras, composer)
                    composer.endReplaceGroup()
                    screenViewModel = created as SeriesViewModel2
                    flags = dirty and 0x70.inv()
                }
                composer.endDefaults()
                // As in LiveTvScreen, loading is keyed on ActiveProfile.id(). ReloadSeriesJob is
                // rebuilt when the view model instance changes.
                val profileKey = ActiveProfile.id()
                composer.startReplaceGroup(-1978557553)
                val viewModelChanged = composer.changedInstance(screenViewModel)
                var loadEffect = composer.rememberedValue()
                if (viewModelChanged || loadEffect === empty) {
                    loadEffect = ReloadSeriesJob(screenViewModel)
                    composer.updateRememberedValue(loadEffect)
                }
                val loadSeries = loadEffect as ((Any?, Any?) -> Any?)
                composer.endReplaceGroup()
                S.d_2.e(loadSeries, composer, profileKey)
                composer.startReplaceGroup(-1978556432)
                var selectionState = composer.rememberedValue()
                if (selectionState === empty) {
                    // selectedSeries starts null. SeriesContentBlock and ApplyPendingSeriesJob
                    // both receive it, and a value with a non-null seriesId opens the detail
                    // below.
                    selectionState = mutableStateOf(null, structuralEqualityPolicy())
                    composer.updateRememberedValue(selectionState)
                }
                val selectedSeries = selectionState as MutableState<Any?>
                composer.endReplaceGroup()
                val categories = screenViewModel.categories.value as List<*>
                composer.startReplaceGroup(-1978550894)
                val categoriesViewModelChanged = composer.changedInstance(screenViewModel)
                var categoriesEffect = composer.rememberedValue()
                if (categoriesViewModelChanged || categoriesEffect === empty) {
                    categoriesEffect = ApplyPendingSeriesJob(screenViewModel, selectedSeries as MutableState<SeriesItem?>)
                    composer.updateRememberedValue(categoriesEffect)
                }
                val onCategoriesLoaded = categoriesEffect as ((Any?, Any?) -> Any?)
                composer.endReplaceGroup()
                // ApplyPendingSeriesJob is handed to S.d_2.e with the categories list as its key.
                S.d_2.e(onCategoriesLoaded, composer, categories)
                // The same fillMaxSize modifier sizes both the outer box and the content column
                // inside it, so the detail drawn later overlays the content.
                val fillMaxSize: Modifier = androidx.compose.foundation.layout.c_2.c
                val background = fillMaxSize.backgroundGlow()
                val measurePolicy = n_2.e(Alignment.TopStart, false)
                val compositeKey = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = e0.a_2.d(composer, background)
                val nodeFactory = i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                S.d_2.Q(i.e, composer, measurePolicy)
                S.d_2.Q(i.d, composer, locals)
                val setCompositeKey = i.f
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    n0.d_2.r(compositeKey, composer, compositeKey, setCompositeKey)
                }
                S.d_2.Q(i.c, composer, materialized)
                // SeriesContentBlock receives the view model and the same selectedSeries state
                // that the check below reads.
                z.c_2.a(fillMaxSize, null, false, a0.b_2.b(85723353, SeriesContentBlock(screenViewModel, selectedSeries), composer), composer, 3078, 6)
                val series = selectedSeries.value as SeriesItem?
                composer.startReplaceGroup(1325401803)
                // The detail is composed only when the selection has a non-null seriesId. A
                // selected series without one adds nothing.
                if (series?.seriesId != null) {
                    val seriesId = series.seriesId.toString()
                    val name = series.name
                    composer.startReplaceGroup(1325406982)
                    val closeChanged = composer.changedInstance(screenViewModel)
                    var close = composer.rememberedValue()
                    if (closeChanged || close === empty) {
                        // CredentialActions with code 6 receives the view model and
                        // selectedSeries, and is the close action given to the detail.
                        close = CredentialActions(screenViewModel, 6, selectedSeries)
                        composer.updateRememberedValue(close)
                    }
                    val onClose = close as (() -> Unit)
                    composer.endReplaceGroup()
                    // (flags shl 9) and 0x1c00 moves onPlay's slot from bits 1-3 to bits 10-12,
                    // the fourth parameter position where onPlay is passed. A changed onPlay (4)
                    // becomes 2048.
                    m5.l_2.t(seriesId, name, onClose, onPlay, series.cover, null, composer, (flags shl 9) and 0x1c00)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SeriesScreenRestart(changed, 8, onPlay, screenViewModel) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Lays content out in a single node that uses K.J_2.a as its measure policy and modifier
         * as the node's modifier.
         */
        @JvmStatic
        fun SimpleLayout(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2105228848)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val measurePolicy = K.J_2.a
                val compositeKey = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = e0.a_2.d(composer, modifier)
                val nodeFactory = i.b
                // Moves content's slot to the low bits for the call below. With content changed
                // (slot 32), (32 shr 3) and 0xe is 4, which survives the shl 6, and 0x380 and shr
                // 6 round trip, so content is invoked with 4. Unchanged (16) gives 2.
                val layoutFlags = ((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6 and 0x380) or 6
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                S.d_2.Q(i.e, composer, measurePolicy)
                S.d_2.Q(i.d, composer, locals)
                val setCompositeKey = i.f
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    n0.d_2.r(compositeKey, composer, compositeKey, setCompositeKey)
                }
                S.d_2.Q(i.c, composer, materialized)
                content.invoke(composer, (layoutFlags shr 6) and 0xe)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(K.K_2(modifier, content, changed, 0) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Passes key and a content lambda built from a0_2 with index, itemProvider and key to
         * stateHolder's a. Nothing else is emitted here.
         */
        @JvmStatic
        fun PinnableLazyItem(itemProvider: LazyLayoutItemProvider, stateHolder: Any?, index: Int, key: Any?, composer: Composer, changed: Int) {
            composer.startRestartGroup(1439843069)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(itemProvider)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(stateHolder)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(index)) 256 else 128)
            }
            val flags = if ((changed and 0xc00) == 0) dirty or (if (composer.changed(key)) 2048 else 1024) else dirty
            // There are four slots here, and 0x493 compared to 1170 requires all of them unchanged
            // with bit 0 clear. stateHolder must be a non-null SaveableStateHolder, or the cast throws.
            if ((flags and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (stateHolder as SaveableStateHolder).a(key, a0.b_2.b(980966366, a0_2(index, itemProvider, key), composer), composer, 48)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(C.w_2(itemProvider, stateHolder, index, key, changed) as (Composer, Int) -> Unit)
            }
        }

        /**
         * Builds a full-text snapshot of the field: the whole string from offset 0, with the
         * selection copied through H_2.e and H_2.d.
         */
        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val extracted = ExtractedText()
            val text = value.annotatedString.text
            extracted.text = text
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            // A partialStartOffset of -1 marks the report as the full text rather than a partial
            // change.
            extracted.partialStartOffset = -1
            val selection = value.b
            extracted.selectionStart = H_2.e(selection)
            extracted.selectionEnd = H_2.d(selection)
            // 1 is ExtractedText.FLAG_SINGLE_LINE. It is set unless the text contains '\n'.
            extracted.flags = if (!value.annotatedString.text.contains('\n')) 1 else 0
            return extracted
        }

        // Suspends until the lifecycle has reached the STARTED state
        @JvmStatic
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            // Lifecycle.State is ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED.
            // STARTED and RESUMED therefore return at once without adding an observer.
            if (lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                return
            }
            var observer: LifecycleObserver? = null
            try {
                // The observer is recorded before it is added, so the finally block removes it on
                // every exit from the suspension, whether by resume, cancellation or exception.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = ResumeOnStart(continuation)
                    observer = startObserver
                    lifecycle.addObserver(startObserver)
                }
            } finally {
                val added = observer
                if (added != null) {
                    lifecycle.removeObserver(added)
                }
            }
        }

        /**
         * Closes closeable after a block has run. Without a cause, an exception from close
         * propagates. With a cause, the close exception is caught and passed to Q4.a_2.u together
         * with cause instead of leaving this method. A null closeable does nothing.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        Q4.a_2.u(cause, closeException)
                    }
                }
            }
        }

        // Draws the handle shape into a shared bitmap that is only reallocated when it is too small
        @JvmStatic
        fun createHandleImage(density: CacheDrawScope, radius: Float): ImageBitmap {
            // The size is twice the rounded-up radius, so a radius of 10.3 gives 22.
            val size = ceil(radius).toInt() * 2
            var image = Q4.a_2.c
            var canvas = Q4.a_2.q
            var drawScope = Q4.a_2.r
            // The shared image, canvas and draw scope live in Q4.a_2 fields. The image is replaced
            // only when it is missing or smaller than size in either dimension, so after a large
            // handle a smaller one draws into the same larger bitmap.
            if (image == null || canvas == null || size > image.asAndroidBitmap().width || size > image.asAndroidBitmap().height) {
                image = l0.p_2.f(size, size, 1)
                Q4.a_2.c = image
                canvas = l0.p_2.a(image)
                Q4.a_2.q = canvas
            }
            if (drawScope == null) {
                drawScope = CanvasDrawScope()
                Q4.a_2.r = drawScope
            }
            val layoutDirection = density.layoutDirection
            val bitmap = image.asAndroidBitmap()
            // imageSize is the bitmap's full size, which after reuse can exceed size.
            val imageSize = b0.c_2.c(bitmap.width.toFloat(), bitmap.height.toFloat())
            val drawParams = drawScope.c
            // The draw scope's density, direction, canvas and size are saved, replaced for this
            // drawing and restored at the end, so the shared scope is left as it was found.
            val previousDensity = drawParams.a
            val previousDirection = drawParams.b
            val previousCanvas = drawParams.c
            val previousSize = drawParams.d
            drawParams.a = density
            drawParams.b = layoutDirection
            drawParams.c = canvas
            drawParams.d = imageSize
            // save and restore bracket the three draw calls, so no canvas state carries over to
            // the next use of the shared canvas.
            canvas.save()
            n0.d_2.i(drawScope, u_2.b, drawScope.drawContext.f0(), 58)
            n0.d_2.i(drawScope, l0.p_2.d(4278190080L), b0.c_2.c(radius, radius), 120)
            n0.d_2.d(drawScope, l0.p_2.d(4278190080L), radius, b5.a_2.d(radius, radius), 120)
            canvas.restore()
            drawParams.a = previousDensity
            drawParams.b = previousDirection
            drawParams.c = previousCanvas
            drawParams.d = previousSize
            // The returned image is the shared one. A later call draws over it, so anyone holding
            // it sees the newest contents.
            return image
        }
    }
}
