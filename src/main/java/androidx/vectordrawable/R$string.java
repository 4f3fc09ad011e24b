/*
 * Holds one string resource identifier, with the same value as the slidingpanelayout class.
 */
package androidx.vectordrawable;

public final class R$string {
    public static final int status_bar_notification_info_overflow = 2131755115;
    
    private R$string() {
    }
}
