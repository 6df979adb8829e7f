package units;

/**
 * A unit of a community: its id and street address (the unit list's entries).
 */
public class ResaleItem {
    public final String unitId;
    public final String address;

    public ResaleItem(String unitId, String address) {
        this.unitId = unitId;
        this.address = address;
    }

    @Override
    public String toString() {
        return address;
    }
}
