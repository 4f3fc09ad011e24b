package u;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for the support library's permission check, under the shrunk name that the app calls.
 */
public final class a_2 {
    /** Returns the platform's answer for this process: 0 (PERMISSION_GRANTED) when granted. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
