// Stand-in for androidx.compose.runtime.currentComposer: the Composer of the composition running on
// this thread, for source-form code that hands it to a compiled-form body.
package androidx.compose.runtime

val currentComposer: Composer get() = Composition.current
