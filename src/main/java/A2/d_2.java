/*
 * Mapping exception subclass adding only a parser-and-message constructor and a static constant e0
 * fixed at zero.
 */
package A2;

import com.fasterxml.jackson.core.JsonParser;

public final class d_2 extends b_2 {
    public static final int e0;

    static {
        e0 = 0;
    }

    public d_2(JsonParser parser, String message) {
        super(parser, message);
    }
}
