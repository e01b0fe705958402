/*
 * Saves the wallpaper screen's current bitmap as a full-quality JPEG off the main thread and, when
 * the static shareAfterSave flag is set, opens a share chooser for it. onPreExecute shows a
 * progress dialog, doInBackground writes the image and returns its Uri or null, and onPostExecute
 * dismisses the dialog, sends a media scan broadcast and then shares. The activity is held through
 * a WeakReference and each step returns early if it is gone or finishing. From Android Q the image
 * goes into MediaStore under Pictures/Door; earlier versions write a file under DCIM/Door.
 */
package app.lockscreen.tasks;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dramenia.puppy.pattern.lockscreen.Dramenia_Wallpaper_Apply;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public final class SaveWallpaperTask extends AsyncTask<Void, Void, Uri> {
    /**
     * Weak, so a running save does not keep a destroyed activity in memory.
     */
    public final WeakReference<Dramenia_Wallpaper_Apply> activityRef;
    /**
     * Set only when onPreExecute finds the activity alive; otherwise it stays null, which
     * onPostExecute checks.
     */
    public ProgressDialog progressDialog;

    public SaveWallpaperTask(Dramenia_Wallpaper_Apply activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public final Uri doInBackground(Void... params) {
        Dramenia_Wallpaper_Apply activity = activityRef.get();
        // Stays null when the activity is gone or finishing, so onPostExecute then sees the same
        // result as a failed write.
        Uri imgUri = null;

        if (activity != null && !activity.isFinishing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Bitmap imgBitmap = activity.wallpaperBitmap;
                String type = "image/jpeg";

                ContentResolver resolver = activity.getContentResolver();
                ContentValues contentValues = new ContentValues();
                // The name is the current time in milliseconds plus .jpeg, for example 12345.jpeg,
                // so saves made in different milliseconds get different names.
                String fileName = System.currentTimeMillis() + ".jpeg";
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, type);
                // RELATIVE_PATH puts the entry in a Door folder inside the shared Pictures
                // directory.
                String relativePath = Environment.DIRECTORY_PICTURES + File.separator + "Door";
                contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, relativePath);

                // insert returns the content Uri whose output stream the JPEG bytes are then
                // written to.
                imgUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Log.e("file_uri", imgUri.toString());
                OutputStream fos;
                try {
                    fos = resolver.openOutputStream(imgUri);
                    // Quality 100 is the highest JPEG setting; the bytes go straight into the
                    // resolver's stream.
                    imgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    Log.e("ERROR: ", " FIle Not Found");
                    return null;
                } catch (IOException e) {
                    Log.e("ERROR: ", "Unknown ERRROR :(");
                    e.printStackTrace();
                    return null;
                }
            } else {
                Bitmap imgBitmap = activity.wallpaperBitmap;
                // Before Q the file is written by direct path under the public DCIM directory.
                String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
                File myDir = new File(root + File.separator + "Door");
                // The mkdirs result is only logged. If the directory is missing, the
                // FileOutputStream below throws FileNotFoundException and no Uri is returned.
                if (!myDir.exists()) {
                    boolean isCreated = myDir.mkdirs();
                    Log.d("isCreated", "" + isCreated);
                }

                String fileName = System.currentTimeMillis() + ".jpeg";
                File file = new File(myDir, fileName);
                FileOutputStream fos;
                try {
                    fos = new FileOutputStream(file);
                    imgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    Log.e("ERROR: ", " FIle Not Found");
                    return null;
                } catch (IOException e) {
                    Log.e("ERROR: ", "Unknown ERRROR :(");
                    e.printStackTrace();
                    return null;
                }

                // Reached only when the write succeeded.
                imgUri = Uri.fromFile(file);
            }
        }
        return imgUri;
    }

    @Override
    public final void onPreExecute() {
        Dramenia_Wallpaper_Apply activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // ProgressDialog.show builds and displays an indeterminate dialog with an empty title.
        progressDialog = ProgressDialog.show(activity, "", "In Progress ...", true);
        progressDialog.show();
    }

    @Override
    public final void onPostExecute(Uri imgUri) {
        // Dismissed before the activity check, so the dialog closes even when the screen is
        // finishing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        Dramenia_Wallpaper_Apply activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Sent with whatever Uri doInBackground returned.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imgUri));
        // The flag is static and is cleared only after a share is started, so after a failed save
        // it stays set for the next save.
        if (Dramenia_Wallpaper_Apply.shareAfterSave) {
            if (imgUri != null) {
                String filename = "";
                // When the query gives a cursor, the first row's DATA column is taken as the file
                // path; when it gives none, the Uri's own path is used.
                Cursor cursor = activity.getContentResolver().query(imgUri, null, null, null, null);
                if (cursor == null) {
                    filename = imgUri.getPath();
                } else {
                    cursor.moveToFirst();
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    filename = cursor.getString(idx);
                    cursor.close();
                }

                // The path is turned back into a File so FileProvider can map it to a content Uri
                // that other apps can be granted.
                File file = new File(filename);

                // A content Uri for the file from the roots configured for this provider authority.
                // A file outside every configured root is rejected with an exception.
                final Uri uri = FileProvider.getUriForFile(activity, "com.dramenia.puppy.pattern.lockscreen.provider", file);

                final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // The read grant lets the receiving app open the content Uri without storage
                // access of its own.
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.setType("image/jpeg");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);

                activity.startActivity(Intent.createChooser(sharingIntent, "via"));
                // Cleared so later saves do not share unless the flag is set again.
                Dramenia_Wallpaper_Apply.shareAfterSave = false;
            } else {
                // Reached only when sharing was requested and the save returned null.
                Toast.makeText(activity, "Error...", Toast.LENGTH_LONG).show();
            }
        }
    }
}
