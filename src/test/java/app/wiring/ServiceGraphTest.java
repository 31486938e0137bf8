/*
 * Builds a ServiceGraph over a root whose base source counts its reads. Checks which providers are
 * cached and which build anew, where root values land in the setup result, and the order of the
 * assembled sets and routes. Also checks that each component host starts from its default message.
 */
package app.wiring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import async.PendingResult;
import defaults.DefaultBindings;
import graph.FactoryModule;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import stores.Store;

public class ServiceGraphTest {
    final RootResult result = new RootResult();
    /**
     * Each read of baseSource increments and returns this counter, so its value tells how often
     * the graph read the base.
     */
    final AtomicInteger baseReads = new AtomicInteger();
    final Store secondary = new Store();

    ServiceGraph build() {
        RootComponent root = new RootComponent();
        root.handlerSource = FixedProvider.of(result);
        root.baseSource = baseReads::incrementAndGet;
        root.networkSource = FixedProvider.of("network");
        return new ServiceGraph(root, new FactoryModule(), new Store(), secondary, new MessageBus(), new Monitor(), new LogSink());
    }

    /**
     * Copies a provider's collection value into a list so positions can be compared.
     */
    static List<Object> items(ValueProvider provider) {
        return new ArrayList<>((Collection<?>) provider.get());
    }

    @Test
    public void resultsComeFromRootSourcesAndCachedProvidersBuildOnce() throws Exception {
        ServiceGraph graph = build();
        // Building the graph is expected to read the base source zero times.
        assertEquals(0, baseReads.get());
        assertSame(result, graph.getRootResult());
        PendingResult setup = graph.getSetupResult();
        assertSame(setup, graph.getSetupResult());
        // The setup value is a list whose third element is a list holding the dispatcher at index
        // 4 and the network value at index 7.
        List<?> assembly = (List<?>) ((List<?>) setup.get()).get(2);
        assertSame(CommonBindings.dispatcher, assembly.get(4));
        assertEquals("network", assembly.get(7));

        Object core = graph.coreProvider.get();
        int reads = baseReads.get();
        assertSame(core, graph.coreProvider.get());
        assertSame(graph.presetProvider.get(), graph.presetProvider.get());
        assertEquals(reads, baseReads.get());
        // holder is not cached: each get is expected to read the base once more, hence reads plus
        // 2 after two gets.
        assertNotSame(graph.holder.get(), graph.holder.get());
        assertEquals(reads + 2, baseReads.get());
    }

    @Test
    public void setsAndRoutesKeepTheirOrder() {
        ServiceGraph graph = build();
        assertEquals(Arrays.asList(PresetBindings.interceptor.get(), DefaultBindings.interceptor.get()), items(graph.interceptors));
        // singles in order, then the elements of linkProvider and of fallback (its dispatcher is already in)
        List<Object> chain = items(graph.chain);
        assertEquals(Arrays.asList(graph.pipeline.get(), graph.mergedWatch.get()), chain.subList(0, 2));
        // Positions 2 to 4 hold the three elements of linkProvider.
        assertEquals(graph.linkProvider.get(), chain.subList(2, 5));
        assertEquals(Arrays.asList(secondary, graph.mergedProvider.get(), 1), chain.subList(5, 8));
        assertEquals(graph.prefsLink.get(), items(graph.resultSet));
        List<?> routes = (List<?>) graph.routes.get();
        // The route list is expected to hold 38 entries, with dispatchRoute first.
        assertEquals(38, routes.size());
        assertEquals(graph.dispatchRoute.get(), routes.get(0));
    }

    @Test
    public void componentHostsStartFromTheirDefaultMessages() {
        assertSame(HostMessage.defaultInstance(), new ComponentHost(new settings.Settings()).message);
        assertSame(AltHostMessage.defaultInstance(), new ComponentHostAlt(new HostOptions()).message);
    }
}
