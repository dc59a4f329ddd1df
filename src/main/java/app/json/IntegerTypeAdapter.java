/*
 * Gson adapter for Integer fields. read takes a number or numeric text through nextString and
 * parses it, and turns JSON null and empty text into 0. Text such as 1.5 or 12a still throws
 * NumberFormatException.
 */
package app.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads the backend's int fields: a number, or a number written as text; null and empty text read
 * as 0, where Gson's own int adapter would fail.
 */
public final class IntegerTypeAdapter extends TypeAdapter<Integer> {
    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }

    @Override
    public Integer read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return 0;
        }
        String text = in.nextString();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
