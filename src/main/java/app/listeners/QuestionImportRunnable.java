/*
 * Imports quiz questions from tagged text into the database. run first gathers the contents of
 * each [qa]...[/qa] block as one line, then cuts the que, ans, ga, com and lvl fields out of each
 * line into GameTable rows, posting progress to the activity every ten rows. All rows are then
 * inserted in one transaction.
 */
package app.listeners;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import us.teltera.sql.GameTable;
import us.teltera.trueorfalse.SplashActivity;

import us.teltera.sql.SQLLite;
import us.teltera.utils.StringCutter;

public class QuestionImportRunnable implements Runnable {
    public final SplashActivity activity;
    /**
     * The raw import text; run only reads it.
     */
    public final String text;

    public QuestionImportRunnable(SplashActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    /*
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        final String FIRST_TAG = "[qa]";
        final String SECOND_TAG = "[/qa]";

        int firstPos = 0;
        int secondPos = 0;
        String importString = "";

        do {
            // When no further [qa] exists, indexOf gives -1 and firstPos becomes -1 + 4 = 3, which
            // is FIRST_TAG.length() - 1; the checks below use that value to tell that the tags ran
            // out.
            firstPos = text.indexOf(FIRST_TAG, secondPos) + FIRST_TAG.length();
            secondPos = text.indexOf(SECOND_TAG, firstPos);
            // A "[qa]" with no "[/qa]" after it ends the search; the blocks before it are kept.
            if (secondPos == -1) break;

            // Skipped once the tags ran out, so nothing is appended after the last block and the
            // while condition then ends the loop.
            if(firstPos != FIRST_TAG.length() - 1) {
                // Each block becomes one line, so a block whose text holds a newline is split into
                // separate items below.
                importString = importString + text.substring(firstPos, secondPos) + "\n";
            }
        } while(firstPos != FIRST_TAG.length() - 1 && secondPos != 0);

        String imports[] = importString.split("\n");
        int counter = 0;
        int executionCounter = 0;

        ArrayList<GameTable> questionItems = new ArrayList<>();

        for (String item : imports) {
            GameTable questionItem;

            String que = StringCutter.cutFromString(item, "[que]", "[/que]", 0);
            String ans = StringCutter.cutFromString(item, "[ans]", "[/ans]", 0);
            // Integer.parseInt throws NumberFormatException on a non-numeric ga or lvl, ending run
            // before any row is written, since inserting starts only after every item is parsed.
            int ga = Integer.parseInt(StringCutter.cutFromString(item, "[ga]", "[/ga]", 0));
            String com = StringCutter.cutFromString(item, "[com]", "[/com]", 0);
            int lvl = Integer.parseInt(StringCutter.cutFromString(item, "[lvl]", "[/lvl]", 0));

            ++counter;

            // Every tenth item raises pendingCount by one, which ProgressUpdateRunnable shows as a
            // percentage and which hides the dialog at 100; 250 items post 1 to 25, and 1000 items
            // are needed to reach 100.
            if (counter == 10) {
                ++executionCounter;
                activity.pendingCount = executionCounter;
                activity.runOnUiThread(new ProgressUpdateRunnable(activity));

                counter = 0;
            }

            // ga and lvl go back to strings after parsing, so only values that parse as integers
            // reach the table.
            questionItem = new GameTable(que, ans, ga + "", com, lvl + "");
            questionItems.add(questionItem);
        }

        // prepare for massive insertion
        SQLiteDatabase writableDatabase = SQLLite.mSQLLiteHelper.getWritableDatabase();

        final String tableName = "biblia_jatek_kerdesvalasz_truefalse";
        // Column indexes are looked up once here, so each row needs only bind and execute calls.
        DatabaseUtils.InsertHelper ih = new DatabaseUtils.InsertHelper(writableDatabase, tableName);

        final int kerdesColumn = ih.getColumnIndex("kerdes");
        final int valaszokColumn = ih.getColumnIndex("valaszok");
        final int jovalaszColumn = ih.getColumnIndex("jovalasz");
        final int kommentColumn = ih.getColumnIndex("komment");
        final int levelColumn = ih.getColumnIndex("level");

        try {
            // One transaction for the whole batch: if any insert throws, setTransactionSuccessful
            // is not reached and endTransaction rolls every row back.
            writableDatabase.beginTransaction();

            for (GameTable questionItem : questionItems) {
                ih.prepareForInsert();
                ih.bind(kerdesColumn, questionItem.kerdes);
                ih.bind(valaszokColumn, questionItem.valaszok);
                ih.bind(jovalaszColumn, questionItem.jovalasz);
                ih.bind(kommentColumn, questionItem.komment);
                ih.bind(levelColumn, questionItem.level);

                ih.execute();
            }

            writableDatabase.setTransactionSuccessful();
        } finally {
            // Ends the transaction and then releases the helper whether or not the inserts
            // succeeded.
            writableDatabase.endTransaction();
            ih.close();
        }
    }
}
