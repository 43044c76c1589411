/*
 * Suspending action that passes a BirthdayCopier built from flag and value to the repository's
 * updateAll, but only when isProUser returns true.
 */
package app.birthday.ui

class UpdateAllRecordsAction(
    val owner: BirthdayViewModel,
    val flag: Boolean,
    val value: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        // Only Pro users may update all records at once
        if (owner.isProUser()) {
            owner.repository.updateAll(BirthdayCopier(flag, value))
        }
    }
}
