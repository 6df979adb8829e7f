/*
 * Jackson mapping exception base type whose four constructors hand a parser or processor, a
 * message, and optionally a cause or a JsonLocation straight to JsonMappingException, so
 * subclasses inherit its location reporting.
 */
package A2;

import L2.g_2;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.Closeable;
import java.lang.annotation.Annotation;

public class b_2 extends JsonMappingException {
    public b_2(JsonParser parser, String message) {
        super(parser, message);
        Annotation[] annotations = g_2.a;
    }

    /**
     * Accepts any Closeable, so callers without a JsonParser can still raise it.
     */
    public b_2(Closeable processor, String message) {
        super(processor, message);
    }

    public b_2(Closeable processor, String message, Throwable cause) {
        super(processor, message, cause);
    }

    public b_2(Closeable processor, String message, JsonLocation location) {
        super(processor, message, location);
    }
}
