package r3

// Ponte: o escopo e os estados do SubcomposeAsyncImage do coil sob os nomes que o app usa.
typealias x = coil.compose.SubcomposeAsyncImageScope
typealias c_2 = coil.compose.AsyncImagePainter.State.Loading
typealias b_2 = coil.compose.AsyncImagePainter.State.Error
