/*
 * Keeps a shared ProbeMap registry, an initially null cache, and probeFrame, whose body is empty.
 */
package app.coroutines.internal

import kotlin.coroutines.Continuation
import probes.ProbeMap

public object ProbeSupport {
    @JvmField
    public val registry: ProbeMap = ProbeMap(16, null, null, null)

    @JvmField
    public var cache: ProbeMap? = null

    @JvmStatic
    public fun probeFrame(frame: Continuation<*>) {
    }
}
