package androidx.core;

import java.io.EOFException;

public class s40 implements com.airbnb.lottie.parser.ValueParser<Float> {
    public static final s40 a = new s40();

    @Override
    public Float parse(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws java.io.IOException {
        // The value read by qm0.g is multiplied by scale, so 2.5 with scale 2 gives 5.0. Read
        // errors propagate.
        return scale * com.airbnb.lottie.parser.FloatParser.INSTANCE.parse(reader, 1f);
    }
}
