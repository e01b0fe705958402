// Stand-in for the store's in-app review library (a store service, not rebuilt): a task's completion listener.
package h2;

public interface b_2 {
    void c(j_2 task);
}
