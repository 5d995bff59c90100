/*
 * Exposes a SeekableDataInput as an Android MediaDataSource, so framework media code can read from
 * it by absolute offset. A local `position` remembers where the last read ended. A read at that
 * offset continues in place, and a read at any other offset seeks the owner first. A failed read
 * sets the position to -1, so the next call always seeks.
 */
package app.exif.stream;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {

    public final SeekableDataInput owner;

    public long position = 0;

    public StreamMediaDataSource(SeekableDataInput object) {
        this.owner = object;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        // -1 tells MediaDataSource that the size is unknown.
        return -1;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int length) {
        if (length == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }
        SeekableDataInput obj = this.owner;
        try {
            if (this.position != position) {
                // With a tracked position of 100 and 50 bytes available, a request at 160 counts
                // as past the end and returns -1, while a request at 120 seeks.
                if (this.position >= 0 && position >= this.position + obj.stream.available()) {
                    return -1;
                }
                obj.seek(position);
                this.position = position;
            }
            int remaining = obj.stream.available();
            if (length > remaining) {
                length = obj.stream.available();
            }
            int bytesRead = obj.read(buffer, offset, length);
            if (bytesRead >= 0) {
                this.position += bytesRead;
                return bytesRead;
            }
        } catch (IOException exception) {
            this.position = -1;
            return -1;
        }
        this.position = -1;
        return -1;
    }
}
