/*
 * Emits Compose content from one lambda body. Index 0 builds a remembered live TV callback for the
 * sports screen, while the other branch emits a row node that holds the category panel and the
 * grid. Both branches skip their work when the changed flags report unchanged inputs and the
 * composer is skipping. Each callback lives in its own replace group and is rebuilt only when a
 * different NavController or VodViewModel instance arrives, so children get stable lambdas. The
 * row branch derives a landscape flag, a column width and a card width from maxWidth.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.navigation

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.sports.SportsCalls
import app.ui.series.ComposeHelpers
import app.vod.CategoryLambda
import app.vod.VodAction
import app.vod.VodViewModel
import layout.RowLayout
import modifiers.LayoutHelpers
import node.ComposeUiNodeCompanion

/**
 * Composable body shared by two screens and selected by index: 0 shows the sports screen, any
 * other value lays out the VOD category panel beside the grid. state is cast to NavController or
 * VodViewModel to match.
 */
class VodDetailsLayout(
    val state: Any?,
    val index: Int,
) : (Any?, Any?, Any?) -> Any {
    /**
     * In the row branch, the first parameter is a BoxWithConstraintsScope, the second is the
     * Composer and the third holds the Int changed flags.
     */
    override fun invoke(boxWithConstraints: Any?, composer: Any?, changed: Any?): Any {
        when (index) {
            0 -> {
            val onLiveTvClicked = boxWithConstraints as (Any?) -> Any?
            composer as Composer
            changed as Int
            // With changed 16, the masked value equals 16, so a skipping composer keeps its
            // previous output; with changed 17, the body always runs.
            if (changed and 17 != 16 || !composer.skipping) {
                composer.startReplaceGroup(-467821780)
                val navModel = state as NavController
                // Despite its name, landscape is true here when navModel is not the instance
                // recorded last time.
                val landscape = composer.changedInstance(navModel)
                var rememberedLiveTvCallback = composer.rememberedValue()
                // The live TV callback is rebuilt only when a different NavController instance
                // arrives, so the sports screen sees the same lambda across recompositions.
                if (landscape || rememberedLiveTvCallback === Composer.Empty) {
                    rememberedLiveTvCallback = StreamNavigation(navModel, 0)
                    composer.updateRememberedValue(rememberedLiveTvCallback)
                }
                val onLiveTvClicked2 = rememberedLiveTvCallback as (Any?) -> Any?
                composer.endReplaceGroup()
                SportsCalls.sportsScreen(onLiveTvClicked2, null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
            else -> {
                val boxWithConstraints2 = boxWithConstraints as BoxWithConstraintsScope
                composer as Composer
                changed as Int
                // When the low two bits of changed are empty, they are filled from the scope
                // comparison: 4 if the scope differs from last time, 2 if it is equal. For
                // example, changed 16 with an equal scope becomes 18, masks to 18 and skips; a
                // changed scope gives 20, which masks to 16 and runs.
                val changed4 = if (changed and 6 == 0) changed or if (composer.changed(boxWithConstraints2)) 4 else 2 else changed
                if (changed4 and 19 != 18 || !composer.skipping) {
                    // A maxWidth of 800 dp or more counts as landscape.
                    val landscape = boxWithConstraints2.maxWidth.value.compareTo(800f) >= 0
                    // ClampHelpers receives 26.4% of maxWidth with bounds 250 and 384 in
                    // landscape, and 28% with bounds 200 and 280 otherwise; for example, 1000 dp
                    // gives 264 and 600 dp gives 168.
                    val categoryColumnWidth = if (landscape) ComposeHelpers.clamp(boxWithConstraints2.maxWidth.value * 0.264f, 250f, 384f) else ComposeHelpers.clamp(boxWithConstraints2.maxWidth.value * 0.28f, 200f, 280f)
                    // This value is 120 in landscape and 95 otherwise, and it is passed as the
                    // second argument to ComposeHelpers.vodGrid.
                    val mediaCardMaxWidth = if (landscape) 120f else 95f
                    var measurePolicy = a_2.d(c_2.c, 12f)
                    val measurePolicy2 = Arrangement.Start
                    val measurePolicyResult = RowLayout.measurePolicy(Arrangement.spacedBy(12f.dp), Alignment.Top, composer, 6)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val composer2 = composer.materialize(measurePolicy)
                    val constructor = ComposeUiNodeCompanion.constructor
                    // A fresh node is created while inserting and the existing one is reused
                    // otherwise. The closing endNode makes the panel and grid emitted in between
                    // into this row's children, so the start and end calls must stay paired.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<Any>(composer).set(measurePolicyResult, ComposeUiNodeCompanion.setMeasurePolicy)
                    Updater<Any>(composer).set(localMap, ComposeUiNodeCompanion.setLocalMap)
                    val block = ComposeUiNodeCompanion.setKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, which avoids a redundant update on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != java.lang.Integer.valueOf(currentCompositeKeyHash)) {
                        LayoutHelpers.updateKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, block)
                    }
                    Updater<Any>(composer).set(composer2, ComposeUiNodeCompanion.setModifier)
                    val viewModel = state as VodViewModel
                    val isLoading = viewModel.isLoading.value as Boolean
                    val errorMessage = viewModel.errorMessage.value as String?
                    val categories = viewModel.categories.value as List<*>
                    val selectedCategoryId = viewModel.getSelectedCategory()
                    // Each of the four callbacks below has its own replace group and remembered
                    // slot. Each is built on first composition, when the slot holds
                    // Composer.Empty, and again only when viewModel is a different instance; they
                    // use CategoryLambda indices 0, 1 and 2 and VodAction index 3.
                    composer.startReplaceGroup(400575940)
                    val vodViewModel = composer.changedInstance(viewModel)
                    var remember = composer.rememberedValue()
                    if (vodViewModel || remember === Composer.Empty) {
                        remember = CategoryLambda(viewModel, 0)
                        composer.updateRememberedValue(remember)
                    }
                    val onCategorySelected = remember as (Any?) -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(400577752)
                    val vodViewModel2 = composer.changedInstance(viewModel)
                    var selectedCategoryId2 = composer.rememberedValue()
                    if (vodViewModel2 || selectedCategoryId2 === Composer.Empty) {
                        selectedCategoryId2 = VodAction(viewModel, 3)
                        composer.updateRememberedValue(selectedCategoryId2)
                    }
                    val onRefresh = selectedCategoryId2 as () -> Any?
                    composer.endReplaceGroup()
                    val categoryPanel = c_2.a(c_2.k(categoryColumnWidth), 1f)
                    val glowPanel = ComposeHelpers.panelStyle()
                    val searchQuery = viewModel.searchQuery.value as String
                    composer.startReplaceGroup(400584604)
                    val vodViewModel3 = composer.changedInstance(viewModel)
                    var remember3 = composer.rememberedValue()
                    if (vodViewModel3 || remember3 === Composer.Empty) {
                        remember3 = CategoryLambda(viewModel, 1)
                        composer.updateRememberedValue(remember3)
                    }
                    val onSearchChanged = remember3 as (Any?) -> Any?
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(400586366)
                    val vodViewModel4 = composer.changedInstance(viewModel)
                    var rememberedClearSearchCallback = composer.rememberedValue()
                    if (vodViewModel4 || rememberedClearSearchCallback === Composer.Empty) {
                        rememberedClearSearchCallback = CategoryLambda(viewModel, 2)
                        composer.updateRememberedValue(rememberedClearSearchCallback)
                    }
                    val onClearSearch = rememberedClearSearchCallback as (Any?) -> Any?
                    composer.endReplaceGroup()
                    b_2.d(isLoading, errorMessage, categories, selectedCategoryId, onCategorySelected, onRefresh, categoryPanel, glowPanel, searchQuery, onSearchChanged, onClearSearch, false, composer, 0, 0, 2048)
                    // The last flag is true only while viewModel.selectedStream holds null.
                    ComposeHelpers.vodGrid(viewModel, mediaCardMaxWidth, c_2.a(Modifier, 1f), viewModel.selectedStream.value == null, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
