package app.image;

import java.io.IOException;
import java.util.List;

import o4.E_2;
import o4.G_2;
import o4.Z_2;

import u2.A_2;
import u2.n_2;
import u2.o_2;
import u2.p_2;

// Image extractor that forwards to a format-specific delegate chosen by kind.
public final class ImageSniffer implements n_2 {
    public final int kind;
    public final n_2 delegate;

    /**
     * Flags bit 1 picks the JPEG delegate, otherwise C2.a_2; kind is 2 either way, so the default
     * branches below are used.
     */
    public ImageSniffer(int flags) {
        this.kind = 2;
        if ((flags & 1) != 0) { // jpeg
            this.delegate = new A_2(65496, 2, "image/jpeg");
        } else {
            this.delegate = new C2.a_2();
        }
    }

    /**
     * The tag argument is unused; it only keeps this constructor distinct from the flags one. Kind
     * 1 picks BMP, anything else PNG.
     */
    public ImageSniffer(int kind, byte tag) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = new A_2(16973, 2, "image/bmp");
                return;
            default:
                this.delegate = new A_2(35152, 2, "image/png");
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

    @Override
    public final n_2 b() {
        switch (kind) {
            case 0: return this;
            case 1: return this;
            default: return this;
        }
    }

    @Override
    public final List h() {
        switch (kind) {
            case 0:
                E_2 key = G_2.q;
                return Z_2.t;
            case 1:
                E_2 key2 = G_2.q;
                return Z_2.t;
            default:
                E_2 key3 = G_2.q;
                return Z_2.t;
        }
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0: return;
            case 1: return;
            default: delegate.a(); return;
        }
    }

    @Override
    public final boolean c(o_2 reader) {
        switch (kind) {
            // Kinds 0 and 1 cast to A_2 and the default uses the interface; all call the delegate
            // the same way.
            case 0: return ((A_2) delegate).c(reader);
            case 1: return ((A_2) delegate).c(reader);
            default: return ((n_2) delegate).c(reader);
        }
    }

    @Override
    public final int j(o_2 reader, C.a_2 seek) throws IOException {
        switch (kind) {
            case 0: return ((A_2) delegate).j(reader, seek);
            case 1: return ((A_2) delegate).j(reader, seek);
            default: return ((n_2) delegate).j(reader, seek);
        }
    }

    @Override
    public final void f(long offset, long consumed) {
        switch (kind) {
            case 0: ((A_2) delegate).f(offset, consumed); return;
            case 1: ((A_2) delegate).f(offset, consumed); return;
            default: ((n_2) delegate).f(offset, consumed); return;
        }
    }

    @Override
    public final void g(p_2 ex) {
        switch (kind) {
            case 0: ((A_2) delegate).g(ex); return;
            case 1: ((A_2) delegate).g(ex); return;
            default: ((n_2) delegate).g(ex); return;
        }
    }
}
