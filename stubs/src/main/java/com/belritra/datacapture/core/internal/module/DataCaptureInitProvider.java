package com.belritra.datacapture.core.internal.module;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.scan.FrameHelper;

/**
 * Stand-in for the barcode scanner SDK's start-up provider (not served): as the app starts, it
 * hands the application context to the SDK's code (FrameHelper.appContext), which the camera
 * needs before it is first used. It serves no data.
 */
public final class DataCaptureInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        FrameHelper.appContext = getContext().getApplicationContext();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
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
