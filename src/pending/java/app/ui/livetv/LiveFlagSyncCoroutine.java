package app.ui.livetv;

import S.S0_2;
import S.Y_2;

import android.content.Context;

/**
 * Reads the flow's current boolean, passes it to the toggle callback, then writes it into the
 * shared live-mode state. Runs to completion in one step and never suspends.
 */
public final class LiveFlagSyncCoroutine extends I4.j_2 implements O4.p_2 {
    public final O4.l_2 onToggle;
    public final Y_2 flow;

    public LiveFlagSyncCoroutine(O4.l_2 onToggle, Y_2 flow, G4.d_2 continuation) {
        super(2, continuation);
        this.onToggle = onToggle;
        this.flow = flow;
    }

    public final G4.d_2 create(Object obj, G4.d_2 continuation) {
        return new LiveFlagSyncCoroutine(this.onToggle, this.flow, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        LiveFlagSyncCoroutine continuationImpl2 = (LiveFlagSyncCoroutine) create((V4.z_2) obj, (G4.d_2) obj2);
        C4.t_2 unit = C4.t_2.a;
        continuationImpl2.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        H4.a_2 suspended = H4.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.c0(obj);
        S0_2 state = this.flow;
        // The flow is read twice; if it changes between the reads, the callback and the shared
        // state can receive different values.
        boolean value = ((Boolean) state.getValue()).booleanValue();
        this.onToggle.invoke(Boolean.valueOf(value));
        Context context = com.sybeto.app.core.AppState.context;
        boolean current = ((Boolean) state.getValue()).booleanValue();
        com.sybeto.app.core.AppState.liveMode.setValue(Boolean.valueOf(current));
        return C4.t_2.a;
    }
}
