// Stand-in for the consent SDK (not served): the consent state.
package consent;

public final class ConsentManager {
    public final Object lock = new Object();
    public boolean requestStarted;
    public final ConsentLoader loader;

    public ConsentManager(ConsentLoader loader) {
        this.loader = loader;
    }
}
