package collections;

/**
 * The part of Kotlin's MapBuilder (internal there) that FailFastIterator walks: one presence slot per
 * entry, negative once the entry is removed; every removal bumps modCount.
 */
public class BackingMap {
    public final int[] presence;
    public int length;
    public int modCount;
    public boolean readOnly;

    public BackingMap(int[] presence) {
        this.presence = presence;
        this.length = presence.length;
    }

    public void checkMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void removeAt(int index) {
        presence[index] = -1;
        modCount++;
    }
}
