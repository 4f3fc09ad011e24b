package com.w.wp;

import android.content.DialogInterface;

/**
 * The Close button of the save_fail dialog: closes it.
 */
public final class SaveFailClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only dismisses the dialog; the activity stays open for another Save.
        dialog.dismiss();
    }
}
