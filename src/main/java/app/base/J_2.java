/*
 * Continuation for K_2.j that keeps a File and two FileOutputStream references across suspension;
 * h0 holds the resumed result, j0 is the label, and resumption calls j with a null first argument.
 */
package app.base;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class J_2 extends ContinuationImpl {
  public K_2 d0;
  public File e0;
  public FileOutputStream f0;
  public FileOutputStream g0;
  public Object h0;
  public int j0;
  public final K_2 i0;

  public J_2(K_2 outer, Continuation completion) {
    i0 = outer;
    super(completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.h0 = result;
    // Set the resume flag before re-entering the suspended call.
    j0 |= 0x80000000;
    return i0.j(null, this);
  }
}
