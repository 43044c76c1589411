// Stand-in for an obfuscated library holder whose action runHeldAction (src/.../BackgroundTaskContinuation.kt)
// runs; called members only.
package holder

class ActionHolder(@JvmField val action: Runnable)
