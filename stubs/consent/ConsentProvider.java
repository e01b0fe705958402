// Stand-in for the consent SDK (not served): hands out the consent manager.
package consent;

public final class ConsentProvider {
    public final ConsentManager manager;

    public ConsentProvider(ConsentManager manager) {
        this.manager = manager;
    }

    public final Object get() {
        return manager;
    }
}
