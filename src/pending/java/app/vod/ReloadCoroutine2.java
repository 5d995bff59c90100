package app.vod;

// Suspend block that calls loadInitialData on the view model.
public final class ReloadCoroutine2 extends I4.j_2 implements O4.p_2 {
    public final VodViewModel viewModel;

    public ReloadCoroutine2(VodViewModel viewModel, G4.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final G4.d_2 create(Object scope, G4.d_2 completion) {
        // The scope is dropped; the block needs only the view model.
        return new ReloadCoroutine2(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ReloadCoroutine2 copy = (ReloadCoroutine2) create((V4.z_2) scope, (G4.d_2) completion);
        C4.t_2 unit = C4.t_2.a;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        H4.a_2 suspended = H4.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.c0(o);
        // Calls loadInitialData directly with no suspension point, so the block finishes in one
        // step.
        viewModel.loadInitialData();
        return C4.t_2.a;
    }
}
