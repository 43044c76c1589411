/*
 * A BillingFailure that queryOwnedPurchases returns when connecting fails; toString labels it
 * Error.
 */
package app.billing

// Error result with message
data class UnavailableError(val message: String) : BillingFailure() {
    override fun toString() = "Error(message=$message)"
}
