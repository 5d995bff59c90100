package app.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutDefaultsTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun keepsTheContentSizeAndWidensItsSemanticsBounds() {
        var size = IntSize.Zero
        rule.setContent {
            // The outer box records the laid-out size of what paddedModifier wraps, apart from its
            // semantics.
            Box(Modifier.onSizeChanged { size = it }) { Box(LayoutDefaults.paddedModifier.testTag("bar").size(100.dp, 4.dp)) }
        }
        val bounds = rule.onNodeWithTag("bar").fetchSemanticsNode().size
        // The expected values go through the rule's density, so they hold at any screen density.
        with(rule.density) {
            assertEquals(IntSize(100.dp.roundToPx(), 4.dp.roundToPx()), size)
            // Layout keeps 100 x 4 dp while the tagged node's semantics bounds grow to 24 dp tall.
            assertEquals(IntSize(100.dp.roundToPx(), 24.dp.roundToPx()), bounds)
        }
    }
}
