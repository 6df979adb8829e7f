/*
 * Suspending two-argument lambda that compares the L_2 value it is invoked with against the L_2
 * captured at creation, returning a boxed Boolean without ever suspending.
 */
package app.base;

import F3.j0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class u_2 extends SuspendLambda implements Function2 {
  public Object e0;
  public final L_2 f0;

  public u_2(L_2 captured, Continuation completion) {
    f0 = captured;
    super(2, completion);
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    // Builds a fresh copy bound to the argument and runs it at once with Unit as the starting
    // result.
    return ((u_2) create((L_2) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    u_2 lambda = new u_2(f0, completion);
    // e0 carries the first invoke argument into invokeSuspend, where it is the value compared.
    lambda.e0 = value;
    return lambda;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    j0_2.b(result);
    L_2 current = (L_2) this.e0;
    L_2 captured = this.f0;
    // True only for the very same captured state, never for c_2 or j_2 states.
    return !(captured instanceof c_2) && !(captured instanceof j_2) && current == captured;
  }
}
