package app.ui.livetv;

import androidx.media3.exoplayer.ExoPlayer;

import com.sybeto.app.core.ServerConfig;
import com.sybeto.app.data.model.LiveStream;

/**
 * Loads and starts the owner's current stream. Nothing happens if there is no current stream or it
 * has no stream ID.
 */
public final class LivePlaybackCoroutine extends I4.j_2 implements O4.p_2 {
    public final LiveViewModel owner;
    public final ExoPlayer player;

    public LivePlaybackCoroutine(LiveViewModel owner, ExoPlayer player, G4.d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
        this.player = player;
    }

    public final G4.d_2 create(Object obj, G4.d_2 continuation) {
        return new LivePlaybackCoroutine(owner, player, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        LivePlaybackCoroutine continuationImpl2 = (LivePlaybackCoroutine) create((V4.z_2) obj, (G4.d_2) obj2);
        C4.t_2 unit = C4.t_2.a;
        continuationImpl2.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        H4.a_2 suspended = H4.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.c0(obj);
        LiveStream stream = this.owner.getCurrentStream();
        if (stream != null) {
            Integer num = stream.getStreamId();
            if (num != null) {
                // The URL has the form baseUrl + "live/" + user + "/" + password + "/" + id +
                // ".ts"; for stream ID 42 the path ends in "/42.ts". baseUrl must end with a
                // slash.
                T1.C_2 item = T1.C_2.a(ServerConfig.baseUrl + "live/" + ServerConfig.username + "/" + ServerConfig.password + "/" + num + ".ts");
                ((A2.e_2) this.player).z(item);
                ((a2.D_2) this.player).a0();
                ((a2.D_2) this.player).f0(true);
            }
        }
        return C4.t_2.a;
    }
}
