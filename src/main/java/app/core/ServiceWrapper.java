/*
 * Wraps a single untyped delegate and implements many unrelated callback interfaces. Each method
 * casts the delegate to the type it expects, so the constructor used decides which methods work
 * without a ClassCastException. The int constructor builds a map, a deque, a main-thread handler
 * or nothing, while the other constructors store a setup result, a read-only list, a library-entry
 * array or any object. readManifest and writeManifest carry a versioned library list through a
 * RandomAccessFile in matching order. The remaining methods forward to measurement, app-set,
 * overlay, ads and window-insets delegates, or return fixed values.
 */
package app.core;

import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.widget.e1_2;

import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.tw0;
import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import measurement.ErrorLogger;
import measurement.EventRecorder;
import measurement.Flags;
import measurement.MeasurementPrefs;
import measurement.MeasurementService;
import measurement.Scheduler;

import adconfig.AdSettings;
import ads.AdsInitializer;
import api.RemoteTask;
import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetService;
import appset.ParcelHelper;
import checks.Checks;
import client.Client;
import events.EventCallback;
import flow.EntryProcessor;
import flow.ProcessContext;
import font.FontEntry;
import model.Payload;
import pager.PageListener;
import parcel.ParcelWriter;
import setup.SetupParams;
import state.EntryState;
import support.LibraryEntry;
import support.OverlayHandler;
import tasks.TaskContinuation;
import tasks.TaskResult;
import tasks.TaskSource;
import text.TimedList;
import typeface.FontAttributes;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import view.InsetsListener;
import view.InsetsState;
import view.ViewInsets;

public class ServiceWrapper implements InsetsListener, e1_2, FontAttributes, TimedList, RemoteTask, ErrorLogger, TaskContinuation, EntryProcessor, PageListener {
    /**
     * Set by a constructor and later read through casts by every method. It stays null for the int
     * value 24 and for the swipe-behavior constructor.
     */
    public Object delegate;

    // 6: map, 8: asynchronous main-thread handler, 24: empty, otherwise a deque
    public ServiceWrapper(int i) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Value 6 jumps to the HashMap at the end, and any value other than 6, 8 and 24 gets an
        // ArrayDeque.
        if (i != 6) {
            if (i == 8) {
                Looper mainLooper = Looper.getMainLooper();
                // Handler.createAsync exists from API 28 and gives a handler whose messages are
                // not held back by synchronization barriers.
                if (Build.VERSION.SDK_INT >= 28) {
                    this.delegate = Handler.createAsync(mainLooper);
                    return;
                }
                Handler handler = null;
                try {
                    // Older releases are reached through the hidden three-argument constructor by
                    // reflection, where the final true asks for asynchronous delivery.
                    handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, true);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    // Lookup and access failures are only logged, which leaves handler null so
                    // that the plain constructor below is used.
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                } catch (InvocationTargetException e) {
                    // An exception thrown inside the constructor is unwrapped. Unchecked
                    // exceptions and errors propagate unchanged, and anything else is wrapped in a
                    // RuntimeException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw ((RuntimeException) cause);
                    }
                    if (cause instanceof Error) {
                        throw ((Error) cause);
                    }
                    throw new RuntimeException(cause);
                }
                if (handler == null) {
                    // The fallback is an ordinary synchronous handler on the main looper.
                    handler = new Handler(mainLooper);
                }
                this.delegate = handler;
                return;
            } else if (i != 24) {
                this.delegate = new ArrayDeque();
                return;
            } else {
                this.delegate = null;
                return;
            }
        }
        this.delegate = new HashMap();
    }

    public ServiceWrapper(SetupParams params) {
        // Only the result field is kept, and a result that is not a Payload fails on this cast.
        this.delegate = (Payload) params.result;
    }

    public ServiceWrapper(SwipeDismissBehavior swipeDismissBehavior) {
        // The behavior is configured but not stored, so delegate stays null.
        Objects.requireNonNull(swipeDismissBehavior);
        // The view begins to fade after 0.1 of its width has been swiped and is fully faded at
        // 0.6.
        swipeDismissBehavior.setStartAlphaSwipeDistance(0.1f);
        swipeDismissBehavior.setEndAlphaSwipeDistance(0.6f);
        swipeDismissBehavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    public ServiceWrapper(Object obj) {
        this.delegate = obj;
    }

    public ServiceWrapper(ArrayList arrayList) {
        // This is a read-only view backed by the same list, so later changes to arrayList still
        // show through getList.
        this.delegate = Collections.unmodifiableList(arrayList);
    }

    /**
     * Reads the layout that writeManifest writes: a version byte that must be 1, an int count, and
     * then count pairs of UTF strings. A wrong version or a negative count raises a
     * RuntimeException, and a truncated file raises EOFException from the reads.
     */
    public static final ServiceWrapper readManifest(RandomAccessFile randomAccessFile) throws IOException {
        byte readByte = randomAccessFile.readByte();
        if (readByte != 1) {
            throw new RuntimeException("wrong dso manifest version");
        }
        int readInt = randomAccessFile.readInt();
        if (readInt < 0) {
            throw new RuntimeException("illegal number of shared libraries");
        }
        // A count of zero gives an empty array and a usable wrapper.
        LibraryEntry[] entries = new LibraryEntry[readInt];
        for (int i = 0; i < readInt; i++) {
            entries[i] = new LibraryEntry(randomAccessFile.readUTF(), randomAccessFile.readUTF());
        }
        // This call resolves to the Object constructor, so the array becomes the delegate that
        // writeManifest casts back.
        return new ServiceWrapper(entries);
    }

    /**
     * Page changes are ignored.
     */
    @Override
    public void onPageChanged(int i) {
    }

    /**
     * Scroll-state changes are ignored.
     */
    @Override
    public void onScrollStateChanged(int i) {
    }

    @Override
    public final int getViewType() {
        return 1;
    }

    /**
     * A negative time maps to index 0 and every other time maps to -1. For example, -5 gives 0 and
     * 0 gives -1.
     */
    @Override
    public final int getNextIndex(long j) {
        return j < 0 ? 0 : -1;
    }

    /**
     * Writes version 1, then the count, then each name before its value, which mirrors the read
     * order in readManifest. The delegate must be a LibraryEntry array.
     */
    public final void writeManifest(RandomAccessFile randomAccessFile) throws IOException {
        randomAccessFile.writeByte(1);
        randomAccessFile.writeInt(((LibraryEntry[]) this.delegate).length);
        int i = 0;
        while (true) {
            Object obj = this.delegate;
            if (i < ((LibraryEntry[]) obj).length) {
                randomAccessFile.writeUTF(((LibraryEntry[]) obj)[i].name);
                randomAccessFile.writeUTF(((LibraryEntry[]) this.delegate)[i].value);
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * No handle is produced for any task.
     */
    @Override
    public final Object getHandle(TaskResult task) {
        return null;
    }

    @Override
    public final InsetsState onApplyWindowInsets(View view, InsetsState insets) {
        int top = insets.getTop();
        // The host may report a different top inset than the one it was given.
        InsetsHost host = (InsetsHost) this.delegate;
        int consumedTop = host.consumeTopInset(insets, null);
        // Only when the top changes is a copy built, with the other three sides kept. For example,
        // a top of 48 that is consumed to 0 gives (left, 0, right, bottom).
        if (top != consumedTop) {
            insets = insets.replace(insets.getLeft(), consumedTop, insets.getRight(), insets.getBottom());
        }
        return ViewInsets.dispatchApplyInsets(view, insets);
    }

    @Override
    public final List getList(long j) {
        // getList(0) returns the stored list, while getList(-1) returns the immutable empty list.
        return j >= 0 ? (List) this.delegate : Collections.emptyList();
    }

    @Override
    public final void sendAppSetRequest(Client client, Object obj) {
        try {
            // obj must be the TaskSource that is wrapped in the callback binder sent with the
            // request.
            AppSetService service = (AppSetService) ((AppSetClient) client).getService();
            AppSetCallback callback = new AppSetCallback((TaskSource) obj);
            Parcel data = Parcel.obtain();
            // The interface token lets the remote side check the descriptor before it reads the
            // arguments.
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int marker = ParcelHelper.marker;
            // An int 1 comes before the object body, and the body is opened and closed
            // immediately, so it carries no fields.
            data.writeInt(1);
            ParcelWriter.finishObject(data, ParcelWriter.beginObject(data, 20293));
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 blocks until the reply arrives, and
                // readException rethrows any exception the remote side wrote.
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels return to the pool whether or not the call throws.
                data.recycle();
                reply.recycle();
            }
        } catch (RemoteException e) {
            // RemoteException escapes unchecked because this override cannot declare checked
            // exceptions.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final Object processEntries(ProcessContext context, Object obj, Object obj2) {
        // The delegate must be an AdsInitializer, and obj must be a map whose values are
        // EntryState.
        Map map = (Map) obj;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            EntryState state = (EntryState) entry.getValue();
            // The first unhandled entry is passed on as a copy with its handled flag set to true.
            if (!state.handled) {
                ((AdsInitializer) this.delegate).handleEntry(new EntryState(state.id, state.source, state.payload, true, state.extras));
                throw null;
            }
        }
        // This is reached when the map is empty or every entry is already handled.
        return null;
    }

    @Override
    public final int getCount(Object obj) {
        return ((FontEntry) obj).count;
    }

    public final void registerEventListener(EventCallback listener) {
        // getClass is called only to force a NullPointerException here when delegate is null.
        f1_2 sdk = (f1_2) this.delegate;
        sdk.getClass();
        b1_2 wrapper;
        // The duplicate check and the insert happen under one lock on the pair list, so the same
        // listener, compared by equals, cannot be added twice.
        synchronized (sdk.c) {
            for (int i = 0; i < sdk.c.size(); i++) {
                if (listener.equals(((Pair) sdk.c.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            // The wrapper is stored next to its listener, so the same instance is used for the
            // registration below.
            wrapper = new b1_2(listener);
            sdk.c.add(new Pair(listener, wrapper));
        }
        // When the remote handle is set, registration is first tried on the calling thread, and
        // any of the listed failures is logged and falls through.
        if (sdk.g != null) {
            try {
                sdk.g.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when there is no remote handle or the direct call failed, and the wrapper is
        // handed on through the task built here.
        sdk.b(new q0_2(sdk, wrapper, 2));
    }

    @Override
    public final boolean isEnabled(Object obj) {
        return ((FontEntry) obj).enabled;
    }

    public final void recordDeepLink(Bundle bundle, String str) {
        Scheduler scheduler = ((MeasurementService) this.delegate).scheduler;
        // The scheduler is checked and the current thread is asserted before anything is read.
        MeasurementService.checkScheduler(scheduler);
        scheduler.assertOnThread();
        if (!((MeasurementService) this.delegate).isDisabled()) {
            String url = null;
            // An empty bundle leaves url null, so nothing is stored.
            if (!bundle.isEmpty()) {
                // An empty path falls back to auto.
                if (true == str.isEmpty()) {
                    str = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(str);
                // Each key becomes a query parameter. For example, path promo with the bundle
                // {src=mail} gives promo?src=mail.
                for (String key : bundle.keySet()) {
                    builder.appendQueryParameter(key, bundle.getString(key));
                }
                url = builder.build().toString();
            }
            if (!TextUtils.isEmpty(url)) {
                MeasurementPrefs prefs = ((MeasurementService) this.delegate).prefs;
                MeasurementService.checkPrefs(prefs);
                // The URL and the time are stored one after the other, and hasLastActivity and
                // isSessionExpired read that time back.
                prefs.deepLinkUrl.set(url);
                MeasurementPrefs timePrefs = ((MeasurementService) this.delegate).prefs;
                MeasurementService.checkPrefs(timePrefs);
                // The clock is only null-checked, and the time itself comes from
                // System.currentTimeMillis.
                Objects.requireNonNull(((MeasurementService) this.delegate).clock);
                long currentTimeMillis = System.currentTimeMillis();
                timePrefs.deepLinkTime.set(currentTimeMillis);
            }
        }
    }

    public final void handleOverlayEvent(tw0 event) {
        OverlayHandler handler = (OverlayHandler) this.delegate;
        handler.getClass();
        String str = event.b;
        // A non-empty token on the event replaces the stored one unless the AdSettings flag reads
        // true.
        if (!TextUtils.isEmpty(str)) {
            if (!((Boolean) AdSettings.instance.flags.get(di.Z7)).booleanValue()) {
                handler.token = str;
            }
        }
        int i = event.a;
        // Code 8152 reports opened, 8153 clicked and 8155 close, while 8157 clears the token, the
        // session and the active state. Codes 8160 to 8162 report a failure, and other codes do
        // nothing beyond the token step.
        if (i != 8152) {
            if (i != 8153) {
                if (i != 8155) {
                    if (i != 8157) {
                        switch (i) {
                            case 8160:
                            case 8161:
                            case 8162:
                                HashMap hashMap = new HashMap();
                                // For example, code 8161 sends onLMDOverlayFailedToOpen with error
                                // set to 8161.
                                hashMap.put("error", String.valueOf(i));
                                handler.notifyEventWithData("onLMDOverlayFailedToOpen", hashMap);
                                return;
                            default:
                                return;
                        }
                    }
                    handler.token = null;
                    handler.session = null;
                    handler.active = false;
                    return;
                }
                handler.notifyEvent("onLMDOverlayClose");
                return;
            }
            handler.notifyEvent("onLMDOverlayClicked");
            return;
        }
        handler.notifyEvent("onLMDOverlayOpened");
    }

    @Override
    public final long getItemId(int i) {
        // Only index 0 passes the check, and its id is always 0.
        Checks.checkArgument(i == 0);
        return 0L;
    }

    @Override
    public final void logError(String str, Bundle bundle) {
        // A null or empty name logs an _err event from origin auto, carrying the bundle and the
        // current time.
        if (TextUtils.isEmpty(str)) {
            EventRecorder recorder = (EventRecorder) this.delegate;
            Objects.requireNonNull(((MeasurementService) recorder.host).clock);
            recorder.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
            return;
        }
        // A non-empty name takes the failure path of MeasurementService instead of logging.
        Objects.requireNonNull((EventRecorder) this.delegate);
        MeasurementService.fail();
        throw null;
    }

    public final boolean hasLastActivity() {
        MeasurementPrefs prefs = ((MeasurementService) this.delegate).prefs;
        MeasurementService.checkPrefs(prefs);
        // Any stored time above zero counts as activity, while zero or a negative value means none
        // was recorded.
        if (prefs.deepLinkTime.get() > 0) {
            return true;
        }
        return false;
    }

    public final boolean isSessionExpired() {
        // Without recorded activity, the session is never reported as expired.
        if (!hasLastActivity()) {
            return false;
        }
        Objects.requireNonNull(((MeasurementService) this.delegate).clock);
        long currentTimeMillis = System.currentTimeMillis();
        MeasurementPrefs prefs = ((MeasurementService) this.delegate).prefs;
        MeasurementService.checkPrefs(prefs);
        // Expiry requires the elapsed time to be strictly greater than the configured timeout.
        // With a timeout of 1800000 and a stored time of 1000, it becomes true only once now
        // passes 1801000.
        if (currentTimeMillis - prefs.deepLinkTime.get() > ((MeasurementService) this.delegate).config.getLong(null, Flags.SESSION_TIMEOUT)) {
            return true;
        }
        return false;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original exception is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
