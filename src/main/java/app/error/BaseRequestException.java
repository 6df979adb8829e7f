/*
 * Base for request errors raised as JSON parse exceptions, optionally tied to the JsonSource they
 * came from, which getSource and getOwner return.
 */
package app.error;

import app.json.JsonLocation;
import app.json.JsonParseException;
import app.json.JsonSource;

public abstract class BaseRequestException
    extends JsonParseException
{
    /**
     * Transient, so Java serialization skips it; it stays null when the location-and-cause
     * constructor is used.
     */
    public transient JsonSource owner;

    public BaseRequestException(JsonSource src, String msg) {
        super(msg, (src == null) ? null : src.getLocation(), null);
        this.owner = src;
    }

    @Override
    public Object getSource() {
        return getOwner();
    }

    public JsonSource getOwner() {
        return owner;
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    public BaseRequestException(String msg, JsonLocation location, Throwable cause) {
        super(msg, location, cause);
    }
}
