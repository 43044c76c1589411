// Stand-in for an obfuscated library holder whose action runHeldAction (src/.../BackgroundTaskContinuation.kt)
// runs; called members only.
package holder

class HandlerHolder(@JvmField val action: Runnable)
