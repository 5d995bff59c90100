package app.ui.livetv;

import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CategoryTrackAction implements Function0 {
    public final int index;
    public final String category;

    public CategoryTrackAction(String category, int index) {
        this.index = index;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        String category = this.category;

        // Indexes 0 and 1 both record the "live" section, 2 records "vod", and any other index
        // records "series".
        switch (index) {
            case 0: {
                SnapshotStateMap events = com.sybeto.app.core.Tracker.events;
                com.sybeto.app.core.Tracker.track("live", category);
                return unit;
            }
            case 1: {
                SnapshotStateMap events = com.sybeto.app.core.Tracker.events;
                com.sybeto.app.core.Tracker.track("live", category);
                return unit;
            }
            case 2: {
                SnapshotStateMap events = com.sybeto.app.core.Tracker.events;
                com.sybeto.app.core.Tracker.track("vod", category);
                return unit;
            }
            default: {
                SnapshotStateMap events = com.sybeto.app.core.Tracker.events;
                com.sybeto.app.core.Tracker.track("series", category);
                return unit;
            }
        }
    }
}
