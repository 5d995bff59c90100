package app.ui.series;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** A tela de ajustes e suas secoes na forma rebaixada (codigo Kotlin que nao e @Composable nao as chama). */
public final class AccountScreens {
    private AccountScreens() {}

    public static void accountScreen(Function0<?> onBack, Function0<?> onLogout, Composer composer, int changed) {
        AccountScreenKt.AccountScreen(onBack, onLogout, composer, changed);
    }

    public static void adultContentSection(int changed, Composer composer) {
        AccountScreenKt.AdultContentSection(composer, changed);
    }

    public static void SoundSettings(int changed, Composer composer) {
        AccountScreenKt.SoundSettings(composer, changed);
    }
}
