/*
 * Provides a reusable function object that does nothing when invoked.
 */
package app.map2

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
