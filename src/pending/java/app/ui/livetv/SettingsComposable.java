package app.ui.livetv;

public final class SettingsComposable implements O4.p_2 {
    public final int index;
    public final String title;
    public final String subtitle;
    public final int changed;

    /**
     * The first argument is the changed flags, not the index, so keep the argument order when
     * calling.
     */
    public SettingsComposable(int changed, int index, String title, String subtitle) {
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object arg1) {
        int t = index;
        S.p_2 currentComposer = (S.p_2) composer;
        ((Integer) arg1).intValue();

        // 0 is a settings row, 1 a detail row, 2 a label row, and any other index a detail card.
        switch (t) {
            case 0: {
                int flags = S.d_2.U(changed | 1);
                screens.LiveScreens.settingsRow(title, subtitle, currentComposer, flags);
                return C4.t_2.a;
            }
            case 1: {
                int flags = S.d_2.U(changed | 1);
                components.DetailRows.detailRow(title, subtitle, currentComposer, flags);
                return C4.t_2.a;
            }
            case 2: {
                int flags = S.d_2.U(changed | 1);
                components.TextRows.labelRow(title, subtitle, currentComposer, flags);
                return C4.t_2.a;
            }
            default: {
                int flags = S.d_2.U(changed | 1);
                components.DetailRows.detailCard(title, subtitle, currentComposer, flags);
                return C4.t_2.a;
            }
        }
    }
}
