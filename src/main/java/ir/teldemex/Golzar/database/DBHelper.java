/*
 * Opens the database named by DATABASE_NAME at version 1 through SQLiteAssetHelper, which supplies
 * the file from the app's bundled assets.
 */
package ir.teldemex.Golzar.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "Shahid.db";
    private static final int DATABASE_VERSION = 1;


    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }


}
