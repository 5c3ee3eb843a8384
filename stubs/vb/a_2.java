// Stand-in for the sliding root menu's drag listener.
package vb;

public interface a_2 {
    void a(float progress);
}
