// Stand-in for an obfuscated kotlinx.coroutines.channels internal that ComposeLambdaDispatcher's kind 21
// forwards two values to. What it computes is not known from its one caller, so it refuses.
package kotlinx.coroutines.channels

object q {
    @JvmStatic fun c(first: Any?, second: Any?): Any? =
        throw UnsupportedOperationException("channels internal q.c is not available")
}
