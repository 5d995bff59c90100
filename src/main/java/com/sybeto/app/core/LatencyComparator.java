/*
 * Comparator over Best entries keyed on getPingMs through Kotlin's compareValues; any other
 * element type fails the cast.
 */
package com.sybeto.app.core;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Compare candidates by ascending ping.
public final class LatencyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((Best) first).getPingMs(), ((Best) second).getPingMs());
    }
}
