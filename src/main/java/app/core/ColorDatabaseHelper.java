/*
 * Creates the Color table when the database is first made: an autoincrement id plus colorcode and
 * text columns, each unique. The factory argument is not passed on. onUpgrade does nothing, so a
 * higher version keeps the old schema.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ColorDatabaseHelper extends SQLiteOpenHelper {

    public ColorDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createColor = "create table Color (" +
                "id integer primary key autoincrement, " +
                "colorcode text unique, " +
                "text text unique " +
                ")";
        db.execSQL(createColor);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
