package app.ui.livetv;

import com.sybeto.app.core.FavoritesStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that toggles itemId as a favourite; index selects the kind.
 */
public final class ToggleFavoriteAction implements Function0 {
    /**
     * ChannelRowsContent passes 1, so live rows toggle "live" favourites.
     */
    public final int index;
    public final String itemId;

    /**
     * itemId goes to FavoritesStore unchanged, with no null check here.
     */
    public ToggleFavoriteAction(String itemId, int index) {
        this.index = index;
        this.itemId = itemId;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String itemId = this.itemId;

        // Indexes 0 and 1 both toggle a "live" favourite, 2 a "vod" one, and any other index a
        // "series" one.
        switch (index) {
            case 0: {
                FavoritesStore.INSTANCE.toggleFavorite("live", itemId);
                return unit;
            }
            case 1: {
                FavoritesStore.INSTANCE.toggleFavorite("live", itemId);
                return unit;
            }
            case 2: {
                FavoritesStore.INSTANCE.toggleFavorite("vod", itemId);
                return unit;
            }
            default: {
                FavoritesStore.INSTANCE.toggleFavorite("series", itemId);
                return unit;
            }
        }
    }
}
