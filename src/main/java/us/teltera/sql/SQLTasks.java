/*
 * Static entry point for game data: init creates the SQLLite instance, after which rows can be
 * counted, fetched shuffled by level, or bulk inserted. init must run before getGameCount or the
 * insert, since both rely on the objects it creates.
 */
package us.teltera.sql;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SQLTasks
{

    private static SQLLite mSQL;

    public static void init(Context context)
    {
        mSQL = new SQLLite(context);

    }

    public static int getGameCount()
    {
        return mSQL.rawQueryCount("select * from " + SQLLiteHelper.TABLE_GAME);
    }

    public static ArrayList<ArrayList<SQLColumnValue<String, String>>> getRandomQuestions2(String level)
    {
        ArrayList<ArrayList<SQLColumnValue<String, String>>> arrayList = new ArrayList<>();

        // Returns an empty list when init has not run. The level text goes directly into the WHERE
        // clause: level "3" gives "... WHERE level = 3 order by random()", which returns that
        // level's rows in shuffled order.
        if (mSQL != null)
            arrayList = mSQL.rawQuery("select * from " + SQLLiteHelper.TABLE_GAME + " WHERE level = " + level + " order by random()");

        return arrayList;
    }

    public static void insertBatchToGameTable2(ArrayList<GameTable> list)
    {

        SQLiteDatabase db = SQLLite.mSQLLiteHelper.getWritableDatabase();
        DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(db, SQLLiteHelper.TABLE_GAME);

        final int kerdes = ih.getColumnIndex("kerdes");
        final int valaszok = ih.getColumnIndex("valaszok");
        final int jovalasz = ih.getColumnIndex("jovalasz");
        final int komment = ih.getColumnIndex("komment");
        final int level = ih.getColumnIndex("level");

        try
        {
            // All rows go into one transaction. setTransactionSuccessful is reached only if every
            // insert succeeds, and endTransaction in finally then commits, or otherwise rolls back
            // the whole batch.
            db.beginTransaction();
            for (GameTable game : list)
            {
                ih.prepareForInsert();
                ih.bind(kerdes, game.kerdes);
                ih.bind(valaszok, game.valaszok);
                ih.bind(jovalasz, game.jovalasz);
                ih.bind(komment, game.komment);
                ih.bind(level, game.level);
                ih.execute();
            }
            db.setTransactionSuccessful();
        } finally
        {
            db.endTransaction();
            ih.close();
        }
    }

}
