// Stand-in for the ads SDK (ad services are not rebuilt): the placement configuration handed to initialization.
package adplacement;

public final class AdPlacementConfig {
}
