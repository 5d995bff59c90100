package L1

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

/** ExifInterface read from a stream. */
fun g_2(stream: InputStream): ExifInterface = ExifInterface(stream)
