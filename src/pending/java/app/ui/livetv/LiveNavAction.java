package app.ui.livetv;

public final class LiveNavAction implements O4.a_2 {
    public final int index;
    public final LiveViewModel owner;

    public LiveNavAction(LiveViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Indexes 0, 1, 6 and anything unlisted all refresh. Indexes 2 and 3 step the stream back
        // or forward; 4 and 5 do the same for the category.
        switch (index) {
            case 0:
                owner.refresh();
                return C4.t_2.a;
            case 1:
                owner.refresh();
                return C4.t_2.a;
            case 2:
                owner.moveStream(-1);
                return C4.t_2.a;
            case 3:
                owner.moveStream(1);
                return C4.t_2.a;
            case 4:
                owner.moveCategory(-1);
                return C4.t_2.a;
            case 5:
                owner.moveCategory(1);
                return C4.t_2.a;
            case 6:
                owner.refresh();
                return C4.t_2.a;
            default:
                owner.refresh();
                return C4.t_2.a;
        }
    }
}
