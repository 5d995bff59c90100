/*
 * Reads primitive values from a wrapped stream in a selectable byte order and counts how many
 * bytes have been consumed. Each constructor wraps its input in a DataInputStream. Multi-byte
 * integer reads assemble their bytes by hand, so `order` decides between big-endian and
 * little-endian, and the floating-point reads reuse those integer paths. The public `position`
 * field grows with each read or skip, so callers can learn the current offset without asking the
 * stream, and `length` carries the total size when it is known. Mark, reset, skipBytes and
 * readLine are not supported, and skipFully is the way to move forward.
 */
package app.exif.stream;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class EndianDataInput extends InputStream implements DataInput {
    /**
     * Scratch array for skipFully, allocated with 8192 bytes on first need and reused after that.
     */
    public byte[] buffer;
    public final DataInputStream stream;
    /**
     * Bytes consumed through this object since construction; each read method adds its own width,
     * and skipFully adds the count it skipped.
     */
    public int position;
    /**
     * Byte order used by readShort, readUnsignedShort, readInt, readLong and the float and double
     * reads built on them; a null order makes those reads throw IOException.
     */
    public ByteOrder order;
    /**
     * Total input size in bytes, or -1 when unknown; the byte-array constructor sets it to the
     * array length, and wrapping another EndianDataInput copies that object's length.
     */
    public int length;

    public EndianDataInput(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), ByteOrder.BIG_ENDIAN);
        // Runs after the delegating constructor, which left length at -1 because a
        // ByteArrayInputStream is not an EndianDataInput.
        length = bytes.length;
    }

    public EndianDataInput(InputStream inputStream) {
        this(inputStream, ByteOrder.BIG_ENDIAN);
    }

    public EndianDataInput(InputStream inputStream, ByteOrder byteOrder) {
        stream = new DataInputStream(inputStream);
        // Marks the start of the wrapped stream with a read limit of zero; mark and reset on this
        // class itself throw instead.
        stream.mark(0);
        position = 0;
        order = byteOrder;
        length = (inputStream instanceof EndianDataInput) ? ((EndianDataInput) inputStream).length : -1;
    }

    @Override
    public final int available() throws IOException {
        return stream.available();
    }

    /**
     * Skips exactly n bytes or throws EOFException. skip may return 0 before the end, so the loop
     * then reads into the scratch buffer in chunks of at most 8192 bytes: for n = 10000 with skip
     * stalling, a read of up to 8192 bytes is followed by reads for the remaining 1808. position
     * moves only once all n bytes are gone, so it is left unchanged when EOF is hit, and an n of
     * zero or less does nothing.
     */
    public final void skipFully(int n) throws IOException {
        int skipped = 0;
        while (skipped < n) {
            int l = (int) stream.skip(n - skipped);
            if (l <= 0) {
                // skip() made no progress, so read and discard instead
                if (buffer == null) {
                    buffer = new byte[8192];
                }
                int bufferLen = Math.min(8192, n - skipped);
                int r = stream.read(buffer, 0, bufferLen);
                if (r == -1) {
                    throw new EOFException("Reached EOF while skipping " + n + " bytes.");
                }
                skipped += r;
            } else {
                skipped += l;
            }
        }
        position += skipped;
    }

    @Override
    public final void mark(int readlimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        position++;
        return stream.read();
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int bytesRead = stream.read(buffer, offset, length);
        position += bytesRead;
        return bytesRead;
    }

    @Override
    public final boolean readBoolean() throws IOException {
        position += 1;
        return stream.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        position += 1;
        // Reads through the raw read and checks for -1 itself, turning end of stream into
        // EOFException.
        int r = stream.read();
        if (r < 0) {
            throw new EOFException();
        }
        return (byte) r;
    }

    @Override
    public final char readChar() throws IOException {
        position += 2;
        return stream.readChar();
    }

    /**
     * Goes through readLong, so the byte order and the 8-byte position step also apply to doubles;
     * readFloat does the same with readInt and 4 bytes.
     */
    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        position += buffer.length;
        stream.readFully(buffer);
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int length) throws IOException {
        position += length;
        stream.readFully(buffer, offset, length);
    }

    @Override
    public final int readInt() throws IOException {
        position += 4;
        InputStream input = stream;
        int byte0 = input.read();
        int byte1 = input.read();
        int byte2 = input.read();
        int byte3 = input.read();
        // read returns -1 at end of stream, and OR-ing in any negative value keeps the sign bit,
        // so a single check covers all four bytes.
        if ((byte0 | byte1 | byte2 | byte3) < 0) {
            throw new EOFException();
        } else if (order == ByteOrder.LITTLE_ENDIAN) {
            // Bytes 0x12, 0x34, 0x56, 0x78 give 0x78563412 here and 0x12345678 in the big-endian
            // branch.
            return (byte3 << 24) + (byte2 << 16) + (byte1 << 8) + byte0;
        } else if (order == ByteOrder.BIG_ENDIAN) {
            return (byte0 << 24) + (byte1 << 16) + (byte2 << 8) + byte3;
        } else {
            throw new IOException("Invalid byte order: " + order);
        }
    }

    @Override
    public final String readLine() {
        // Consumes no bytes and leaves position alone; it only logs and returns null.
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        position += 8;
        InputStream input = stream;
        int byte0 = input.read();
        int byte1 = input.read();
        int byte2 = input.read();
        int byte3 = input.read();
        int byte4 = input.read();
        int byte5 = input.read();
        int byte6 = input.read();
        int byte7 = input.read();
        if ((byte0 | byte1 | byte2 | byte3 | byte4 | byte5 | byte6 | byte7) < 0) {
            throw new EOFException();
        } else if (order == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting, because an int shifted by 56 would use
            // the shift modulo 32 and land in the wrong place.
            long ans =  (((long) byte7 << 56) + ((long) byte6 << 48) + ((long) byte5 << 40) + ((long) byte4 << 32) + ((long) byte3 << 24) + ((long) byte2 << 16)
                    + ((long) byte1 << 8) + byte0);
            return ans;
        } else if (order == ByteOrder.BIG_ENDIAN) {
            long ans = (((long) byte0 << 56) + ((long) byte1 << 48) + ((long) byte2 << 40) + ((long) byte3 << 32) + ((long) byte4 << 24) + ((long) byte5 << 16)
                    + ((long) byte6 << 8) + byte7);
            return ans;
        } else {
            throw new IOException("Invalid byte order: " + order);
        }
    }

    @Override
    public final short readShort() throws IOException {
        position += 2;
        InputStream input = stream;
        int byte0 = input.read();
        int byte1 = input.read();

        if ((byte0 | byte1) < 0) {
            throw new EOFException();
        } else if (order == ByteOrder.LITTLE_ENDIAN) {
            // The short cast keeps the low 16 bits as a signed value: bytes 0xFE, 0xFF give
            // 0xFFFE, which is -2 here, while readUnsignedShort returns 65534 for the same input.
            return (short) ((byte1 << 8) + byte0);
        } else if (order == ByteOrder.BIG_ENDIAN) {
            return (short) ((byte0 << 8) + byte1);
        } else {
            throw new IOException("Invalid byte order: " + order);
        }
    }

    @Override
    public final String readUTF() throws IOException {
        // DataInputStream reads a 2-byte length and then that many modified UTF-8 bytes. The
        // stream does not report that count, so position is rebuilt from the decoded text; for "é"
        // it adds 2 plus 2.
        String text = stream.readUTF();
        position += 2;
        // Modified UTF-8: U+0001 to U+007F take one byte, NUL and up to U+07FF two, the rest three.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            position += c >= 1 && c <= 0x7F ? 1 : c <= 0x7FF ? 2 : 3;
        }
        return text;
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        position += 1;
        return stream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        position += 2;
        InputStream input = stream;
        int byte0 = input.read();
        int byte1 = input.read();
        if ((byte0 | byte1) < 0) {
            throw new EOFException();
        } else if (order == ByteOrder.LITTLE_ENDIAN) {
            return (byte1 << 8) + byte0;
        } else if (order == ByteOrder.BIG_ENDIAN) {
            return (byte0 << 8) + byte1;
        } else {
            throw new IOException("Invalid byte order: " + order);
        }
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int n) {
        // Moving forward is done with skipFully instead, which also keeps position up to date.
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }
}
