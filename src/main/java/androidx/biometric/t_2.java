package androidx.biometric;

/**
 * The biometric prompt's state under the short name the dialog listeners use. The real
 * androidx.biometric library now runs the prompt, so only those listeners' kind 2 reach this.
 */
public class t_2 {
    public boolean negativeButtonPressPending;

    public void h(boolean pending) {
        negativeButtonPressPending = pending;
    }
}
