package app.vod;

import com.sybeto.app.core.AppSettings;

// Suspend block that passes the flag to the callback and stores it in AppSettings.
public final class SetFlagCoroutine extends I4.j_2 implements O4.p_2 {
    public final O4.l_2 callback;
    public final boolean enabled;

    public SetFlagCoroutine(O4.l_2 callback, boolean enabled, G4.d_2 completion) {
        super(2, completion);
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final G4.d_2 create(Object scope, G4.d_2 completion) {
        return new SetFlagCoroutine(callback, enabled, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetFlagCoroutine copy = (SetFlagCoroutine) create((V4.z_2) scope, (G4.d_2) completion);
        C4.t_2 unit = C4.t_2.a;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        H4.a_2 suspended = H4.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.c0(o);
        boolean enabled = this.enabled;
        Boolean flag = enabled;
        // The callback is notified before the setting is stored, so it sees the new value even if
        // storing fails.
        callback.invoke(flag);
        AppSettings.setParentalEnabled(enabled);
        return C4.t_2.a;
    }
}
