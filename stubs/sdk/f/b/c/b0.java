// Stand-in for the IronSource SDK (under the obfuscated names the app calls). It serves no ad.
package f.b.c;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f.b.c.c1.c_2;
import f.b.c.f1.o;

/**
 * The static SDK entry point. Every interstitial load ends in o.a(c_2), posted to the main
 * looper; the listener is read when the post runs, so one cleared in the meantime gets no call.
 */
public class b0 {
    private static o listener;

    /** The advertising id; empty, as when none is available. */
    public static String a(Context context) {
        return "";
    }

    /** Sets the user id. */
    public static void a(String userId) {
    }

    /** Init with the app key. */
    public static void a(Activity activity, String appKey) {
    }

    /** Sets the interstitial listener, null clears it. */
    public static void a(o interstitialListener) {
        listener = interstitialListener;
    }

    /** Loads an interstitial. */
    public static void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new c_2("No ads to show"));
                }
            }
        });
    }

    /** Whether an interstitial is ready. */
    public static boolean a() {
        return false;
    }

    /** Shows the ready interstitial. */
    public static void c() {
    }

    /** Called from the activity's onPause. */
    public static void a(Activity activity) {
    }
}
