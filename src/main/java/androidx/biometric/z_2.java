package androidx.biometric;

/**
 * The biometric prompt's dialog under the short name the dialog listeners use; q1 is its state.
 */
public class z_2 {
    public t_2 q1 = new t_2();
}
