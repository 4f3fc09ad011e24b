package com.w.wp;

import android.view.View;

/**
 * The Save button's listener: saves the wallpaper of {@link #activity}.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final DetailActivity activity;

    public SaveClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Builds a new task on every tap rather than reusing one.
        new SaveWallpaperTask(this).run();
    }
}
