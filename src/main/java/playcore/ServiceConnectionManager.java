package playcore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import review.ReviewException;

import tasks.TaskCompletionSource;

/** Binds the store's service for queued requests (run on the handler) and unbinds when none is pending. */
public final class ServiceConnectionManager implements ServiceConnection {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pendingSources = new HashSet<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final PlayLogger logger;
    final Context context;
    final Intent intent;
    final List<ReviewRequest> queued = new ArrayList<>();
    Handler handler;
    boolean bound;
    boolean connected;
    IBinder service;

    public ServiceConnectionManager(Context context, PlayLogger logger, Intent intent) {
        this.context = context;
        this.logger = logger;
        this.intent = intent;
    }

    public Handler getHandler() {
        synchronized (lock) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            return handler;
        }
    }

    void connect(ReviewRequest request) {
        if (connected) {
            request.run();
            return;
        }
        queued.add(request);
        if (!bound) {
            logger.info("Initiate binding to the service.");
            bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
            if (!bound) {
                for (ReviewRequest r : queued) {
                    r.fail(new ReviewException(-1));
                }
                queued.clear();
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        getHandler().post(() -> {
            logger.info("ServiceConnectionImpl.onServiceConnected(%s)", name);
            service = binder;
            connected = true;
            for (ReviewRequest r : queued) {
                r.run();
            }
            queued.clear();
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        getHandler().post(() -> service = null);
    }

    public void finish(TaskCompletionSource source) {
        synchronized (lock) {
            pendingSources.remove(source);
        }
        if (connectionCount.decrementAndGet() == 0) {
            getHandler().post(() -> {
                if (connectionCount.get() == 0 && bound) {
                    logger.info("Unbind from service.");
                    context.unbindService(this);
                    bound = connected = false;
                    service = null;
                }
            });
        }
    }
}
