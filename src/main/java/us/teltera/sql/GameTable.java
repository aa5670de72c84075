/*
 * Plain holder for one row of the game table; all five fields are strings, bound as-is by
 * SQLTasks.insertBatchToGameTable2.
 */
package us.teltera.sql;

public class GameTable
{
    public String kerdes;
    public String valaszok;
    public String jovalasz;
    public String komment;
    public String level;

    public GameTable(String _kerdes, String _valaszok, String _jovalasz, String _komment, String _level)
    {
        kerdes = _kerdes;
        valaszok = _valaszok;
        jovalasz = _jovalasz;
        komment = _komment;
        level = _level;

    }
}
