package d3

typealias G_2 = androidx.media3.ui.PlayerView
