/*
 * Shared singleton function that does nothing, usable wherever a () -> Unit is expected.
 */
package quamerex

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
