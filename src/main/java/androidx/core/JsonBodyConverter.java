/*
 * Retrofit converter that turns an OkHttp response body into an object with one Gson TypeAdapter.
 * convert hands off to readFrom, which reads a single JSON value from a reader built by the Gson
 * instance, so that instance's reader settings apply.
 */
package androidx.core;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import java.io.IOException;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class JsonBodyConverter implements Converter<ResponseBody, Object> {

    public final Gson parserFactory;


    public final TypeAdapter<?> adapter;

    public JsonBodyConverter(Gson jsonParserFactory, TypeAdapter<?> adapter) {
        this.parserFactory = jsonParserFactory;
        this.adapter = adapter;
    }

    @Override
    public Object convert(ResponseBody jsonSource) throws IOException {
        return readFrom(jsonSource);
    }

    public Object readFrom(ResponseBody jsonSource) throws IOException {

        JsonReader parser = parserFactory.newJsonReader(jsonSource.charStream());

        Object object = null;

        try {
            object = adapter.read(parser);
            // Content after the first value makes this throw, so trailing data is not silently
            // ignored.
            if (parser.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // Runs after success and after any exception from the adapter or the check, so the
            // body is closed whenever reading was attempted.
            jsonSource.close();
        }

        return object;
    }
}
