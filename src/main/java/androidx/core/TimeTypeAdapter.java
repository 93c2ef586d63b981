/*
 * Serialises java.sql.Time values for Gson as 12-hour clock strings such as "03:45:10 PM". The
 * factory returns a new adapter only when the requested raw type is exactly Time; otherwise it
 * returns null, so Gson tries other factories. Reading and writing share one SimpleDateFormat,
 * which is not thread-safe, so both paths are synchronized on the adapter.
 */
package androidx.core;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeTypeAdapter extends TypeAdapter
{
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public TypeAdapter create(Gson gson, TypeToken type)
        {
            return type.getRawType() == Time.class ? new TimeTypeAdapter() : null;
        }
    };

    /**
     * The pattern uses the default locale, so the AM/PM text depends on it. Parsing fills only the
     * time fields, so the result lies on the epoch day in the default time zone.
     */
    public final DateFormat format = new SimpleDateFormat( "hh:mm:ss a" );

    @Override
    public synchronized Time read( JsonReader in ) throws IOException
    {
        // A JSON null is consumed and read as a null Time.
        if ( in.peek() == JsonToken.NULL )
        {
            in.nextNull();
            return null;
        }
        try
        {
            Date date = format.parse( in.nextString() );
            return new Time( date.getTime() );
        }
        catch ( ParseException e )
        {
            // Unparseable text is wrapped in a JsonSyntaxException, the exception Gson uses for
            // malformed input.
            throw new JsonSyntaxException( e );
        }
    }

    public synchronized void writeTime( JsonWriter out, Time value ) throws IOException
    {
        out.value( value == null ? null : format.format( value ) );
    }

    @Override
    public void write( JsonWriter out, Object value ) throws IOException
    {
        // The cast routes untyped writes through the synchronized writeTime; a null value is
        // written as JSON null.
        writeTime( out, (Time) value );
    }
}
