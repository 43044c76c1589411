/*
 * Holds a failure message as a BillingState and prints it labelled Error.
 */
package app.billing

// Billing error state with message
data class ErrorState(val message: String) : BillingState() {
    override fun toString() = "Error(message=$message)"
}
