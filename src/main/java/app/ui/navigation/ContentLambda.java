/*
 * Supplies the composable bodies behind ComposeStyles. Each instance is a Function2 that takes a
 * Composer and a changed-flags Number and emits content for its kind. Every body skips its group
 * when the low two flag bits equal 2 and the composer allows skipping; otherwise it composes. Kind
 * 0 delegates to MetadataDecoderBase.showContent. Kind 1 resolves the colors from the current
 * ColorScheme and draws a full-size rectangular surface with zeroStyle inside. Every other kind
 * calls ScreenContent.draw.
 */
package app.ui.navigation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.ColorScheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.Shape;

import decoder.MetadataDecoderBase;

import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import screens.ScreenContent;

import androidx.compose.ui.unit.Dp;

/**
 * Composable body selected by kind: 0 the NavHost, 1 the surface around it, anything else the theme.
 */
public final class ContentLambda implements Function2 {

    /**
     * These shared instances are the ones ComposeStyles wraps, and their kind values must match
     * the switch in invoke.
     */
    public static final ContentLambda navHostLambda = new ContentLambda(0);
    public static final ContentLambda surfaceLambda = new ContentLambda(1);
    public static final ContentLambda themeLambda = new ContentLambda(2);

    public final int kind;


    public ContentLambda(int i) {
        this.kind = i;
    }

    @Override // functions.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {

            case 0:
                Composer composer = (Composer)obj;
                // Skipping happens only when the low two bits of the changed flags are exactly 2
                // and the composer reports it can skip. Any other flag value recomposes.
                if ((((Number)obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    MetadataDecoderBase.showContent(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                composer = (Composer)obj;
                if ((((Number)obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Modifier fillMaxWidth = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                    ProvidableCompositionLocal colorsLocal = ColorSchemeKt.getLocalColorScheme();
                    // The container color is the scheme's background, read through the
                    // color-scheme composition local.
                    long containerColor = new ColorValue((ColorScheme)composer.consume(colorsLocal)).background;
                    ComposableLambdaImpl unusedStyle = ComposeStyles.zeroStyle;
                    ProvidableCompositionLocal unused = SurfaceKt.getLocalAbsoluteTonalElevation();
                    Shape shape = RectangleShapeKt.getRectangleShape();
                    // The content-color lookup runs inside its own replace group, which
                    // endReplaceGroup closes before the elevation is read. Removing either call
                    // unbalances the composer's groups.
                    composer.startReplaceGroup(-1680936624);
                    ColorValue colors = new ColorValue((ColorScheme)composer.consume(colorsLocal));
                    // Pick the content color that pairs with the container color
                    long contentColor;
                    // The container here is the scheme's background, so the chain normally stops
                    // at the background test with onBackground. It stops earlier only if primary,
                    // secondary or tertiary equals the background.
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
                        // Surface and its bright, dim, low, lowest, high and highest container
                        // variants map to onSurface, and surfaceVariant maps to onSurfaceVariant.
                        // Any color matching none of the tested roles gets UNSPECIFIED.
                        boolean isSurface = ColorValue.same(containerColor, colors.surface);
                        contentColor = colors.onSurface;
                        if (!isSurface) {
                            if (ColorValue.same(containerColor, colors.surfaceVariant)) {
                                contentColor = colors.onSurfaceVariant;
                            } else if (!ColorValue.same(containerColor, colors.surfaceBright) && !ColorValue.same(containerColor, colors.surfaceContainerHigh)
                                    && !ColorValue.same(containerColor, colors.surfaceContainerHighest) && !ColorValue.same(containerColor, colors.surfaceContainerLow)
                                    && !ColorValue.same(containerColor, colors.surfaceContainerLowest) && !ColorValue.same(containerColor, colors.surfaceDim)) {
                                contentColor = ColorValue.UNSPECIFIED;
                            }
                        }
                    }
                    // 16L marks an unspecified color: fall back to the current content color
                    long resolvedColor = contentColor == 16L ? ColorValue.packed(composer.consume(ContentColorKt.getLocalContentColor())) : contentColor;
                    composer.endReplaceGroup();
                    float extraElevation = 0;
                    ProvidableCompositionLocal elevationLocal = SurfaceKt.getLocalAbsoluteTonalElevation();
                    float elevation = ((Dp)composer.consume(elevationLocal)).getValue() + extraElevation;
                    // The surface is drawn with the full-size modifier, the rectangle shape, the
                    // container color and the resolved content color, zero extra elevation, and
                    // zeroStyle (the NavHost body) as its content.
                    ColorValue.surface(fillMaxWidth, shape, containerColor, resolvedColor, extraElevation, ComposeStyles.zeroStyle, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                composer = (Composer)obj;
                // This branch uses the same skip test as the other kinds.
                if ((((Number)obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ComposableLambdaImpl unusedStyle = ComposeStyles.zeroStyle;
                    ScreenContent.draw(6, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
