/*
 * Exercises Firestore helper runnables and adapters directly: TaskRunnable, DispatchRunnable,
 * ReviewResultListener and CallbackAdapter. A fake AsyncQueue records work instead of running it.
 * Tests then read the list seen by index and run recorded tasks by hand, so the order of entries
 * matters.
 */
package handlers;

import static org.junit.Assert.*;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import app.main.ResultCallback;
import async.AsyncQueue;
import async.RunTracker;
import auth.User;
import c8.b0_2;
import channel.ChannelHandle;
import core.Client;
import d8.k_2;
import logging.Logger;
import persistence.IndexBackfiller;
import persistence.SqliteSchema;
import remote.CallProvider;
import store.Operation;
import sync.SyncRunner;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.Tasks;

@RunWith(RobolectricTestRunner.class)
public class FirestoreInternalsTest {
    /**
     * This list is shared by the fake queue and by several tests' callbacks, and assertions depend
     * on the exact order of its entries.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Nothing is run here. enqueue records the task, and enqueueAfterDelay records the delay
     * followed by the task, so a delayed task sits one index after its delay. The returned future
     * is null.
     */
    private final AsyncQueue queue = new AsyncQueue() {
        @Override
        public void enqueue(Runnable task) {
            seen.add(task);
        }

        @Override
        public ScheduledFuture<?> enqueueAfterDelay(TimerId id, long delayMs, Runnable task) {
            seen.add(delayMs);
            seen.add(task);
            return null;
        }
    };

    @Test
    public void backfillIndexesAtMost50NewDocumentsLogsAndRunsAgainLater() {
        b0_2 store = new b0_2();
        // Fifty-one documents: the first run writes 50 and schedules another run after
        // BACKFILL_DELAY. Changing main/0 and then running that task writes 2, the one left over
        // plus the changed one.
        for (int i = 0; i < 51; i++) store.z.put(new k_2("main/" + i), i);
        // The level is 1 while the runs happen and is set back to 2 afterwards. The two log lines
        // under the "Firestore" tag record each run's count.
        Logger.level = 1;
        new TaskRunnable(new IndexBackfiller(store).new Scheduler(queue), 2).run();
        assertEquals(IndexBackfiller.BACKFILL_DELAY, seen.get(0));
        store.z.put(new k_2("main/0"), "changed");
        ((Runnable) seen.get(1)).run();
        Logger.level = 2;
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Firestore");
        assertEquals("[IndexBackfiller]: Documents written: 50", logs.get(0).msg);
        assertEquals("[IndexBackfiller]: Documents written: 2", logs.get(1).msg);
    }

    @Test
    public void schemaStepCreatesRemoteDocuments() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // On an in-memory database, step 3 creates remote_documents, and the table starts empty.
        new TaskRunnable(new SqliteSchema(db), 3).run();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "remote_documents"));
        db.close();
    }

    @Test
    public void failuresOnTheQueueAreInternalErrors() {
        // A checked exception is thrown wrapped in a RuntimeException, and an OutOfMemoryError is
        // thrown as a new OutOfMemoryError. In both cases the original is the cause.
        IOException cause = new IOException();
        assertSame(cause, assertThrows(RuntimeException.class, () -> new TaskRunnable(cause, 9).run()).getCause());
        OutOfMemoryError oom = new OutOfMemoryError();
        assertSame(oom, assertThrows(OutOfMemoryError.class, () -> new TaskRunnable(oom, 9).run()).getCause());
    }

    @Test
    public void channelResetAndTrackedRun() throws Exception {
        CallProvider provider = new CallProvider();
        // Dispatch code 1 releases the current channel and starts a new initialisation, so the
        // next await returns a different handle.
        ChannelHandle old = await(provider.initTask);
        new DispatchRunnable(provider, old, 1).run();
        assertTrue(old.released);
        assertNotSame(old, await(provider.initTask));
        RunTracker tracker = new RunTracker();
        // Code 5 runs the runnable through the tracker and stamps lastRunTime.
        new DispatchRunnable(tracker, (Runnable) () -> seen.add("ran"), 5).run();
        assertEquals(List.of("ran"), seen);
        assertTrue(tracker.lastRunTime > 0);
    }

    @Test
    public void firstUserFulfilsItsTaskThenChangesAreQueued() {
        Client client = new Client(queue);
        TaskCompletionSource<User> first = new TaskCompletionSource<>();
        ReviewResultListener listener = new ReviewResultListener(client, new AtomicBoolean(), first, queue);
        User ann = new User("ann"), bob = new User("bob");
        // The first value completes the first task directly. The second is only queued, and
        // reaches client.user once the recorded runnable is run.
        listener.onValue(ann);
        listener.onValue(bob);
        ((Runnable) seen.get(0)).run();
        assertSame(ann, first.task.getResult());
        assertSame(bob, client.user);
    }

    @Test
    public void callbackAdapterPassesEachRoleOn() {
        // The same adapter fills three roles. As a write callback, success turns into true. As an
        // Operation, execute returns the wrapped result. As a completion listener, it calls the
        // SyncRunner callback on the main looper, hence the idle before the check.
        new CallbackAdapter(new ResultCallback<Boolean>() {
            public void onSuccess(Boolean result) {
                seen.add(result);
            }

            public void onError(String error) {
            }
        }).onSuccess("written");
        seen.add(new CallbackAdapter((Operation) () -> "performed").execute());
        Tasks.forResult("x").addOnCompleteListener(new CallbackAdapter((SyncRunner.Callback) () -> seen.add("done")));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, "performed", "done"), seen); // the latch continuation: await
    }

    /**
     * Runnable::run runs the continuation inline, and the adapter counts the latch down once the
     * task completes. If it does not finish within 5 seconds, the test fails instead of getting a
     * result.
     */
    private static <T> T await(Task<T> task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        task.continueWith(Runnable::run, new CallbackAdapter(done));
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return task.getResult();
    }
}
