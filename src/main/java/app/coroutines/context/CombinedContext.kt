/*
 * Holds a coroutine context as a chain of nodes, each pairing one element with the rest of the
 * context on its left. Lookups walk from this node toward the tail, fold recurses to the tail
 * first, removal rebuilds only the nodes ahead of the removed element, and equality checks sizes
 * before looking up each element in the other context.
 */
package app.coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public class CombinedContext(
  private val element: CoroutineContext.Element,
  private val left: CoroutineContext,
) : CoroutineContext, Serializable {
  /**
   * Folding the left side first means the operation sees this node's element last.
   */
  override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
      operation(left.fold(initial, operation), element)

  override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
    var cur: CombinedContext = this
    while (true) {
      cur.element[key]?.let {
        return it
      }
      val next = cur.left
      if (next is CombinedContext) cur = next else return next[key]
    }
  }

  override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
    element[key]?.let {
      return left
    }
    val newLeft = left.minusKey(key)
    return when {
      // Returning this when nothing was removed keeps the same instance, and an emptied tail
      // collapses the node to its lone element.
      newLeft === left -> this
      newLeft === EmptyCoroutineContext -> element
      else -> CombinedContext(element, newLeft)
    }
  }

  override fun hashCode(): Int =
      left.hashCode() + element.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CombinedContext) return false
    if (other.size() != size()) return false
    // Sizes are equal, so finding every element of this context in 'other' proves equality
    var node: CombinedContext = this
    while (true) {
      val element = node.element
      if (other[element.key] != element) return false

      val nextNode = node.left
      if (nextNode !is CombinedContext) {
        val lastElement = nextNode as CoroutineContext.Element
        return other[lastElement.key] == lastElement
      }
      node = nextNode
    }
  }

  // Returns the number of elements in this context.
  private fun size(): Int {
    var cur = this
    // Counts this element and the tail; three linked nodes give 4.
    var size = 2
    while (true) {
      cur = cur.left as? CombinedContext ?: return size
      size++
    }
  }

  override fun toString(): String =
      "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
      } + "]"
}
