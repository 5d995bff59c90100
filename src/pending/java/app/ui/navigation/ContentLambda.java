package app.ui.navigation;

import core.VoidResult;

import functions.BiFunction;

import material.ColorSchemeLocals;
import material.ContentColorLocals;
import material.ElevationLocals;
import material.SurfaceBody;
import material.ThemeColors;

import runtime.ChangedFlags;
import runtime.ComposeScope;
import runtime.FixedLocal;
import runtime.LocalBinding;
import runtime.ProvidableLocal;

import androidx.compose.foundation.layout.FillElement;

import common.ShapeSpec;

import decoder.MetadataDecoderBase;

import graphics.ColorValue;
import graphics.ShapeDefaults;

import lambdas.KeyedLambda;
import lambdas.KeyedLambdas;

import screens.ScreenContent;

import units.Dimension;

/**
 * Composable body selected by kind: 0 top bar, 1 surface body, anything else footer.
 */
public final class ContentLambda implements BiFunction {

    public static final ContentLambda topBarLambda = new ContentLambda(0);
    public static final ContentLambda bodyLambda = new ContentLambda(1);
    public static final ContentLambda footerLambda = new ContentLambda(2);

    public final int kind;


    public ContentLambda(int i) {
        this.kind = i;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        VoidResult unit = VoidResult.VALUE;
        switch (this.kind) {

            case 0:
                ComposeScope composer = (ComposeScope)obj;
                // Low two bits equal to 2 mean nothing changed; the group is skipped only if the
                // composer also allows skipping.
                if ((((Number)obj2).intValue() & 3) != 2 || !composer.canSkip()) {
                    MetadataDecoderBase.showContent(0, composer);
                } else {
                    composer.skipGroup();
                }
                return unit;
            case 1:
                composer = (ComposeScope)obj;
                if ((((Number)obj2).intValue() & 3) != 2 || !composer.canSkip()) {
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.c;
                    FixedLocal colorsLocal = ColorSchemeLocals.current;
                    // The container uses the theme background, so the lookup below normally
                    // resolves to onBackground.
                    long containerColor = ((ThemeColors)composer.readLocal(colorsLocal)).background;
                    KeyedLambda unusedStyle = ComposeStyles.zeroStyle;
                    ProvidableLocal unused = ElevationLocals.current;
                    ShapeSpec shape = ShapeDefaults.DEFAULT;
                    composer.startGroup(-1680936624);
                    ThemeColors colors = (ThemeColors)composer.readLocal(colorsLocal);
                    // Pick the content color that pairs with the container color
                    long contentColor;
                    // Maps each theme container color to its paired on color; surface and its
                    // container variants share onSurface.
                    if (ColorValue.same(containerColor, colors.primary)) {
                        contentColor = colors.onPrimary;
                    } else if (ColorValue.same(containerColor, colors.secondary)) {
                        contentColor = colors.onSecondary;
                    } else if (ColorValue.same(containerColor, colors.tertiary)) {
                        contentColor = colors.onTertiary;
                    } else if (ColorValue.same(containerColor, colors.background)) {
                        contentColor = colors.onBackground;
                    } else if (ColorValue.same(containerColor, colors.error)) {
                        contentColor = colors.onError;
                    } else if (ColorValue.same(containerColor, colors.primaryContainer)) {
                        contentColor = colors.onPrimaryContainer;
                    } else if (ColorValue.same(containerColor, colors.secondaryContainer)) {
                        contentColor = colors.onSecondaryContainer;
                    } else if (ColorValue.same(containerColor, colors.tertiaryContainer)) {
                        contentColor = colors.onTertiaryContainer;
                    } else if (ColorValue.same(containerColor, colors.errorContainer)) {
                        contentColor = colors.onErrorContainer;
                    } else if (ColorValue.same(containerColor, colors.inverseSurface)) {
                        contentColor = colors.inverseOnSurface;
                    } else {
                        boolean isSurface = ColorValue.same(containerColor, colors.surface);
                        contentColor = colors.onSurface;
                        if (!isSurface) {
                            if (ColorValue.same(containerColor, colors.surfaceVariant)) {
                                contentColor = colors.onSurfaceVariant;
                            } else if (!ColorValue.same(containerColor, colors.surfaceBright) && !ColorValue.same(containerColor, colors.surfaceContainerHigh)
                                    && !ColorValue.same(containerColor, colors.surfaceContainerHighest) && !ColorValue.same(containerColor, colors.surfaceContainerLow)
                                    && !ColorValue.same(containerColor, colors.surfaceContainerLowest) && !ColorValue.same(containerColor, colors.surfaceDim)) {
                                // Colors outside the theme map to unspecified, which triggers the
                                // fallback below.
                                contentColor = ColorValue.UNSPECIFIED;
                            }
                        }
                    }
                    // 16L marks an unspecified color: fall back to the current content color
                    long resolvedColor = contentColor == 16L ? ((ColorValue)composer.readLocal(ContentColorLocals.current)).packed : contentColor;
                    // Must pair with the startGroup above so group structure stays balanced.
                    composer.endGroup(false);
                    float extraElevation = 0;
                    ProvidableLocal elevationLocal = ElevationLocals.current;
                    // Adds the extra elevation, 0 here, to the inherited elevation so nested
                    // surfaces accumulate it; e.g. 2 + 0 = 2.
                    float elevation = ((Dimension)composer.readLocal(elevationLocal)).value + extraElevation;
                    // Both the content color and the elevation are provided to the remembered
                    // surface body for its children.
                    ChangedFlags.provideLocals(new LocalBinding[]{ContentColorLocals.current.provide(new ColorValue(resolvedColor)), elevationLocal.provide(new Dimension(elevation))}, KeyedLambdas.remember(-70914509, new SurfaceBody(fillMaxWidth, shape, containerColor, elevation, extraElevation), composer), composer, 56);
                } else {
                    composer.skipGroup();
                }
                return unit;
            default:
                composer = (ComposeScope)obj;
                if ((((Number)obj2).intValue() & 3) != 2 || !composer.canSkip()) {
                    KeyedLambda unusedStyle = ComposeStyles.zeroStyle;
                    ScreenContent.draw(6, composer);
                } else {
                    composer.skipGroup();
                }
                return unit;
        }
    }
}
