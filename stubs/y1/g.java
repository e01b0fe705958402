// Stand-in for the ads SDK (not served): a dialog choice's action.
package y1;

public interface g {
    void b();
}
