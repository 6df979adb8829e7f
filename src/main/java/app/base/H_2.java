/*
 * Continuation for K_2.i; on resumption it stores the result in g0 and calls i with null for both
 * ordinary arguments and this continuation as the last one, with i0 as the label.
 */
package app.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class H_2 extends ContinuationImpl {
  public K_2 d0;
  public Object e0;
  public Object f0;
  public Object g0;
  public int i0;
  public final K_2 h0;

  public H_2(K_2 outer, Continuation completion) {
    h0 = outer;
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.g0 = result;
    // Set the resume flag before re-entering the suspended call.
    i0 |= 0x80000000;
    return h0.i(null, null, this);
  }
}
