/*
 * Opens TestCountriesDB.db at version 1 through SQLiteAssetHelper, which supplies the database
 * packaged in the app's assets instead of creating tables in code.
 */
package com.garnorio.testcountries;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DatabaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "TestCountriesDB.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
