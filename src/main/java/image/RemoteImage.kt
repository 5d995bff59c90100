package image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

// Ponte: o escopo e o estado dos encaixes do SubcomposeAsyncImage do coil.

object RemoteImage {
    /** SubcomposeAsyncImage(model, contentDescription, modifier, loading, error, contentScale), como r3.v_2.a. */
    @JvmStatic
    fun render(model: Any?, contentDescription: String?, modifier: Modifier, loading: Function4<*, *, *, *, *>, error: Function4<*, *, *, *, *>,
        contentScale: ContentScale, composer: Composer, changed: Int, changed1: Int) =
        r3.v_2.a(model, contentDescription, modifier, loading, error, contentScale, composer, changed, changed1)
}
