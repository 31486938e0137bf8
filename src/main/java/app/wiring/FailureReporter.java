/*
 * Gates failure reporting on the REPORT_FAILURES flag: when set, reportFailures calls
 * owner.fetch(true) and attaches FailureHandler for any Throwable via FutureChains.catching on
 * InlineExecutor; otherwise it returns at once.
 */
package app.wiring;

import flags.FlagRegistry;
import java.util.Map;

public final class FailureReporter implements MapHandler {
    public final FailureSource owner;

    public FailureReporter(FailureSource owner) {
        this.owner = owner;
    }

    @Override
    public final void reportFailures(Map map) {
        Flag key = Flags.REPORT_FAILURES;
        if (!(Boolean) FlagRegistry.instance.values.get(key)) {
            return;
        }
        FutureChains.catching(FutureAdapter.from(owner.fetch(true)), Throwable.class, FailureHandler.INSTANCE, InlineExecutor.INSTANCE);
    }
}
