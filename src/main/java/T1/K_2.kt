package T1

import androidx.media3.common.ParserException

object K_2 {
    /** ParserException.createForMalformedContainer(message, cause). */
    @JvmStatic fun a(cause: Throwable, message: String): ParserException = ParserException.createForMalformedContainer(message, cause)
}
