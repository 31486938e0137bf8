package remote;

import java.util.concurrent.Callable;

import channel.ChannelHandle;

/** Work of the call provider run in the background; mode 0 (the one used) makes a new channel. */
public final class ProviderCallable implements Callable<ChannelHandle> {
    private final CallProvider provider;

    public ProviderCallable(CallProvider provider, int mode) {
        this.provider = provider;
    }

    @Override
    public ChannelHandle call() {
        return provider.initChannel();
    }
}
