package daldaLin;

import javafx.scene.paint.Color;

/**
 * Works out one pixel color per call and keeps its working colors in fields that every call
 * overwrites, so one instance serves one call at a time.
 */
public class DeterminerForBasisImageHit {
  private Color fxColor = Color.BEIGE;
  private Color basisPRColor = Color.INDIANRED;
  private TransparencySlider transparencySlider = new TransparencySlider(Color.BLACK); // a default color just until
                                                                                       // there's a final color for it
                                                                                       // to be set to and handle the
                                                                                       // transparency of
  private ColorTooSimilar colorTooSimilarFunction = new ColorTooSimilar();
  private ColorDecide colorDecide = new ColorDecide();
  private IndependentTextBackgroundColorPasser independentTextBackgroundColorPasser =
      new IndependentTextBackgroundColorPasser();


  /**
   * Returns the slider's current color, which after a call is the result of the most recent
   * PixelColorDetermine.
   */
  public Color ToFXColor() {
    return transparencySlider.ToFXColor();
  }



  // determines the color of a pixel on the basis image from the hit flags, the overlay colors and the display
  // switches; the result is also kept in the transparency slider
  public Color PixelColorDetermine(Color BasisPRColor, Color BackgroundBasisPRColor, Color BrowserPRColor, // colors
                                                                                                           // section
      Color InitialColorContrastingChoice, Color ColorTooSimilarReplacementColor,
      double ColorDifference, // switches section
      boolean InvertBasisFromBackground,
      boolean AuxiliarySwitch, boolean InvertBasisPicture, boolean InvertBoth, boolean NextStepColorTooSimilarEffect,
      boolean TextOutlineBlendingToBasisInvert, // text colors and switches section
      Color TextColorToOverlay, Color BackgroundColorToOverlay, Color BasisOverlaySperateTextColor,
      Color BasisOverlaySperateBackgroundColor, boolean TextColorOverlay, boolean BackgroundColorOverlay,
      boolean ShowBasisOverlayForText, boolean ShowBasisOverlayForBackground,
      boolean BasisOverlaySeperateTextFade, /* this and the next boolean specify whether to even bother merging */
      boolean BasisOverlaySeperateBackgroundFade, /* current text or background color to basis overlay color */
      boolean BasisImageStandOutHit, boolean SomeTargetColorHit, boolean BrowserTextHit, /* pixels section */
      double TextTransitionFactor, // fades section
      boolean SomeTargetColorHitFromDisplayType, boolean LaterReversed,
      boolean TypeOfDisplayIsBackgroundToBasisFullDisplay, boolean UseFadeAtAll, // false when not in one of the
                                                                                    // fade modes
      Color ColorFromSplash2D) {


    basisPRColor = BasisPRColor;

    fxColor = ColorFromSplash2D;
    // Each call restarts the slider from the splash color rather than from the previous pixel's
    // result.
    transparencySlider.set(fxColor);

    // now to check for switch and proceed with inverting:
    if (BasisImageStandOutHit && (InvertBoth || InvertBasisPicture)) {
      // Color is immutable, so this changes only the field and the caller's BasisPRColor stays as
      // passed. Every later step of this call sees the inverted basis color.
      basisPRColor = basisPRColor.invert();
    }

    // auxiliary switch without fading:
    if (AuxiliarySwitch && !UseFadeAtAll) {



      // target color hit outside the basis image keeps the current color
      if (!BasisImageStandOutHit && SomeTargetColorHit) {
        return transparencySlider.ToFXColor();
      }



      // target color hit on the basis image
      else if (BasisImageStandOutHit && SomeTargetColorHit) {

        if (!BrowserTextHit && ShowBasisOverlayForBackground) {
          transparencySlider.set(basisPRColor);
          return transparencySlider.ToFXColor();
        } else if (!BrowserTextHit) {
          return transparencySlider.ToFXColor();
        }

        else if (BrowserTextHit) {
          if (ShowBasisOverlayForText) { // text and background both
            fxColor = basisPRColor.invert();
            // before moving on ensure that the inverted color differs enough from the basis color:
            if (colorTooSimilarFunction.ColorTooSimilarFunction(fxColor, basisPRColor, ColorDifference)) {
              // Pure green replaces an inverse that is too close to the basis color. Mid-range
              // colors invert nearly onto themselves; gray (128,128,128), for example, becomes
              // (127,127,127).
              fxColor = Color.rgb(0, 255, 0);
            }
            transparencySlider.TransparencySliderFunction(1.00, TextTransitionFactor, fxColor, basisPRColor);
            return transparencySlider.ToFXColor();
          } // if (ShowBasisOverlayForText)
          else { // continue work to colorize if needed only
            // Factors below 0.001 count as zero, so no blend is done and the decided color is used
            // as is.
            if (TextTransitionFactor < 0.001) {
              fxColor = colorDecide.NextColorDecide(basisPRColor, BackgroundBasisPRColor,
                  transparencySlider.ToFXColor(), BrowserPRColor, InitialColorContrastingChoice,
                  ColorTooSimilarReplacementColor, ColorDifference,
                  SomeTargetColorHitFromDisplayType,
                  SomeTargetColorHit, !BrowserTextHit, NextStepColorTooSimilarEffect, InvertBasisFromBackground,
                  TypeOfDisplayIsBackgroundToBasisFullDisplay);

              transparencySlider.set(fxColor);

              return transparencySlider.ToFXColor();

            }
            // This switch sets the order. When it is on, the splash color is blended toward the
            // basis color first and NextColorDecide works from that blend. When it is off,
            // NextColorDecide works from the unblended color and its result is blended afterwards.
            if (TextOutlineBlendingToBasisInvert) {
              transparencySlider.TransparencySliderFunction(1.00, TextTransitionFactor, fxColor, basisPRColor);
            }
            // Like the call above, this passes !BrowserTextHit, which is always false inside the
            // text hit branch.
            fxColor = colorDecide.NextColorDecide(
                basisPRColor,
                BackgroundBasisPRColor, transparencySlider.ToFXColor(),
                BrowserPRColor, InitialColorContrastingChoice,
                ColorTooSimilarReplacementColor, ColorDifference,
                SomeTargetColorHitFromDisplayType,
                SomeTargetColorHit, !BrowserTextHit, NextStepColorTooSimilarEffect, InvertBasisFromBackground,
                TypeOfDisplayIsBackgroundToBasisFullDisplay);
            if (!TextOutlineBlendingToBasisInvert) {
              transparencySlider.TransparencySliderFunction(1.00, TextTransitionFactor, fxColor,
                  basisPRColor);
            } else {
              transparencySlider.set(fxColor);
            }
            return transparencySlider.ToFXColor();
          } // else
        } // else if (BrowserTextHit)



        // no target color hit:
      } else if ((InvertBasisPicture && !BrowserTextHit) || (!InvertBasisPicture && BrowserTextHit)) {
        fxColor = basisPRColor.invert();
        // before moving on ensure that the inverted color differs enough from the basis color:
        if (colorTooSimilarFunction.ColorTooSimilarFunction(fxColor, basisPRColor, ColorDifference)) {
          fxColor = Color.rgb(0, 255, 0);
        }
      } else if (BrowserTextHit) {
        fxColor = basisPRColor;
      }

      transparencySlider.set(fxColor);
      return transparencySlider.ToFXColor();
    } // auxiliary switch without fading

    else {



      // Reached when the auxiliary switch is off or fading is on.
      if (SomeTargetColorHit) {
        if (!BasisImageStandOutHit) {
          if (UseFadeAtAll && (BackgroundColorOverlay || TextColorOverlay)) {
            // When fading with a text or background overlay, the splash color goes through the
            // overlay passer. Otherwise the splash color is kept.
            transparencySlider.set(independentTextBackgroundColorPasser.IndependentTextBackgroundColorPasserFunction(
                fxColor, TextColorToOverlay, BackgroundColorToOverlay, BackgroundColorOverlay, TextColorOverlay,
                BrowserTextHit));
          } // if
          return transparencySlider.ToFXColor();
        } else { // SomeTargetColorHit AND BasisImageStandOutHit

          // the background hit is handled first; a text hit is treated differently below
          if (!BrowserTextHit) {
            // it's a background only hit
            if (UseFadeAtAll) {

              // The separate background fade takes precedence. It starts from the basis color when
              // that overlay is shown, and from the splash color otherwise.
              if (BasisOverlaySeperateBackgroundFade) {
                if (ShowBasisOverlayForBackground) {
                  transparencySlider.CombineColors(basisPRColor, BasisOverlaySperateBackgroundColor);
                } // outer if
                else {
                  transparencySlider.CombineColors(fxColor, BasisOverlaySperateBackgroundColor);
                } // else
              } // outer outer if
              else if (ShowBasisOverlayForBackground) {
                transparencySlider.set(basisPRColor);
              } // else if (ShowBasisOverlayForBackground)

              // The slider is read back so the general overlay below builds on the basis or
              // combined color. When neither switch above applied, this is still the splash color.
              fxColor = transparencySlider.ToFXColor();

              // The general background overlay is applied only when the separate background fade
              // is off, so the two overlays never stack on one pixel.
              if ((BackgroundColorOverlay) && (!BasisOverlaySeperateBackgroundFade)) {
                transparencySlider.CombineColors(fxColor, BackgroundColorToOverlay);
              } // if ((BackgroundColorOverlay) && (!BasisOverlaySeperateBackgroundFade))

              // both done now current transparency slider color updated to latest
              return transparencySlider.ToFXColor();

            } // end if (UseFadeAtAll) for the background only
            else {
              if (ShowBasisOverlayForBackground) {
                transparencySlider.set(basisPRColor);
              } // if (ShowBasisOverlayForBackground)
              return transparencySlider.ToFXColor();
            } // end else (UseFadeAtAll) for the background only
          } // if (!BrowserTextHit) for background only

          else {
            // it's a text only hit
            if (ShowBasisOverlayForText) { // text check here is inverter check
              fxColor = basisPRColor.invert();
              // before moving on ensure that the inverted color differs enough from the basis color:
              if (colorTooSimilarFunction.ColorTooSimilarFunction(fxColor, basisPRColor, ColorDifference)) {
                fxColor = Color.rgb(0, 255, 0);
              }
              if (TextTransitionFactor > 0.001) {
                if (TextOutlineBlendingToBasisInvert) {
                  transparencySlider.set(fxColor);
                } else {
                  transparencySlider.TransparencySliderFunction(1.00, TextTransitionFactor, fxColor, basisPRColor);
                }
              } else {
                transparencySlider.set(fxColor);
              }
              // in fade mode the blend below starts from the plain inverse
              if (UseFadeAtAll) {
                transparencySlider.set(fxColor);
              }
            } // if (ShowBasisOverlayForText)

            if (UseFadeAtAll) {
              // the separate basis overlay text color takes priority over the general text overlay color
              if (BasisOverlaySeperateTextFade) {
                // The separate basis text color wins over the general text overlay. Both start
                // from fxColor, which is the inverse when the text inverter is on and the splash
                // color otherwise.
                transparencySlider.CombineColors(fxColor, BasisOverlaySperateTextColor);
              } // outermost if (BasisOverlaySeperateTextFade)
              else if (TextColorOverlay) {
                transparencySlider.CombineColors(fxColor, TextColorToOverlay);
              } // elif (TextColorOverlay)
              fxColor = transparencySlider.ToFXColor();
              transparencySlider.TransparencySliderFunction(1.00, TextTransitionFactor, fxColor, basisPRColor);
              // This returns only when an overlay was combined. Otherwise the blended color falls
              // through to NextColorDecide below.
              if ((TextColorOverlay) || (BasisOverlaySeperateTextFade)) {
                return transparencySlider.ToFXColor();
              }
            } else {
              // not UseFadeAtAll this case
              if (ShowBasisOverlayForText) {
                return transparencySlider.ToFXColor();
              } // if (ShowBasisOverlayForText)
              else if (TextTransitionFactor < 0.001) {
                fxColor = colorDecide.NextColorDecide(basisPRColor, BackgroundBasisPRColor,
                    transparencySlider.ToFXColor(), BrowserPRColor, InitialColorContrastingChoice,
                    ColorTooSimilarReplacementColor, ColorDifference, SomeTargetColorHitFromDisplayType,
                    SomeTargetColorHit, !BrowserTextHit, NextStepColorTooSimilarEffect, InvertBasisFromBackground,
                    TypeOfDisplayIsBackgroundToBasisFullDisplay);

                transparencySlider.set(fxColor);

                return transparencySlider.ToFXColor();

              } // else if (TextTransitionFactor < 0.001)
              if (TextOutlineBlendingToBasisInvert) {
                fxColor = transparencySlider.ToFXColor();
                transparencySlider.TransparencySliderFunction(1.00, TextTransitionFactor, fxColor, basisPRColor);
              }
            } // else of if (UseFadeAtAll)

            // Reached in fade mode with no text overlay, or outside fade mode with no text
            // inverter and a factor of at least 0.001.
            fxColor = colorDecide.NextColorDecide(basisPRColor, BackgroundBasisPRColor,
                transparencySlider.ToFXColor(),
                BrowserPRColor, InitialColorContrastingChoice,
                ColorTooSimilarReplacementColor, ColorDifference, SomeTargetColorHitFromDisplayType,
                SomeTargetColorHit, !BrowserTextHit, NextStepColorTooSimilarEffect, InvertBasisFromBackground,
                TypeOfDisplayIsBackgroundToBasisFullDisplay);
            // Near the ends of the range the blend is skipped. A factor above 0.999 gives the
            // basis color and one below 0.001 gives the decided color.
            if (TextTransitionFactor > .999D) {
              transparencySlider.set(basisPRColor);
            } // if (TextTransitionFactor > .999D)
            else if (TextTransitionFactor < 0.001) {
              transparencySlider.set(fxColor);
            } // else if (TextTransitionFactor < 0.001)
            else {
              if (!TextOutlineBlendingToBasisInvert) {
                transparencySlider.TransparencySliderFunction(1.00, TextTransitionFactor, fxColor,
                    basisPRColor);
              } // inner if (!TextOutlineBlendingToBasisInvert)
              else {
                transparencySlider.set(fxColor);
              } // inner if-else (!TextOutlineBlendingToBasisInvert)
            } // if-else
            return transparencySlider.ToFXColor();
          } // end else of if (!BrowserTextHit) for text only
        } // end else SomeTargetColorHit AND BasisImageStandOutHit
      } // end if (SomeTargetColorHit)



      else { // no target color hit
        // Same exactly-one rule as in the auxiliary branch: inverts when only one of
        // InvertBasisPicture and BrowserTextHit holds.
        if ((InvertBasisPicture && !BrowserTextHit) || (!InvertBasisPicture && BrowserTextHit)) {
          fxColor = basisPRColor.invert();
          // before moving on ensure that the inverted color differs enough from the basis color:
          if (colorTooSimilarFunction.ColorTooSimilarFunction(fxColor, basisPRColor, ColorDifference)) {
            fxColor = Color.rgb(0, 255, 0);
          }
        } else if (BrowserTextHit) {
          fxColor = basisPRColor;
        }

        transparencySlider.set(fxColor);
        return transparencySlider.ToFXColor();
      } // else for no target color hit
    } // else of auxiliary switch without fading
  } // central logic method end
} // central class end
