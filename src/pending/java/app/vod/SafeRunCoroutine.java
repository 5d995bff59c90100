package app.vod;

// Suspend block that calls refresher.b(), catching any throwable.
public final class SafeRunCoroutine extends I4.j_2 implements O4.p_2 {
    public Object scope;
    public final j0.n_2 refresher;

    public SafeRunCoroutine(j0.n_2 refresher, G4.d_2 completion) {
        super(2, completion);
        this.refresher = refresher;
    }

    @Override
    public final G4.d_2 create(Object scope, G4.d_2 completion) {
        SafeRunCoroutine copy = new SafeRunCoroutine(refresher, completion);
        copy.scope = scope;
        return copy;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the fresh copy immediately with unit; the scope is kept so the body can read it.
        SafeRunCoroutine copy = (SafeRunCoroutine) create((V4.z_2) scope, (G4.d_2) completion);
        C4.t_2 unit = C4.t_2.a;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        H4.a_2 suspended = H4.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.c0(o);
        V4.z_2 scope = (V4.z_2) this.scope;
        j0.n_2 refresher = this.refresher;
        // Any throwable from refresher.b() is caught and handed to G, so a failing refresh never
        // propagates out of this block.
        try {
            refresher.b();
        } catch (Throwable e) {
            android.support.v4.media.session.b_2.G(e);
        }
        return C4.t_2.a;
    }
}
