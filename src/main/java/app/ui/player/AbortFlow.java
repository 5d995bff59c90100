package app.ui.player;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.internal.AbortFlowException;

/** kotlinx.coroutines' AbortFlowException (internal to Kotlin callers there), built for a collector that stops its flow. */
final class AbortFlow {
    static CancellationException of(Object owner) {
        // The owner lets the collector tell its own abort apart from any other.
        return new AbortFlowException(owner);
    }
}
