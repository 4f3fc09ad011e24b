package t;

import android.app.Activity;

/**
 * Stand-in for the support library's permission request, under the shrunk name that the app calls.
 */
public final class a_2 {
    public static void b(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
