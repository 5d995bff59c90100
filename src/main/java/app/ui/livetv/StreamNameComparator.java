package app.ui.livetv;

import java.util.Comparator;

/**
 * Orders name-key pairs by their second part, the key, using compareValues.
 */
public final class StreamNameComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        String str = (String) ((kotlin.Pair) obj).getSecond();
        String str2 = (String) ((kotlin.Pair) obj2).getSecond();
        return kotlin.comparisons.ComparisonsKt.compareValues(str, str2);
    }
}
