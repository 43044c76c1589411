// Stand-in for an obfuscated privacy-sandbox ads internal: a wrapper around a measurement manager to
// which BackgroundTask's kind 5 hands a Uri. Called members only; the manager is the creator's.
package y0

import android.net.Uri

class a_2(@JvmField val a: Manager) {
    interface Manager {
        suspend fun d(uri: Uri): Any?
    }
}
