package E0

import android.app.PictureInPictureParams
import android.os.Build
import androidx.annotation.RequiresApi

/** PictureInPictureParams (API 26) sob os nomes que a MainActivity usa. */
@RequiresApi(Build.VERSION_CODES.O)
object Y_2 {
    @JvmStatic fun b(): PictureInPictureParams.Builder = PictureInPictureParams.Builder()
}
