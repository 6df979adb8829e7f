/*
 * Continuation for K_2.g that also carries a FileInputStream across suspension in e0; f0 takes the
 * resumed result, h0 is the label, and invokeSuspend re-enters g with itself.
 */
package app.base;

import java.io.FileInputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class F_2 extends ContinuationImpl {
  public K_2 d0;
  public FileInputStream e0;
  public Object f0;
  public int h0;
  public final K_2 g0;

  public F_2(K_2 outer, Continuation completion) {
    g0 = outer;
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.f0 = result;
    // Set the resume flag before re-entering the suspended call.
    h0 |= 0x80000000;
    return g0.g(this);
  }
}
