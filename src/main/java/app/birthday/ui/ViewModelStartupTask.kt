/*
 * Suspend body whose mode picks the work: mode 0 awaits repository.load() and only then sets
 * recordsLoaded true, while other modes collect billing updates into PurchaseCollector.
 */
package app.birthday.ui

import kotlinx.coroutines.CoroutineScope

internal class ViewModelStartupTask(
    private val mode: Int,
    private val viewModel: BirthdayViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                viewModel.repository.load()
                viewModel.recordsLoaded.value = true
            }
            // collect never returns
            else -> viewModel.billing.purchaseStateFlow.collect(PurchaseCollector(viewModel))
        }
    }
}
