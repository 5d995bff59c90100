package android.support.v4.media.session;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.browse.CommonUiKt;
import kotlin.jvm.functions.Function0;

/** The app's own composables that b_2 calls in lowered form (Kotlin code that is not @Composable cannot call them). */
final class AppCalls {
    private AppCalls() {}

    static void sectionTitle(String title, Composer composer, int changed) {
        CommonUiKt.SectionTitle(title, composer, changed);
    }

    static void loadingIndicator(int changed, Composer composer) {
        CommonUiKt.LoadingIndicator(composer, changed);
    }

    static void emptyMessage(String message, Composer composer, int changed) {
        CommonUiKt.EmptyMessage(message, composer, changed);
    }

    @SuppressWarnings("rawtypes")
    static void errorMessage(String message, Function0 onRetry, Composer composer, int changed) {
        CommonUiKt.ErrorMessage(message, onRetry, composer, changed);
    }

    @SuppressWarnings("rawtypes")
    static void iconButton(int iconRes, String description, Modifier modifier, float size, Function0 onClick, Composer composer, int changed) {
        b_2.IconButton(iconRes, description, modifier, size, onClick, composer, changed);
    }

    @SuppressWarnings("rawtypes")
    static void categoryScreen(String title, Function0 onBack, Object content, Composer composer, int changed) {
        b_2.CategoryScreen(title, onBack, content, composer, changed);
    }

    /** Runs a category content lambda with its fullscreen callback (a composable lambda answers Kotlin's arity check as a Function2). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void content(Object content, Object scope, Composer composer) {
        ((kotlin.jvm.functions.Function3) content).invoke(scope, composer, 0);
    }
}
