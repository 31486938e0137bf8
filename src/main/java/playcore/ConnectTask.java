package playcore;

import tasks.TaskCompletionSource;

public final class ConnectTask implements Runnable {
    final ServiceConnectionManager connection;
    final TaskCompletionSource source;
    final ReviewRequest request;

    public ConnectTask(ServiceConnectionManager connection, TaskCompletionSource source, ReviewRequest request) {
        this.connection = connection;
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        if (!source.task.isComplete()) {
            connection.connect(request);
        }
    }
}
