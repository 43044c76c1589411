/*
 * The BillingState before any purchase result has arrived.
 */
package app.billing

data object IdleState : BillingState()
