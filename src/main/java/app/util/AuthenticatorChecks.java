/*
 * Accepts exactly five authenticator values: 0, strong biometrics, weak biometrics, or either
 * biometric class combined with the device credential. Anything else returns false, including the
 * device credential on its own.
 */
package app.util;

import androidx.biometric.BiometricManager;

/** Which authenticator sets the biometric prompt accepts; 0 is its default set. */
public final class AuthenticatorChecks {
    public static boolean isSupportedCombination(int authenticators) {
        return authenticators == 0 || authenticators == BiometricManager.Authenticators.BIOMETRIC_STRONG
                || authenticators == BiometricManager.Authenticators.BIOMETRIC_WEAK
                || authenticators == (BiometricManager.Authenticators.BIOMETRIC_STRONG
                        | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                || authenticators == (BiometricManager.Authenticators.BIOMETRIC_WEAK
                        | BiometricManager.Authenticators.DEVICE_CREDENTIAL);
    }
}
