package com.cyrarel.blackstonemanagement;

/** The owner portal's web sign-in pages for directors and vendors, opened in a browser. */
public final class AppConstants {
    public static final String BS_LOGIN_DIRECTOR_URL = "https://www.owner-portal.example/Login.aspx";
    public static final String BS_LOGIN_VENDOR_URL = "https://www.owner-portal.example/VendorLogin.aspx";

    private AppConstants() {
    }
}
