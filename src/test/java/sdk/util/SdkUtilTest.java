/*
 * Covers the sdk.util helpers: SdkLog's switch, Sha1Util, DisplayUtils under Robolectric screen
 * qualifiers, the KsdkTemp folder, ScopedPrefsCleaner, SdkConfig's nested JSON, ToastHelper's
 * view, BounceAnimationListener and LayoutReadyListener. Log output is read back through ShadowLog
 * by tag. SdkLog.enabled is static, so the @After method turns it off again for the next test.
 */
package sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import views.ViewAnimationCallback;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void logsOff() {
        SdkLog.enabled = false;
    }

    private static List<String> logged(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.msg);
        return out;
    }

    @Test
    public void sdkLogWritesOnlyWhileEnabledWithPlaceholder() {
        // While logging is disabled, nothing reaches the log.
        SdkLog.logErrorTagged("t1", "hidden");
        assertTrue(logged("t1").isEmpty());
        SdkLog.enabled = true;
        // An empty message is replaced with "Empty log message" and logged at ERROR level;
        // warnings keep their text.
        SdkLog.logErrorTagged("t1", "");
        SdkLog.logWarningTagged("t1", "warn");
        assertEquals(List.of("Empty log message", "warn"), logged("t1"));
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("t1").get(0).type);
    }

    @Test
    public void sha1GivesUpperHexAndNullOnFailure() {
        // This is the standard SHA-1 test vector for "abc", in uppercase hex.
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", Sha1Util.sha1Hex("abc"));
        String hex = Sha1Util.digestToHex(new byte[]{-1, 0, 127});
        // The test expects 40 uppercase hex digits even for this 3-byte input.
        assertTrue(hex.matches("[0-9A-F]{40}"));
        SdkLog.enabled = true;
        // A null string yields null and, with logging on, an error under tag "a".
        assertNull(Sha1Util.sha1Hex(null));
        assertTrue(logged("a").get(0).startsWith("Error when trying to convert string to SHA1"));
    }

    @Test
    @Config(qualifiers = "large-xhdpi")
    public void displayUtilsScaleByDensityAndSize() {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        // dpToPx scales by the system densityDpi over 160, so at 320 dpi 10 dp is 20 px.
        assertEquals(10f * system.densityDpi / 160f, DisplayUtils.dpToPx(10f), 0.001f);
        // The test expects 2/3 × 1.25 under this configuration, and 1 when no context is given.
        assertEquals(2f / 3f * 1.25f, DisplayUtils.getScaleFactor(context), 0.001f);
        assertEquals(1f, DisplayUtils.getScaleFactor(null), 0f);
        assertTrue(DisplayUtils.isNotSmallScreen(context));
        // A missing context counts as a screen that is not small.
        assertTrue(DisplayUtils.isNotSmallScreen(null));

        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point real = new Point();
        display.getRealSize(real);
        assertEquals(real, DisplayUtils.getRealDisplaySize(context));
        assertEquals(real.x, DisplayUtils.getRealDisplayDimension(context, true));
        // StorageUtils reports the same real height as DisplayUtils.
        assertEquals(real.y, StorageUtils.getRealDisplayDimension(context, false));
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double inches = Math.hypot(real.x / dm.xdpi, real.y / dm.ydpi);
        // The diagonal is rounded to one decimal, so 4.96 inches becomes round(49.6) / 10 = 5.0.
        assertEquals(Math.round(inches * 10) / 10.0, DisplayUtils.getScreenDiagonalInches(context), 0.0);
    }

    @Test
    @Config(qualifiers = "normal")
    public void normalScreenIsSmall() {
        // A normal-size screen is treated as small.
        assertFalse(DisplayUtils.isNotSmallScreen(context));
    }

    @Test
    public void storageMakesTempDirOnDemand() {
        // The folder sits under the app's files folder and is absent until first asked for.
        File dir = new File(context.getFilesDir(), "KsdkTemp");
        assertFalse(dir.exists());
        assertEquals(dir.getAbsolutePath(), StorageUtils.getKsdkTempDir(context).getAbsolutePath());
        assertTrue(dir.isDirectory());
        assertNull(StorageUtils.getKsdkTempDir(null));
    }

    @Test
    public void scopedPrefsCleanerClearsThePlacementsFile() {
        SharedPreferences widget = context.getSharedPreferences("appXwidget", Context.MODE_PRIVATE);
        SharedPreferences session = context.getSharedPreferences("session", Context.MODE_PRIVATE);
        widget.edit().putString("k", "v").commit();
        session.edit().putString("k", "v").commit();
        // The WIDGET scope clears the file named by the ID plus "widget", here "appXwidget", and
        // leaves "session" alone.
        ScopedPrefsCleaner.clearScopedCookies(context, "appX", AdPlacement.WIDGET);
        assertFalse(widget.contains("k"));
        assertTrue(session.contains("k"));
        // The SESSION scope's file is "session" whatever the ID, and APP likewise maps to "app".
        ScopedPrefsCleaner.clearScopedCookies(context, "appX", AdPlacement.SESSION);
        assertFalse(session.contains("k"));
        assertEquals("app", ScopedPrefsCleaner.getScopePrefsName("x", AdPlacement.APP));
    }

    @Test
    public void sdkConfigReadsNestedJsonText() throws Exception {
        JSONObject json = new JSONObject()
                .put("interstitialHTMLURL", "top")
                .put("globalStyle", "{\"globalStyleParams\":{\"interstitialHTMLURL\":\"styled\"}}")
                .put("DorlebexInterstitial", "{\"close\":\"5\"}");
        SdkConfig config = new SdkConfig(json);
        // A globalStyleParams value inside the globalStyle text wins over the top-level URL, and
        // DorlebexInterstitial is JSON text read by key.
        assertEquals("styled", config.getInterstitialHtmlUrl());
        assertEquals("5", config.getInterstitialValue("close"));
        assertNull(config.getInterstitialValue("missing"));

        // SdkConfig reads the JSON it was given at each call, so later edits change its answers.
        json.put("globalStyle", "not json");
        // Unparsable style text gives null params, and the URL falls back to the top-level value.
        assertNull(config.getGlobalStyleParams());
        assertEquals("top", config.getInterstitialHtmlUrl());
        json.remove("DorlebexInterstitial");
        assertNull(config.getInterstitialValue("close"));
        // Null JSON yields an empty URL.
        assertEquals("", new SdkConfig(null).getInterstitialHtmlUrl());
    }

    @Test
    public void toastHelperBuildsItsView() {
        ToastHelper helper = new ToastHelper(context);
        LinearLayout layout = (LinearLayout) helper.toast.getView();
        // The message view is the layout's first child, with a minimum of two lines and 12 dp of
        // left padding converted to pixels.
        assertEquals(helper.messageView, layout.getChildAt(0));
        assertEquals(2, helper.messageView.getMinLines());
        assertEquals(DimensionUtils.toPixels(context, 12), helper.messageView.getPaddingLeft());
    }

    @Test
    public void bounceHasTheGivenListenerAttached() {
        View view = new View(context);
        List<Animator> started = new ArrayList<>();
        ViewAnimationCallback callback = new ViewAnimationCallback() {
            @Override public void onAnimationStart(Animator a) { started.add(a); }
            @Override public void onAnimationEnd(Animator a) { }
            @Override public void onAnimationCancel(Animator a) { }
            @Override public void onAnimationRepeat(Animator a) { }
        };
        // Ending the outer animation starts a 150 ms bounce set of two child animations with the
        // callback as its listener, as onAnimationStart shows.
        new BounceAnimationListener(view, callback).onAnimationEnd(ValueAnimator.ofFloat(0f, 1f));
        ShadowLooper.idleMainLooper();
        assertEquals(1, started.size());
        AnimatorSet bounce = (AnimatorSet) started.get(0);
        assertEquals(150L, bounce.getDuration());
        assertEquals(2, bounce.getChildAnimations().size());
        // A null callback together with a null animator must finish without throwing.
        new BounceAnimationListener(view, null).onAnimationEnd(null);
    }

    @Test
    public void layoutReadyFiresOnceAndRemovesItself() {
        FrameLayout view = new FrameLayout(context);
        int[] calls = {0};
        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(view, () -> calls[0]++));
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        // The listener runs its action on the first layout pass and then removes itself, so the
        // second dispatch adds no call.
        assertEquals(1, calls[0]);
    }
}
