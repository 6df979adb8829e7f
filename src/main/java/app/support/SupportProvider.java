package app.support;

import androidx.biometric.BiometricManager;

import app.inject.ContextInjector;

/** Whether this device can sign the user in with a biometric (0 yes; 1, 11, 12 why not). */
public final class SupportProvider {
    public final ContextInjector injector;

    public SupportProvider(ContextInjector injector) {
        this.injector = injector;
    }

    public int getAuthStatus() {
        return BiometricManager.from(injector.context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK);
    }
}
