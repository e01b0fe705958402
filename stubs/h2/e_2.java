// Stand-in for the store's in-app review library (not rebuilt): the source of a task (a).
package h2;

public final class e_2 {
    public final j_2 a = new j_2();
}
