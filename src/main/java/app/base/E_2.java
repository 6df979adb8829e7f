/*
 * Continuation for K_2.f that keeps the receiver in f0, the resumed result in e0 and the state
 * label in g0, then re-enters f with itself.
 */
package app.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class E_2 extends ContinuationImpl {
  public K_2 d0;
  public Object e0;
  public int g0;
  public final K_2 f0;

  public E_2(K_2 outer, Continuation completion) {
    f0 = outer;
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.e0 = result;
    // Set the resume flag before re-entering the suspended call.
    g0 |= 0x80000000;
    return f0.f(this);
  }
}
