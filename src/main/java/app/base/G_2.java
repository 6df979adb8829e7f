/*
 * Continuation for K_2.h: three Object fields carry state across suspension, f0 among them
 * receiving the resumed result, while h0 is the label that h reads on re-entry.
 */
package app.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class G_2 extends ContinuationImpl {
  public Object d0;
  public Object e0;
  public Object f0;
  public int h0;
  public final K_2 g0;

  public G_2(K_2 outer, Continuation completion) {
    g0 = outer;
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.f0 = result;
    // Set the resume flag before re-entering the suspended call.
    h0 |= 0x80000000;
    return g0.h(this);
  }
}
