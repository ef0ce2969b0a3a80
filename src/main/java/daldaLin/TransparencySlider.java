/*
 * A mutable holder for one color: callers set it or compute it, then read it with ToFXColor. Each
 * result lasts only until the next call changes it.
 */
package daldaLin;

import javafx.scene.paint.Color;

/**
 * Holds one current color, which is set directly, blended between two colors or combined from a
 * base and an overlay.
 */
public class TransparencySlider {
  private Color currentColor;

  public TransparencySlider(Color StartColor) {
    currentColor = StartColor;
  }

  public void set(Color NewColor) {
    currentColor = NewColor;
  }

  public Color ToFXColor() {
    return currentColor;
  }

  // the current color becomes From blended toward Toward by Factor over the slider's full scale:
  // From at 0, Toward at the full scale, a linear mix of red, green, blue and opacity between
  public void TransparencySliderFunction(double FullScale, double Factor, Color From, Color Toward) {
    // Factor divided by FullScale is the fraction, so FullScale 1.00 with Factor 0.5 gives a
    // halfway mix; JavaFX interpolate returns the end colors for fractions at or beyond 0 and 1.
    currentColor = From.interpolate(Toward, Factor / FullScale);
  }

  // the current color becomes Overlay laid over Base by the overlay's opacity
  public void CombineColors(Color Base, Color Overlay) {
    double overlayOpacity = Overlay.getOpacity();
    double baseShare = 1 - overlayOpacity;
    // Example: base (0.2, 0.4, 0.6, 0.5) under red at opacity 0.25 gives red 1×0.25 + 0.2×0.75 =
    // 0.4 and opacity 0.25 + 0.5×0.75 = 0.625.
    currentColor = new Color(Overlay.getRed() * overlayOpacity + Base.getRed() * baseShare,
        Overlay.getGreen() * overlayOpacity + Base.getGreen() * baseShare,
        Overlay.getBlue() * overlayOpacity + Base.getBlue() * baseShare,
        overlayOpacity + Base.getOpacity() * baseShare);
  }
} // class end
