/*
 * Holds one property's id and name along with per-feature int values, an apartment flag, an
 * access-code edit flag and optional link and id strings. It is built empty and filled entirely
 * through setters. Until a setter runs, the id is 0, the name and links are null, the feature
 * values are 0 and editAccessCodes is true. The public string constants are key names matching
 * those in ProjectList. Apart from setHasAmenities, which turns a boolean into 1 or 0, every
 * method simply reads or writes one field.
 */
package com.cyrarel.blackstonemanagement;

public class PropertyItem {
    /**
     * Not final, unlike the other key constants, so it can be reassigned at runtime.
     */
    public static String EDIT_ACCESS_CODES = "AccessCodesEdits";

    /**
     * Key strings, one for each feature value or link held below; nothing in this class reads
     * them.
     */
    public static final String HAS_AMENITIES = "HasAmenities";
    public static final String REPORT_VIOLATION = "Report_a_Violation";
    public static final String CLOSE_VIOLATION = "Close_a_Violation";
    public static final String MAKE_PAYMENT = "Make_Payment";
    public static final String MAINTANANCE_REQ = "Maintenance_Request";
    public static final String POOL_PASS_REQ = "Pool_pass_Request";
    public static final String BOOKING_COUNT = "Bookings";
    public static final String CONTACT_BOARD = "Contact_the_Board";
    public static final String MEET_BOARD = "MeetTheDirectors";
    public static final String UPDATE_INFO = "Update_my_info";
    public static final String ARC_REQ = "Arc_Request";
    public static final String RESALE_PACKAGE = "Resale_Package_request";
    public static final String ACCESS_CODES = "AccessCodes";
    public static final String HOA_ALTERATION = "Hoa_Alteration";
    public static final String APARTMENT = "Is_Apartment";
    public static final String PAYMENT_LINK = "PaymentLink";
    public static final String ASSOCIATION_PAYMENT_LINK = "CitiBankregisterlink";
    public static final String ASSOCIATION_ID = "CitiBankCode";
    public static final String BLACKSTONE_ID = "CitiBankBlackStoneCode";
    public static final String PARKING = "Parking";

    public static final String BOOKING_URL = "Bookings_Url";

    /**
     * Each int starts at 0 unless its setter is called; the explicit 0 on access_codes changes
     * nothing.
     */
    private int access_codes =0;
    private int hoa_alterations;
    private int maintanance_req;
    private int has_amneties;
    private int parking_req;
    private int resale_package;
    private int arc_req;
    private int update_info;
    private int meet_the_board ;
    private int contact_board;
    private int booking_count;
    private int pool_pass_req;
    private int make_payment;
    private int close_violation;
    private int report_violation;
    /**
     * Package-private, so code in this package can reach it directly as well as through
     * isApartment and setApartment.
     */
    boolean apartment =false;
    /**
     * Null until setPropertyName is called. PropertyListAdapter's filter lower-cases this name, so
     * an item with no name would make filtering throw.
     */
    private String property_name=null;
    /**
     * 0 until setPropertyId is called. PropertyListAdapter uses it as the row id and to match a
     * selected id.
     */
    private int property_id = 0;
    private String paymentLink = null;
    private String associationPaymentLink = null;
    private String associationId = null;
    private String blackstoneId = null;


    //editAccessCodes - (false = read only / true = with edits)
    private boolean editAccessCodes = true;
    private String booking_url = null;

    /**
     * Leaves every field at its default; the id, name and all feature values must be supplied
     * through the setters.
     */
    public PropertyItem (){

    }

    public int getAccessCodes() {
        return access_codes;
    }

    public String getAssociationId() {
        return associationId;
    }

    public String getAssociationPaymentLink() {
        return associationPaymentLink;
    }

    public int getArcReq() {
        return arc_req;
    }

    /**
     * True unless setEditAccessCodes(false) has been called, since the field starts as true.
     */
    public boolean canEditAccessCodes(){return editAccessCodes;}
    public String getBlackstoneId() {
        return blackstoneId;
    }
    public int getBookingCount(){return booking_count;}

    public String getBookingUrl() {
        return booking_url;
    }

    public int getCloseViolation() {
        return close_violation;
    }

    /**
     * Returns contact_board, the value stored by setSeldaTro.
     */
    public int getSeldaTro() {
        return contact_board;
    }

    public int getHoaAlterations() {
        return hoa_alterations;
    }

    public int getMaintanance() {
        return maintanance_req;
    }

    public int getMakePayment() {
        return make_payment;
    }

    public int getMeetBoard() {
        return meet_the_board;
    }

    public int getParkingRequest() {
        return parking_req;
    }

    public String  getPaymentLink(){
        return paymentLink;
    }

    /**
     * Reads the same pool_pass_req field as getPoolPassReq, so the two getters always return the
     * same value.
     */
    public int getPollPassReq() {
        return pool_pass_req;
    }

    public int getPoolPassReq() {
        return pool_pass_req;
    }

    /**
     * Returns 0 for an item whose id was never set.
     */
    public int getPropertyId() {
        return property_id;
    }

    public String getPropertyName() {
        return property_name;
    }

    public int getReportViolation() {
        return report_violation;
    }

    public int getResalePackageReq() {
        return resale_package;
    }

    public int getUpdateInfo() {
        return update_info;
    }

    public boolean isApartment() {
        return apartment;
    }



    public void setAccessCodes(int access_codes) {
        this.access_codes = access_codes;
    }

    public void setApartment(boolean apartment) {
        this.apartment = apartment;
    }

    public void setArcReq(int arc_req) {
        this.arc_req = arc_req;
    }

    public void setAssociationId(String associationId) {
        this.associationId = associationId;
    }

    public void setAssociationPaymentLink(String associationPaymentLink) {
        this.associationPaymentLink = associationPaymentLink;
    }

    public void setBlackstoneId(String blackstoneId) {
        this.blackstoneId = blackstoneId;
    }

    public void setBookingCount(int booking_count) {
        this.booking_count = booking_count;
    }

    public void setBookingUrl(String booking_url) {
        this.booking_url = booking_url;
    }

    public void setCloseViolation(int close_violation) {
        this.close_violation = close_violation;
    }

    /**
     * Writes contact_board, which is read back through getSeldaTro.
     */
    public void setSeldaTro(int contact_board) {
        this.contact_board = contact_board;
    }

    public void setEditAccessCodes(boolean editAccessCodes){this.editAccessCodes=editAccessCodes;}
    public void setHoaAlteration(int hoa_alterations) {
        this.hoa_alterations = hoa_alterations;
    }

    public void setMaintananceReq(int maintanance_req) {
        this.maintanance_req = maintanance_req;
    }

    public void setMakePayment(int make_payment) {
        this.make_payment = make_payment;
    }

    public void setMeetBoard(int meet_the_board) {
        this.meet_the_board = meet_the_board;
    }

    public void setParking(int parking_req) {
        this.parking_req = parking_req;
    }

    public void setPoolPassReq(int pool_pass_req) {
        this.pool_pass_req = pool_pass_req;
    }

    /**
     * Any int is accepted, including 0 and negative values; there is no check.
     */
    public void setPropertyId(int property_id) {
        this.property_id = property_id;
    }

    public void setPropertyName(String property_name) {
        this.property_name = property_name;
    }
    /**
     * true is stored as 1 and false as 0 in has_amneties.
     */
    public void setHasAmenities(boolean hasAmenities) {
        this.has_amneties = hasAmenities?1:0;
    }
    public void setReportViolation(int report_violation) {
        this.report_violation = report_violation;
    }

    public void setResalePackageReq(int resale_package) {
        this.resale_package = resale_package;
    }

    /**
     * Writes update_info, which is read back through getUpdateInfo.
     */
    public void setUpdateIndo(int update_info) {
        this.update_info = update_info;
    }
    /**
     * Stays null until called, so getPaymentLink returns null for an item that was never given a
     * link.
     */
    public void setPaymentLink(String paymentLink){this.paymentLink = paymentLink;}
}
