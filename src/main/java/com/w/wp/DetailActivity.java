package com.w.wp;

import android.app.Activity;
import android.os.Bundle;

import com.sr.dog.R;

/**
 * The screen of one wallpaper: its Save button starts {@link SaveWallpaperTask}.
 */
public class DetailActivity extends Activity {
    /** The wallpaper shown. */
    public Wallpaper g;
    /** The path of the wallpaper's image file. */
    public String m;
    /** Whether the storage permission was requested. */
    public boolean r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.g = new Wallpaper(getIntent().getIntExtra("id", 0));
        this.m = getIntent().getStringExtra("path");
        setContentView(R.layout.activity_detail);
        findViewById(R.id.save).setOnClickListener(new b_2(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // r is set by now, so the task saves this time.
        if (requestCode == 923) {
            new SaveWallpaperTask(new b_2(this)).a();
        }
    }

    public static abstract class n_2 {
        public abstract void a();
    }
}
