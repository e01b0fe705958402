// Stand-in for the store's in-app review library (not rebuilt): the listener of a finished review flow.
package F2;

import h2.b_2;
import h2.j_2;

public final class B_2 implements b_2 {
    public final int kind;

    public B_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void c(j_2 task) {
    }
}
