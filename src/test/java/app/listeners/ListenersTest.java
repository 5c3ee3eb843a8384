/*
 * Drives the app's listener classes against a real MainActivity under Robolectric, idling the main
 * looper so posted work runs before each check. It covers the app-open ad flow, dialog dismissal
 * for each mode, clicks forwarded to wrapped objects, showing a popup menu, and the main dialog
 * closing the activity. The activity is moved through pause, stop and destroy at the end.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupMenu;

import com.ixbevex.Wallpaperforiphone14HD.MainActivity;
import com.my.target.d_2;
import com.my.target.l7_2;
import com.my.target.s_2;
import com.yodo1.mas.appopenad.Yodo1MasAppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenersTest {

    @Test
    public void listenersDoWhatTheirModesSay() {
        // setup runs create, start and resume; the idle then runs anything they posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        View view = new View(activity);

        // The app-open ad listener shows only the first ad that loads.
        Yodo1MasAppOpenAd ad = Yodo1MasAppOpenAd.getInstance();
        MainAppOpenAdListener appOpen = new MainAppOpenAdListener(activity);
        // Reset so the test can see the listener set it again.
        activity.initialized = false;
        ad.setAdListener(appOpen);
        ad.loadAd(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.initialized);
        // The loaded ad is expected to be used up once shown.
        assertFalse(ad.isLoaded());
        appOpen.onAppOpenAdClosed(ad);
        ShadowLooper.idleMainLooper();
        // Closing the ad is expected to start a new load that completes once the looper idles.
        assertTrue(ad.isLoaded());

        Dialog dialog = new Dialog(activity);
        dialog.show();
        // Modes 0 and 1 of this listener, and mode 0 of the multi-action one, must each dismiss
        // the dialog.
        new DialogActionClickListener(dialog, 0).onClick(view);
        assertFalse(dialog.isShowing());
        dialog.show();
        new DialogActionClickListener(dialog, 1).onClick(view);
        assertFalse(dialog.isShowing());
        dialog.show();
        new MultiActionClickListener(dialog, 0).onClick(view);
        assertFalse(dialog.isShowing());

        List<String> clicks = new ArrayList<>();
        // Modes 1 and 2 forward the click to the wrapped object's own listener.
        new MultiActionClickListener(new d_2(v -> clicks.add("d")), 1).onClick(view);
        new MultiActionClickListener(new l7_2(v -> clicks.add("l7")), 2).onClick(view);
        new SecondaryActionClickListener(new s_2(v -> clicks.add("s")), 1).onClick(view);
        assertEquals(List.of("d", "l7", "s"), clicks);

        PopupMenu menu = new PopupMenu(activity, view);
        // Mode 3 shows the menu; the shadow keeps the latest shown menu.
        new MultiActionClickListener(menu, 3).onClick(view);
        assertEquals(menu, ShadowPopupMenu.getLatestPopupMenu());
        // Nothing is asserted here; the call only has to complete without throwing.
        new SecondaryActionClickListener(menu, 2).onClick(view);

        dialog.show();
        // Clicking is expected to dismiss the dialog and finish the activity.
        new MainDialogClickListener(activity, dialog).onClick(view);
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
