package android.support.v4.media.session;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextRangeKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/** The library members that the code calls under the name b_2 (b_2 hands its F, u and f0 on to these). */
public final class LibraryCalls {
    private LibraryCalls() {}

    /** createCoroutineUnintercepted(block, receiver, completion). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Continuation<Unit> F(Object receiver, Continuation completion, Function2 block) {
        // The coroutine is created but not started and not intercepted. Resuming it runs block on
        // receiver, and completion gets the result.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /** TextRange(start, end) as its packed value. */
    public static long u(int start, int end) {
        // Packs start and end into one long. Both must be non-negative, but start may be greater
        // than end.
        return TextRangeKt.TextRange(start, end);
    }

    /** viewModel(modelClass, owner, key, factory = null, extras), the body of the viewModel() call in lowered form. */
    public static <VM extends ViewModel> VM f0(KClass<VM> modelClass, ViewModelStoreOwner owner, String key, CreationExtras extras,
            Composer composer) {
        // With factory null, the default factory is used. The last two ints are the changed and
        // default masks, both 0.
        return ViewModelKt.viewModel(modelClass, owner, key, null, extras, composer, 0, 0);
    }
}
