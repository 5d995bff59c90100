/*
 * Coroutine body that starts playback of the selected live channel on an ExoPlayer. It reads the
 * view model's selected channel and builds a stream URL from AppState's host, user and password
 * and the stream id. It then loads the item and starts the player in one pass without suspending.
 */
package app.ui.livetv;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.sybeto.app.core.AppState;
import com.sybeto.app.data.model.LiveStream;

public final class LivePlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveViewModel owner;
    public final ExoPlayer player;

    public LivePlaybackCoroutine(LiveViewModel owner, ExoPlayer player, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.player = player;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new LivePlaybackCoroutine(owner, player, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        LivePlaybackCoroutine continuationImpl2 = (LivePlaybackCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuationImpl2.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LiveStream stream = this.owner.getSelectedChannel().getValue();
        // With no selected channel, or no stream id, the player is left unchanged.
        if (stream != null) {
            Integer num = stream.getStreamId();
            if (num != null) {
                // Example: host "h/", user u, password p and id 42 give "h/live/u/p/42.ts". The
                // host is used as is, so it must already end with a slash.
                MediaItem item = MediaItem.fromUri(AppState.INSTANCE.getCurrentHost() + "live/" + AppState.INSTANCE.getCurrentUser() + "/" + AppState.INSTANCE.getCurrentPassword() + "/" + num + ".ts");
                this.player.setMediaItem(item);
                // prepare followed by setPlayWhenReady(true) makes playback begin once the player
                // is ready; the new item replaces any item set before.
                this.player.prepare();
                this.player.setPlayWhenReady(true);
            }
        }
        return Unit.INSTANCE;
    }
}
