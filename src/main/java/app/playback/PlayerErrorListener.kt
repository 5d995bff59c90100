/*
 * Retries playback after errors with a growing delay, sharing state through Ref holders created by
 * PlayerActionLambda: attempts counts consecutive failures and retryRunnable keeps the last posted
 * retry so PlayerDisposable can cancel it. Each error increments the count, logs a named error
 * code on selected attempts and posts a RetryRunnable on the handler. Reaching STATE_READY resets
 * the count.
 */
package app.playback

import android.os.Handler
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.player.RetryRunnable
import com.sybeto.app.core.AppLog
import kotlin.jvm.internal.Ref

class PlayerErrorListener(
    val attempts: Ref.IntRef,
    val retryRunnable: Ref.ObjectRef<Runnable>,
    val handler: Handler,
    val player: ExoPlayer
) : Player.Listener {

    // playback error: log the 1st and 5th attempt, then schedule a retry
    override fun onPlayerError(error: PlaybackException) {
        // The count only goes back to zero through onPlaybackStateChanged(STATE_READY). Otherwise
        // it keeps growing across retries.
        val attempt = attempts.element + 1
        attempts.element = attempt
        // Logging only attempts 1 and 5 keeps a stream that keeps failing from filling the log;
        // attempts 2 to 4 and 6 onward still retry but log nothing.
        if (attempt == 1 || attempt == 5) {
            val errCode = error.errorCode
            // Maps the numeric code to the matching PlaybackException constant name; codes not
            // listed fall to else, where 1000000 and above are labelled custom and anything lower
            // invalid, so 1500 gives invalid error code.
            val errName = when (errCode) {
                2003  -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
                2004  -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
                2005  -> "ERROR_CODE_IO_FILE_NOT_FOUND"
                2006  -> "ERROR_CODE_IO_NO_PERMISSION"
                2007  -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
                2008  -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
                2002  -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
                2001  -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
                2000  -> "ERROR_CODE_IO_UNSPECIFIED"
                1000  -> "ERROR_CODE_UNSPECIFIED"
                1001  -> "ERROR_CODE_REMOTE_ERROR"
                1002  -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
                1003  -> "ERROR_CODE_TIMEOUT"
                1004  -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
                3001  -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
                3002  -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
                3003  -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
                3004  -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
                4001  -> "ERROR_CODE_DECODER_INIT_FAILED"
                4002  -> "ERROR_CODE_DECODER_QUERY_FAILED"
                4003  -> "ERROR_CODE_DECODING_FAILED"
                4004  -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
                4005  -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
                4006  -> "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"
                5001  -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
                5002  -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
                5003  -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"
                5004  -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"
                6000  -> "ERROR_CODE_DRM_UNSPECIFIED"
                6001  -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
                6002  -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
                6003  -> "ERROR_CODE_DRM_CONTENT_ERROR"
                6004  -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
                6005  -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
                6006  -> "ERROR_CODE_DRM_SYSTEM_ERROR"
                6007  -> "ERROR_CODE_DRM_DEVICE_REVOKED"
                6008  -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
                7000  -> "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
                7001  -> "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
                -2    -> "ERROR_CODE_INVALID_STATE"
                -3    -> "ERROR_CODE_BAD_VALUE"
                -4    -> "ERROR_CODE_PERMISSION_DENIED"
                -6    -> "ERROR_CODE_NOT_SUPPORTED"
                -100  -> "ERROR_CODE_DISCONNECTED"
                -102  -> "ERROR_CODE_AUTHENTICATION_EXPIRED"
                -103  -> "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"
                -104  -> "ERROR_CODE_CONCURRENT_STREAM_LIMIT"
                -105  -> "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"
                -106  -> "ERROR_CODE_NOT_AVAILABLE_IN_REGION"
                -107  -> "ERROR_CODE_SKIP_LIMIT_REACHED"
                -108  -> "ERROR_CODE_SETUP_REQUIRED"
                -109  -> "ERROR_CODE_END_OF_PLAYLIST"
                -110  -> "ERROR_CODE_CONTENT_ALREADY_PLAYING"
                else  -> if (errCode >= 1000000) "custom error code" else "invalid error code"
            }
            // A null message is replaced with a fixed placeholder so the log line is always
            // complete.
            val msg = error.message ?: "sem detalhe"
            AppLog.log(
                'x',
                "Player",
                "$errName (tentativa $attempt): $msg"
            )
        }

        // The delay grows by one second per attempt up to an 8 second cap: attempt 3 waits 3000
        // ms, attempt 12 waits 8000 ms.
        val delayMs = (attempt * 1000L).coerceAtMost(8000L)
        val runnable = RetryRunnable(this, player)
        // Stored before posting so that PlayerDisposable.dispose can remove this runnable from the
        // handler.
        retryRunnable.element = runnable
        // Posted on the handler given by the caller, which PlayerActionLambda creates on the main
        // looper.
        handler.postDelayed(runnable, delayMs)
    }

    // STATE_READY resets the attempt counter
    override fun onPlaybackStateChanged(state: Int) {
        // Other states, such as buffering and idle, leave the count unchanged, so only reaching
        // READY starts the delay over at one second.
        if (state == Player.STATE_READY) {
            attempts.element = 0
        }
    }
}
