/*
 * Turns a picked image into a file and a bitmap the app can use. getPathFromUri resolves a Uri to
 * a readable path, and decodeSampledBitmap loads that path at reduced resolution. The remaining
 * helpers wrap File and Environment calls for paths under external storage.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the picture screens: the external storage root, directories, a local path for
 * a picked image and a bounded decode.
 */
public final class ImageFileUtils {

    private ImageFileUtils() {
    }

    public static String getExternalStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        // True if the directory already exists or mkdirs creates it along with any missing
        // parents. False if the path is an existing file.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * A file path for the uri: its own path for a file uri, the media store's path for a content
     * uri, else a copy in the cache dir. Null when the content cannot be read.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        // Returns a file uri's path as it stands, without checking that the file exists.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // Queries the media store's DATA column. try-with-resources skips close for a null cursor
        // and closes a real one.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // An empty cursor or a null column value falls through to the copy below.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        } catch (Exception ignored) {
            // no data column: fall back to a copy
        }
        // Each fallback copy gets a fresh name from the current millisecond and stays in the cache
        // dir, because nothing here deletes it.
        File copy = new File(context.getCacheDir(), "picked-" + System.currentTimeMillis());
        // Any failure to open or copy returns null, the value that callers treat as an unreadable
        // picture.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Decodes the file scaled down by a power of two until it fits within reqWidth x reqHeight. */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > reqWidth || options.outHeight / sample > reqHeight) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
