/*
 * Coroutine body that hides or restores the system bars of the window behind a view. invoke makes
 * a fresh instance through create, which keeps the view and flag but drops the scope, and runs
 * invokeSuspend at once; nothing suspends and Unit is returned. The window is found only when the
 * view's context is itself an Activity, so a view whose context merely wraps one leaves the bars
 * as they are.
 */
package app.playback;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SystemBarsEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final boolean hideBars;

    public SystemBarsEffect(View view, boolean hideBars, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.hideBars = hideBars;
    }

    @Override
    public final Continuation create(Object obj, Continuation label) {
        return new SystemBarsEffect(this.view, this.hideBars, label);
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        SystemBarsEffect effect = (SystemBarsEffect) create((CoroutineScope) obj1, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        View view = this.view;
        Context context = view.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;

        Unit unit = Unit.INSTANCE;

        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                WindowInsetsControllerCompat controller;
                int sdkInt = Build.VERSION.SDK_INT;

                // Whichever branch SDK_INT selects, the controller is built from the window and
                // this view.
                if (sdkInt >= 30) {
                    controller = new WindowInsetsControllerCompat(window, view);
                } else if (sdkInt >= 26) {
                    controller = new WindowInsetsControllerCompat(window, view);
                } else {
                    controller = new WindowInsetsControllerCompat(window, view);
                }

                // Hide the system bars, or show them again
                if (this.hideBars) {
                    // Hidden bars can be brought back for a moment by a swipe from the screen
                    // edge, and they then hide again.
                    controller.hide(WindowInsetsCompat.Type.systemBars());
                    controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                } else {
                    // Showing the bars leaves any swipe behavior set earlier in place.
                    controller.show(WindowInsetsCompat.Type.systemBars());
                }
            }
        }

        return unit;
    }
}
