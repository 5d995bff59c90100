/*
 * Zero-argument navigation callbacks bound to one NavController. kind picks a route and, for some
 * kinds, a NavRouteHandler passed as the builder for the navigation options. Kinds 3 to 8 go
 * plainly to live, movies, series, settings, search and esportes. Kinds 0 and 1 go home with
 * handlers 0 and 2, and kinds 10 to 12 go to live, movies and series with handlers. Every other
 * kind pops the back stack.
 */
package app.ui.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final NavController navigator;


    public NavigationAction(NavController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override // functions.LambdaAction
    public final Object invoke() {
        switch (kind) {
            case 0:
                navigator.navigate("home", (Function1) new NavRouteHandler(0));
                return Unit.INSTANCE;
            case 1:
                navigator.navigate("home", (Function1) new NavRouteHandler(2));
                return Unit.INSTANCE;
            case 2:
            case 9:
            case 13:
            case 14:
            case 15:
            case 16:
            // default shares this branch, so an unknown kind goes back instead of failing.
            default:
                navigator.popBackStack();
                return Unit.INSTANCE;
            case 3:
                navigator.navigate("live");
                return Unit.INSTANCE;
            case 4:
                navigator.navigate("movies");
                return Unit.INSTANCE;
            case 5:
                navigator.navigate("series");
                return Unit.INSTANCE;
            case 6:
                navigator.navigate("settings");
                return Unit.INSTANCE;
            case 7:
                navigator.navigate("search");
                return Unit.INSTANCE;
            case 8:
                navigator.navigate("esportes");
                return Unit.INSTANCE;
            case 10:
                navigator.navigate("live", (Function1) new NavRouteHandler(5));
                return Unit.INSTANCE;
            case 11:
                navigator.navigate("movies", (Function1) new NavRouteHandler(6));
                return Unit.INSTANCE;
            case 12:
                navigator.navigate("series", (Function1) new NavRouteHandler(4));
                return Unit.INSTANCE;
        }
    }
}
