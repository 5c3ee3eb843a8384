// Stand-in for the sliding root menu's layout: the root view slides aside (with its transformation)
// to uncover the menu beneath it.
package slidingrootnav;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

import wb.c_2;

public class SlidingRootNavLayout extends FrameLayout {
    public final ArrayList<vb.a_2> n = new ArrayList<>();
    public final ArrayList<vb.b_2> o = new ArrayList<>();
    public c_2 transformation;
    public View rootView;
    public int maxDragDistance;
    public int gravity = Gravity.LEFT;
    public boolean contentClickableWhenMenuOpened;
    public boolean menuLocked;
    public float dragProgress;

    public SlidingRootNavLayout(Context context) {
        super(context);
    }

    public void setRootTransformation(c_2 transformation) {
        this.transformation = transformation;
    }

    public void setMaxDragDistance(int px) {
        maxDragDistance = px;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setRootView(View view) {
        rootView = view;
    }

    public void setContentClickableWhenMenuOpened(boolean clickable) {
        contentClickableWhenMenuOpened = clickable;
    }

    /**
     * The lock is only stored here and nothing in this stub reads it, unlike the library, where a
     * locked menu can't be opened or closed by dragging.
     */
    public void setMenuLocked(boolean locked) {
        menuLocked = locked;
    }

    public boolean isMenuClosed() {
        return dragProgress == 0f;
    }

    /** Opens to the given progress, animated or at once. */
    public void a(float progress, boolean animated) {
        if (!animated) {
            applyProgress(progress);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(dragProgress, progress);
        animator.addUpdateListener(a -> applyProgress((float) a.getAnimatedValue()));
        animator.start();
    }

    /** Closes the menu. */
    public void b() {
        a(0f, true);
    }

    private void applyProgress(float progress) {
        dragProgress = progress;
        int side = gravity == Gravity.RIGHT ? -1 : 1;
        rootView.setTranslationX(side * maxDragDistance * progress);
        transformation.a(progress, rootView);
        for (vb.a_2 l : n) l.a(progress);
        if (progress == 0f || progress == 1f) {
            for (vb.b_2 l : o) l.a(progress == 1f);
        }
    }

}
