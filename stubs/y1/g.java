// Stand-in for the ads SDK (ad services are not rebuilt): a dialog choice's action.
package y1;

public interface g {
    void b();
}
