/*
 * Keeps a binary max-heap of ints in a list and also serves that list as a media3 Subtitle with
 * one event at time 0. push sifts a new value up, and pop removes the top value, including every
 * copy of it that rises to the root, then sifts down. The Subtitle methods expose the current list
 * as cues, so anyone reading cues sees heap order, not sorted order.
 */
package app.ui.livetv;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IntMaxHeap implements androidx.media3.extractor.text.Subtitle {
    public final List heap;
    public final int capacity;

    public IntMaxHeap() {
        capacity = 3;
        this.heap = new ArrayList();
    }

    public IntMaxHeap(List list, int i) {
        this.capacity = i;
        this.heap = list;
    }

    @Override 
    public List getCues(long time) {
        if (time >= 0) {
            return this.heap;
        }
        return Collections.emptyList();
    }

    @Override 
    public int getEventTimeCount() {
        return 1;
    }

    @Override 
    public int getNextEventTimeIndex(long time) {
        return time < 0 ? 0 : -1;
    }

    @Override 
    public long getEventTime(int position) {
        // Only position 0 is accepted, since getEventTimeCount always reports a single entry.
        androidx.media3.common.util.Assertions.checkArgument(position == 0);
        return 0L;
    }

    /**
     * The value is skipped only when it equals the root or the last slot, so a copy deeper in the
     * heap is still added. Example: pushing 7 onto [5,3,4] appends it at index 3. The parent index
     * ((3+1)>>>1)-1 = 1 holds 3, so 3 moves down. Parent 0 holds 5, so 5 moves down too, and 7
     * lands at index 0, giving [7,5,4,3].
     */
    public void push(int item) {
        List list = this.heap;
        if (!list.isEmpty()) {
            if (((Number) list.get(0)).intValue() == item ||
                ((Number) list.get(list.size() - 1)).intValue() == item) {
                return;
            }
        }
        int size = list.size();
        list.add(Integer.valueOf(item));
        while (size > 0) {
            int parentIndex = ((size + 1) >>> 1) - 1;
            int parentValue = ((Number) list.get(parentIndex)).intValue();
            if (item <= parentValue) break;
            list.set(size, Integer.valueOf(parentValue));
            size = parentIndex;
        }
        list.set(size, Integer.valueOf(item));
    }

    public int pop() {
        List list = this.heap;
        // Popping an empty heap fails through composeRuntimeError with the message "Set is empty".
        boolean valid = list.size() > 0;
        if (!valid) {
            androidx.compose.runtime.ComposerKt.composeRuntimeError("Set is empty");
            throw null;
        }
        int topValue = ((Number) list.get(0)).intValue();
        // Repeats while the root still equals the popped value, so one call removes every copy of
        // the maximum.
        while (!list.isEmpty() && ((Number) list.get(0)).intValue() == topValue) {
            list.set(0, kotlin.collections.CollectionsKt.last(list));
            list.remove(list.size() - 1);
            int size = list.size();
            // Only indexes below size/2 have a child, so the sift-down stops there.
            int pos = list.size() >>> 1;
            int cur = 0;
            while (cur < pos) {
                int curValue = ((Number) list.get(cur)).intValue();
                // leftIdx is the right child (2*cur+2) and leftChildIdx is the left child
                // (2*cur+1); on a tie the left child is chosen.
                int leftIdx = (cur + 1) * 2;
                int leftChildIdx = leftIdx - 1;
                int leftValue = ((Number) list.get(leftChildIdx)).intValue();
                if (leftIdx < size) {
                    int rightValue = ((Number) list.get(leftIdx)).intValue();
                    if (rightValue <= leftValue) {
                        if (leftValue <= curValue) break;
                        list.set(cur, Integer.valueOf(leftValue));
                        list.set(leftChildIdx, Integer.valueOf(curValue));
                        cur = leftChildIdx;
                        continue;
                    }
                    if (rightValue <= curValue) break;
                    list.set(cur, Integer.valueOf(rightValue));
                    list.set(leftIdx, Integer.valueOf(curValue));
                    cur = leftIdx;
                } else {
                    if (leftValue <= curValue) break;
                    list.set(cur, Integer.valueOf(leftValue));
                    list.set(leftChildIdx, Integer.valueOf(curValue));
                    cur = leftChildIdx;
                }
            }
        }
        return topValue;
    }
}
