/*
 * Kotlin continuation for the static suspend function D3.v_2.d: it keeps the outer v_2 in g0,
 * stores each resumed result in f0 and re-enters d, which reads h0 as its state label.
 */
package D3;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class e_2 extends ContinuationImpl {
  public Serializable d0;
  public Iterator e0;
  public Object f0;
  public int h0;
  public final D3.v_2 g0;

  public e_2(D3.v_2 outer, Continuation completion) {
    g0 = outer;
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.f0 = result;
    // Set the resume flag before re-entering the suspended call.
    h0 |= 0x80000000;
    return D3.v_2.d(g0, null, null, this);
  }
}
