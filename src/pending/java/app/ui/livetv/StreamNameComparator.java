package app.ui.livetv;

import java.util.Comparator;

/**
 * Orders name-key pairs by their second part, the key, using TextRows.compareText.
 */
public final class StreamNameComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        String str = (String) ((C4.k_2) obj).q;
        String str2 = (String) ((C4.k_2) obj2).q;
        return components.TextRows.compareText(str, str2);
    }
}
