/*
 * Mapping exception subclass that also carries the offending value in e0, set once at
 * construction.
 */
package A2;

import com.fasterxml.jackson.core.JsonParser;

import java.io.Closeable;

public final class c_2 extends b_2 {
    public final Object e0;

    public c_2(JsonParser parser, String message, Object value) {
        super((Closeable) parser, message);
        this.e0 = value;
    }
}
