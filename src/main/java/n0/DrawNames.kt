package n0

typealias b_2 = androidx.compose.ui.graphics.drawscope.CanvasDrawScope
