/*
 * Wraps a KeyBindModule as a no-argument function whose call passes it to
 * TargetHandler.handleTarget.
 */
package quamerex

import kotlin.jvm.internal.Lambda

internal class TargetCallLambda(@JvmField val target: KeyBindModule) : Lambda<Any>(0), Function0<Any> {
    fun invokeTarget() {
        TargetHandler.handleTarget(target)
    }

    override fun invoke(): Any {
        invokeTarget()
        return Unit
    }
}
