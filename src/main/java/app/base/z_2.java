/*
 * Continuation for the static K_2.b, keeping a K_2 and a K7.l_2 across suspension; g0 takes the
 * resumed result, i0 is the label, and the outer K_2 is passed back explicitly.
 */
package app.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class z_2 extends ContinuationImpl {
  public Object d0;
  public K_2 e0;
  public K7.l_2 f0;
  public Object g0;
  public int i0;
  public final K_2 h0;

  public z_2(K_2 outer, Continuation completion) {
    h0 = outer;
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.g0 = result;
    // Set the resume flag before re-entering the suspended call.
    i0 |= 0x80000000;
    return K_2.b(h0, null, this);
  }
}
