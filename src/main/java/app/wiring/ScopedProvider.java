/*
 * Declares a scope-based create returning a PendingResult, plus a plain resolve accessor.
 */
package app.wiring;

import async.PendingResult;

public interface ScopedProvider {
    PendingResult create(Scope scope, ScopeContext context, Object input);
    Object resolve();
}
