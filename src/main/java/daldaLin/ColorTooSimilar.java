/*
 * Compares two colors by red, green and blue only, so opacity never affects the answer;
 * ColorDecide uses it both to trigger colorizing and to vet the chosen color.
 */
package daldaLin;

import javafx.scene.paint.Color;

/**
 * Tells whether two colors lie too close together to tell apart.
 */
public class ColorTooSimilar {

  // true when the Euclidean distance between the two colors' red, green and blue (each 0.0 to 1.0)
  // is less than ColorDifference
  public boolean ColorTooSimilarFunction(Color First, Color Second, double ColorDifference) {
    double red = First.getRed() - Second.getRed();
    double green = First.getGreen() - Second.getGreen();
    double blue = First.getBlue() - Second.getBlue();
    // A difference of zero or below never reports similarity, because the distance can't be
    // negative.
    return Math.sqrt(red * red + green * green + blue * blue) < ColorDifference;
  }
} // class end
