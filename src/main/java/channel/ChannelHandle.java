package channel;

/** A channel to the backend; once released it is not used again. */
public class ChannelHandle {
    public volatile boolean released;

    public void release() {
        released = true;
    }
}
