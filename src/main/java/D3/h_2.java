/*
 * Holds one shared D3.v_2 instance, built with argument 1, in static field a.
 */
package D3;

public abstract class h_2 {
  public static final D3.v_2 a = new D3.v_2(1);
}
