/*
 * The BillingState while a purchase of this product waits for payment.
 */
package app.billing

data object PendingState : BillingState()
