/*
 * Wraps a media3 extractor so that callers see a single Extractor whose sniff, read, seek and init
 * calls go straight to the delegate built in the constructor. The flags constructor always sets
 * kind to 2. The two-argument constructor keeps the caller's kind and picks a BMP single-sample
 * extractor for kind 1 and a PNG one for any other value, including 0. Both fields are final and
 * set once, so the kind fixed at construction decides every later branch.
 */
package app.image;

import java.io.IOException;
import java.util.List;

import com.google.common.collect.ImmutableList;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SingleSampleExtractor;
import androidx.media3.extractor.jpeg.JpegExtractor;

// Image extractor that forwards to a format-specific delegate chosen by kind.
public final class ImageSniffer implements Extractor {
    /**
     * Every switch in the class branches on this value. Kinds 0 and 1 cast the delegate to
     * SingleSampleExtractor, which holds because only the two-argument constructor can produce
     * those kinds, and it always builds a SingleSampleExtractor.
     */
    public final int kind;
    public final Extractor delegate;

    /**
     * Flags bit 1 picks the JPEG delegate, otherwise JpegExtractor(0); kind is 2 either way, so the default
     * branches below are used.
     */
    public ImageSniffer(int flags) {
        this.kind = 2;
        if ((flags & 1) != 0) { // jpeg
            this.delegate = new SingleSampleExtractor(65496, 2, "image/jpeg");
        } else {
            this.delegate = new JpegExtractor(0);
        }
    }

    /**
     * Any kind other than 1 falls to the PNG branch, so a kind of 0 or an out-of-range value such
     * as 5 both get the PNG single-sample extractor.
     */
    public ImageSniffer(int kind, byte tag) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = new SingleSampleExtractor(16973, 2, "image/bmp");
                return;
            default:
                this.delegate = new SingleSampleExtractor(35152, 2, "image/png");
                return;
        }
    }

    private void flush() {
        switch (kind) {
            case 0: return;
            case 1: return;
            default: return;
        }
    }

    private void reset() {
        switch (kind) {
            case 0: return;
            case 1: return;
            default: return;
        }
    }

    /**
     * Returns this wrapper rather than the delegate, whatever the kind, so code that asks for the
     * underlying implementation sees ImageSniffer itself.
     */
    @Override
    public final Extractor getUnderlyingImplementation() {
        switch (kind) {
            case 0: return this;
            case 1: return this;
            default: return this;
        }
    }

    /**
     * No sniff failure details are collected, and every kind returns an empty immutable list.
     */
    @Override
    public final List getSniffFailureDetails() {
        switch (kind) {
            case 0:
                return ImmutableList.of();
            case 1:
                return ImmutableList.of();
            default:
                return ImmutableList.of();
        }
    }

    @Override
    public final void release() {
        switch (kind) {
            case 0: return;
            case 1: return;
            default: delegate.release(); return;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput reader) throws IOException {
        switch (kind) {
            // Kinds 0 and 1 cast to SingleSampleExtractor and the default uses the interface; all call the delegate
            // the same way.
            case 0: return ((SingleSampleExtractor) delegate).sniff(reader);
            case 1: return ((SingleSampleExtractor) delegate).sniff(reader);
            default: return ((Extractor) delegate).sniff(reader);
        }
    }

    /**
     * The delegate's read result code is returned unchanged. The wrapper keeps no state between
     * calls, so read, seek and init all act on the same delegate instance.
     */
    @Override
    public final int read(ExtractorInput reader, PositionHolder seek) throws IOException {
        switch (kind) {
            case 0: return ((SingleSampleExtractor) delegate).read(reader, seek);
            case 1: return ((SingleSampleExtractor) delegate).read(reader, seek);
            default: return ((Extractor) delegate).read(reader, seek);
        }
    }

    @Override
    public final void seek(long offset, long consumed) {
        switch (kind) {
            case 0: ((SingleSampleExtractor) delegate).seek(offset, consumed); return;
            case 1: ((SingleSampleExtractor) delegate).seek(offset, consumed); return;
            default: ((Extractor) delegate).seek(offset, consumed); return;
        }
    }

    @Override
    public final void init(ExtractorOutput ex) {
        switch (kind) {
            case 0: ((SingleSampleExtractor) delegate).init(ex); return;
            case 1: ((SingleSampleExtractor) delegate).init(ex); return;
            default: ((Extractor) delegate).init(ex); return;
        }
    }
}
