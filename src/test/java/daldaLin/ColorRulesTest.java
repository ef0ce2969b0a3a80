/*
 * Unit tests for the small color rules the determiner builds on: the slider's blend and overlay,
 * the RGB distance check, and ColorDecide's choice of text color. Blended components only match
 * within a tolerance, so it borrows assertColor from DeterminerForBasisImageHitTest.
 */
package daldaLin;

import static daldaLin.DeterminerForBasisImageHitTest.assertColor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.paint.Color;
import org.junit.jupiter.api.Test;

class ColorRulesTest {
  @Test
  void blendRunsFromTheFirstColorToTheSecond() {
    TransparencySlider slider = new TransparencySlider(Color.BLACK);
    Color from = Color.color(1, 0, 0.2, 1);
    Color toward = Color.color(0, 1, 0.6, 0.5);
    slider.TransparencySliderFunction(1.00, 0, from, toward);
    assertEquals(from, slider.ToFXColor());
    slider.TransparencySliderFunction(1.00, 1, from, toward);
    assertEquals(toward, slider.ToFXColor());
    slider.TransparencySliderFunction(1.00, 0.5, from, toward);
    // Halfway mix: red 0.5, green 0.5, blue (0.2 + 0.6) / 2 = 0.4 and opacity (1 + 0.5) / 2 =
    // 0.75.
    assertColor(Color.color(0.5, 0.5, 0.4, 0.75), slider.ToFXColor());
  }

  @Test
  void overlayCoversTheBaseByItsOpacity() {
    TransparencySlider slider = new TransparencySlider(Color.BLACK);
    Color base = Color.color(0.2, 0.4, 0.6, 0.5);
    slider.CombineColors(base, Color.RED);
    // An opaque overlay hides the base completely, and a fully transparent one leaves the base as
    // it was, opacity included.
    assertEquals(Color.RED, slider.ToFXColor());
    slider.CombineColors(base, Color.TRANSPARENT);
    assertEquals(base, slider.ToFXColor());
    slider.CombineColors(base, Color.color(1, 0, 0, 0.25));
    assertColor(Color.color(0.4, 0.3, 0.45, 0.625), slider.ToFXColor());
  }

  @Test
  void colorsAreTooSimilarBelowTheDifference() {
    ColorTooSimilar tooSimilar = new ColorTooSimilar();
    // Gray 128 against 127 differs by 1/255 in each channel, about 0.0068 in distance, well under
    // 0.1; black against white is about 1.73 apart.
    assertTrue(tooSimilar.ColorTooSimilarFunction(Color.rgb(128, 128, 128), Color.rgb(127, 127, 127), 0.1));
    assertFalse(tooSimilar.ColorTooSimilarFunction(Color.BLACK, Color.WHITE, 0.1));
    // Distance sqrt(0.06² + 0.09²) = sqrt(0.0117) ≈ 0.108, so the check fails at 0.1 and passes at
    // 0.11.
    assertFalse(tooSimilar.ColorTooSimilarFunction(Color.BLACK, Color.color(0.06, 0.09, 0), 0.1));
    assertTrue(tooSimilar.ColorTooSimilarFunction(Color.BLACK, Color.color(0.06, 0.09, 0), 0.11));
  }

  @Test
  void nextColorDecideColorizesOnlyTextTooCloseToItsBackdrop() {
    ColorDecide decide = new ColorDecide();
    Color basis = Color.rgb(200, 40, 40);
    // Black page text lies 30/255 × sqrt(3) ≈ 0.20 from this background, under the 0.3 used
    // throughout, so it counts as too similar; against the basis it is about 0.82 away.
    Color background = Color.rgb(30, 30, 30);
    Color current = Color.GOLD;
    Color choice = Color.WHITE;
    Color replacement = Color.LIME;
    // text as dark as the background: colorized unless it is no text hit or no target hit
    assertEquals(choice, decide.NextColorDecide(basis, background, current, Color.BLACK, choice, replacement,
        0.3, true, true, false, false, false, false));
    // Each of the next three calls flips one flag from the first call: BackgroundHit, then the
    // target hit, then the display-type hit.
    assertEquals(current, decide.NextColorDecide(basis, background, current, Color.BLACK, choice, replacement,
        0.3, true, true, true, false, false, false));
    assertEquals(current, decide.NextColorDecide(basis, background, current, Color.BLACK, choice, replacement,
        0.3, true, false, false, false, false, false));
    assertEquals(current, decide.NextColorDecide(basis, background, current, Color.BLACK, choice, replacement,
        0.3, false, true, false, false, false, false));
    // against the basis as backdrop the dark text already stands out
    assertEquals(current, decide.NextColorDecide(basis, background, current, Color.BLACK, choice, replacement,
        0.3, true, true, false, false, false, true));
    // the backdrop's inverse, and the replacement for a choice too close to the backdrop
    assertEquals(background.invert(), decide.NextColorDecide(basis, background, current, Color.BLACK, choice,
        replacement, 0.3, true, true, false, false, true, false));
    // Black as the initial choice is just as close to the dark background as the page text, so
    // with the next-step check on it gives way to the replacement.
    assertEquals(replacement, decide.NextColorDecide(basis, background, current, Color.BLACK, Color.BLACK,
        replacement, 0.3, true, true, false, true, false, false));
    // White lies about 1.53 from the background, so it passes the same check and is kept.
    assertEquals(choice, decide.NextColorDecide(basis, background, current, Color.BLACK, choice,
        replacement, 0.3, true, true, false, true, false, false));
  }
} // class end
