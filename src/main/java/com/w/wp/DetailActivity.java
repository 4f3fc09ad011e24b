package com.w.wp;

import android.app.Activity;
import android.os.Bundle;

import com.sr.dog.R;

/**
 * The screen of one wallpaper: its Save button starts {@link SaveWallpaperTask}.
 */
public class DetailActivity extends Activity {
    /** The wallpaper shown. */
    public Wallpaper wallpaper;
    /** The path of the wallpaper's image file. */
    public String imagePath;
    /** Whether the storage permission was requested. */
    public boolean permissionRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "id" extra gives 0 and a missing "path" gives null.
        this.wallpaper = new Wallpaper(getIntent().getIntExtra("id", 0));
        this.imagePath = getIntent().getStringExtra("path");
        setContentView(R.layout.activity_detail);
        // The layout must be set first, or findViewById returns null here.
        findViewById(R.id.save).setOnClickListener(new SaveClickListener(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissionRequested is set by now, so the task saves this time.
        if (requestCode == 923) {
            // grantResults is not read: the task runs again even when the permission is denied.
            new SaveWallpaperTask(new SaveClickListener(this)).run();
        }
    }

    public static abstract class Task {
        public abstract void run();
    }
}
