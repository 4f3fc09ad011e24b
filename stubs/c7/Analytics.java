package c7;

import android.os.Bundle;
import android.util.Log;

/**
 * Plain stand-in for the analytics service's event call: logs the event instead of sending it.
 */
public final class Analytics {
    public static void logEvent(String event, Bundle params) {
        Log.i("Analytics", event + " " + params);
    }
}
