package remote;

import async.AsyncExecutors;

import channel.ChannelHandle;

import tasks.Task;
import tasks.Tasks;

/** Gives the channel calls go over; initTask makes it in the background. */
public class CallProvider {
    public Task<ChannelHandle> initTask = Tasks.call(AsyncExecutors.BACKGROUND, new ProviderCallable(this, 0));

    public ChannelHandle initChannel() {
        return new ChannelHandle();
    }
}
