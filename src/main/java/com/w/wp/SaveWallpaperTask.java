/*
 * Saves the wallpaper image shown in a DetailActivity to shared storage as a JPEG and tells the
 * user whether it worked. run decodes the activity's imagePath file. On Android Q and later it
 * writes the image through MediaStore into DCIM; before Q it writes into a folder named after the
 * app on external storage. It then logs an analytics event and shows a success or failure dialog.
 * On older versions without the write permission, the first call only requests the permission and
 * sets the activity's permissionRequested flag, so a later run does the actual save.
 */
package com.w.wp;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import c7.Analytics;
import c7.CrashReport;

import com.sr.dog.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SaveWallpaperTask extends DetailActivity.Task {
    public SaveWallpaperTask(SaveClickListener listener) {
        this.outer = listener;
    }

    /**
     * Supplies the DetailActivity through its activity field, which gives the image path,
     * wallpaper id, content resolver and dialog context for every step.
     */
    public final SaveClickListener outer;

    @Override
    public final void run() {
        boolean saved = false;
        // Android Q and later write through MediaStore without the storage permission. Older
        // versions proceed if the permission is granted, or once it has been requested before
        // (permissionRequested), even if it was denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this.outer.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED || this.outer.activity.permissionRequested) {
            DetailActivity detailActivity = this.outer.activity;
            // If decoding fails, bitmap is null and the later compress call throws; on both paths
            // that exception is caught, so saved ends false and the failure dialog shows.
            Bitmap bitmap = BitmapFactory.decodeFile(detailActivity.imagePath);
            // Example: wallpaper id 42 gives wallpaper-42.jpg, so saving the same wallpaper again
            // reuses the same name.
            String fileName = "wallpaper-" + detailActivity.wallpaper.id + ".jpg";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", fileName);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.put("relative_path", "DCIM/");
                    } else {
                        contentValues.put("_data", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
                    }
                    contentValues.put("mime_type", "image/JPEG");
                    // insert returns null when no row can be created; then nothing is written and
                    // saved stays false.
                    Uri imageUri = detailActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    if (imageUri != null) {
                        try (OutputStream outputStream = detailActivity.getContentResolver().openOutputStream(imageUri)) {
                            if (outputStream != null) {
                                // Quality 100 is the maximum JPEG quality. The stream is flushed and
                                // closed before the dialog is shown, also when writing fails.
                                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                                    throw new IOException("JPEG compression failed");
                                }
                                outputStream.flush();
                            }
                        }
                        // Reached only when the stream block finishes without throwing, which
                        // includes the case where openOutputStream returned null.
                        saved = true;
                    }
                } catch (Exception e) {
                    CrashReport.record(e);
                }
            } else {
                // mkdir's result is not checked; if the folder can't be made, the FileOutputStream
                // below throws and the catch sets saved to false.
                File folder = new File(Environment.getExternalStorageDirectory(), detailActivity.getResources().getString(R.string.app_name));
                if (!folder.exists()) {
                    folder.mkdir();
                }
                File imageFile = new File(folder, fileName);
                // An earlier file with the same name is removed first, so the new JPEG replaces
                // it.
                if (imageFile.exists()) {
                    imageFile.delete();
                }
                // Success is assumed here. It is reset when compression fails or writing throws.
                saved = true;
                try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("_data", imageFile.getAbsolutePath());
                            contentValues.put("mime_type", "image/jpeg");
                            uri = detailActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        } else {
                            uri = Uri.fromFile(imageFile);
                        }
                        // The scan broadcast asks the media scanner to index the new file so that
                        // it shows up in gallery apps.
                        detailActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                    } else {
                        saved = false;
                    }
                } catch (Exception e) {
                    CrashReport.record(e);
                    Log.e("IOException", "IOException:" + e.getMessage());
                    e.printStackTrace();
                    saved = false;
                }
            }
            if (saved) {
                Bundle bundle = new Bundle();
                // The id is logged as a string, matching the id used in the file name.
                bundle.putString("id", String.valueOf(this.outer.activity.wallpaper.id));
                Analytics.logEvent("detailDownloadSuccess", bundle);
                AlertDialog.Builder successBuilder = new AlertDialog.Builder(this.outer.activity);
                successBuilder.setMessage(R.string.save_success);
                successBuilder.setPositiveButton("Ok", new SaveSuccessClickListener(this));
                // Both dialogs are shown only while the activity is not finishing, since showing a
                // dialog on a finishing activity can fail with a window error.
                if (!this.outer.activity.isFinishing()) {
                    successBuilder.show();
                    return;
                }
                return;
            }
            AlertDialog.Builder failBuilder = new AlertDialog.Builder(this.outer.activity);
            failBuilder.setMessage(R.string.save_fail);
            failBuilder.setPositiveButton("Close", new SaveFailClickListener());
            if (!this.outer.activity.isFinishing()) {
                failBuilder.show();
                return;
            }
        } else {
            // Below Android Q the storage permission is requested only once; later calls save anyway.
            DetailActivity detailActivity = this.outer.activity;
            // permissionRequested records that the permission was already requested, so the system
            // prompt appears at most once.
            if (!detailActivity.permissionRequested) {
                detailActivity.permissionRequested = true;
                // The answer arrives in the activity's permission callback under request code 923.
                // Nothing is saved during this call.
                ActivityCompat.requestPermissions(detailActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 923);
            }
        }
    }
}
