// Stand-in for the ads SDK (not served): a mediated ad's listener.
package mediation;

public interface MediationListener {
}
