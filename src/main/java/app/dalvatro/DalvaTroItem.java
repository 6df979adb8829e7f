package app.dalvatro;

import java.util.List;

public final class DalvaTroItem {

    /**
     * True for a parking pass entry, false for a registered license.
     */
    public boolean isPass;

    // registered license (status is also set for parking passes)
    public String licensePlate;
    public String status;

    // parking pass
    public String startDate;
    public String expirationDate;
    /**
     * Holds the pass strings from the entry's "Passes" array.
     */
    public List passes;
    public String viewUrl;

}
