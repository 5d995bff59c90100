package app.ui.livetv;

/**
 * Runs refresh on the owner once, without suspending.
 */
public final class ReleaseStreamCoroutine extends I4.j_2 implements O4.p_2 {
    public final LiveViewModel owner;

    public ReleaseStreamCoroutine(LiveViewModel owner, G4.d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    public final G4.d_2 create(Object obj, G4.d_2 continuation) {
        return new ReleaseStreamCoroutine(owner, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        ReleaseStreamCoroutine continuationImpl2 = (ReleaseStreamCoroutine) create((V4.z_2) obj, (G4.d_2) obj2);
        C4.t_2 unit = C4.t_2.a;
        continuationImpl2.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        H4.a_2 suspended = H4.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.c0(obj);
        this.owner.refresh();
        return C4.t_2.a;
    }
}
