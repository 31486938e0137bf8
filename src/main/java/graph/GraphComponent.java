package graph;

import app.wiring.RootResult;
import async.PendingResult;

public abstract class GraphComponent {
    public abstract RootResult getRootResult();

    public abstract PendingResult getSetupResult();
}
