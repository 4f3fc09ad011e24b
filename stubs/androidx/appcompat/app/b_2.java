package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the support library's alert dialog, under the shrunk name that the app calls; its
 * builder hands on to the platform's AlertDialog.Builder.
 */
public class b_2 {
    public static class a_2 {
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            this.builder = new AlertDialog.Builder(context);
        }

        /** Sets the message. */
        public void b(int messageId) {
            builder.setMessage(messageId);
        }

        /** Sets the positive button. */
        public void c(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
        }

        /** Shows the dialog. */
        public void d() {
            builder.show();
        }
    }
}
