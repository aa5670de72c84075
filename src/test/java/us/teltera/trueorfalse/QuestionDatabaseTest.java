/*
 * Checks the question import that the home screen starts on first launch. The database must end
 * with 1000 rows: ten per level for levels 1 to 100, each matching the bundled statement, answer
 * and reference arrays, with no statement repeated. The statement and reference columns are
 * URL-decoded before comparison. Finally, the import runnable is run directly on text whose last
 * block is cut short.
 */
package us.teltera.trueorfalse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.listeners.QuestionImportRunnable;
import us.teltera.sql.SQLColumnValue;
import us.teltera.sql.SQLTasks;

@RunWith(RobolectricTestRunner.class)
public class QuestionDatabaseTest
{
    @Test
    public void firstStartImportsTheAssetTenRowsALevel() throws Exception
    {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The import runs on its own thread; the count waits for its transaction to end.
        for (int i = 0; i < 200 && SQLTasks.getGameCount() < 1000; i++)
            Thread.sleep(50);
        assertEquals(1000, SQLTasks.getGameCount());

        Resources res = activity.getResources();
        String[] statements = res.getStringArray(R.array.statements);
        String[] answers = res.getStringArray(R.array.correct_answers);
        String[] references = res.getStringArray(R.array.references);
        Set<String> seen = new HashSet<>();
        for (int level = 1; level <= 100; level++)
        {
            // Columns as read here: index 1 is the statement, 3 the answer and 4 the reference.
            // The answer is compared without decoding and must be "0" or "1".
            ArrayList<ArrayList<SQLColumnValue<String, String>>> rows = SQLTasks.getRandomQuestions2(String.valueOf(level));
            assertEquals("level " + level, 10, rows.size());
            Map<String, String> expected = new HashMap<>();
            // Level 3, for example, expects array entries 20 through 29.
            for (int i = (level - 1) * 10; i < level * 10; i++)
                expected.put(statements[i], answers[i] + "|" + references[i]);
            for (ArrayList<SQLColumnValue<String, String>> row : rows)
            {
                String statement = URLDecoder.decode(row.get(1).getValue(), "utf-8");
                assertTrue("statement twice: " + statement, seen.add(statement));
                String answerAndReference = row.get(3).getValue() + "|" + URLDecoder.decode(row.get(4).getValue(), "utf-8");
                // remove() checks each pair and also uses up its entry, so the empty check after
                // the loop proves that all ten rows were returned.
                assertEquals(statement, expected.remove(statement), answerAndReference);
                assertTrue(row.get(3).getValue().equals("0") || row.get(3).getValue().equals("1"));
            }
            assertTrue("ten different statements in level " + level, expected.isEmpty());
        }

        // A text whose last block is cut off still imports the whole blocks before it.
        String block = "[qa][que]Q[/que][ans][/ans][ga]0[/ga][com]R[/com][lvl]1[/lvl][/qa]\n";
        // Runs on the test thread. Two whole blocks and a fragment add exactly two rows, taking
        // the count from 1000 to 1002.
        new QuestionImportRunnable(activity, block + block + "[qa][que]Cut").run();
        assertEquals(1002, SQLTasks.getGameCount());
    }
}
