/*
 * Robolectric tests of ServiceWrapper, whose constructors pick a delegate from a kind number or
 * from the argument's type, and whose methods then act for that delegate. The tests cover
 * manifests in a random-access file, window insets, a timed list, app-set requests over a binder,
 * entry processing and font attributes. They also cover measurement listeners, deep links, overlay
 * events and error logging. Fake services check what arrives and record the threads they are
 * called on.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Insets;
import android.os.Binder;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.view.WindowInsets;


import com.google.android.gms.internal.ads.tw0;
import com.google.android.gms.internal.measurement.IAppMeasurementDynamiteService;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import appset.AppSetClient;
import appset.AppSetService;
import events.EventCallback;
import font.FontEntry;
import measurement.EventRecorder;
import measurement.Flags;
import measurement.MeasurementPrefs;
import measurement.MeasurementService;
import measurement.Scheduler;
import state.EntryState;
import support.LibraryEntry;
import support.OverlayHandler;
import tasks.TaskSource;
import view.InsetsState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceWrapperTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void kindsPickTheirDelegate() throws Exception {
        // Kinds 6, 24 and 3 give a HashMap, no delegate and an ArrayDeque; kind 8 gives a Handler
        // on the main looper.
        assertTrue(new ServiceWrapper(6).delegate instanceof HashMap);
        assertNull(new ServiceWrapper(24).delegate);
        assertTrue(new ServiceWrapper(3).delegate instanceof ArrayDeque);
        Handler handler = (Handler) new ServiceWrapper(8).delegate;
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = Message.obtain(handler, 1);
        // The message is due a minute later, so it cannot run during the test; posting it through
        // this handler marks it asynchronous, and it is removed afterwards.
        handler.sendMessageAtTime(message, SystemClock.uptimeMillis() + 60000);
        assertTrue(message.isAsynchronous());
        handler.removeMessages(1);

        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        // Building the wrapper around a behavior configures that behavior in place: alpha fades
        // between 0.1 and 0.6 of the swipe distance, and only start-to-end swipes count.
        new ServiceWrapper(behavior);
        assertEquals(0.1f, behavior.getStartAlphaSwipeDistance(), 0f);
        assertEquals(0.6f, behavior.getEndAlphaSwipeDistance(), 0f);
        assertEquals(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, behavior.getSwipeDirection());
    }

    @Test
    public void manifestRoundTripAndBadHeaders() throws Exception {
        File file = folder.newFile("manifest");
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // Two entries are written and then read back from offset 0; the second entry keeps its
            // name and value.
            new ServiceWrapper(new LibraryEntry[] {new LibraryEntry("libz.so", "1"), new LibraryEntry("libc.so", "2")}).writeManifest(raf);
            raf.seek(0);
            LibraryEntry[] read = (LibraryEntry[]) ServiceWrapper.readManifest(raf).delegate;
            assertEquals(2, read.length);
            assertEquals("libc.so", read[1].name);
            assertEquals("2", read[1].value);

            raf.seek(0);
            // The first byte is the manifest version: 2 is refused, and rewriting 1 followed by an
            // int count of -1 is refused as an illegal count.
            raf.writeByte(2);
            raf.seek(0);
            assertEquals("wrong dso manifest version", assertThrows(RuntimeException.class, () -> ServiceWrapper.readManifest(raf)).getMessage());
            raf.seek(0);
            raf.writeByte(1);
            raf.writeInt(-1);
            raf.seek(0);
            assertEquals("illegal number of shared libraries", assertThrows(RuntimeException.class, () -> ServiceWrapper.readManifest(raf)).getMessage());
        }
    }

    @Test
    public void hostConsumesPartOfTheTopInset() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setFitsSystemWindows(true);
        // System window insets of left 1, top 50, right 3 and bottom 4.
        InsetsState insets = new InsetsState(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 50, 3, 4)).build());
        // The host returns top minus 20, so 50 becomes 30 while the other sides pass through.
        InsetsHost host = (state, rect) -> state.getTop() - 20;

        new ServiceWrapper(host).onApplyWindowInsets(view, insets);

        // The original state still reads 50, and the fitting view takes the changed insets as
        // padding of 1, 30, 3 and 4.
        assertEquals(50, insets.getTop());
        assertEquals(Arrays.asList(1, 30, 3, 4), Arrays.asList(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()));
    }

    @Test
    public void timedListShowsTheListFromTimeZero() {
        ArrayList<String> items = new ArrayList<>(Collections.singletonList("a"));
        ServiceWrapper wrapper = new ServiceWrapper(items);
        // getList(0) is a read-only live view of the backing list: the "b" added later shows up in
        // it, but adding through it throws.
        List list = wrapper.getList(0);
        items.add("b");
        assertEquals(Arrays.asList("a", "b"), list);
        assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
        // Before time zero the list is empty and the next index is 0; after it there is no next
        // index, which shows as -1.
        assertTrue(wrapper.getList(-1).isEmpty());
        assertEquals(0, wrapper.getNextIndex(-1));
        assertEquals(-1, wrapper.getNextIndex(5));
        assertEquals(1, wrapper.getViewType());
        // Only index 0 has an id, 0L; index 1 is rejected.
        assertEquals(0L, wrapper.getItemId(0));
        assertThrows(IllegalArgumentException.class, () -> wrapper.getItemId(1));
    }

    /** Plays the app-set service: checks the request, then answers on the callback binder. */
    static class FakeAppSetService extends Binder {
        /**
         * The reply parcel written to the callback; it is rewound before each send, so the same
         * answer can be sent again.
         */
        final Parcel answer = Parcel.obtain();
        /**
         * When this is set, the exception is written to the request's reply, so the client's call
         * rethrows it after the callback has run.
         */
        RuntimeException replyError;
        boolean dead;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // A dead service throws before reading anything, so the callback binder is never
            // called.
            if (dead) {
                throw new DeadObjectException();
            }
            assertEquals(1, code);
            data.enforceInterface("com.google.android.gms.appset.internal.IAppSetService");
            // After the interface token, the request carries an int 1, then an object header laid
            // out as ParcelWriter writes it (a tagged id and a body size of 0), then the callback
            // binder.
            assertEquals(1, data.readInt());
            assertEquals(0xFFFF4F45, data.readInt());
            assertEquals(0, data.readInt());
            answer.setDataPosition(0);
            // The callback binder lives in the same process, so it runs before this method writes
            // the reply.
            data.readStrongBinder().transact(1, answer, null, 0);
            if (replyError != null) {
                reply.writeException(replyError);
            } else {
                reply.writeNoException();
            }
            return true;
        }
    }

    @Test
    public void appSetRequestIsAnsweredThroughTheCallback() throws Exception {
        FakeAppSetService remote = new FakeAppSetService();
        AppSetClient client = new AppSetClient(new AppSetService(remote));
        ServiceWrapper wrapper = new ServiceWrapper((Object) null);
        // The answer holds a status of 0 and the id string, which the callback turns into a
        // successful result.
        remote.answer.writeInt(0);
        remote.answer.writeString("app-set-id");
        TaskSource source = new TaskSource();

        wrapper.sendAppSetRequest(client, source);

        // No waiting is needed: the whole exchange runs on this thread, so the task is complete
        // when the call returns.
        assertTrue(source.task.isSuccessful());
        assertEquals("app-set-id", source.task.getResult());
    }

    @Test
    public void appSetFailuresReachTheCaller() {
        FakeAppSetService remote = new FakeAppSetService();
        AppSetClient client = new AppSetClient(new AppSetService(remote));
        ServiceWrapper wrapper = new ServiceWrapper((Object) null);
        // A status of 7 fails the task with "status 7", and the remote SecurityException then
        // surfaces from the call itself.
        remote.answer.writeInt(7);
        remote.answer.writeString(null);
        remote.replyError = new SecurityException("denied");
        TaskSource failed = new TaskSource();
        assertEquals("denied", assertThrows(SecurityException.class, () -> wrapper.sendAppSetRequest(client, failed)).getMessage());
        assertEquals("status 7", failed.task.getException().getMessage());

        // With the service dead the callback never runs, so the task stays incomplete while
        // DeadObjectException reaches the caller.
        remote.dead = true;
        TaskSource unanswered = new TaskSource();
        assertThrows(DeadObjectException.class, () -> wrapper.sendAppSetRequest(client, unanswered));
        assertFalse(unanswered.task.isComplete());
    }

    @Test
    public void handledEntriesNeedNothing() {
        Map<String, EntryState> entries = new HashMap<>();
        ServiceWrapper wrapper = new ServiceWrapper(ads.AdsInitializer.getInstance());
        // With null first and last arguments, both an empty map and a map holding only handled
        // entries give null.
        assertNull(wrapper.processEntries(null, entries, null));
        entries.put("a", new EntryState("a", null, null, true, null));
        entries.put("b", new EntryState("b", null, null, true, null));
        assertNull(wrapper.processEntries(null, entries, null));
    }

    @Test
    public void fontEntryAttributes() {
        ServiceWrapper wrapper = new ServiceWrapper((Object) null);
        // getCount reads the entry's first value, 700 here, and isEnabled reads its flag.
        assertEquals(700, wrapper.getCount(new FontEntry(700, true)));
        assertTrue(wrapper.isEnabled(new FontEntry(700, true)));
        assertFalse(wrapper.isEnabled(new FontEntry(400, false)));
    }

    /** Fails registration on the caller's thread, accepts it on the SDK's worker thread. */
    static class FakeMeasurementService implements IAppMeasurementDynamiteService {
        /**
         * Captured on the test thread when the fake is built, so it marks calls the wrapper makes
         * directly.
         */
        final Thread caller = Thread.currentThread();
        /**
         * One thread per successful registration, in order.
         */
        final List<Thread> registeredOn = new ArrayList<>();
        boolean failOnCaller;

        @Override
        public void registerOnMeasurementEventListener(com.google.android.gms.internal.measurement.b1_2 wrapper) throws RemoteException {
            // Throws only on the creating thread, so a registration that succeeds later must have
            // come from another thread.
            if (failOnCaller && Thread.currentThread() == caller) {
                throw new RemoteException("not yet");
            }
            registeredOn.add(Thread.currentThread());
        }
    }

    @Test
    public void eventListenersRegisterOnceDirectlyOrThroughTheWorker() throws Exception {
        f1_2 sdk = new f1_2();
        FakeMeasurementService service = new FakeMeasurementService();
        sdk.g = service;
        ServiceWrapper wrapper = new ServiceWrapper(sdk);
        List<String> seen = new ArrayList<>();
        EventCallback listener = (origin, name, params, ts) -> seen.add(name);

        // The same listener registered twice is registered with the service once, on the caller's
        // thread.
        wrapper.registerEventListener(listener);
        wrapper.registerEventListener(listener);
        assertEquals(1, sdk.c.size());
        assertEquals(Collections.singletonList(service.caller), service.registeredOn);
        ((com.google.android.gms.internal.measurement.b1_2) ((Pair) sdk.c.get(0)).second).onEvent("app", "open", new Bundle(), 1L);
        // An event raised on the registered wrapper reaches the callback as "open".
        assertEquals(Collections.singletonList("open"), seen);

        service.failOnCaller = true;
        // Registration of this new listener fails on the caller thread, so it must then succeed on
        // another thread.
        wrapper.registerEventListener((origin, name, params, ts) -> { });
        CountDownLatch drained = new CountDownLatch(1);
        sdk.b(drained::countDown);
        assertTrue(drained.await(5, TimeUnit.SECONDS));
        assertEquals(2, sdk.c.size());
        assertEquals(2, service.registeredOn.size());
        // The second registration must have come from a thread other than the caller's.
        assertNotSame(service.caller, service.registeredOn.get(1));
    }

    /**
     * Builds a measurement service whose scheduler is bound to worker; passing the test thread
     * makes calls count as on the worker, and any other thread makes them off-thread.
     */
    private static MeasurementService measurement(Thread worker) {
        Context context = RuntimeEnvironment.getApplication();
        return new MeasurementService(new Scheduler(worker), new MeasurementPrefs(context.getSharedPreferences("measurement", 0)), new Flags());
    }

    @Test
    public void deepLinkIsRecordedAndAgesIntoAnExpiredSession() {
        MeasurementService service = measurement(Thread.currentThread());
        ServiceWrapper wrapper = new ServiceWrapper(service);
        Bundle bundle = new Bundle();
        bundle.putString("a", "1");
        // Nothing has been recorded yet, so there is no last activity and no expired session.
        assertFalse(wrapper.hasLastActivity());
        assertFalse(wrapper.isSessionExpired());

        wrapper.recordDeepLink(bundle, "");

        // An empty origin is stored as "auto", followed by the bundle as a query string.
        assertEquals("auto?a=1", service.prefs.deepLinkUrl.get());
        assertTrue(wrapper.hasLastActivity());
        assertFalse(wrapper.isSessionExpired());
        // Expiry is at 1800000 ms, which is 30 minutes: a link 29 minutes old is still live, and
        // one 31 minutes old has expired.
        service.prefs.deepLinkTime.set(System.currentTimeMillis() - 1800000 + 60000);
        assertFalse(wrapper.isSessionExpired());
        service.prefs.deepLinkTime.set(System.currentTimeMillis() - 1800000 - 60000);
        assertTrue(wrapper.isSessionExpired());
    }

    @Test
    public void deepLinkIsSkippedWhenDisabledOrEmptyAndRefusedOffThread() {
        MeasurementService service = measurement(Thread.currentThread());
        ServiceWrapper wrapper = new ServiceWrapper(service);
        // An empty bundle stores nothing, and neither does a disabled service, so there is no URL
        // and no last activity.
        wrapper.recordDeepLink(new Bundle(), "page");
        Bundle bundle = new Bundle();
        bundle.putString("a", "1");
        service.disabled = true;
        wrapper.recordDeepLink(bundle, "page");
        assertNull(service.prefs.deepLinkUrl.get());
        assertFalse(wrapper.hasLastActivity());

        ServiceWrapper offThread = new ServiceWrapper(measurement(new Thread()));
        // A scheduler bound to another thread makes recording from this thread throw.
        assertThrows(IllegalStateException.class, () -> offThread.recordDeepLink(bundle, "page"));
    }

    @Test
    public void overlayEventCodes() {
        OverlayHandler handler = new OverlayHandler();
        List<String> events = new ArrayList<>();
        handler.listener = (name, data) -> events.add(name + data);
        ServiceWrapper wrapper = new ServiceWrapper(handler);

        // The test maps codes to events: 8152 opens and keeps its token, 8153 clicks, 8155 closes,
        // 8161 reports a failure with its code as error, and 8159 reports nothing.
        wrapper.handleOverlayEvent(new tw0(8152, "t1"));
        wrapper.handleOverlayEvent(new tw0(8153, ""));
        wrapper.handleOverlayEvent(new tw0(8155, null));
        wrapper.handleOverlayEvent(new tw0(8161, null));
        wrapper.handleOverlayEvent(new tw0(8159, null));
        // Plain events carry an empty map, which prints as {}.
        assertEquals(Arrays.asList("onLMDOverlayOpened{}", "onLMDOverlayClicked{}", "onLMDOverlayClose{}", "onLMDOverlayFailedToOpen{error=8161}"), events);
        assertEquals("t1", handler.token);

        handler.session = new Object();
        handler.active = true;
        // Code 8157 resets the overlay: token and session become null, and active becomes false.
        wrapper.handleOverlayEvent(new tw0(8157, "t2"));
        assertNull(handler.token);
        assertNull(handler.session);
        assertFalse(handler.active);
    }

    @Test
    public void errorWithoutOriginIsLoggedAsAuto() {
        EventRecorder recorder = new EventRecorder(measurement(Thread.currentThread()));
        ServiceWrapper wrapper = new ServiceWrapper(recorder);
        Bundle params = new Bundle();
        params.putString("reason", "x");

        // Both an empty origin and a null origin are logged; the first event shows the origin as
        // "auto", the name "_err" and the params unchanged.
        wrapper.logError("", params);
        wrapper.logError(null, params);

        assertEquals(2, recorder.events.size());
        EventRecorder.Event event = recorder.events.get(0);
        assertEquals("auto", event.origin());
        assertEquals("_err", event.name());
        assertEquals("x", event.params().getString("reason"));
    }
}
