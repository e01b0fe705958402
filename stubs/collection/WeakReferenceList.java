// Stand-in for AppCompat's internals: a list of weak references.
package collection;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class WeakReferenceList extends ArrayList<WeakReference<?>> {
}
