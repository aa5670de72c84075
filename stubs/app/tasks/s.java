// Stand-in for PendingPurchasesParams (SDK, not served here): Play Billing client option, no state.
package app.tasks;

public class s
{
}
