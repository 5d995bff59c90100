/*
 * Holds the iterator state over a BackingMap kept in list. cursor is the next slot, lastRet is the
 * slot last returned or -1, and expectedModCount is the modCount last seen. skipRemoved moves
 * cursor past slots whose presence value is negative. hasNext compares cursor with the map length.
 * remove deletes lastRet through the map.
 */
package collections;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import androidx.emoji2.text.flatbuffer.Utf8;

public abstract class FailFastIterator {
    public int cursor;
    public int lastRet;
    public int expectedModCount;
    public Object list;

    public FailFastIterator() {
        Utf8.getDefault();
    }

    public int getShortAt(int i) {

        return i < this.expectedModCount ? ((ByteBuffer) this.list).getShort(this.lastRet + i) : 0;
    }


    /**
     * Any change to the map made outside this iterator alters modCount and throws here.
     */
    public void checkForComodification() {
        if (((BackingMap)list).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipRemoved() {
        while (true) {
            int i = this.cursor;
            BackingMap backingMap = (BackingMap)list;
            if (i >= backingMap.length || backingMap.presence[i] >= 0) {
                break;
            } else {
                this.cursor = i + 1;
            }
        }
    }

    public boolean hasNext() {
        return cursor < ((BackingMap)list).length;
    }

    public void remove() {
        checkForComodification();
        if (this.lastRet == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        BackingMap backingMap = (BackingMap)list;
        backingMap.checkMutable();
        backingMap.removeAt(this.lastRet);
        this.lastRet = -1;
        // Taking the new modCount lets the same iterator continue after its own removal, and the
        // -1 above blocks a second remove before the next element.
        this.expectedModCount = backingMap.modCount;
    }

    public FailFastIterator(int i) {}
}
