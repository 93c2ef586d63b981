package androidx.core;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.EOFException;
import java.io.IOException;

public class s40 implements ValueReader {
    public static final s40 a = new s40();

    @Override
    public Float read(JsonReader reader, float scale) throws IOException {
        // The value read by Lottie's FloatParser is multiplied by scale, so 2.5 with scale 2 gives 5.0. Read
        // errors propagate.
        return FloatParser.INSTANCE.parse(reader, scale);
    }
}
