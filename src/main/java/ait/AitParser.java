/*
 * Decodes a metadata buffer in one of two ways, chosen by variant. Variant 0 walks a bit-packed
 * table section. It reads the section length and skips the fixed header fields. It then loops over
 * records, taking each record's control code and scanning its descriptor loop for a URL base and a
 * URL extension. Each record that yields both becomes an AitCommand. Any other variant reads the
 * whole buffer as one EventMessage through readEntry. All positions are absolute byte offsets in
 * the backing array, and each loop jumps to its computed end after reading.
 */
package ait;

import androidx.media3.common.util.ParsableBitArray;

import androidx.media3.common.Metadata;

import androidx.media3.common.util.ParsableByteArray;

import androidx.media3.extractor.metadata.MetadataInputBuffer;

import androidx.media3.extractor.metadata.SimpleMetadataDecoder;

import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;

import java.nio.charset.StandardCharsets;

public final class AitParser extends SimpleMetadataDecoder {
    public final int variant;

    public AitParser(int variant) {
        super();
        this.variant = variant;
    }

    /**
     * Reads two null-terminated strings as scheme and value, then two longs, then copies every
     * remaining byte up to the limit as the message data. The getClass calls throw
     * NullPointerException if a string read returned null.
     */
    public static EventMessage readEntry(ParsableByteArray reader) {
        String scheme = reader.readNullTerminatedString();
        scheme.getClass();
        String value = reader.readNullTerminatedString();
        value.getClass();
        return new EventMessage(scheme, value, reader.readLong(), reader.readLong(), Arrays.copyOfRange(reader.getData(), reader.getPosition(), reader.limit()));
    }

    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer byteBuffer) {
        switch (this.variant) {
            case 0:
                // Only tables whose first byte is 116 are parsed
                if (byteBuffer.get() == 116) {
                    // The bit reader starts at byte 0 of the backing array, not after the get()
                    // above. The 12 skipped bits therefore cover that leading byte plus four more
                    // bits, which puts the reader on the 12-bit section length.
                    ParsableBitArray reader = new ParsableBitArray(byteBuffer.array(), byteBuffer.limit());
                    reader.skipBits(12);
                    int sectionLength = reader.readBits(12);
                    int sectionStart = reader.getBytePosition();
                    // The section length counts the bytes after the length field, and the last 4
                    // of them are kept out of the record loop. Example: a length of 100 read with
                    // the reader at byte 3 gives a sectionEnd of 99.
                    int sectionEnd = (sectionStart + sectionLength) - 4;
                    // This skips 44 fixed bits, then a block whose 12-bit length is given in
                    // bytes, then 16 more bits, which lands on the first record.
                    reader.skipBits(44);
                    reader.skipBytes(reader.readBits(12));
                    reader.skipBits(16);
                    ArrayList entries = new ArrayList();
                    while (reader.getBytePosition() < sectionEnd) {
                        // Each record holds 48 skipped bits, an 8-bit control code, 4 skipped bits
                        // and a 12-bit descriptor-loop length in bytes.
                        reader.skipBits(48);
                        int controlCode = reader.readBits(8);
                        reader.skipBits(4);
                        int descriptorsLength = reader.readBits(12);
                        int descriptorsStart = reader.getBytePosition();
                        int descriptorsEnd = descriptorsStart + descriptorsLength;
                        // Both parts are reset for each record, so a URL part found in an earlier
                        // record never carries over.
                        String urlBase = null;
                        String urlExtension = null;
                        while (reader.getBytePosition() < descriptorsEnd) {
                            int descriptorTag = reader.readBits(8);
                            int descriptorLength = reader.readBits(8);
                            int descriptorStart = reader.getBytePosition();
                            int descriptorEnd = descriptorStart + descriptorLength;
                            // The bytes of tag 21 become the extension, read as ASCII. Tag 2 holds
                            // a 16-bit protocol id and 8 skipped bits, and only protocol 3 is read
                            // further. Any other tag is skipped whole by the jump below.
                            if (descriptorTag != 2) {
                                if (descriptorTag == 21) {
                                    Charset charset = StandardCharsets.US_ASCII;
                                    byte[] extensionBytes = new byte[descriptorLength];
                                    reader.readBytes(extensionBytes, 0, descriptorLength);
                                    urlExtension = new String(extensionBytes, charset);
                                }
                            } else {
                                int protocolId = reader.readBits(16);
                                reader.skipBits(8);
                                if (protocolId == 3) {
                                    // Each pass reads a length-prefixed base string, then skips a
                                    // counted list of length-prefixed strings. If the descriptor
                                    // holds several bases, the last one wins.
                                    while (reader.getBytePosition() < descriptorEnd) {
                                        int baseLength = reader.readBits(8);
                                        Charset baseCharset = StandardCharsets.US_ASCII;
                                        byte[] baseBytes = new byte[baseLength];
                                        reader.readBytes(baseBytes, 0, baseLength);
                                        urlBase = new String(baseBytes, baseCharset);
                                        int extensionCount = reader.readBits(8);
                                        for (int index = 0; index < extensionCount; index++) {
                                            reader.skipBytes(reader.readBits(8));
                                        }
                                    }
                                }
                            }
                            // The reader jumps to the declared descriptor end however much was
                            // read, which keeps the loop aligned for unhandled tags and partial
                            // reads.
                            reader.setPosition(descriptorEnd * 8);
                        }
                        reader.setPosition(descriptorsEnd * 8);
                        if (urlBase != null && urlExtension != null) {
                            // Example: a base "ab" and an extension "cd" give the URL "abcd".
                            entries.add(new AitCommand(controlCode, urlBase.concat(urlExtension)));
                        }
                    }
                    // A section with no complete record returns null, the same as a buffer whose
                    // first byte is not 116.
                    if (!entries.isEmpty()) {
                        return new Metadata(entries);
                    }
                }
                return null;
            default:
                // Wraps the buffer, from index 0 of its backing array up to its limit, as a
                // single-entry Metadata.
                return new Metadata(new Metadata.Entry[]{readEntry(new ParsableByteArray(byteBuffer.array(), byteBuffer.limit()))});
        }
    }
}
