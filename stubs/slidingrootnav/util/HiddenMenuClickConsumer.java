// Stand-in for the sliding root menu's click consumer: swallows touches meant for the menu while it is hidden.
package slidingrootnav.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import slidingrootnav.SlidingRootNavLayout;

public class HiddenMenuClickConsumer extends View {
    public SlidingRootNavLayout menuHost;

    public HiddenMenuClickConsumer(Context context) {
        super(context);
    }

    public void setMenuHost(SlidingRootNavLayout host) {
        menuHost = host;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return menuHost.isMenuClosed();
    }
}
