/*
 * Open check hook that returns false unless a subclass overrides check.
 */
package quamerex

open class FalseChecker {
    open fun check(): Boolean = false
}
