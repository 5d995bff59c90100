package app.ui.navigation;

import lambdas.KeyedLambda;

/**
 * Holds the keyed lambdas; each pairs a fixed key with a shared content instance.
 */
public abstract class ComposeStyles {
    public static final KeyedLambda zeroStyle;
    public static final KeyedLambda oneStyle;
    public static final KeyedLambda twoStyle;
    public static final KeyedLambda threeStyle;
    public static final KeyedLambda fourStyle;
    public static final KeyedLambda fiveStyle;

    static {
        ContentLambda contentLambda = ContentLambda.topBarLambda;
        // The keys must stay stable across builds so that recomposition can match the remembered
        // groups.
        zeroStyle = new KeyedLambda(1594866689, contentLambda, false);

        ContentLambda contentLambda2 =ContentLambda.bodyLambda;
        oneStyle = new KeyedLambda(1215684156, contentLambda2, false);

        ContentLambda contentLambda3 =ContentLambda.footerLambda;
        twoStyle = new KeyedLambda(-35869784, contentLambda3, false);

        // Styles three to five wrap the overlay content variants rather than the content lambdas.
        OverlayContent overlayContent = OverlayContent.DEFAULT;
        threeStyle = new KeyedLambda(1457935692, overlayContent, false);

        OverlayContent oc2 = OverlayContent.CONTENT;
        fourStyle = new KeyedLambda(-1550549299, oc2, false);

        OverlayContent oc3 = OverlayContent.BARE;
        fiveStyle = new KeyedLambda(-264066994, oc3, false);
    }
}
