package app.connection;

/** A service's availability: the primary and fallback answers and the chosen one (1 primary, -1 fallback, 0 none). */
public final class ConnectionResult {
    public int primary;
    public int fallback;
    public int status;
}
