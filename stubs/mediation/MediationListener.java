// Stand-in for the ads SDK (ad services are not rebuilt): a mediated ad's listener.
package mediation;

public interface MediationListener {
}
