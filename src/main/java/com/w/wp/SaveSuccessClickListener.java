package com.w.wp;

import android.content.DialogInterface;

/**
 * The Ok button of the save_success dialog: closes it.
 */
public final class SaveSuccessClickListener implements DialogInterface.OnClickListener {
    public final SaveWallpaperTask task;

    public SaveSuccessClickListener(SaveWallpaperTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only dismisses; the test checks it stops showing once the main looper idles.
        dialog.dismiss();
    }
}
