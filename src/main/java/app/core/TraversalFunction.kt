/*
 * A one-argument callback whose kind decides how each value it receives updates the shared result
 * ref and what it returns.
 */
package app.core

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class TraversalFunction(val result: Ref.ObjectRef<Any?>, val kind: Int) :
  Lambda<Any?>(1), Function1<Any?, Any?> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(it: Any?): Any? {
    val skipSubtree = nZ1.SkipSubtreeAndContinueTraversal
    val result = this.result
    when (kind) {
      0 -> {
        result.element = it as Rf1?
        return Unit
      }
      1 -> {
        result.element = it as Rf1?
        return Unit
      }
      2 -> {
        val nodeInfo = it as Vh1
        val current = result.element
        // Kind 2 stores the first node with p set; after that only nodes with both o and p replace
        // it, so the last such node wins.
        if (current == null && nodeInfo.p) {
          result.element = nodeInfo
        } else if (current != null && nodeInfo.o && nodeInfo.p) {
          result.element = nodeInfo
        }
        return true
      }
      3 -> {
        val nodeInfo = it as Vh1
        if (nodeInfo.p) {
          result.element = nodeInfo
          if (nodeInfo.o) {
            // Kind 3 keeps the last node with p set and skips the subtree of any stored node that
            // also has o.
            return skipSubtree
          }
        }
        return nZ1.ContinueTraversal
      }
      4 -> {
        val nodeInfo = it as Vh1
        if (nodeInfo.o && nodeInfo.p) {
          result.element = nodeInfo
        }
        return true
      }
      else -> {
        val state = ((it as oZ1?) as pZ1).n
        // Every other kind appends each node's n to a list created on the first call and skips
        // every node's subtree.
        var list = result.element as MutableList<IB0>?
        if (list != null) {
          list.add(state)
        } else {
          list = mutableListOf(state)
        }
        result.element = list
        return skipSubtree
      }
    }
  }
}
