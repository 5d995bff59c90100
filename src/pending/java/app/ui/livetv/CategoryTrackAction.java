package app.ui.livetv;

public final class CategoryTrackAction implements O4.a_2 {
    public final int index;
    public final String category;

    public CategoryTrackAction(String category, int index) {
        this.index = index;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        C4.t_2 unit = C4.t_2.a;
        String category = this.category;

        // Indexes 0 and 1 both record the "live" section, 2 records "vod", and any other index
        // records "series".
        switch (index) {
            case 0: {
                c0.v_2 events = com.sybeto.app.core.Tracker.events;
                com.sybeto.app.core.Tracker.track("live", category);
                return unit;
            }
            case 1: {
                c0.v_2 events = com.sybeto.app.core.Tracker.events;
                com.sybeto.app.core.Tracker.track("live", category);
                return unit;
            }
            case 2: {
                c0.v_2 events = com.sybeto.app.core.Tracker.events;
                com.sybeto.app.core.Tracker.track("vod", category);
                return unit;
            }
            default: {
                c0.v_2 events = com.sybeto.app.core.Tracker.events;
                com.sybeto.app.core.Tracker.track("series", category);
                return unit;
            }
        }
    }
}
