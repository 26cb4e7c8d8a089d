/*
 * Defers one of many unrelated small actions as a Runnable, chosen by an integer kind given at
 * construction and applied to a single stored target object. run() casts the target to the type
 * that kind expects, so a target that does not match its kind fails with ClassCastException when
 * run. Any kind outside 0 to 28 falls through to the surface-processor release branch. Kind 16
 * re-posts a new instance of itself to drain a serial queue one task per dispatch. Kind 17
 * relaunches an activity, using reflection on API 26 and 27.
 */
package io.sentry.android.core;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.bridge.FcmRegistrar;
import app.transport.IntentRequest;
import audio.AudioTask;
import channel.ResultCallback;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import credential.SelectorLauncher;
import endicon.DropdownIconDelegate;
import endicon.IconDelegate;
import engine.EngineLoader;
import io.sentry.IScopes;
import io.sentry.SentryLevel;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.replay.ReplayCache;
import io.sentry.ndk.NativeScope;
import io.sentry.profiling.ProfileRecordingState;
import io.sentry.protocol.SentryId;
import io.sentry.transport.RateLimiter;
import io.sentry.util.AutoClosableReentrantLock;

import com.s.hq.FilterAction;
import processing.SurfaceOutput;
import processing.SurfaceProcessorListener;
import recreate.ActivityRecreator;
import recreate.RecreationCallbacks;
import serial.SerialExecutor;
import speech.SpeechController;
import tasks.ActionRunnable;

import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/** Runnable that performs one of several small actions on {@link #b}, selected by {@link #a}. */
public final class h_2 implements Runnable {
  /**
   * Selects the branch run() takes; it is fixed once constructed.
   */
  public final int a;
  /**
   * Target of the action; its runtime type must match the type that kind a expects.
   */
  public final Object b;

  public h_2(Object target, int kind) {
    this.a = kind;
    this.b = target;
  }

  /**
   * The owner argument is not stored; kind is fixed at 2. A null observer is allowed because run()
   * checks for it.
   */
  public h_2(n0_2 owner, m0_2 observer) {
    this.a = 2;
    this.b = observer;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.a) {
      case 0:
        ((j) this.b).h(true);
        return;
      case 1:
        ((b0_2) this.b).a(null, true);
        return;
      case 2:
        // The observer is passed to the process lifecycle owner's f.d; a null observer makes this
        // a no-op.
        m0_2 lifecycleObserver = (m0_2) this.b;
        if (lifecycleObserver != null) {
          ProcessLifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.i;
          processLifecycleOwner.f.d(lifecycleObserver);
          return;
        }
        return;
      case 3:
        h1_2 watcher = (h1_2) this.b;
        IScopes iScopes = watcher.e;
        // The session ends only when the watcher's f flag is set, but the replay controller and
        // the continuous profiler are told in every case.
        if (watcher.f) {
          iScopes.endSession();
        }
        iScopes.getOptions().getReplayController().onAppSessionEnded();
        iScopes.getOptions().getContinuousProfiler().close(false);
        return;
      case 4:
        q1_2 lockOwner = (q1_2) this.b;
        AutoClosableReentrantLock autoClosableReentrantLock = lockOwner.r;
        // The lock is held around i(true) and closed on both paths; if closing fails after an
        // error, that failure is attached as suppressed so the original error is the one rethrown.
        autoClosableReentrantLock.e();
        try {
          lockOwner.i(true);
        } catch (Throwable error) {
          try {
            autoClosableReentrantLock.close();
          } catch (Throwable closeError) {
            error.addSuppressed(closeError);
          }
          throw error;
        }
        autoClosableReentrantLock.close();
        return;
      case 5:
        s1 profiler = (s1) this.b;
        boolean timedOut = false;
        // The pending consumer is checked and replaced under profiler.e, so the timeout and a real
        // result cannot both take it. timedOut is set only when a consumer was still waiting. That
        // consumer receives null.
        synchronized (profiler.e) {
          Consumer consumer = profiler.g;
          if (consumer != null) {
            profiler.a.c(SentryLevel.WARNING, "Timed out waiting for Perfetto profiling result.");
            profiler.g.accept(null);
            profiler.g = new FilterAction(profiler, 2);
            timedOut = true;
          }
        }
        if (!timedOut) {
          return;
        }
        // The recording listener is told NOT_RECORDED outside the lock, and only after an actual
        // timeout.
        io.sentry.android.core.internal.profiling.a_2 recordingListener = profiler.i;
        if (recordingListener != null) {
          recordingListener.a(ProfileRecordingState.NOT_RECORDED);
          return;
        }
        return;
      case 6:
        e2_2 state = ((f2_2) this.b).h;
        // Moves every node of the list at state.d onto the head of the free list in state.c. A
        // list A then B with free list F ends as free list B, A, F. The counters and field e are
        // reset once the list is empty.
        while (true) {
          d2_2 node = (d2_2) state.d;
          if (node != null) {
            state.d = node.c;
            u0_2 freeList = (u0_2) state.c;
            node.c = (d2_2) freeList.a;
            freeList.a = node;
          } else {
            state.e = null;
            state.a = 0;
            state.b = 0;
            return;
          }
        }
      case 7:
        SystemEventsBreadcrumbsIntegration systemEventsBreadcrumbsIntegration = (SystemEventsBreadcrumbsIntegration) this.b;
        // Passes the integration's own c field to H.
        systemEventsBreadcrumbsIntegration.H(systemEventsBreadcrumbsIntegration.c);
        return;
      case 8:
        ((AnrProfilingIntegration) this.b).e = SystemClock.uptimeMillis();
        return;
      case 9:
        ((io.sentry.internal.modules.e_2) this.b).getOrLoadModules();
        return;
      case 10:
        ((io.sentry.android.ndk.d_2) this.b).b.getClass();
        NativeScope.nativeClearAttachments();
        return;
      case 11:
        io.sentry.android.replay.capture.c_2 captureStrategy = (io.sentry.android.replay.capture.c_2) this.b;
        // Closes the cache if one exists, then resets counter l to 0, clears i and sets delegated
        // property v[3] to the empty id.
        ReplayCache replayCache = captureStrategy.i;
        if (replayCache != null) {
          replayCache.close();
        }
        captureStrategy.l.set(0L);
        captureStrategy.i(null);
        SentryId sentryId = SentryId.EMPTY_ID;
        sentryId.getClass();
        captureStrategy.n.setValue(captureStrategy, io.sentry.android.replay.capture.c_2.v[3], sentryId);
        return;
      // Kinds 12 and 13 do the same thing: they call e.a with the options' shutdown timeout.
      case 12:
        io.sentry.logger.d_2 batchProcessor = (io.sentry.logger.d_2) this.b;
        batchProcessor.e.a(batchProcessor.b.getShutdownTimeoutMillis());
        return;
      case 13:
        io.sentry.logger.d_2 batchProcessor2 = (io.sentry.logger.d_2) this.b;
        batchProcessor2.e.a(batchProcessor2.b.getShutdownTimeoutMillis());
        return;
      case 14:
        RateLimiter rateLimiter = (RateLimiter) this.b;
        // CopyOnWriteArrayList iterates a snapshot, so listeners added or removed during a
        // callback do not disturb this loop.
        for (io.sentry.transport.m_2 listener : (CopyOnWriteArrayList<io.sentry.transport.m_2>) rateLimiter.d) {
          listener.onRateLimitChanged(rateLimiter);
        }
        return;
      case 15:
        Slider slider = (Slider) this.b;
        // An index of -1 clears the active thumb; invalidate() schedules the redraw.
        slider.setActiveThumbIndex(-1);
        slider.invalidate();
        return;
      case 16:
        SerialExecutor serialExecutor = (SerialExecutor) this.b;
        Executor executor = serialExecutor.executor;
        ConcurrentLinkedQueue concurrentLinkedQueue = serialExecutor.queue;
        AtomicBoolean atomicBoolean = serialExecutor.running;
        // compareAndSet lets only one drain step run at a time; a run that loses the race does
        // nothing. Each step runs at most one queued task. The finally block then clears the flag
        // and re-posts kind 16 if tasks remain, even when the task throws.
        if (atomicBoolean.compareAndSet(false, true)) {
          try {
            Runnable runnable = (Runnable) concurrentLinkedQueue.poll();
            if (runnable != null) {
              runnable.run();
            }
            return;
          } finally {
            atomicBoolean.set(false);
            if (!concurrentLinkedQueue.isEmpty()) {
              executor.execute(new h_2(serialExecutor, 16));
            }
          }
        }
        return;
      case 17:
        Activity activity = (Activity) this.b;
        if (activity.isFinishing()) {
          return;
        }
        Handler handler = ActivityRecreator.mainHandler;
        Method method = ActivityRecreator.requestRelaunchMethod;
        int i = Build.VERSION.SDK_INT;
        // From API 28 on, a plain recreate() is used.
        if (i >= 28) {
          activity.recreate();
          return;
        }
        // API 26 and 27 need the reflective relaunch method. Every version below 28 needs a
        // performStop method. If these are missing, the plain recreate() at the end is used.
        if (((i != 26 && i != 27) || method != null)
            && (ActivityRecreator.performStopMethod != null || ActivityRecreator.performStopLegacyMethod != null)) {
          try {
            Object token = ActivityRecreator.tokenField.get(activity);
            if (token != null) {
              Object activityThread = ActivityRecreator.mainThreadField.get(activity);
              if (activityThread != null) {
                Application application = activity.getApplication();
                // Callbacks are registered, and kind 3 is posted with the token, before the
                // relaunch. Kind 4 is posted in the finally block, so it follows even if the
                // relaunch throws.
                RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                application.registerActivityLifecycleCallbacks(callbacks);
                handler.post(new ActionRunnable(3, callbacks, token));
                try {
                  if (i == 26 || i == 27) {
                    // Reflective relaunch on the activity thread, with the activity's token and
                    // fixed null, zero and false arguments.
                    method.invoke(activityThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                  } else {
                    activity.recreate();
                  }
                } finally {
                  handler.post(new ActionRunnable(4, application, callbacks));
                }
                return;
              }
            }
          } catch (Throwable ignored) {
            // Fall back to a plain recreate below.
          }
        }
        // Reached when the preconditions fail, when the token or thread is null, or when
        // reflection throws.
        activity.recreate();
        return;
      case 18:
        IconDelegate iconDelegate = (IconDelegate) this.b;
        iconDelegate.animateIcon(true);
        return;
      case 19:
        DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.b;
        // Reads the popup state once and uses it to update both the icon and the stored flag.
        boolean isPopupShowing = dropdownDelegate.autoCompleteView.isPopupShowing();
        dropdownDelegate.setIconChecked(isPopupShowing);
        dropdownDelegate.popupShowing = isPopupShowing;
        return;
      case 20:
        ((TextInputLayout) this.b).e.requestLayout();
        return;
      case 21:
        FcmRegistrar fcmRegistrar = (FcmRegistrar) this.b;
        // Locks on the queue while joining it, so code that locks the same deque cannot change it
        // mid-iteration. Each entry is followed by the cache string, the last one included:
        // entries x and y with separator "," give "x,y,". apply() writes asynchronously.
        synchronized (((ArrayDeque) fcmRegistrar.queue)) {
          SharedPreferences.Editor editor = ((SharedPreferences) fcmRegistrar.target).edit();
          String key = (String) fcmRegistrar.config;
          StringBuilder sb = new StringBuilder();
          Iterator iterator = ((ArrayDeque) fcmRegistrar.queue).iterator();
          while (iterator.hasNext()) {
            sb.append((String) iterator.next());
            sb.append((String) fcmRegistrar.cache);
          }
          editor.putString(key, sb.toString()).apply();
        }
        return;
      case 22:
        IntentRequest request = (IntentRequest) this.b;
        // trySetResult completes the task with null and does nothing if the task is already
        // complete.
        Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
        request.taskSource.trySetResult(null);
        return;
      case 23:
        ((EngineLoader) this.b).engine.jni.prefetchDefaultFontManager();
        return;
      case 24:
        ((SelectorLauncher) this.b).getCallback().onError(new GetCredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
        return;
      case 25:
        ((SpeechController) this.b).result.notImplemented();
        return;
      case 26:
        AudioTask audioTask = (AudioTask) this.b;
        ResultCallback result = audioTask.result;
        // Nothing is reported when no result callback is set.
        if (result != null) {
          result.success(audioTask.value);
          return;
        }
        return;
      case 27:
        ((androidx.concurrent.futures.b_2) this.b).c(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
        return;
      case 28:
        ((SurfaceOutput) this.b).close();
        return;
      default:
        SurfaceProcessorListener surfaceProcessorListener = (SurfaceProcessorListener) this.b;
        // The flag is set before releaseIfReady() so that check sees the release request.
        surfaceProcessorListener.releaseRequested = true;
        surfaceProcessorListener.releaseIfReady();
        return;
    }
  }
}
