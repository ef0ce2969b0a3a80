/*
 * Lays at most one overlay over a pixel, chosen by whether the pixel is text. The blend is handed
 * to a TransparencySlider this object owns, so every call reuses that one slider.
 */
package daldaLin;

import javafx.scene.paint.Color;

/**
 * Lays the text or the background overlay color over a pixel's current color, each by its own
 * switch.
 */
public class IndependentTextBackgroundColorPasser {
  private TransparencySlider transparencySlider = new TransparencySlider(Color.BLACK);

  // a text pixel takes the text overlay and a background pixel the background overlay, where that
  // overlay is switched on; otherwise Current is passed on unchanged
  public Color IndependentTextBackgroundColorPasserFunction(Color Current, Color TextColorToOverlay,
      Color BackgroundColorToOverlay, boolean BackgroundColorOverlay, boolean TextColorOverlay,
      boolean BrowserTextHit) {
    // Resetting to Current first is what makes the no-overlay case return Current rather than the
    // previous call's result.
    transparencySlider.set(Current);
    if (BrowserTextHit && TextColorOverlay) {
      transparencySlider.CombineColors(Current, TextColorToOverlay);
    } else if (!BrowserTextHit && BackgroundColorOverlay) {
      transparencySlider.CombineColors(Current, BackgroundColorToOverlay);
    }
    return transparencySlider.ToFXColor();
  }
} // class end
