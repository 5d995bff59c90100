/*
 * Orders values by one of several keys, each passed to SeriesUtils.compareValues. The elements
 * must be of the type that matches the kind, or the casts throw ClassCastException. Kinds 1 and 2
 * and the default turn text into numbers, and each has its own rule for missing or non-numeric
 * text.
 */
package app.vod;

import app.ui.series.SeriesUtils;

import com.sybeto.app.data.model.SeriesItem;
import com.sybeto.app.data.model.VodStream;

import java.util.Comparator;
import kotlin.text.StringsKt;

// Holds several comparators; kind selects which one compare applies.
public final class StreamComparator implements Comparator {
    public final int kind;

    public StreamComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            // Kinds 0 and 3 expect kotlin.Pair elements and compare only the String in the second
            // slot, which is the shape StreamMappingCoroutine produces.
            case 0:
            case 3:
                return SeriesUtils.compareValues((String) ((kotlin.Pair) left).getSecond(), (String) ((kotlin.Pair) right).getSecond());
            case 1:
                // A missing or non-numeric added value counts as 0. The right timestamp is passed
                // first, so the result is compareValues(right, left). Example: left "200" and
                // right "abc" become compareValues(0, 200).
                String rightAdded = ((VodStream) right).getAdded();
                long rightTime = 0L;
                Long parsedRight;
                long rightValue;
                if (rightAdded != null && (parsedRight = StringsKt.toLongOrNull(rightAdded)) != null) {
                    rightValue = parsedRight;
                } else {
                    rightValue = 0L;
                }
                rightTime = rightValue;
                Long rightBoxed = rightTime;
                String leftAdded = ((VodStream) left).getAdded();
                long leftTime = 0L;
                if (leftAdded != null) {
                    Long parsedLeft = StringsKt.toLongOrNull(leftAdded);
                    if (parsedLeft != null) {
                        leftTime = parsedLeft;
                    }
                }
                return SeriesUtils.compareValues(rightBoxed, leftTime);
            case 2:
                // A non-numeric string maps to Integer.MAX_VALUE. Example: "7" against "x"
                // compares 7 with MAX_VALUE. Two non-numeric strings both map to MAX_VALUE.
                Integer leftNumber = StringsKt.toIntOrNull((String) left);
                Integer leftValue = (leftNumber != null ? leftNumber.intValue() : Integer.MAX_VALUE);
                Integer rightNumber = StringsKt.toIntOrNull((String) right);
                return SeriesUtils.compareValues(leftValue, (rightNumber != null ? rightNumber.intValue() : Integer.MAX_VALUE));
            default:
                // Any kind not listed above lands here. It works like kind 1 but takes
                // SeriesItem.getLastModified, again with the right value first and 0 for missing
                // or unparsable text.
                String rightModified = ((SeriesItem) right).getLastModified();
                long rightTimeLong = 0L;
                Long parsedRightLong;
                long rightValueLong;
                if (rightModified != null && (parsedRightLong = StringsKt.toLongOrNull(rightModified)) != null) {
                    rightValueLong = parsedRightLong;
                } else {
                    rightValueLong = 0L;
                }
                rightTimeLong = rightValueLong;
                Long rightBoxedLong = rightTimeLong;
                String leftModified = ((SeriesItem) left).getLastModified();
                long leftTimeLong = 0L;
                if (leftModified != null) {
                    Long parsedLeftLong = StringsKt.toLongOrNull(leftModified);
                    if (parsedLeftLong != null) {
                        leftTimeLong = parsedLeftLong;
                    }
                }
                return SeriesUtils.compareValues(rightBoxedLong, leftTimeLong);
        }
    }
}
