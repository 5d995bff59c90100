package app.ui.navigation;

import core.VoidResult;

import functions.LambdaAction;

import nav.Navigator;

/**
 * Action run on navigation events: the kind selects the destination route.
 */
public final class NavigationAction implements LambdaAction {
    public final int kind;
    public final Navigator navigator;


    public NavigationAction(Navigator navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override // functions.LambdaAction
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kinds 0, 1 and 10 to 12 navigate using a route handler configured by its own
                // code.
                navigator.navigateWith("home", new NavRouteHandler(0));
                return VoidResult.VALUE;
            case 1:
                navigator.navigateWith("home", new NavRouteHandler(2));
                return VoidResult.VALUE;
            case 2:
            case 9:
            case 13:
            case 14:
            case 15:
            case 16:
            // Kinds 2, 9, 13 to 16 and any unknown kind go back a screen.
            default:
                navigator.popBack();
                return VoidResult.VALUE;
            case 3:
                // The trailing 6 is passed unchanged for every simple destination route.
                Navigator.navigateTo(navigator, "live", null, 6);
                return VoidResult.VALUE;
            case 4:
                Navigator.navigateTo(navigator, "movies", null, 6);
                return VoidResult.VALUE;
            case 5:
                Navigator.navigateTo(navigator, "series", null, 6);
                return VoidResult.VALUE;
            case 6:
                Navigator.navigateTo(navigator, "settings", null, 6);
                return VoidResult.VALUE;
            case 7:
                Navigator.navigateTo(navigator, "search", null, 6);
                return VoidResult.VALUE;
            case 8:
                Navigator.navigateTo(navigator, "esportes", null, 6);
                return VoidResult.VALUE;
            case 10:
                navigator.navigateWith("live", new NavRouteHandler(5));
                return VoidResult.VALUE;
            case 11:
                navigator.navigateWith("movies", new NavRouteHandler(6));
                return VoidResult.VALUE;
            case 12:
                navigator.navigateWith("series", new NavRouteHandler(4));
                return VoidResult.VALUE;
        }
    }
}
