/*
 * Builds the biometric prompt info once, in the constructor, from the given title, subtitle,
 * cancel text and whether an explicit confirmation is asked.
 */
package app.prompt;

import androidx.biometric.BiometricPrompt;

/** What the biometric sign-in prompt shows. */
public final class PromptSettings {
    public final BiometricPrompt.PromptInfo info;

    public PromptSettings(String title, String subtitle, String negativeText, boolean confirmationRequired) {
        // The negative text labels the prompt's cancel button.
        info = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setSubtitle(subtitle)
                .setNegativeButtonText(negativeText).setConfirmationRequired(confirmationRequired).build();
    }
}
