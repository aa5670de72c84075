/*
 * Runs raw SELECT statements through a SQLLiteHelper and either counts the rows or turns every row
 * into a list of column name and value pairs. The helper is a static field set by the constructor,
 * and SQLTasks.insertBatchToGameTable2 reads that same field, so a SQLLite must be constructed
 * first.
 */
package us.teltera.sql;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SQLLite
{

    public static SQLLiteHelper mSQLLiteHelper;

    SQLLite(Context context)
    {
        mSQLLiteHelper = new SQLLiteHelper(context);
    }

    int rawQueryCount(String query)
    {
        SQLiteDatabase db = mSQLLiteHelper.getReadableDatabase();

        Cursor cursor = db.rawQuery(query, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    ArrayList<ArrayList<SQLColumnValue<String, String>>> rawQuery(String query)
    {
        ArrayList<ArrayList<SQLColumnValue<String, String>>> list = new ArrayList<>();
        SQLiteDatabase db = mSQLLiteHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        while (cursor.moveToNext())
        {
            ArrayList<SQLColumnValue<String, String>> arrayList = new ArrayList<>();

            for (int i = 0; i < cursor.getColumnCount(); i++)
            {
                String name = cursor.getColumnName(i);
                String value = cursor.getString(i);
                // Null and empty cells both become "---"; for example, a row whose komment is null
                // yields the pair (komment, ---).
                if (value == null || value.equals(""))
                {
                    value = "---";
                }
                arrayList.add(new SQLColumnValue<>(name,value));
            }
            list.add(arrayList);
        }
        cursor.close();
        db.close();
        return list;
    }
}
