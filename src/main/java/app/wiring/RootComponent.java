package app.wiring;

// The root's sources the service graph reads; an unset one gives null.
public class RootComponent {
    public ValueProvider adapterSource, appSource, baseSource, cacheSource, clockSource, configSource, controlSource,
            deviceSource, eventSource, handlerSource, infoSource, inputSource, jobSource, keySource, layoutSource,
            metricsSource, networkSource, nodeSource, prefsSource, querySource, queueSource, recorderSource,
            requestSource, routeSource, sessionSource, stateSource, timingSource, updateSource, versionSource,
            viewSource, windowSource, workerSource;
}
