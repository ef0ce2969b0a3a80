/*
 * Tests DeterminerForBasisImageHit through Pixel, which fixes the colors and argument order of
 * PixelColorDetermine so each test only flips named switches between calls. Expected colors are
 * built from the same JavaFX operations, invert and interpolate, plus Combined, and are compared
 * component by component within 1e-6. The tests cover the no-target-hit case, the auxiliary
 * switch, fade mode with its overlays and plain text on the basis image. A last test checks that
 * the determiner's stored color can be read back after each call.
 */
package daldaLin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.paint.Color;
import org.junit.jupiter.api.Test;

class DeterminerForBasisImageHitTest {
  static final Color BASIS = Color.rgb(200, 40, 40);
  static final Color SPLASH = Color.GOLD;
  static final Color CHOICE = Color.WHITE;
  /**
   * Expected when a gray basis, whose inverse is nearly the same gray, is inverted.
   */
  static final Color GREEN = Color.rgb(0, 255, 0);
  static final Color HALF_BLUE = Color.color(0, 0, 1, 0.5);
  /**
   * HALF_RED fills the first two overlay arguments and HALF_BLUE the next two; the fade test shows
   * that the separate-fade switches pick the blue pair.
   */
  static final Color HALF_RED = Color.color(1, 0, 0, 0.5);

  // one pixel's arguments, starting from no switch and no hit
  static class Pixel {
    Color basis = BASIS;
    boolean auxiliarySwitch;
    boolean invertBasisPicture;
    boolean invertBoth;
    boolean textOutlineBlendingToBasisInvert;
    boolean textColorOverlay;
    boolean backgroundColorOverlay;
    boolean showBasisOverlayForText;
    boolean showBasisOverlayForBackground;
    boolean separateTextFade;
    boolean separateBackgroundFade;
    boolean onBasisImage;
    boolean targetHit;
    boolean textHit;
    double textTransitionFactor;
    boolean useFadeAtAll;
    Color splash = SPLASH;

    /**
     * The fixed text color rgb(190, 40, 40) differs from the basis only in red, by 10/255 ≈ 0.039.
     */
    Color Determine(DeterminerForBasisImageHit Determiner) {
      // the page's text color is too close to the basis color at 0.1
      return Determiner.PixelColorDetermine(basis, basis, Color.rgb(190, 40, 40), CHOICE, GREEN, 0.1,
          false, auxiliarySwitch, invertBasisPicture, invertBoth, false, textOutlineBlendingToBasisInvert,
          HALF_RED, HALF_RED, HALF_BLUE, HALF_BLUE, textColorOverlay,
          backgroundColorOverlay, showBasisOverlayForText, showBasisOverlayForBackground, separateTextFade,
          separateBackgroundFade, onBasisImage, targetHit, textHit, textTransitionFactor, true, false, true,
          useFadeAtAll, splash);
    }

    /**
     * Uses a fresh determiner for each call, so no state carries over between assertions.
     */
    Color Determine() {
      return Determine(new DeterminerForBasisImageHit());
    }
  } // Pixel

  // JavaFX keeps color components as floats, so a color reached by another way differs slightly
  static void assertColor(Color Expected, Color Actual) {
    String message = "expected " + Expected + " but was " + Actual;
    assertEquals(Expected.getRed(), Actual.getRed(), 1e-6, message);
    assertEquals(Expected.getGreen(), Actual.getGreen(), 1e-6, message);
    assertEquals(Expected.getBlue(), Actual.getBlue(), 1e-6, message);
    assertEquals(Expected.getOpacity(), Actual.getOpacity(), 1e-6, message);
  }

  /**
   * Builds an expected overlay result with TransparencySlider's own overlay rule, so fade
   * expectations need no hand-computed numbers.
   */
  static Color Combined(Color Base, Color Overlay) {
    TransparencySlider slider = new TransparencySlider(Color.BLACK);
    slider.CombineColors(Base, Overlay);
    return slider.ToFXColor();
  }

  @Test
  void noTargetHitInvertsWhereExactlyOneOfInvertPictureAndTextHolds() {
    // Without a target hit, both settings of the auxiliary switch must give the same results.
    for (boolean auxiliarySwitch : new boolean[] {true, false}) {
      Pixel pixel = new Pixel();
      pixel.auxiliarySwitch = auxiliarySwitch;
      // With no hit at all the splash color is left as it is.
      assertColor(SPLASH, pixel.Determine());
      pixel.textHit = true;
      // Text alone or the invert-picture switch alone inverts the basis; both together cancel out.
      assertColor(BASIS.invert(), pixel.Determine());
      pixel.invertBasisPicture = true;
      assertColor(BASIS, pixel.Determine());
      pixel.textHit = false;
      assertColor(BASIS.invert(), pixel.Determine());
      pixel.basis = Color.rgb(128, 128, 128);
      // A mid-gray basis inverts to almost itself, 128 to 127, so the green replacement is
      // returned.
      assertColor(GREEN, pixel.Determine());

      pixel = new Pixel();
      pixel.auxiliarySwitch = auxiliarySwitch;
      pixel.onBasisImage = true;
      // On the basis image, invertBoth adds one more inversion, which flips the pattern above.
      pixel.invertBoth = true;
      pixel.textHit = true;
      assertColor(BASIS, pixel.Determine()); // the inverted basis inverted back
      pixel.invertBasisPicture = true;
      assertColor(BASIS.invert(), pixel.Determine());
    }
  }

  @Test
  void auxiliarySwitchShowsTheBasisOrColorizesTheTextOnATargetHit() {
    Pixel pixel = new Pixel();
    pixel.auxiliarySwitch = true;
    pixel.onBasisImage = true;
    pixel.targetHit = true;
    pixel.textTransitionFactor = 0.25;
    // On a target hit with the auxiliary switch on, a background pixel keeps the splash until its
    // basis overlay is shown.
    assertColor(SPLASH, pixel.Determine());
    pixel.showBasisOverlayForBackground = true;
    assertColor(BASIS, pixel.Determine());

    pixel.textHit = true;
    assertColor(CHOICE.interpolate(BASIS, 0.25), pixel.Determine()); // decided, then blended
    pixel.textOutlineBlendingToBasisInvert = true;
    assertColor(CHOICE, pixel.Determine()); // blended, then decided
    pixel.showBasisOverlayForText = true;
    // The text basis overlay makes the inverted basis the starting color, blended 0.25 toward the
    // basis.
    assertColor(BASIS.invert().interpolate(BASIS, 0.25), pixel.Determine());
  }

  @Test
  void fadeModeLaysTheOverlaysOverThePixel() {
    Pixel pixel = new Pixel();
    pixel.useFadeAtAll = true;
    pixel.targetHit = true;
    pixel.backgroundColorOverlay = true;
    assertColor(Combined(SPLASH, HALF_RED), pixel.Determine()); // off the basis image
    pixel.textHit = true;
    // A text pixel ignores the background overlay and needs its own text overlay switch.
    assertColor(SPLASH, pixel.Determine());
    pixel.textColorOverlay = true;
    assertColor(Combined(SPLASH, HALF_RED), pixel.Determine());

    pixel.onBasisImage = true;
    pixel.textTransitionFactor = 0.5;
    // On the basis image the overlaid text color is then blended halfway toward the basis.
    assertColor(Combined(SPLASH, HALF_RED).interpolate(BASIS, 0.5), pixel.Determine());
    pixel.separateTextFade = true;
    assertColor(Combined(SPLASH, HALF_BLUE).interpolate(BASIS, 0.5), pixel.Determine());

    pixel.textHit = false;
    pixel.showBasisOverlayForBackground = true;
    // A background pixel with its basis overlay shown takes the basis under the overlay instead of
    // the splash.
    assertColor(Combined(BASIS, HALF_RED), pixel.Determine());
    pixel.separateBackgroundFade = true;
    assertColor(Combined(BASIS, HALF_BLUE), pixel.Determine()); // the overlays never stack
    pixel.showBasisOverlayForBackground = false;
    assertColor(Combined(SPLASH, HALF_BLUE), pixel.Determine());
  }

  @Test
  void textOnTheBasisImageIsInvertedOrDecidedAndBlendedTowardTheBasis() {
    Pixel pixel = new Pixel();
    pixel.onBasisImage = true;
    pixel.targetHit = true;
    pixel.textHit = true;
    assertColor(CHOICE, pixel.Determine());
    pixel.textTransitionFactor = 0.5;
    assertColor(CHOICE.interpolate(BASIS, 0.5), pixel.Determine());
    // A factor this close to 1 already yields exactly the basis.
    pixel.textTransitionFactor = 0.9995;
    assertColor(BASIS, pixel.Determine());
    pixel.showBasisOverlayForText = true;
    pixel.textTransitionFactor = 0.5;
    assertColor(BASIS.invert().interpolate(BASIS, 0.5), pixel.Determine());
    pixel.textOutlineBlendingToBasisInvert = true;
    // Here the outline switch drops the blend and leaves the inverted basis.
    assertColor(BASIS.invert(), pixel.Determine());
  }

  @Test
  void eachCallStartsFromItsOwnSplashAndIsReadBack() {
    DeterminerForBasisImageHit determiner = new DeterminerForBasisImageHit();
    Pixel pixel = new Pixel();
    pixel.textHit = true;
    assertColor(BASIS.invert(), pixel.Determine(determiner));
    // ToFXColor returns the last result, and a new splash replaces it on the next call rather than
    // carrying over.
    assertColor(BASIS.invert(), determiner.ToFXColor());
    pixel.textHit = false;
    pixel.splash = Color.NAVY;
    assertColor(Color.NAVY, pixel.Determine(determiner));
    assertColor(Color.NAVY, determiner.ToFXColor());
  }
} // class end
