/*
 * Default value factory for the lifecycle local; calling it always throws IllegalStateException.
 */
package app.lifecycle

internal object NoLocalLifecycleOwner : () -> Nothing {
    override fun invoke(): Nothing {
        error("CompositionLocal LocalLifecycleOwner not present")
    }
}
