// Stand-in for the sliding root menu's drag state listener.
package vb;

public interface b_2 {
    void a(boolean menuOpened);
}
