/*
 * The BillingState after the user cancelled the purchase flow.
 */
package app.billing

data object CancelledState : BillingState()
