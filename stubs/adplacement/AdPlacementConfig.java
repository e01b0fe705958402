// Stand-in for the ads SDK (not served): the placement configuration handed to initialization.
package adplacement;

public final class AdPlacementConfig {
}
