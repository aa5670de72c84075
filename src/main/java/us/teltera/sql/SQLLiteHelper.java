/*
 * Opens the game database file at schema version 2 and defines one table: an autoincrement _id
 * plus kerdes, valaszok, jovalasz, komment and level. onCreate builds the table on first open.
 * onUpgrade drops it and rebuilds the same schema, so raising DATABASE_VERSION discards every
 * stored row.
 */
package us.teltera.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SQLLiteHelper extends SQLiteOpenHelper
{
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open of an existing
     * database.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "teltera_trueorfalse.db";

    final static String TABLE_GAME = "biblia_jatek_kerdesvalasz_truefalse";

    SQLLiteHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // The logged text repeats the execSQL statement below.
        Log.e("XXX", "onCreate: " + "create table " + TABLE_GAME + "( " + "_id integer primary key autoincrement, " +
                "kerdes varchar(500)," +
                "valaszok varchar(2000)," +
                "jovalasz int," +
                "komment varchar(1000)," +
                "level int);");
        db.execSQL("create table " + TABLE_GAME + "( " + "_id integer primary key autoincrement, " +
                "kerdes varchar(500)," +
                "valaszok varchar(2000)," +
                "jovalasz int," +
                "komment varchar(1000)," +
                "level int);"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Dropping first lets the create statement below run without a table-already-exists error.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GAME);
        Log.e("XXX", "onCreate: " + "create table " + TABLE_GAME + "( " + "_id integer primary key autoincrement, " +
                "kerdes varchar(500)," +
                "valaszok varchar(2000)," +
                "jovalasz int," +
                "komment varchar(1000)," +
                "level int);");
        db.execSQL("create table " + TABLE_GAME + "( " + "_id integer primary key autoincrement, " +
                "kerdes varchar(500)," +
                "valaszok varchar(2000)," +
                "jovalasz int," +
                "komment varchar(1000)," +
                "level int);"
        );
    }
}
