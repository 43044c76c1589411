/*
 * Base of the failure results that BillingRepository's queries return in place of their data.
 */
package app.billing

abstract class BillingFailure
