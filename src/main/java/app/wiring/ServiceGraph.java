/*
 * Builds one component's provider graph inside the constructor and exposes two results from it.
 * Every field is a ValueProvider made from the root component's sources, the factory module, the
 * secondary store, the message bus and providers assigned earlier, so the assignment order follows
 * the dependencies between them. Chains such as cache, store, storeRef, watchJoin and mergedWatch
 * feed bundleBinding, while the 38 providers gathered for routes feed routeHub. Both paths end in
 * assembly and setupResultProvider. getRootResult and getSetupResult call get on
 * rootResultProvider and setupResultProvider and cast the value.
 */
package app.wiring;

import async.PendingResult;
import collect.Capacity;
import defaults.DefaultBindings;
import graph.ExtraBinding;
import graph.FactoryBinding;
import graph.FactoryModule;
import graph.GraphComponent;
import graph.RouteBinding;
import graph.SchedulerBinding;
import graph.SetupBinding;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import pipes.Pipelines;
import settings.Settings;
import shared.SharedBindings;
import signals.SignalModule;
import stores.Links;
import stores.Pairs;
import stores.Store;

/**
 * Builds the provider graph for one component instance from the root component's providers.
 */
public final class ServiceGraph extends GraphComponent {
    /**
     * Kept for the graph's lifetime; the constructor reads its per-root sources, such as
     * baseSource, clockSource and nodeSource, from it.
     */
    public final RootComponent root;
    public final ValueProvider holder;
    public final ValueProvider factoryProvider;
    public final ValueProvider presetProvider;
    public final ValueProvider coreProvider;
    public final ValueProvider signalsProvider;
    public final ValueProvider rendererProvider;
    public final ValueProvider routingMap;
    public final ValueProvider routedProvider;
    public final ValueProvider linkProvider;
    public final ValueProvider eventBridge;
    public final ValueProvider wrappedBridge;
    public final ValueProvider schedulerProvider;
    public final ValueProvider joinedProvider;
    public final ValueProvider interceptors;
    public final ValueProvider bundleProvider;
    public final ValueProvider listeners;
    public final ValueProvider relayProvider;
    public final ValueProvider listenerLinkProvider;
    public final ValueProvider pipeline;
    public final ValueProvider mergedProvider;
    public final ValueProvider fallback;
    public final ValueProvider watcher;
    public final ValueProvider cache;
    public final ValueProvider store;
    public final ValueProvider storeRef;
    public final ValueProvider watchJoin;
    public final ValueProvider mergedWatch;
    public final ValueProvider chain;
    public final ValueProvider chainWrapper;
    public final ValueProvider bundleBinding;
    public final ValueProvider baseHolder;
    public final ValueProvider layoutHolder;
    public final ValueProvider primaryRoute;
    public final ValueProvider secondaryRoute;
    public final ValueProvider routeBinding;
    public final ValueProvider busProvider;
    public final ValueProvider busWrapper;
    public final ValueProvider busPair;
    public final ValueProvider combinedBinding;
    public final ValueProvider dispatchProvider;
    public final ValueProvider dispatchRoute;
    public final ValueProvider clockProvider;
    public final ValueProvider linkedRoute;
    public final ValueProvider busRoute;
    public final ValueProvider pairedSource;
    public final ValueProvider taskProvider;
    public final ValueProvider recorderProvider;
    public final ValueProvider routeBridge;
    public final ValueProvider extraProvider;
    public final ValueProvider extraRoute;
    public final ValueProvider sessionProvider;
    public final ValueProvider busDispatch;
    public final ValueProvider extraRelay;
    public final ValueProvider busAdapter;
    public final ValueProvider adapterWrapper;
    public final ValueProvider baseDispatch;
    public final ValueProvider busComposite;
    /**
     * Built with FixedProvider.of(null) and read only by emptyRelay; secondEmpty is a separate
     * null provider read only by emptyCache.
     */
    public final ValueProvider emptyProvider;
    public final ValueProvider emptyRelay;
    public final ValueProvider eventDispatch;
    public final ValueProvider baseKeyed;
    public final ValueProvider workerProvider;
    public final ValueProvider workerKeyed;
    public final ValueProvider queueProvider;
    public final ValueProvider baseChannel;
    public final ValueProvider dispatchWrapper;
    public final ValueProvider jobProvider;
    public final ValueProvider secondaryDispatch;
    public final ValueProvider viewRelay;
    public final ValueProvider keyRoute;
    public final ValueProvider sessionCache;
    public final ValueProvider sessionTask;
    public final ValueProvider baseRoute;
    public final ValueProvider secondEmpty;
    public final ValueProvider emptyCache;
    public final ValueProvider presetKeyed;
    public final ValueProvider controlQueue;
    public final ValueProvider requestKeyed;
    public final ValueProvider sessionBinding;
    public final ValueProvider bridgeDispatch;
    public final ValueProvider keySession;
    public final ValueProvider inputRoute;
    public final ValueProvider baseCache;
    public final ValueProvider eventChain;
    public final ValueProvider dispatchRelay;
    public final ValueProvider baseView;
    public final ValueProvider networkHub;
    /**
     * Route list assembled from dispatchRoute plus 37 further entries; routeHub is its only
     * consumer in this class.
     */
    public final ValueProvider routes;
    public final ValueProvider rootResultProvider;
    public final ValueProvider routeHub;
    public final ValueProvider prefsDispatch;
    public final ValueProvider prefsLink;
    public final ValueProvider resultSet;
    public final ValueProvider resultProvider;
    public final ValueProvider assembly;
    public final ValueProvider setupResultProvider;

    /**
     * Order of assignment matters: each factory is handed the current value of the fields it
     * needs, so a field read through this before its assignment would be passed as null. Local
     * names ending in Ref, and the inline assignments to routeDispatcher, eventDispatcher, bridge,
     * taskScheduler, compositeBus and chainBase, are plain aliases of objects already built, not
     * new instances.
     */
    public ServiceGraph(RootComponent root, FactoryModule factory, Store primaryStore, Store secondaryStore, MessageBus bus, Monitor monitor, LogSink logger) {
        this.root = root;
        ValueProvider rootBase = root.baseSource;
        // Unwrapped factory over root.baseSource; coreProvider reads it next, and holderRef hands
        // the same object to assembly at the end.
        this.holder = new HolderFactory(rootBase);
        this.factoryProvider = CachingProvider.wrap(new FactoryBinding(factory));
        this.presetProvider = CachingProvider.wrap(PresetBindings.base);
        ValueProvider coreBase = root.baseSource;
        ValueProvider coreEvents = root.eventSource;
        // Needs holder, factoryProvider and presetProvider already assigned; it also reads
        // root.baseSource and root.eventSource directly.
        coreProvider = CachingProvider.wrap(new CoreFactory(coreBase, this.holder, coreEvents, this.factoryProvider, this.presetProvider, 0));
        signalsProvider = CachingProvider.wrap(SignalModule.provider);
        rendererProvider = CachingProvider.wrap(CommonBindings.renderer);
        // Insertion order is SIGNALS then RENDERER because LinkedHashMap keeps it;
        // Capacity.forSize is given the entry count, 2.
        LinkedHashMap map = new LinkedHashMap(Capacity.forSize(2));
        map.put(ModuleKey.SIGNALS, signalsProvider);
        map.put(ModuleKey.RENDERER, rendererProvider);
        this.routingMap = new MapProvider(map);
        // routedProvider pairs coreProvider with the two-entry routing map and is consumed by
        // linkProvider below.
        this.routedProvider = new RoutedFactory(coreProvider, this.routingMap);
        // One DefaultBindings dispatcher is shared by nearly every factory below; routeDispatcher
        // and eventDispatcher are later assigned this same object. Only assembly takes a different
        // one, from CommonBindings.
        Dispatcher dispatcher = DefaultBindings.dispatcher;
        linkProvider = CachingProvider.wrap(new LinkFactory(dispatcher, this.routedProvider, 7));
        // eventBridge is built once from the bus and not wrapped; wrappedBridge, joinedProvider,
        // clockProvider, taskProvider, recorderProvider, eventDispatch, controlQueue and several
        // later factories all receive this same instance.
        this.eventBridge = new BridgeFactory(bus);
        this.wrappedBridge = CachingProvider.wrap(new WrapFactory(this.eventBridge, 8));
        this.schedulerProvider = CachingProvider.wrap(new SchedulerBinding(factory, 0));
        ValueProvider config = root.configSource;
        ValueProvider clock = root.clockSource;
        // joinedProvider needs eventBridge, its wrapped form and schedulerProvider, so those three
        // are assigned just above.
        this.joinedProvider = CachingProvider.wrap(new JoinFactory(config, clock, this.eventBridge, this.wrappedBridge, this.schedulerProvider, 1));
        // The first list gets the preset then the default interceptor and the second list stays
        // empty; interceptors feeds bundleProvider, which in turn feeds pipeline.
        ArrayList list = new ArrayList(2);
        List list1 = Collections.emptyList();
        list.add(PresetBindings.interceptor);
        list.add(DefaultBindings.interceptor);
        this.interceptors = new SetProvider(list, list1);
        ValueProvider routeSource = root.routeSource;
        bundleProvider = CachingProvider.wrap(new BundleFactory(this.joinedProvider, this.interceptors, routeSource, 7));
        ArrayList list2 = new ArrayList(1);
        List list3 = Collections.emptyList();
        list2.add(CommonBindings.listener);
        this.listeners = new SetProvider(list2, list3);
        // relayProvider and listeners are combined by listenerLinkProvider, the third input to
        // pipeline.
        this.relayProvider = CachingProvider.wrap(new RelayFactory(this.presetProvider, 9));
        // Alias of holder kept for the assembly call at the end of the constructor.
        ValueProvider holderRef = this.holder;
        listenerLinkProvider = CachingProvider.wrap(new LinkFactory(this.listeners, this.relayProvider, 8));
        // pipeline joins bundleProvider, the shared dispatcher and listenerLinkProvider, and
        // becomes the first entry of chain's first list.
        pipeline = Pipelines.build(bundleProvider, dispatcher, listenerLinkProvider, 6);
        ValueProvider metrics = root.metricsSource;
        ValueProvider version = root.versionSource;
        this.mergedProvider = CachingProvider.wrap(new MergeFactory(metrics, version, 8));
        // fallback reads secondaryStore and mergedProvider; it becomes the second entry of chain's
        // second list.
        fallback = new FallbackFactory(secondaryStore, this.mergedProvider, dispatcher, 1);
        this.watcher = CachingProvider.wrap(PresetBindings.watcher);
        ValueProvider cacheBase = root.baseSource;
        cache = new CacheFactory(cacheBase);
        ValueProvider query = root.querySource;
        // Alias of wrappedBridge, later passed to presetKeyed and prefsDispatch.
        ValueProvider bridgeRef = this.wrappedBridge;
        // Data path: cache over root.baseSource feeds store with root.querySource, storeRef adds
        // root.networkSource, watchJoin pairs it with watcher, and mergedWatch merges that with
        // the dispatcher.
        this.store = new StoreFactory(cache, query);
        ValueProvider network = root.networkSource;
        this.storeRef = new StoreRefFactory(this.store, network);
        watchJoin = new WatchJoinFactory(this.watcher, this.storeRef);
        mergedWatch = CachingProvider.wrap(new MergeFactory(watchJoin, dispatcher, 10));
        // The adds interleave, but each list keeps its own order: list4 ends as pipeline,
        // mergedWatch and list5 as linkProvider, fallback.
        ArrayList list4 = new ArrayList(2);
        ArrayList list5 = new ArrayList(2);
        list5.add(linkProvider);
        list4.add(pipeline);
        list5.add(fallback);
        list4.add(mergedWatch);
        chain = new SetProvider(list4, list5);
        chainWrapper = new ChainWrapper(chain);
        ValueProvider node = root.nodeSource;
        // bundleBinding reaches every provider in chain through chainWrapper; it is reused as
        // bundleRef by assembly and setupResultProvider and feeds combinedBinding.
        bundleBinding = CachingProvider.wrap(new BundleFactory(dispatcher, node, chainWrapper, 9));
        ValueProvider routeBase = root.baseSource;
        baseHolder = new BaseHolderFactory(routeBase);
        ValueProvider layout = root.layoutSource;
        layoutHolder = new LayoutHolderFactory(layout);
        ConstantSource constant = PresetBindings.constant;
        ValueProvider adapter = root.adapterSource;
        ValueProvider cacheInput = root.cacheSource;
        DefaultSource presetDefault = Settings.defaultSource;
        ValueProvider handler = root.handlerSource;
        ValueProvider presetRef = this.presetProvider;
        Dispatcher routeDispatcher;
        // routeDispatcher is assigned the shared dispatcher inline and reused by secondaryRoute;
        // layoutHolder must exist before this call.
        primaryRoute = new PrimaryRouteFactory(routeBase, routeDispatcher = dispatcher, constant, adapter, layoutHolder, cacheInput, presetDefault, handler, 1);
        ValueProvider routeNode = root.nodeSource;
        SharedSource sharedSource = SharedBindings.source;
        // secondaryRoute depends on primaryRoute and baseHolder, and routeBinding wraps it;
        // routeBindingRef carries that binding to setupResultProvider.
        secondaryRoute = new SecondaryRouteFactory(routeNode, routeDispatcher, sharedSource, baseHolder, primaryRoute);
        routeBinding = new RouteBinding(dispatcher, secondaryRoute);
        // busProvider, busWrapper and busPair form a chain over the bus and root.baseSource;
        // busWrapper and busPair later reach busComposite and assembly.
        busProvider = CachingProvider.wrap(new BusFactory(bus, routeBase, 2));
        busWrapper = new BusWrapFactory(busProvider);
        busPair = CachingProvider.wrap(new PairFactory(busProvider, busWrapper, 9));
        // Combines bundleBinding with busProvider; the result reaches assembly as combinedRef.
        combinedBinding = androidx.activity.b_2.i(bundleBinding, busProvider, 8);
        dispatchProvider = new DispatchFactory(dispatcher, 7);
        ValueProvider dispatchNode = root.nodeSource;
        ValueProvider combinedRef = combinedBinding;
        ValueProvider routeBindingRef = routeBinding;
        dispatchRoute = new RouteFactory(dispatchProvider, dispatchNode, 8);
        ValueProvider clockRoute = root.routeSource;
        ValueProvider clockInput = root.clockSource;
        ValueProvider bundleRef = bundleBinding;
        // clockProvider must exist before linkedRoute, which links it with root.routeSource;
        // busRoute then depends on linkedRoute, and taskProvider takes both.
        clockProvider = CachingProvider.wrap(new ClockFactory(clockRoute, clockInput, this.eventBridge, 2));
        linkedRoute = Links.link(root.routeSource, clockProvider, 2);
        busRoute = new BusRouteFactory(bus, linkedRoute);
        ValueProvider pairBase = root.baseSource;
        ValueProvider pairClock = root.clockSource;
        ValueProvider dispatchRouteRef = dispatchRoute;
        // pairedSource pairs root.baseSource with root.clockSource and is read only by
        // taskProvider.
        pairedSource = Pairs.pair(pairBase, pairClock, 9);
        ValueProvider taskBase = root.baseSource;
        ValueProvider timing = root.timingSource;
        ValueProvider schedulerRef = this.schedulerProvider;
        ValueProvider prefs = root.prefsSource;
        ValueProvider busWrapperRef = busWrapper;
        ValueProvider bridge;
        // bridge is assigned eventBridge inline and reused later by sessionTask; taskProvider
        // needs busRoute, linkedRoute, pairedSource and joinedProvider already built.
        taskProvider = new TaskFactory(taskBase, busRoute, timing, linkedRoute, pairedSource, bridge = this.eventBridge, this.joinedProvider, prefs);
        ValueProvider recorder = root.recorderSource;
        ValueProvider key = root.keySource;
        recorderProvider = new RecorderFactory(recorder, this.eventBridge, taskBase, key, 3);
        ValueProvider bridgeRoute = root.routeSource;
        routeBridge = new PairFactory(bridgeRoute, this.eventBridge, 11);
        // extraProvider from the factory module feeds extraRoute and extraRelay.
        extraProvider = CachingProvider.wrap(new ExtraBinding(factory));
        ValueProvider extraBase = root.baseSource;
        extraRoute = new TripleFactory(dispatcher, extraBase, extraProvider, 7);
        ValueProvider session = root.sessionSource;
        ValueProvider info = root.infoSource;
        ValueProvider state = root.stateSource;
        ValueProvider extraRouteRef = extraRoute;
        sessionProvider = new SessionFactory(dispatcher, session, info, state, 1);
        this.busDispatch = new ChannelFactory(busProvider, dispatcher, 5);
        this.extraRelay = new RelayFactory(extraProvider, 11);
        busAdapter = new BusAdapterFactory(bus);
        this.adapterWrapper = new WrapFactory(busAdapter, 11);
        this.baseDispatch = new DispatchPairFactory(extraBase, dispatcher, 10);
        ValueProvider baseDispatchRef = this.baseDispatch;
        ValueProvider adapterWrapperRef = this.adapterWrapper;
        ValueProvider compositeBus;
        // compositeBus is assigned busWrapper inline; assembly receives the same object through it
        // as its third argument.
        this.busComposite = new CompositeFactory(compositeBus = busWrapperRef, busPair, extraBase, 4);
        emptyProvider = FixedProvider.of(null);
        ValueProvider busCompositeRef = this.busComposite;
        this.emptyRelay = new OptionalFactory(emptyProvider, 5);
        ValueProvider eventInput = root.eventSource;
        ValueProvider eventClock = root.clockSource;
        ValueProvider busPairRef = busPair;
        Dispatcher eventDispatcher;
        // eventDispatcher is the shared dispatcher under another name and is reused by
        // queueProvider.
        this.eventDispatch = new QuadFactory(eventDispatcher = dispatcher, this.eventBridge, eventInput, eventClock, 4);
        ValueProvider keyedBase = root.baseSource;
        this.baseKeyed = new KeyedFactory(dispatcher, keyedBase, 4);
        ValueProvider worker = root.workerSource;
        ValueProvider baseKeyedRef = this.baseKeyed;
        ValueProvider eventDispatchRef = this.eventDispatch;
        // workerProvider combines root.workerSource with keyedBase, which is root.baseSource, and
        // workerKeyed combines it with the dispatcher.
        this.workerProvider = CachingProvider.wrap(new TripleFactory(worker, keyedBase, dispatcher, 3));
        this.workerKeyed = new KeyedFactory(this.workerProvider, dispatcher, 3);
        ValueProvider queueBase = root.baseSource;
        ValueProvider queueEvents = root.eventSource;
        ValueProvider queue = root.queueSource;
        ValueProvider workerKeyedRef = this.workerKeyed;
        this.queueProvider = new QueueFactory(eventDispatcher, queueBase, queueEvents, queue, 3);
        this.baseChannel = new ChannelFactory(dispatcher, queueBase, 6);
        ValueProvider baseChannelRef = this.baseChannel;
        this.dispatchWrapper = new WrapFactory(dispatcher, 10);
        ValueProvider job = root.jobSource;
        ValueProvider queueRef = this.queueProvider;
        ValueProvider dispatchWrapperRef = this.dispatchWrapper;
        this.jobProvider = new CompositeFactory(job, dispatcher, queueBase, 5);
        this.secondaryDispatch = new DispatchFactory(dispatcher, 8);
        ValueProvider view = root.viewSource;
        ValueProvider secondaryDispatchRef = this.secondaryDispatch;
        this.viewRelay = new RelayFactory(view, 14);
        ValueProvider routeKey = root.keySource;
        ValueProvider viewRelayRef = this.viewRelay;
        this.keyRoute = new RouteFactory(dispatcher, routeKey, 7);
        ValueProvider cachedSession = root.sessionSource;
        ValueProvider keyRouteRef = this.keyRoute;
        // sessionCache wraps root.sessionSource and must exist before sessionTask, which also
        // reads root.sessionSource directly.
        sessionCache = CachingProvider.wrap(new UnaryFactory(cachedSession, 4));
        ValueProvider taskNode = root.nodeSource;
        ValueProvider window = root.windowSource;
        ValueProvider jobRef = this.jobProvider;
        ValueProvider taskSession = root.sessionSource;
        ValueProvider emptyRelayRef = this.emptyRelay;
        ValueProvider device = root.deviceSource;
        ValueProvider extraRelayRef = this.extraRelay;
        ValueProvider taskScheduler;
        // taskScheduler is assigned schedulerProvider inline and reused by sessionBinding.
        sessionTask = new SessionTaskFactory(dispatcher, taskNode, taskScheduler = schedulerRef, window, busProvider, bridge, sessionCache, taskSession, device);
        ValueProvider baseRouteInput = root.baseSource;
        this.baseRoute = new RouteFactory(dispatcher, baseRouteInput, 9);
        secondEmpty = FixedProvider.of(null);
        this.emptyCache = new UnaryFactory(secondEmpty, 6);
        ValueProvider emptyCacheRef = this.emptyCache;
        this.presetKeyed = new KeyedFactory(presetRef, bridgeRef, 6);
        ValueProvider control = root.controlSource;
        // controlQueue uses schedulerRef, which is schedulerProvider, together with
        // root.controlSource and eventBridge.
        this.controlQueue = new QueueFactory(dispatcher, control, this.eventBridge, schedulerRef, 2);
        ValueProvider request = root.requestSource;
        ValueProvider controlQueueRef = this.controlQueue;
        requestKeyed = new KeyedFactory(dispatcher, request, 5);
        ValueProvider sessionNode = root.nodeSource;
        ValueProvider sessionVersion = root.versionSource;
        ValueProvider requestKeyedRef = requestKeyed;
        sessionBinding = new SessionBindingFactory(dispatcher, sessionNode, taskScheduler, busProvider, this.eventBridge, sessionVersion);
        bridgeDispatch = new DispatchPairFactory(dispatcher, this.eventBridge, 11);
        ValueProvider sessionBase = root.baseSource;
        ValueProvider bridgeDispatchRef = bridgeDispatch;
        ValueProvider sessionKey = root.keySource;
        ValueProvider sessionBindingRef = sessionBinding;
        ValueProvider chainBase;
        // chainBase is the root.baseSource value also held in sessionBase, and eventChain reuses
        // it as its first input.
        keySession = new SessionFactory(chainBase = sessionBase, sessionKey, sessionNode, dispatcher, 2);
        ValueProvider input = root.inputSource;
        ValueProvider keySessionRef = keySession;
        ValueProvider presetKeyedRef = this.presetKeyed;
        inputRoute = new TripleFactory(dispatcher, this.eventBridge, input, 6);
        baseCache = new UnaryFactory(sessionBase, 5);
        ValueProvider chainEvents = root.eventSource;
        ValueProvider baseCacheRef = baseCache;
        EventChainFactory eventChainRef;
        // eventChainRef keeps the EventChainFactory type and is the object appended to routes.
        eventChain = eventChainRef = new EventChainFactory(chainBase, dispatcher, this.eventBridge, chainEvents, 3);
        dispatchRelay = new RelayFactory(dispatcher, 12);
        baseView = new ViewFactory(sessionBase);
        ValueProvider dispatchRelayRef = dispatchRelay;
        ValueProvider hubNetwork = root.networkSource;
        ValueProvider inputRouteRef = inputRoute;
        // networkHub needs baseView assigned first and is the last entry appended to routes.
        networkHub = new HubFactory(hubNetwork, sessionBase, dispatcher, sessionNode, baseView, this.eventBridge, 1);
        // Entries: dispatchRouteRef via addInitial, then 30 add calls, then 7 direct appends to
        // builder.items, so 38 in all; 37 equals the count of appends after addInitial. Two
        // entries, root.recorderSource and root.updateSource, come straight from root rather than
        // from this graph.
        ListBuilder builder = new ListBuilder(37, 1);
        builder.addInitial(dispatchRouteRef);
        builder.add(taskProvider);
        builder.add(recorderProvider);
        builder.add(routeBridge);
        builder.add(extraRouteRef);
        builder.add(sessionProvider);
        builder.add(this.busDispatch);
        builder.add(extraRelayRef);
        builder.add(adapterWrapperRef);
        builder.add(baseDispatchRef);
        builder.add(busCompositeRef);
        builder.add(emptyRelayRef);
        builder.add(eventDispatchRef);
        builder.add(baseKeyedRef);
        builder.add(workerKeyedRef);
        builder.add(queueRef);
        builder.add(root.recorderSource);
        builder.add(baseChannelRef);
        builder.add(root.updateSource);
        builder.add(dispatchWrapperRef);
        builder.add(jobRef);
        builder.add(secondaryDispatchRef);
        builder.add(viewRelayRef);
        builder.add(keyRouteRef);
        builder.add(sessionTask);
        builder.add(this.baseRoute);
        builder.add(emptyCacheRef);
        builder.add(presetKeyedRef);
        builder.add(controlQueueRef);
        builder.add(requestKeyedRef);
        builder.add(sessionBindingRef);
        ((List) builder.items).add(bridgeDispatchRef);
        ((List) builder.items).add(keySessionRef);
        ((List) builder.items).add(inputRouteRef);
        ((List) builder.items).add(baseCacheRef);
        ((List) builder.items).add(eventChainRef);
        ((List) builder.items).add(dispatchRelayRef);
        ((List) builder.items).add(networkHub);
        // The seven entries after sessionBindingRef go straight into builder.items instead of
        // through add, and all are in place when build runs; routes must exist before routeHub
        // takes it.
        routes = builder.build();
        ValueProvider resultHandler = root.handlerSource;
        // The same provider serves getRootResult and is passed to routeHub, so both use what it
        // yields from root.handlerSource.
        rootResultProvider = CachingProvider.wrap(new RelayFactory(resultHandler, 15));
        ValueProvider hubBase = root.baseSource;
        ValueProvider app = root.appSource;
        routeHub = new RouteHubFactory(hubBase, dispatcher, routes, rootResultProvider, app);
        ValueProvider prefsRoute = root.routeSource;
        ValueProvider prefsInput = root.prefsSource;
        // Takes both eventBridge and bridgeRef, the wrapped bridge, along with root.routeSource
        // and root.prefsSource.
        prefsDispatch = CachingProvider.wrap(new QuadFactory(prefsRoute, prefsInput, this.eventBridge, bridgeRef, 1));
        // prefsLink, made from prefsDispatch, is the only entry of resultSet, in its second list;
        // the first list is empty.
        prefsLink = androidx.activity.result.d_2.k(prefsDispatch, 2);
        List list6 = Collections.emptyList();
        ArrayList list7 = new ArrayList(1);
        list7.add(prefsLink);
        resultSet = new SetProvider(list6, list7);
        resultProvider = CachingProvider.wrap(new ResultFactory(resultSet, 4));
        ValueProvider assemblyEvents = root.eventSource;
        // assembly uses the CommonBindings dispatcher rather than the DefaultBindings one shared
        // above.
        Dispatcher assemblyDispatcher = CommonBindings.dispatcher;
        ValueProvider assemblyNetwork = root.networkSource;
        // assembly gathers twelve inputs, including routeHub, resultProvider and the aliases
        // holderRef, compositeBus, busPairRef, combinedRef and presetRef.
        assembly = new AssemblyFactory(bundleRef, assemblyEvents, compositeBus, holderRef, assemblyDispatcher, busPairRef, combinedRef, assemblyNetwork, presetRef, routeHub, this.eventBridge, resultProvider);
        // Last assignment, because its inputs bundleRef, routeBindingRef and assembly must all
        // exist.
        setupResultProvider = CachingProvider.wrap(new SetupBinding(bundleRef, routeBindingRef, assembly, 0));
    }

    @Override
    public final RootResult getRootResult() {
        // Casts whatever rootResultProvider yields; a value of another type throws
        // ClassCastException, and a null passes the cast.
        return (RootResult) rootResultProvider.get();
    }

    @Override
    public final PendingResult getSetupResult() {
        // Same pattern for setupResultProvider, cast to PendingResult.
        return (PendingResult) setupResultProvider.get();
    }
}
