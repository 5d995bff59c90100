package v0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import app.ui.browse.StreamUiHelpers;
import app.ui.livetv.LiveViewModel;
import app.vod.SeriesViewModel2;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;

/** The live TV and series screens (StreamUiHelpers) with their default view model, and the favourites icon. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class c_2 {
    private c_2() {}

    /** viewModel() of the current owner, as a screen's default argument. */
    private static <VM extends ViewModel> VM viewModel(Class<VM> type, Composer composer) {
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
        // Owners that supply default creation extras pass them on; other owners get an empty set.
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        // Null key and factory mean the default factory and the class-based key, so repeated calls
        // in one owner return the same instance.
        return ViewModelKt.viewModel(JvmClassMappingKt.getKotlinClass(type), owner, null, null, extras, composer, 0, 0);
    }

    public static void m(int changed, LiveViewModel viewModel, Function1 onFullscreenChange, Composer composer) {
        // A null viewModel selects the current owner's instance, like a Kotlin default argument.
        StreamUiHelpers.LiveTvScreen(changed, viewModel != null ? viewModel : viewModel(LiveViewModel.class, composer),
                onFullscreenChange, composer);
    }

    public static void s(Function1 onPlay, SeriesViewModel2 viewModel, Composer composer, int changed) {
        // Same rule as m: null selects the owner's SeriesViewModel2.
        StreamUiHelpers.SeriesScreen(onPlay, viewModel != null ? viewModel : viewModel(SeriesViewModel2.class, composer),
                composer, changed);
    }

    /** Icons.Filled.Star. */
    public static ImageVector N() {
        return StarKt.getStar(Icons.Filled.INSTANCE);
    }
}
