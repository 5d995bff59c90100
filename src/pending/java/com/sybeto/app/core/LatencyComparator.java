package com.sybeto.app.core;

import java.util.Comparator;

import numbers.NumberUtils;

// Compare candidates by ascending ping.
public final class LatencyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return NumberUtils.compareValues(((Best) first).pingMs, ((Best) second).pingMs);
    }
}
