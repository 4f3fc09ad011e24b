/*
 * Runs the detail screen's Save button under Robolectric and checks where the wallpaper ends up
 * and which dialog follows. Each test opens a DetailActivity whose intent carries an id and an
 * image path, taps Save, then reads the content resolver's recorded inserts, the stream bound to
 * the first inserted row, the app's broadcasts and the latest AlertDialog. From Android 10 on the
 * image goes into the gallery as a row; below it, the first tap asks for permission and the result
 * callback writes a file and broadcasts a scan.
 */
package com.w.wp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.sr.dog.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

// BitmapFactory returns null for a missing file only in native graphics mode, as on a device.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveWallpaperTaskTest {

    /**
     * JUnit makes a new test instance per test method, so each test starts with an empty stream.
     */
    private final ByteArrayOutputStream stream = new ByteArrayOutputStream();

    /**
     * setup() takes the activity through onCreate, so the Save listener is attached before any
     * click; the stream is registered on this activity's own resolver, which the save writes
     * through.
     */
    private DetailActivity open(int id, String path) {
        Intent intent = new Intent().putExtra("id", id).putExtra("path", path);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The first insert of a new resolver returns id 1.
        shadowOf(activity.getContentResolver())
                .registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), stream);
        return activity;
    }

    /**
     * Writes a real 4x4 JPEG to a temp file, so decoding it succeeds and the success path runs.
     */
    private String jpeg() throws Exception {
        File file = File.createTempFile("image", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * Takes the most recently shown dialog and checks both that it is open and that its message
     * matches the given string resource; the dialog is returned so a test can press its buttons.
     */
    private AlertDialog dialogSays(DetailActivity activity, int message) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(message), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void saveWritesTheWallpaperIntoTheGalleryAndOkClosesTheDialog() throws Exception {
        DetailActivity activity = open(42, jpeg());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());

        activity.findViewById(R.id.save).performClick();

        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("wallpaper-42.jpg", values.getAsString("_display_name"));
        assertEquals("DCIM/", values.getAsString("relative_path"));
        byte[] bytes = stream.toByteArray();
        // Every JPEG begins with the start-of-image marker 0xFF 0xD8, so these bytes show a JPEG
        // was written to the row's stream.
        assertTrue(bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8);
        AlertDialog dialog = dialogSays(activity, R.string.save_success);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work queued on the main looper, so the dismiss has taken effect before isShowing is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMissingImageEndsInTheFailDialog() {
        // The folder does not exist, so the image cannot be decoded and the task must take its
        // fail branch.
        DetailActivity activity = open(7, System.getProperty("java.io.tmpdir") + "/no-such-folder/missing.jpg");

        activity.findViewById(R.id.save).performClick();

        dialogSays(activity, R.string.save_fail);
    }

    @Test
    public void belowAndroid10TheFirstTapAsksAndTheResultSavesIntoExternalStorage() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // Pretends to run on API 28 to reach the pre-Android 10 branch; the finally block restores
        // the real level, since this static field outlives the test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            DetailActivity activity = open(42, jpeg());
            File saved = new File(Environment.getExternalStorageDirectory(),
                    activity.getString(R.string.app_name) + "/wallpaper-42.jpg");

            activity.findViewById(R.id.save).performClick();

            assertEquals(923, shadowOf(activity).getLastRequestedPermission().requestCode);
            // The first tap only asks for permission; nothing is written yet.
            assertFalse(saved.exists());

            // DENIED is passed on purpose: onRequestPermissionsResult checks only the request code
            // 923, never grantResults, and saves either way.
            activity.onRequestPermissionsResult(923, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{PackageManager.PERMISSION_DENIED});

            assertTrue(saved.length() > 0);
            // The scan broadcast alone brings the file into the gallery: no second copy.
            assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
            Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
            assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
            dialogSays(activity, R.string.save_success);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
