package rooms;

import java.io.Serializable;
import java.util.List;

/** An amenity room that owners can book (passed whole to the room's details screen). */
public class RoomItem implements Serializable {
    public String roomId;
    public String roomName;
    public String roomSize;
    public double deposit;
    public String rateType;
    public double rate;
    public String description;
    public String disclaimer;
    public List images;
    public String rentalAgreementUrl;
}
