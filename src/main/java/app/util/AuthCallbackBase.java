package app.util;

import androidx.biometric.BiometricPrompt;

/**
 * The biometric prompt's callback under the names the sign-in's callback overrides: onError,
 * onAuthFailed and onComplete.
 */
public abstract class AuthCallbackBase extends BiometricPrompt.AuthenticationCallback {

    public abstract void onError(CharSequence message);

    public abstract void onAuthFailed();

    public abstract void onComplete();

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        onError(errString);
    }

    @Override
    public void onAuthenticationFailed() {
        onAuthFailed();
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        onComplete();
    }
}
