/*
 * Continuation for w_2.b that holds the resumed result in d0 and the state label in e0; resumption
 * re-enters b with a null first argument.
 */
package app.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class v_2 extends ContinuationImpl {
  public Object d0;
  public int e0;
  public final w_2 f0;

  public v_2(w_2 outer, Continuation completion) {
    f0 = outer;
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.d0 = result;
    // Set the resume flag before re-entering the suspended call.
    e0 |= 0x80000000;
    return f0.b(null, this);
  }
}
