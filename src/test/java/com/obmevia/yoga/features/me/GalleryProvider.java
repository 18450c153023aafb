/*
 * Serves a gallery of one image for the photo picker's media queries. Both query forms build the
 * same fourteen-column cursor holding one row for the static photo, except that any page past the
 * first comes back empty. The Bundle form folds its paging arguments into the sort-order string
 * that the five-argument form inspects. Writes are accepted and ignored.
 */
package com.obmevia.yoga.features.me;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

import java.io.File;

/**
 * The phone's media store ("media" authority) holding one photo, for PictureSelector's queries:
 * every query answers that photo's row with all the columns the selector reads.
 */
public class GalleryProvider extends ContentProvider {
    /**
     * Shared by every instance and every test; it must be set before the first query, because
     * addRow reads its path, size and name.
     */
    static File photo;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal cancel) {
        // Pages after the first are empty.
        String limit = queryArgs == null ? null : queryArgs.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
        if (queryArgs != null && queryArgs.getInt(ContentResolver.QUERY_ARG_OFFSET, 0) > 0) {
            limit = "offset " + queryArgs.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
        }
        return query(uri, projection, null, null, limit);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "mime_type", "width", "height",
                "duration", "_size", "bucket_display_name", "_display_name", "bucket_id", "date_added",
                "count", "orientation", "media_type"});
        // The first digit must be 1 to 9, so "offset 0" still returns the photo.
        if (sortOrder != null && sortOrder.matches(".*offset [1-9].*")) {
            return cursor;
        }
        // The photo is reported as a 400 by 300 PNG. date_added is lastModified's milliseconds
        // divided by 1000, which gives seconds.
        cursor.addRow(new Object[]{1L, photo.getAbsolutePath(), "image/png", 400, 300, 0L, photo.length(),
                "Camera", photo.getName(), 7L, photo.lastModified() / 1000, 1, 0, 1});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
