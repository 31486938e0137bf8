/*
 * Tests that reportFailures calls the fetch, with force set to true, only while the
 * REPORT_FAILURES flag is on. A failed fetch must be logged under the FailureReporter tag with its
 * own exception. It also tests that ProcessingException keeps its code and cause.
 */
package app.wiring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.Futures;
import flags.FlagRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FailureReporterTest {
    @After
    public void tearDown() {
        // The registry is static, so a flag switched on in one test would stay on for the next
        // without this reset.
        FlagRegistry.instance.values.put(Flags.REPORT_FAILURES, false);
    }

    @Test
    public void failedFetchReachesFailureHandlerOnlyWithTheFlagOn() {
        IOException failure = new IOException("offline");
        List<Boolean> fetches = new ArrayList<>();
        FailureReporter reporter = new FailureReporter(force -> {
            fetches.add(force);
            // Returns an already failed future, so the failure exists as soon as reportFailures
            // calls the fetch.
            return Futures.immediateFailedFuture(failure);
        });
        reporter.reportFailures(Map.of());
        assertTrue(fetches.isEmpty());
        FlagRegistry.instance.values.put(Flags.REPORT_FAILURES, true);
        reporter.reportFailures(Map.of());
        assertEquals(List.of(true), fetches);
        assertSame(failure, ShadowLog.getLogsForTag("FailureReporter").get(0).throwable);
    }

    @Test
    public void processingExceptionKeepsItsCode() {
        Throwable cause = new IllegalStateException();
        ProcessingException e = new ProcessingException("failed", cause, 13);
        assertEquals(13, e.code);
        assertSame(cause, e.getCause());
    }
}
