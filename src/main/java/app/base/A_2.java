/*
 * Continuation for K_2.d: fields d0 through i0 keep values across suspension, including an
 * Iterator, while j0 receives the resumed result and l0 is the state label that d reads.
 */
package app.base;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class A_2 extends ContinuationImpl {
  public K_2 d0;
  public Object e0;
  public Serializable f0;
  public Object g0;
  public C_2 h0;
  public Iterator i0;
  public Object j0;
  public int l0;
  public final K_2 k0;

  public A_2(K_2 outer, Continuation completion) {
    k0 = outer;
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.j0 = result;
    // Set the resume flag before re-entering the suspended call.
    l0 |= 0x80000000;
    return k0.d(this);
  }
}
