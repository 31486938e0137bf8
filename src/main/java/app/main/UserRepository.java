/*
 * Caches the current user as a UserObject stored in Firestore under main/<ANDROID_ID> and keeps
 * the cache and the document in step in both directions. The singleton's constructor starts
 * fetchUser. That method queues a document listen on the client and routes the task result through
 * UserFetchCallback into a ResultCallback that replaces the cached user. saveUser parses the
 * cached user on either the MergeSet or the Set path and queues a single write. Failures only set
 * needsFetch or needsSync, which getUser later consumes.
 */
package app.main;

import a8.d0_2;
import a8.e0_2;
import a8.l_2;
import a8.m0_2;
import a8.q_2;
import a8.x;

import android.provider.Settings;

import com.telvalor.dto.UserObject;
import com.google.common.base.Preconditions;
import com.google.firebase.firestore.FirebaseFirestore;

import d8.o_2;
import d8.r_2;

import e8.n_2;

import i5.v;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import app.wiring.dy;

import y7.p_2;
import y7.s_2;

import app.tasks.EventRunnable;
import app.tasks.PurchasesListener;

public class UserRepository {

    /**
     * Starts as an empty UserObject and is replaced only by non-null results, so getUser never
     * returns null.
     */
    public UserObject user = new UserObject();

    /**
     * Set by the error callbacks of fetchUser and saveUser and consumed by getUser.
     */
    public boolean needsSync, needsFetch;

    // listens for the document main/<android_id> and keeps the received user
    public final void fetchUser() {

        ResultCallback<UserObject> callback = new ResultCallback<UserObject>() {

            @Override
            public void onSuccess(UserObject result) {
                // A missing or dataless document arrives as null and leaves the cached user
                // unchanged.
                if (result != null) {
                    user = result;
                }
            }

            @Override
            public void onError(String error) {
                // The next getUser call restarts the fetch, unless a save is also pending.
                needsFetch = true;
            }
        };

        // The document id is the device's Settings.Secure.ANDROID_ID, so each device reads its own
        // user document; AppUtils.appContext must already be set.
        com.google.firebase.firestore.a_2 docRef = FirebaseFirestore.b().a("main").a
                (Settings.Secure.getString(AppUtils.appContext.getContentResolver(), Settings.Secure.ANDROID_ID));

        // y7.e_2 below receives both sources. UserFetchCallback is attached to the task of tcs at
        // the end.
        i5.j_2<Object> tcs = new i5.j_2<>();
        i5.j_2<Object> registration = new i5.j_2<>();
        l_2.a_2 options = new l_2.a_2();
        options.a = true;
        options.b = true;
        options.c = true;

        Executor executor = h8.g_2.b;

        y7.e_2 listener = new y7.e_2(tcs, registration, 1);

        // The listener is wrapped twice: y7.d_2 binds it to docRef, and a8.e_2 pairs that with
        // executor h8.g_2.b.
        y7.d_2 bridgeListener = new y7.d_2(docRef, listener);

        a8.e_2 internalListener = new a8.e_2(executor, bridgeListener);

        d0_2 fullQuery = d0_2.a(docRef.a.s);

        q_2 firestoreClient = docRef.b.i;

        // Called before anything is queued on d_4; saveUser keeps the same order before its write.
        firestoreClient.b();
        e0_2 query = new e0_2(fullQuery, options, internalListener);

        // The listen is only queued here, and the handle below is built without waiting for it to
        // run.
        firestoreClient.d_4.c(new EventRunnable(firestoreClient, query, 2));

        x listenHandle = new x
                (docRef.b.i, query, internalListener);
        // registration receives the listen handle once the listen has been queued.
        registration.a.s(listenHandle);
        // UserFetchCallback wraps callback, so its d method converts the document and then calls
        // onSuccess or onError.
        tcs.a.b(new UserFetchCallback(callback));
    }

    // writes the cached user to the document main/<android_id>
    public void saveUser() {

        ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onError(String error) {
                needsSync = true;
            }
        };

        // Read once, so the null check and both parse paths see the same object even if user is
        // replaced meanwhile.
        UserObject userToWrite = user;

        com.google.firebase.firestore.a_2 documentReference = (FirebaseFirestore.b().a("main").a
                (Settings.Secure.getString(AppUtils.appContext.getContentResolver(), Settings.Secure.ANDROID_ID)));

        // With options p_2.c, the options.a test below chooses between the MergeSet parse and the
        // plain Set parse.
        p_2 options = p_2.c;

        // Both checks throw NullPointerException with the given message before any parsing or
        // queuing.
        Preconditions.checkNotNull(userToWrite, "Provided data must not be null.");
        Preconditions.checkNotNull(options, "Provided options must not be null.");
        j2.d_2 parsed;
        if (options.a) {
            s_2 parser = documentReference.b.g;
            e8.d_2 fieldMask = options.b;

            parser.getClass();

            m0_2 source = m0_2.MergeSet;
            dy parseContext = new dy(source);
            // parseContext.t and parseContext.u are read after this call, both in the mask check
            // and when building parsed.
            r_2 data = parser.a(userToWrite, parseContext.a());
            if (fieldMask != null) {
                // Each mask path must match, through r, a path in parseContext.t or the path of a
                // transform in parseContext.u. The first path that matches neither throws
                // IllegalArgumentException naming it.
                Iterator<o_2> it = fieldMask.a.iterator();

                while (true) {
                    // found starts at 1 and drops to 0 only when both inner searches run out
                    // without a match.
                    int found = 1;
                    if (!it.hasNext()) {
                        break;
                    }
                    o_2 next = it.next();
                    Iterator<o_2> it2 = parseContext.t.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            Iterator<e8.e_2> it3 = parseContext.u.iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    found = 0;
                                    break;
                                } else if (next.r(it3.next().a)) {
                                    break;
                                }
                            }
                            break;
                        } else if (next.r(it2.next())) {
                            break;
                        }
                    }
                    if (found == 0) {
                        StringBuilder message = new StringBuilder("Field '");
                        message.append(next.h());
                        message.append("' is specified in your field mask but not in your input data.");
                        throw new IllegalArgumentException(message.toString());
                    }
                }
                // Only transforms whose path a mask path matches are kept, so a mask narrows the
                // transforms as well as the fields.
                ArrayList arrayList = new ArrayList();
                for (e8.e_2 transform : parseContext.u) {
                    o_2 fieldPath = transform.a;
                    Iterator<o_2> it4 = fieldMask.a.iterator();
                    int i;
                    while (true) {
                        if (it4.hasNext()) {
                            if (it4.next().r(fieldPath)) {
                                i = 1;
                                break;
                            }
                        } else {
                            i = 0;
                            break;
                        }
                    }
                    if (i != 0) {
                        arrayList.add(transform);
                    }
                }
                parsed = new j2.d_2(data, fieldMask, Collections.unmodifiableList(arrayList), 5);
            } else {
                // Without a given mask, the paths in parseContext.t become the mask and every
                // transform is kept.
                e8.d_2 fullMask = new e8.d_2(parseContext.t);
                parsed = new j2.d_2(data, fullMask, Collections.unmodifiableList(parseContext.u), 5);
            }
        } else {
            // The plain Set path builds no mask, which later selects n_2 instead of e8.k_2.
            s_2 parser = documentReference.b.g;
            parser.getClass();
            m0_2 setSource = m0_2.Set;
            dy setContext = new dy(setSource);
            parsed = new j2.d_2
                    (parser.a(userToWrite, setContext.a()), null,
                            Collections.unmodifiableList(setContext.u), 5);
        }

        q_2 client = documentReference.b.i;

        d8.k_2 key = documentReference.a;

        e8.f_2 mutation;
        e8.l_2 precondition = e8.l_2.c;
        e8.d_2 mask = (e8.d_2) parsed.u;
        // Either MergeSet branch leaves a mask and so yields e8.k_2; only the Set branch, whose
        // mask is null, yields n_2.
        if (mask != null) {
            mutation = new e8.k_2(key, (r_2) parsed.t, mask, precondition, (List) parsed.v);
        } else {
            mutation = new n_2(key, (r_2) parsed.t, precondition, (List) parsed.v);
        }
        // The write is a batch of exactly one mutation.
        List writes = Collections.singletonList(mutation);

        client.b();

        i5.j_2 writeDone = new i5.j_2<>();

        // writeDone is the completion source of the queued write; task is derived from its task
        // through g with h8.g_2.b and h8.o_2.a.
        client.d_4.c(new a8.p_2(client, writes, writeDone));
        i5.i_2 task = writeDone.a.g(h8.g_2.b, h8.o_2.a);
        // The two listeners attached below wrap the same callback and run on executor i5.k_2.a.
        // callback.onSuccess does nothing, and onError sets needsSync.
        handlers.CallbackAdapter callAdapter = new handlers.CallbackAdapter(callback);

        v writeTask = (v) task;
        Executor executor = i5.k_2.a;
        writeTask.e(executor, callAdapter);
        writeTask.d(executor, new PurchasesListener(callback));
    }

    public UserRepository () {
        // Construction starts the first fetch, so the first getInstance call queues the listen and
        // needs AppUtils.appContext to be set.
        fetchUser();
    }

    public static volatile UserRepository instance = null;

    /**
     * Double-checked locking on a volatile field, so at most one repository is built and it is
     * fully constructed when seen.
     */
    public static UserRepository getInstance() {

        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository();
                }
            }
        }

        return instance;
    }

    public UserObject getUser() {
        // returns the cached user and retries a failed save or fetch
        boolean sync = needsSync;
        boolean fetch = needsFetch;
        // Both flags are cleared before the retry, so a retry that fails again sets its flag anew.
        // Example: with both flags true, one saveUser runs and both flags end false.
        needsFetch = false;
        needsSync = false;
        if (sync) {
            saveUser();
        } else if (fetch) {
            fetchUser();
        }
        // The retries only queue work, so the user returned here can still be the value from
        // before them.
        return user;
    }
}
