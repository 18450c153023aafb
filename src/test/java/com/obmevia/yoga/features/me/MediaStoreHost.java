/*
 * Serves the system media store authority so an app can save pictures into a gallery. Each insert
 * creates a temp file, records it in the static saved list, and returns a URI numbered by the list
 * position. It also registers an output stream for that URI with the shadow resolver, so writes to
 * the URI land in the file. install must run at the start of each test to clear earlier files and
 * to register the provider.
 */
package com.obmevia.yoga.features.me;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The phone's media store (the host's gallery): pictures inserted are kept as files. */
public class MediaStoreHost extends ContentProvider {
    /**
     * Tests read the saved pictures from this list; index i holds the file behind the URI with id
     * i + 1.
     */
    static final List<File> saved = new ArrayList<>();

    /** Puts the gallery in place for the current test. */
    public static void install() {
        saved.clear();
        // Registered under MediaStore.AUTHORITY, so the resolver sends media URIs here instead of
        // to the platform store.
        Robolectric.setupContentProvider(MediaStoreHost.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            File file = File.createTempFile("gallery", ".jpg");
            // Every inserted file is removed when the JVM exits.
            file.deleteOnExit();
            saved.add(file);
            // The id is the list size after adding, so the first insert gets 1 and the second 2.
            // Because install clears the list, ids restart in each test.
            Uri item = ContentUris.withAppendedId(uri, saved.size());
            // Written through a plain file stream: closing a ParcelFileDescriptor needs java.io
            // opened to Robolectric, which the build does not do.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    // If the file cannot be opened, the supplier returns null.
                    return null;
                }
            });
            return item;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports one row changed whatever the arguments, and changes nothing.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
