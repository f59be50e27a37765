/*
 * Tests CombinedContext, built here from three nested elements, against the coroutine-context
 * rules: lookup by key, fold over every element, the order of elements in toString, minusKey
 * keeping object identity where it can, and equality that ignores nesting order.
 */
package app.coroutines.context

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import kotlin.coroutines.ContinuationInterceptor

class CombinedContextTest {
  private val name = CoroutineName("a")
  private val inner = CombinedContext(Dispatchers.Unconfined, name)
  private val context = CombinedContext(NonCancellable, inner)

  @Test
  fun getFoldAndToStringSeeEveryElement() {
    assertSame(name, context[CoroutineName])
    assertSame(NonCancellable, context[Job])
    assertNull(context[CoroutineExceptionHandler])
    assertEquals(3, context.fold(0) { count, _ -> count + 1 })
    // The expected text lists the second constructor argument's elements before the first's: the
    // name, then Unconfined, then the outer NonCancellable.
    assertEquals("[CoroutineName(a), Dispatchers.Unconfined, NonCancellable]", context.toString())
  }

  @Test
  fun minusKeyDropsOneElement() {
    // Removing the outer element returns the inner context object itself, and removing an absent
    // key returns the receiver unchanged.
    assertSame(inner, context.minusKey(Job))
    assertSame(context, context.minusKey(CoroutineExceptionHandler))
    assertSame(Dispatchers.Unconfined, inner.minusKey(CoroutineName))
    // Removing the middle element leaves a new two-element context made of the other two.
    assertEquals(CombinedContext(NonCancellable, name), context.minusKey(ContinuationInterceptor))
  }

  @Test
  fun equalityIgnoresOrderButNotSize() {
    val reordered = CombinedContext(name, CombinedContext(NonCancellable, Dispatchers.Unconfined))
    assertEquals(context, reordered)
    assertEquals(context.hashCode(), reordered.hashCode())
    assertNotEquals(context, CombinedContext(NonCancellable, CombinedContext(Dispatchers.Unconfined, CoroutineName("b"))))
    // A context holding only two of the three elements is not equal, so equality also compares
    // size.
    assertNotEquals(context, inner)
  }
}
