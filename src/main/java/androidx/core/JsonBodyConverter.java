package androidx.core;

import java.io.IOException;

public final class JsonBodyConverter implements zr {

    public final sa0 parserFactory;


    public final f72 adapter;

    public JsonBodyConverter(sa0 jsonParserFactory, f72 adapter) {
        this.parserFactory = jsonParserFactory;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object jsonSource) throws IOException {
        // Any input that is not ip1 fails with ClassCastException.
        return readFrom((ip1) jsonSource);
    }

    public Object readFrom(ip1 jsonSource) throws IOException {

        jm0 parser = parserFactory.o(jsonSource.a());

        Object object = null;

        try {
            object = adapter.b(parser);
            // Trailing content after the first value is rejected, not silently ignored.
            if (parser.P() != nm0.END_DOCUMENT) {
                throw new dm0("JSON document was not fully consumed.");
            }
        } finally {
            // The source is closed on success, on parse failure and on trailing-content failure.
            jsonSource.close();
        }

        return object;
    }
}
