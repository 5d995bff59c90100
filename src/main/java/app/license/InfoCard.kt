/*
 * Draws a panel 98% of the parent's width with a dark background from panelBackground, holding a
 * bold white title and a composable supplied by the caller beneath it. The body column scrolls
 * once its content is taller than the cap set by spacing. A separate element is drawn in the
 * top-end corner and is handed the content lambda. Because both sit in one Box, that corner
 * element stays in place while the column scrolls beneath it.
 */
package app.license

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.glow.panelBackground
import app.ui.glow.largeShape

@Composable
fun InfoCard(
    spacing: Float,
    content: () -> Unit,
    text: String,
    icon: @Composable () -> Unit,
) {
    // The Box stacks its children, so the column is centred and the element added afterwards is
    // drawn on top of it.
    Box(
        Modifier.fillMaxWidth(0.98f)
            .panelBackground(largeShape, true, Color(0xFF0A0A0A), 20),
        contentAlignment = Alignment.Center
    ) {
        // Scrollable body capped at the given height
        Column(Modifier.fillMaxWidth().heightIn(max = spacing.dp).padding(24.dp)
            .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The title sits above the icon composable, with a fixed 16 dp gap between them.
            Text(text, fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color.White)
            Spacer(Modifier.height(16.dp))
            icon()
        }
        // align(TopEnd) takes effect only because this is a direct child of the Box, and being
        // drawn last keeps it above the scrolling text.
        b_2.b(content, Modifier.align(Alignment.TopEnd).padding(8.dp), 40)
    }
}
