// Stand-in for the consent SDK (not served): told when a consent update fails.
package consent;

public interface ConsentFailureListener {
    void onConsentFailure(String message);
}
