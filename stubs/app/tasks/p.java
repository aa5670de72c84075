// Stand-in for the Play Billing logger (SDK, not served here): drops its entries.
package app.tasks;

public class p
{
    public void b(Object entry)
    {
    }

    public void c(Object entry)
    {
    }
}
