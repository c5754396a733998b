/*
 * A second do-nothing function object that behaves the same as NoOpAction.
 */
package app.map2

internal object NoOpActionAlt : () -> Unit {
    override fun invoke() {}
}
