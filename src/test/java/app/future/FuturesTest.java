/*
 * Tests the futures helpers. A settable future keeps its first value and runs listeners when set
 * or, if they are added later, at once. A completer's future feeds cancellation and finalization
 * back to its completer. Timed get times out, and a wrapped iterator can be collected only once.
 */
package app.future;

import static org.junit.Assert.*;

import app.futures.FutureHelper;
import app.futures.ItemSequence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;

public class FuturesTest {
    @Test
    public void settableFutureRunsListenersOnceSet() throws Exception {
        SettableFuture<String> future = new SettableFuture<>();
        List<String> ran = new ArrayList<>();
        // Runnable::run as the executor makes listeners run on the calling thread, so ran can be
        // checked right after each step.
        future.addListener(() -> ran.add("early"), Runnable::run);
        assertTrue(ran.isEmpty());
        assertTrue(future.set("v"));
        // Only the first set wins; the second returns false and leaves "v" in place.
        assertFalse(future.set("w"));
        future.addListener(() -> ran.add("late"), Runnable::run);
        assertEquals(Arrays.asList("early", "late"), ran);
        assertEquals("v", future.get());
    }

    @Test
    public void cancelledCompleterFutureIsCancelledAndCompletionSet() {
        Completer<String> completer = new Completer<>();
        // The completer and its future point at each other, and the test wires both links by hand.
        CompleterFuture<String> future = completer.future = new CompleterFuture<>(completer);
        completer.tag = "upload";
        assertTrue(future.toString().contains("PENDING, info=[tag=[upload]]"));
        assertTrue(future.cancel(false));
        // Cancelling the future is expected to also complete the completer's completion and clear
        // its future link.
        assertTrue(future.isCancelled() && completer.completion.isDone() && completer.future == null);
        assertThrows(CancellationException.class, future::get);
    }

    @Test
    public void collectedCompleterFailsItsPendingFuture() {
        Completer<String> completer = new Completer<>();
        CompleterFuture<String> future = completer.future = new CompleterFuture<>(completer);
        // finalize is called directly while the future is still pending.
        completer.finalize();
        ExecutionException e = assertThrows(ExecutionException.class, future::get);
        assertTrue(e.getCause() instanceof GarbageCollectedException);
        assertTrue(completer.completion.isDone());
    }

    @Test
    public void timedGetTimesOut() {
        assertThrows(TimeoutException.class, () -> new SettableFuture<String>().get(20, TimeUnit.MILLISECONDS));
    }

    @Test
    public void wrappedIteratorCollectsOnceToReadOnlyList() {
        ItemSequence<Integer> sequence = FutureHelper.wrapIterator(Arrays.asList(1, 2).iterator());
        List<Integer> list = FutureHelper.toList(sequence);
        assertEquals(Arrays.asList(1, 2), list);
        assertThrows(UnsupportedOperationException.class, () -> list.add(3));
        // toList already used up the wrapped iterator, so asking for another one fails.
        assertThrows(IllegalStateException.class, sequence::iterator);
    }
}
