package com.w.wp;

import android.view.View;

/**
 * The Save button's listener: saves the wallpaper of {@link #a}.
 */
public final class b_2 implements View.OnClickListener {
    public final DetailActivity a;

    public b_2(DetailActivity a) {
        this.a = a;
    }

    @Override
    public final void onClick(View view) {
        new SaveWallpaperTask(this).a();
    }
}
