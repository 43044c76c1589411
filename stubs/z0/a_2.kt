// Stand-in for an obfuscated privacy-sandbox ads internal: a wrapper around a topics manager that
// BackgroundTask's kind 6 asks with a b1.a_2 request. Called members only; the manager is the creator's.
package z0

class a_2(@JvmField val a: Manager) {
    interface Manager {
        suspend fun b(request: b1.a_2): Any?
    }
}
