/*
 * Command-line demo that parses two web colors and asks one DeterminerForBasisImageHit for three
 * pixel colors. The three calls differ only in their hit flags, and the results are printed. A
 * wrong argument count or an unparsable color prints a message to standard error and exits with
 * status 1.
 */
package daldaLin;

import javafx.scene.paint.Color;

/**
 * Prints the colors that the determiner gives three pixels, from a basis image's pixel color and
 * a splash color given as web colors, for example "#808080" and "gold".
 */
public class Example {

  public static void main(String[] args) {
    if (args.length != 2) {
      System.err.println("usage: Example <basis pixel color> <splash color>");
      System.exit(1);
    }
    Color basis;
    Color splash;
    try {
      basis = Color.web(args[0]);
      splash = Color.web(args[1]);
    } catch (IllegalArgumentException e) {
      System.err.println(e.getMessage());
      System.exit(1);
      // Never reached at run time, but it lets the compiler see that basis and splash are
      // definitely assigned after the try.
      return;
    }

    DeterminerForBasisImageHit determiner = new DeterminerForBasisImageHit();
    System.out.println("background pixel on the basis image: " + Determine(determiner, basis, splash, true, false));
    System.out.println("text pixel on the basis image:       " + Determine(determiner, basis, splash, true, true));
    System.out.println("plain pixel off the basis image:     " + Determine(determiner, basis, splash, false, false));
  } // main

  // with the auxiliary switch on, no fade and both basis overlays shown; Hit is both the basis
  // image hit and the target color hit
  private static Color Determine(DeterminerForBasisImageHit Determiner, Color Basis, Color Splash, boolean Hit,
      boolean BrowserTextHit) {
    // Black is passed as the page's text color, white as the contrasting choice and green as its
    // replacement, with 0.1 as the difference and 0.5 as the text transition factor.
    return Determiner.PixelColorDetermine(Basis, Basis, Color.BLACK, Color.WHITE, Color.rgb(0, 255, 0), 0.1,
        false, true, false, false, false, false,
        Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT, false, false,
        true, true, false, false,
        Hit, Hit, BrowserTextHit,
        0.5, Hit, false, false, false,
        Splash);
  } // Determine
} // class end
