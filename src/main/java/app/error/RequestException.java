/*
 * Concrete request error built from a JsonSource and a message.
 */
package app.error;

import app.json.JsonSource;

public final class RequestException extends BaseRequestException {
    public RequestException(JsonSource p, String msg) {
        super(p, msg);
    }
}
