/*
 * Robolectric tests of the wallpaper flow against a local ImageServer. The category screen passes
 * an address array to the grid, and the grid loads each cell and opens the apply screen with the
 * tapped address. The apply screen loads one bitmap and can set it as the home or lock wallpaper,
 * save it, share it, or retry a failed load. Loads run in the background, so tests poll with
 * ImageServer.await. MediaStoreProvider is registered under MediaStore.AUTHORITY and backs each
 * inserted row with a file on external storage, so saved bytes can be read back.
 */
package com.dramenia.puppy.pattern.lockscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dramenia.puppy.pattern.lockscreen.dramenia_theme_wallpaper.Dramenia_ThemeCollection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Dramenia_Wallpaper_Apply applyScreen(String url) {
        // The address goes in the "shareArr" extra, the same key the grid uses when it opens this
        // screen.
        Intent intent = new Intent(app, Dramenia_Wallpaper_Apply.class).putExtra("shareArr", url);
        return Robolectric.buildActivity(Dramenia_Wallpaper_Apply.class, intent).setup().get();
    }

    /** Loads the address, opens the apply options and picks one (0 home, 1 lock screen). */
    private Dramenia_Wallpaper_Apply applyAs(String url, int choice) throws Exception {
        Dramenia_Wallpaper_Apply screen = applyScreen(url);
        // wallpaperBitmap is set once the download finishes, and the progress view must be hidden
        // by then.
        ImageServer.await(() -> screen.wallpaperBitmap != null);
        assertEquals(View.INVISIBLE, screen.progressView.getVisibility());
        screen.findViewById(R.id.btn_apply).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog offers three options; these tests pick only index 0 or 1.
        assertEquals(3, options.getCount());
        // Fires the list's item listener at position choice, as a tap on that row would.
        options.performItemClick(null, choice, choice);
        // Applying runs off the main thread and ends with the screen finishing and a confirmation
        // toast.
        ImageServer.await(screen::isFinishing);
        assertEquals(app.getString(R.string.wallpaper_applied), ShadowToast.getTextOfLatestToast());
        return screen;
    }

    @Test
    public void categoryGridOpensTheApplyScreenWithTheImageAddress() throws Exception {
        Dramenia_ChoseWallpaper categories = Robolectric.buildActivity(Dramenia_ChoseWallpaper.class).setup().get();
        categories.findViewById(R.id.btn_dog).performClick();
        Intent grid = shadowOf(categories).getNextStartedActivity();
        assertArrayEquals(Constant.dogWallUrls, grid.getStringArrayExtra("wallpapersUrls"));

        try (ImageServer server = new ImageServer()) {
            // The grid's addresses are replaced with local ones before the activity is built.
            grid.putExtra("wallpapersUrls", new String[]{server.url("/a.png"), server.url("/b.png")});
            Dramenia_ThemeCollection collection = Robolectric.buildActivity(Dramenia_ThemeCollection.class, grid).setup().get();
            RecyclerView recycler = collection.findViewById(R.id.recyclereView);
            assertEquals(2, recycler.getAdapter().getItemCount());
            // Two requests show that the adapter bound both cells and started their loads.
            ImageServer.await(() -> server.requests.size() == 2);
            View cell = recycler.getLayoutManager().findViewByPosition(0);
            ImageServer.await(() -> ((ImageView) cell.findViewById(R.id.iv_theme)).getDrawable() instanceof BitmapDrawable);

            cell.performClick();
            String opened = shadowOf(collection).getNextStartedActivity().getStringExtra("shareArr");
            assertTrue(opened.equals(server.url("/a.png")) || opened.equals(server.url("/b.png")));
        }
    }

    @Test
    public void lockScreenChoiceStoresTheAddressAndHomeChoiceDoesNot() throws Exception {
        WallpaperManager wallpapers = WallpaperManager.getInstance(app);
        Context context = app;
        try (ImageServer server = new ImageServer()) {
            Dramenia_Wallpaper_Apply home = applyAs(server.url("/a.png"), 0);
            // The home choice sets only the system wallpaper and stores no address.
            assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
            assertNull(home.preferences.getString("shareArr", null));
            assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));

            // The lock choice sets the lock wallpaper and saves the address under "shareArr" in
            // "WallpaperPreferences", the entry LockScreenTest fills before opening the lock
            // screen.
            applyAs(server.url("/b.png"), 1);
            assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));
            assertEquals(server.url("/b.png"), context.getSharedPreferences("WallpaperPreferences", Context.MODE_PRIVATE).getString("shareArr", null));
        }
    }

    @Test
    public void saveWritesAJpegAndShareOpensAChooser() throws Exception {
        // Registering the provider under the media authority routes the app's resolver inserts and
        // file opens to it.
        MediaStoreProvider media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        try (ImageServer server = new ImageServer()) {
            Dramenia_Wallpaper_Apply screen = applyScreen(server.url("/a.png"));
            ImageServer.await(() -> screen.wallpaperBitmap != null);

            screen.findViewById(R.id.btn_save).performClick();
            // Waits for both the insert and the written bytes, since the file exists before it has
            // content.
            ImageServer.await(() -> media.files.size() == 1 && media.files.get(0).length() > 0);
            try (FileInputStream in = new FileInputStream(media.files.get(0))) {
                // 0xFF 0xD8 is the JPEG start-of-image marker, so the file is saved as JPEG
                // although the source was a PNG.
                assertEquals(0xFF, in.read());
                assertEquals(0xD8, in.read());
            }
            // Saving alone starts no other screen.
            assertNull(shadowOf(screen).getNextStartedActivity());

            screen.findViewById(R.id.btn_share).performClick();
            // Sharing saves a second file first; the test waits until shareAfterSave is false
            // again before reading the chooser.
            ImageServer.await(() -> media.files.size() == 2 && !Dramenia_Wallpaper_Apply.shareAfterSave);
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("image/jpeg", send.getType());
            // The shared stream uses the app's own provider authority, not the media store's.
            assertEquals("com.dramenia.puppy.pattern.lockscreen.provider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        }
    }

    @Test
    public void failedLoadIsRetriedThreeTimes() throws Exception {
        try (ImageServer server = new ImageServer()) {
            Dramenia_Wallpaper_Apply screen = applyScreen(server.url("/missing.png"));
            // The first request plus three retries makes four, each answered with 404.
            ImageServer.await(() -> server.requests.size() == 4);
            // The pause gives a late extra request time to arrive, so the check of four below also
            // rules out a fifth.
            Thread.sleep(200);
            ImageServer.await(() -> screen.loadAttempts == 3);
            assertEquals(4, server.requests.size());
            // With no bitmap loaded, apply shows a toast instead of the options dialog.
            screen.findViewById(R.id.btn_apply).performClick();
            assertEquals("Image not loaded yet", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void themePickerStoresTheChosenNumber() {
        WallpaperActivity picker = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
        // The theme 7 button stores 7 under "selecttheme" and closes the picker.
        picker.findViewById(R.id.btn_theme7).performClick();
        assertEquals(7, app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).getInt("selecttheme", 0));
        assertTrue(picker.isFinishing());
        assertFalse(app.getString(R.string.down_theme).isEmpty());
    }

    /** The device's media store, which Robolectric lacks: files under the external storage folder. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Index i holds the file for row id i + 1.
         */
        final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // RELATIVE_PATH from the insert values names the folder under external storage, which
            // mkdirs creates if needed.
            File folder = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            folder.mkdirs();
            files.add(new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            // The id is the new list size, so the first insert gets id 1; file() subtracts one to
            // get back the index.
            return ContentUris.withAppendedId(uri, files.size());
        }

        private File file(Uri uri) {
            // An id that was never inserted throws IndexOutOfBoundsException.
            return files.get((int) ContentUris.parseId(uri) - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // DATA, the file path, is the only column offered, with one row for the requested id.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
