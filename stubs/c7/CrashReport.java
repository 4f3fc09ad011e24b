package c7;

import android.util.Log;

/**
 * Plain stand-in for the crash-report service's call: logs the throwable instead of reporting it.
 */
public final class CrashReport {
    public static void record(Throwable throwable) {
        Log.e("CrashReport", "caught", throwable);
    }
}
