package app.exif.stream;

import java.io.IOException;

/**
 * ExifInterface's SeekableByteOrderedDataInputStream (private there): the whole input stays marked, so
 * a seek backwards rewinds to the start and skips forward.
 */
public class SeekableDataInput extends EndianDataInput {
    public SeekableDataInput(byte[] bytes) {
        super(bytes);
        stream.mark(Integer.MAX_VALUE);
    }

    public void seek(long target) throws IOException {
        if (position > target) {
            position = 0;
            stream.reset();
        } else {
            target -= position;
        }
        skipFully((int) target);
    }
}
