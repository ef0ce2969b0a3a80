/*
 * Picks the color of one pixel: it returns Current untouched unless the pixel is a text pixel on a
 * target color hit whose page text color is too close to its backdrop. In that case it returns a
 * contrasting choice instead. It calls ColorTooSimilar twice, first to decide whether to act at
 * all and then to vet the choice it made.
 */
package daldaLin;

import javafx.scene.paint.Color;

/**
 * Decides the color of a text pixel on a target color hit, colorizing the text only where the
 * page's own text color is too close to the backdrop behind it.
 */
public class ColorDecide {
  private ColorTooSimilar colorTooSimilarFunction = new ColorTooSimilar();

  public Color NextColorDecide(Color Basis, Color BackgroundBasis, Color Current, Color Browser,
      Color InitialColorContrastingChoice, Color ColorTooSimilarReplacementColor, double ColorDifference,
      boolean SomeTargetColorHitFromDisplayType, boolean SomeTargetColorHit, boolean BackgroundHit,
      boolean NextStepColorTooSimilarEffect, boolean InvertBasisFromBackground,
      boolean TypeOfDisplayIsBackgroundToBasisFullDisplay) {
    // only text on a target color hit is colorized
    if (BackgroundHit || !SomeTargetColorHit || !SomeTargetColorHitFromDisplayType) {
      return Current;
    }

    // The backdrop is the background basis unless the full-display type puts the text straight
    // against the basis.
    Color backdrop = BackgroundBasis;
    if (TypeOfDisplayIsBackgroundToBasisFullDisplay) {
      backdrop = Basis;
    }

    // the page's text already stands out from the backdrop
    if (!colorTooSimilarFunction.ColorTooSimilarFunction(Browser, backdrop, ColorDifference)) {
      return Current;
    }

    Color choice = InitialColorContrastingChoice;
    if (InvertBasisFromBackground) {
      choice = backdrop.invert();
    }
    // The replacement is returned as is; it is never checked against the backdrop.
    if (NextStepColorTooSimilarEffect
        && colorTooSimilarFunction.ColorTooSimilarFunction(choice, backdrop, ColorDifference)) {
      choice = ColorTooSimilarReplacementColor;
    }
    return choice;
  } // NextColorDecide
} // class end
