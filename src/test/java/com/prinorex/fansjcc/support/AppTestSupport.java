package com.prinorex.fansjcc.support;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinorex.fansjcc.buildenv.BuildEnvManager;
import com.prinorex.fansjcc.launch.NetTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: the API host setting, the main looper, the texts a screen shows, screen PNGs. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * The setting outside the app's code: BuildEnvManager's endpoint snapshot points at the stand-in, then
     * the app's own NetTask builds its network stack from it.
     */
    public static void pointApiHostAt(Application app, String base) throws Exception {
        Field field = BuildEnvManager.class.getDeclaredField("endpoints");
        field.setAccessible(true);
        field.set(null, new BuildEnvManager.Endpoints(base, base, base, base));
        new NetTask(app).run();
    }

    /** What the stand-in stored for a POST (a later GET of the path returns it). */
    public static String sent(String url) {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        } catch (java.io.IOException e) {
            return "";
        }
    }

    /** Runs the main looper a few times, letting network answers (delivered on the main thread) land. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Settles until the condition holds, for at most about ten seconds; returns whether it held. */
    public static boolean settleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            settle();
            if (condition.getAsBoolean()) return true;
        }
        return false;
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The first view under root that is a TextView showing exactly this text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger's tap on the middle of the word under within, where the screen shows it whole on one line; the window takes the touch. */
    public static void tapWord(View within, String word) throws InterruptedException {
        TextView text = findShown(within, word);
        assertNotNull("the screen shows " + word, text);
        Rect box = new Rect();
        assertTrue(word + " shows whole on the screen", text.getGlobalVisibleRect(box) && !box.isEmpty()
                && text.getLayout().getLineCount() == 1 && text.getLayout().getLineWidth(0) <= box.width());
        View root = text.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, box.exactCenterX(), box.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, box.exactCenterX(), box.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        settle();
    }

    private static TextView findShown(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findShown(group.getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the activity's window to target/screens/NAME.png and says where. */
    public static File screen(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getAbsolutePath());
        return file;
    }
}
