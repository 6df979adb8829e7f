/*
 * Contract for running a Function2 block as a suspend call, plus accessor w.
 */
package app.base;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface i {
  Object a(Function2 block, Continuation continuation);

  N7.b_2 w();
}
