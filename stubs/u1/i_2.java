// Stand-in for the ads SDK (ad services are not rebuilt): the holder of its shared utilities (c).
package u1;

import y1.D_2;

public final class i_2 {
    public static final i_2 C = new i_2();

    public final D_2 c = new D_2();
}
