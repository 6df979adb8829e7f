package services;

import com.google.android.gms.common.GoogleApiAvailability;

/** The Google Play services version the app is built against. */
public final class PlayServicesStatus {
    public static final int VERSION_CODE = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
}
