package androidx.core;

import java.io.EOFException;

public class s40 implements id2 {
    public static final s40 a = new s40();

    @Override
    public Float a(im0 reader, float scale) throws cm0, EOFException {
        // The value read by qm0.g is multiplied by scale, so 2.5 with scale 2 gives 5.0. Read
        // errors propagate.
        return scale * qm0.g(reader);
    }
}
