/*
 * Holds one string resource identifier as an int constant; not instantiable.
 */
package androidx.slidingpanelayout;

public final class R$string {
    public static final int status_bar_notification_info_overflow = 2131755115;
    
    private R$string() {
    }
}
