/*
 * The state of a purchase as BillingRepository publishes it on purchaseStateFlow.
 */
package app.billing

sealed class BillingState
