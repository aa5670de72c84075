/*
 * Pair of a column and its value with no setters, used for each cell returned by SQLLite.rawQuery.
 */
package us.teltera.sql;

public class SQLColumnValue<A, B>
{
    private A mColumn;
    private B mValue;

    public SQLColumnValue(A column, B value)
    {
        mColumn = column;
        mValue = value;
    }

    public A getColumn()
    {
        return mColumn;
    }

    public B getValue()
    {
        return mValue;
    }
}
