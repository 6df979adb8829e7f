/*
 * Abstract contract with no behaviour of its own. It declares three boolean merge checks of an
 * expected value against an update under a MergeNode owner, a node merge, and a thread-binding
 * hook.
 */
package app.util;

import nodes.MergeNode;
import nodes.NodeKey;
import nodes.NodeValue;

public abstract class PairHandlerBase {
   public abstract boolean canMerge(MergeNode owner, NodeKey expected, NodeKey update);

   public abstract boolean canMergeNodes(MergeNode owner, NodeValue expected, NodeValue update);

   public abstract boolean canMergeObjects(MergeNode owner, Object expected, Object update);

   public abstract void mergeNodes(NodeValue node, NodeValue next);

   public abstract void onThreadBound(NodeValue node, Thread thread);
}
