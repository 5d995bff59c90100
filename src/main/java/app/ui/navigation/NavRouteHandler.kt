/*
 * Implements many unrelated one-argument callbacks behind one function type, with the integer
 * passed at construction choosing which body runs on each invoke. The navigation-option variants
 * call popUpTo on a route and pass a second NavRouteHandler whose variant sets inclusive, so the
 * named destination is popped as well. Other variants map stream models to StreamItem, write
 * AppSettings fields, draw a background, derive episode keys and labels, format bytes, or test
 * network interfaces. Each branch casts its argument to the type it expects, so passing the wrong
 * type for a variant throws ClassCastException. Any variant above 28 falls through to the
 * interface check.
 */
package app.ui.navigation

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.ui.common.DisposeResult
import app.ui.glow.StreamItem
import app.ui.home.HomeDisposeResult
import app.ui.livetv.ExitLiveModeAction
import app.ui.glow.ThemeColors
import com.sybeto.app.core.AppSettings
import com.sybeto.app.data.model.Episode
import com.sybeto.app.data.model.LiveStream
import com.sybeto.app.data.model.SeriesItem
import com.sybeto.app.data.model.VodStream
import java.net.NetworkInterface
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** Single-argument callbacks (navigation options, settings, item mapping) chosen by [variant]. */
class NavRouteHandler(@JvmField val variant: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (variant) {
            // This variant is paired with variant 1. The cast of another NavRouteHandler to a
            // receiver lambda holds because both function types share one runtime interface, and
            // returning Unit satisfies that lambda's result.
            0 -> { val p = p0 as NavOptionsBuilder
                p.popUpTo("splash", NavRouteHandler(1) as (PopUpToBuilder.() -> Unit))
                return Unit
            }
            1 -> { val p = p0 as PopUpToBuilder
                p.inclusive = true
                return Unit
            }
            2 -> { val p = p0 as NavOptionsBuilder
                p.popUpTo("pair", NavRouteHandler(3) as (PopUpToBuilder.() -> Unit))
                return Unit
            }
            3 -> { val p = p0 as PopUpToBuilder
                p.inclusive = true
                return Unit
            }
            // Variants 4, 5 and 6 behave the same way. Each pops up to search inclusively, through
            // variants 9, 8 and 7 respectively.
            4 -> { val p = p0 as NavOptionsBuilder
                p.popUpTo("search", NavRouteHandler(9) as (PopUpToBuilder.() -> Unit))
                return Unit
            }
            5 -> { val p = p0 as NavOptionsBuilder
                p.popUpTo("search", NavRouteHandler(8) as (PopUpToBuilder.() -> Unit))
                return Unit
            }
            6 -> { val p = p0 as NavOptionsBuilder
                p.popUpTo("search", NavRouteHandler(7) as (PopUpToBuilder.() -> Unit))
                return Unit
            }
            7 -> { val p = p0 as PopUpToBuilder
                p.inclusive = true
                return Unit
            }
            8 -> { val p = p0 as PopUpToBuilder
                p.inclusive = true
                return Unit
            }
            9 -> { val p = p0 as PopUpToBuilder
                p.inclusive = true
                return Unit
            }
            10 -> { val p = p0 as NavOptionsBuilder
                p.popUpTo("esportes", NavRouteHandler(11) as (PopUpToBuilder.() -> Unit))
                return Unit
            }
            11 -> { val p = p0 as PopUpToBuilder
                p.inclusive = true
                return Unit
            }
            12 -> { p0 as Long
                return Unit
            }
            13 -> { return HomeDisposeResult(0) }
            14 -> { return ExitLiveModeAction() }
            // The numeric id becomes a string and a null name becomes an empty string. Only live
            // items get immersiveNav false; variants 16 and 17 set it to true.
            15 -> { val p = p0 as LiveStream
                return StreamItem(
                    kind = "live",
                    id = "${p.streamId}",
                    name = p0.name ?: "",
                    logo = p.streamIcon,
                    immersiveNav = false
                )
            }
            16 -> { val p = p0 as VodStream
                return StreamItem(
                    kind = "vod",
                    id = "${p.streamId}",
                    name = p0.name ?: "",
                    logo = p.streamIcon,
                    immersiveNav = true
                )
            }
            17 -> { val p = p0 as SeriesItem
                return StreamItem(
                    kind = "series",
                    id = "${p.seriesId}",
                    name = p0.name ?: "",
                    logo = p.cover,
                    immersiveNav = true
                )
            }
            18 -> { val p = p0 as String
                // Appends the typed digit to the current PIN text
                AppSettings.pinInput = AppSettings.adultPin + p
                return Unit
            }
            19 -> { val p = p0 as Float
                // toInt truncates toward zero, so 2.7 becomes 2 and -1.5 becomes -1. Variant 21
                // does the same for bassCutMb.
                AppSettings.gainMb = p.toInt()
                return Unit
            }
            20 -> {
                val p = p0 as Boolean
                // The in-memory flag is set first. If appContext is null, the safe calls skip the
                // write and the value is not persisted. Mode 0 is the private preferences mode,
                // and apply writes asynchronously.
                AppSettings.audioNight.value = p
                AppSettings.appContext?.getSharedPreferences("sybeto_settings", 0)?.edit()?.putBoolean("audio_night", p)?.apply()
                return Unit
            }
            21 -> { val p = p0 as Float
                AppSettings.bassCutMb = p.toInt()
                return Unit
            }
            22 -> { val p = p0 as DrawScope
                // Two soft radial glows: top-left and bottom-right
                val topGlow = ThemeColors.Primary.copy(alpha = 0.3f)
                val transparent = Color.Transparent
                // For a 1000 by 600 area, the top glow centres at (120, -30), just above the top
                // edge, with radius 550. The bottom glow centres at (980, 612) with radius 500.
                // Each glow fades to transparent at its radius.
                p.drawRect(
                    Brush.radialGradient(
                        listOf(topGlow, transparent),
                        Offset(p.size.width * 0.12f, p.size.height * -0.05f),
                        p.size.maxDimension * 0.55f
                    )
                )
                val bottomGlow = ThemeColors.Secondary.copy(alpha = 0.08f)
                p.drawRect(
                    Brush.radialGradient(
                        listOf(bottomGlow, transparent),
                        Offset(p.size.width * 0.98f, p.size.height * 1.02f),
                        p.size.maxDimension * 0.5f
                    )
                )
                return Unit
            }
            23 -> { return DisposeResult(0) }
            24 -> { return DisposeResult(1) }
            25 -> { val p = p0 as Episode
                // "5" yields 5. A null or non-numeric number such as "5a" yields
                // Integer.MAX_VALUE, which is above any parsed number.
                return p.episodeNum?.toIntOrNull() ?: Integer.MAX_VALUE
            }
            26 -> { val p = p0 as Episode
                val title = p.title
                return if (title == null) "" else title
            }
            27 -> { val p = p0 as CoroutineContext.Element
                // Returns the value only when it is also a CoroutineDispatcher, otherwise null, so callers can
                // filter by type.
                return if (p is CoroutineDispatcher) p else null
            }
            28 -> { val p = p0 as Byte
                // Masking with 0xFF maps the signed byte into 0 to 255 before formatting. So byte
                // -1 gives "FF" and 10 gives "0A"; without the mask, -1 would print as FFFFFFFF.
                return "%02X".format(p.toInt() and 0xFF)
            }
        }
        // Every variant above 28 reaches this check, which is true only for interfaces that are up
        // and not loopback.
        val p = p0 as NetworkInterface
        return p.isUp && !p.isLoopback
    }
}
