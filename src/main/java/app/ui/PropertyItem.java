package app.ui;

/**
 * A property (project) of the owner, with its feature flags as the portal sends them (0 or 1).
 */
public class PropertyItem {
    public int id;
    public String name;
    public int projectId;
    public String projectName;
    public int propertyId;
    public String paymentLink;
    public int contactTheBoard;
    public int bookings;
    public String bookingsUrl;
    public int meetTheDirectors;
    public int makePayment;
    public int parking;
    public int reportViolation;
    public int poolPassRequest;
    public int updateMyInfo;
    public int closeViolation;
    public int arcRequest;
    public int resalePackageRequest;
    public int accessCodes;
    public boolean accessCodesEdits;
    public int maintenanceRequest;
    public int amenitiesEnabled;
    public int directoryEnabled;
    public int contactsEnabled;
    public int libraryEnabled;
    public int eventsEnabled;
    public int informationEnabled;
    public int locationsEnabled;
    public int mapsEnabled;
    public int leasingEnabled;
    public int communicationEnabled;
    public int maintenanceEnabled;
    public int vipCount;
    public String vipInfo;
    /** A payment association project's bank registration link and codes. */
    public String registerLink;
    public String bankCode;
    public String companyBankCode;
    /** How and when the property's payment is made. */
    public String paymentType;
    public String paymentDate;
}
