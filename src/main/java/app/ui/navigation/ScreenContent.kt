/*
 * Supplies the composable bodies of navigation destinations as one four-argument function, whose
 * variant is fixed at construction and selects the screen. Each invoke reads the Composer from the
 * third argument. Variants 0 to 7 treat the captured value as a NavController, while the default
 * branch treats it as a String and also reads change flags from the fourth argument. The
 * NavController variants wrap each NavigationAction callback in its own replace group, remember it
 * keyed on the controller, and pass the callbacks to SplashScreen, PairScreen, HomeScreen,
 * SearchScreen or a titled layout. The default branch emits a single layout node holding one bold
 * letter.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.navigation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.session.HomeScreen
import app.ui.pair.PairScreen
import app.ui.search.SearchScreen
import app.ui.splash.SplashScreen
import app.ui.glow.ThemeColors

/** Destination bodies of the navigation graph; the last variant draws an initial-letter placeholder. */
class ScreenContent(@JvmField val captured: Any?, @JvmField val variant: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Within a branch, the number and order of the group, changed and rememberedValue calls must
     * stay the same from one composition to the next, because the composer matches remembered
     * slots by position. Reordering these calls, or adding one outside its own group, would hand a
     * stored callback to the wrong slot.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?) {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(398996260)
                val navController = captured as NavController
                // changed compares the controller with the one recorded in this slot and records
                // the new one. A true result, or an Empty slot on first composition, creates a
                // fresh NavigationAction. Otherwise the stored instance is reused, so SplashScreen
                // receives the same callback object across recompositions.
                val changed = composer.changed(navController)
                var first = composer.rememberedValue()
                if (changed || first === Composer.Empty) {
                    first = NavigationAction(navController, 0)
                    composer.updateRememberedValue(first)
                }
                // The group ends before SplashScreen is called, which keeps the screen's own slots
                // outside the remembered-callback group. Every startReplaceGroup needs its
                // endReplaceGroup on the same path.
                composer.endReplaceGroup()
                SplashScreen(first as () -> Unit, null, composer, 0)
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(399003678)
                val navController = captured as NavController
                val changed = composer.changed(navController)
                var first = composer.rememberedValue()
                // Composer.Empty is read once and compared by identity in both groups. A separate
                // group per callback gives each remembered value its own slot, so the variant 1
                // and variant 2 actions never overwrite each other.
                val empty = Composer.Empty
                if (changed || first === empty) {
                    first = NavigationAction(navController, 1)
                    composer.updateRememberedValue(first)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(399006579)
                val changedSecond = composer.changed(navController)
                var second = composer.rememberedValue()
                if (changedSecond || second === empty) {
                    second = NavigationAction(navController, 2)
                    composer.updateRememberedValue(second)
                }
                composer.endReplaceGroup()
                PairScreen(first as () -> Unit, second as () -> Unit, composer, 0)
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(399010741)
                val navController = captured as NavController
                val changed = composer.changed(navController)
                var first = composer.rememberedValue()
                // Each of the six groups repeats the same remember pattern. Every group checks the
                // same controller, so a new NavController rebuilds all six callbacks in one
                // recomposition.
                val empty = Composer.Empty
                if (changed || first === empty) {
                    first = NavigationAction(navController, 3)
                    composer.updateRememberedValue(first)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(399012567)
                val changedSecond = composer.changed(navController)
                var second = composer.rememberedValue()
                if (changedSecond || second === empty) {
                    second = NavigationAction(navController, 4)
                    composer.updateRememberedValue(second)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(399014455)
                val changedThird = composer.changed(navController)
                var third = composer.rememberedValue()
                if (changedThird || third === empty) {
                    third = NavigationAction(navController, 5)
                    composer.updateRememberedValue(third)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(399016409)
                val changedFourth = composer.changed(navController)
                var fourth = composer.rememberedValue()
                if (changedFourth || fourth === empty) {
                    fourth = NavigationAction(navController, 6)
                    composer.updateRememberedValue(fourth)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(399018359)
                val changedFifth = composer.changed(navController)
                var fifth = composer.rememberedValue()
                if (changedFifth || fifth === empty) {
                    fifth = NavigationAction(navController, 7)
                    composer.updateRememberedValue(fifth)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(399020313)
                val changedSixth = composer.changed(navController)
                var sixth = composer.rememberedValue()
                if (changedSixth || sixth === empty) {
                    sixth = NavigationAction(navController, 8)
                    composer.updateRememberedValue(sixth)
                }
                composer.endReplaceGroup()
                // The six callbacks map in order to NavigationAction variants 3 to 8, and
                // HomeScreen's parameter order must match that mapping.
                HomeScreen(
                    first as () -> Unit,
                    second as () -> Unit,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    fifth as () -> Unit,
                    sixth as () -> Unit,
                    composer,
                    0
                )
                return Unit
            }
            3 -> {
                val composer = p2 as Composer
                // On first composition, every rememberedValue here returns Composer.Empty, so all
                // four callbacks are created and stored. On a later recomposition with the same
                // controller, changed returns false and the stored callbacks are passed on
                // unchanged.
                composer.startReplaceGroup(399024659)
                val navController = captured as NavController
                val changed = composer.changed(navController)
                var first = composer.rememberedValue()
                val empty = Composer.Empty
                if (changed || first === empty) {
                    first = NavigationAction(navController, 9)
                    composer.updateRememberedValue(first)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(399026400)
                val changedSecond = composer.changed(navController)
                var second = composer.rememberedValue()
                if (changedSecond || second === empty) {
                    second = NavigationAction(navController, 10)
                    composer.updateRememberedValue(second)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(399029602)
                val changedThird = composer.changed(navController)
                var third = composer.rememberedValue()
                if (changedThird || third === empty) {
                    third = NavigationAction(navController, 11)
                    composer.updateRememberedValue(third)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(399032866)
                val changedFourth = composer.changed(navController)
                var fourth = composer.rememberedValue()
                if (changedFourth || fourth === empty) {
                    fourth = NavigationAction(navController, 12)
                    composer.updateRememberedValue(fourth)
                }
                composer.endReplaceGroup()
                // The four search callbacks are NavigationAction variants 9 to 12, passed in that
                // order.
                SearchScreen(
                    first as () -> Unit,
                    second as () -> Unit,
                    third as () -> Unit,
                    fourth as () -> Unit,
                    composer,
                    0
                )
                return Unit
            }
            4 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(399038227)
                val navController = captured as NavController
                val changed = composer.changed(navController)
                // Only one callback is remembered here, so a single group is enough; variants 5 to
                // 7 below follow the same shape.
                var onBack = composer.rememberedValue()
                if (changed || onBack === Composer.Empty) {
                    onBack = NavigationAction(navController, 13)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceGroup()
                // Variants 4 to 7 differ only in the title, the NavigationAction variant (13 to 16)
                // and the content passed to the category screen.
                android.support.v4.media.session.b_2.r("AO VIVO", onBack as () -> Unit, CategoryContent.live, composer, 390)
                return Unit
            }
            5 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(399044755)
                val navController = captured as NavController
                val changed = composer.changed(navController)
                var onBack = composer.rememberedValue()
                if (changed || onBack === Composer.Empty) {
                    onBack = NavigationAction(navController, 14)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceGroup()
                android.support.v4.media.session.b_2.r("FILMES", onBack as () -> Unit, CategoryContent.movies, composer, 390)
                return Unit
            }
            6 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(399054163)
                val navController = captured as NavController
                val changed = composer.changed(navController)
                var onBack = composer.rememberedValue()
                if (changed || onBack === Composer.Empty) {
                    onBack = NavigationAction(navController, 15)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceGroup()
                android.support.v4.media.session.b_2.r("S\u00c9RIES", onBack as () -> Unit, CategoryContent.series, composer, 390)
                return Unit
            }
            7 -> {
                val composer = p2 as Composer
                composer.startReplaceGroup(399060883)
                val navController = captured as NavController
                val changed = composer.changed(navController)
                var onBack = composer.rememberedValue()
                if (changed || onBack === Composer.Empty) {
                    onBack = NavigationAction(navController, 16)
                    composer.updateRememberedValue(onBack)
                }
                composer.endReplaceGroup()
                // Unlike variants 4 to 6, the content argument is not a fixed CategoryContent
                // value. It is produced during this invoke from the same captured controller,
                // through VodDetailsLayout variant 0.
                android.support.v4.media.session.b_2.r(
                    "ESPORTES",
                    onBack as () -> Unit,
                    a0.b_2.b(1022415311, VodDetailsLayout(navController, 0), composer),
                    composer,
                    390
                )
                return Unit
            }
            else -> {
                // In this branch, captured must be a String and p3 a Number, unlike the
                // NavController branches that ignore p3.
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // Only bits 0x80 and 0x01 of the flags are tested. Flags 0x80 give 128, and when
                // the composer is skipping, the whole body is skipped and the previous output is
                // kept. Flags 0x81 give 129 and flags 0 give 0, so in those cases the node is
                // emitted.
                if ((changedFlags and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Full-size box holding the first letter of the name, upper-cased
                    val modifier = androidx.compose.foundation.layout.c_2.c
                    val measurePolicy = z.n_2.e(Alignment.Center, false)
                    // The key hash and the local map are read before the node is opened.
                    // materialize expands any composed modifier elements using this composer
                    // before the result is applied.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = D0.i.b
                    // This opens a reusable node that must later be closed by endNode. While
                    // inserting, createNode builds it from factory; on later compositions, useNode
                    // moves to the existing node instead of creating another.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    S.d_2.Q(D0.i.e, composer, measurePolicy)
                    S.d_2.Q(D0.i.d, composer, locals)
                    val setKeyHash = D0.i.f
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        n0.d_2.r(keyHash, composer, keyHash, setKeyHash)
                    }
                    S.d_2.Q(D0.i.c, composer, materialized)
                    // Only the first character after trimming is shown, upper-cased, so "  matrix"
                    // gives "M". Kotlin's uppercase uses the invariant locale, so the letter does
                    // not depend on the device language.
                    val initial = (captured as String).trim().take(1).uppercase()
                    val color = ThemeColors.TextPrimary
                    val weight = FontWeight.Bold
                    P.e0_2.b(initial, null, color, 22.sp, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 200064, 0, 131026)
                    // endNode closes the node opened by startReusableNode on both the create path
                    // and the reuse path. It is skipped, together with the rest of the body, when
                    // the skip branch is taken.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
