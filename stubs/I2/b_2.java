// Stand-in for the store's in-app review library (not rebuilt): what a review request answers.
package I2;

public abstract class b_2 {
}
