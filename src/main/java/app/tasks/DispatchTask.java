/*
 * Runs one of several unrelated deferred jobs on whichever thread executes it, chosen by an
 * integer type fixed at construction, with the two payload objects cast to the classes that branch
 * expects. The branches report an error result, build a WebView-backed JavaScript engine with a
 * load timeout, push JSON into an ad web view, notify event listeners, and initialize adapters
 * from a configuration response. Others assemble inspector data, load a URL, deliver player
 * messages and errors, refresh a media period's seek information, fire completion listeners, or
 * process an intent. Callers must pair each type with payloads of the matching classes, or run
 * fails with a ClassCastException.
 */
package app.tasks;

import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.onesignal.u1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import common.DebugLog;
import common.InitCompletionTask;
import common.PreferenceStore;
import common.UiThreads;
import common.ValueHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.overlay.ActionLog;
import app.overlay.AdInspector;
import app.overlay.AdWebView;
import app.overlay.AdapterConfig;
import app.overlay.AdapterCreationException;
import app.overlay.AdapterInitCallback;
import app.overlay.AdapterInitializer;
import app.overlay.AdapterSetupTask;
import app.overlay.AdapterTimeoutListener;
import app.overlay.AdapterWrapper;
import app.overlay.CldResponseHandler;
import app.overlay.CombinedFuture;
import app.overlay.ContentTask;
import app.overlay.EmitterListener;
import app.overlay.EngineLoadResult;
import app.overlay.EngineReadyCallback;
import app.overlay.EngineTimeoutTask;
import app.overlay.ErrorEvent;
import app.overlay.ErrorReporter;
import app.overlay.EventCollector;
import app.overlay.EventContext;
import app.overlay.FixedSeekIndex;
import app.overlay.Flags;
import app.overlay.FutureList;
import app.overlay.HtmlContentTask;
import app.overlay.InitFailedEvent;
import app.overlay.InspectorInfo;
import app.overlay.JavascriptEngine;
import app.overlay.JsLoadedHandler;
import app.overlay.ListenableResult;
import app.overlay.ListenerAdapter;
import app.overlay.Logger;
import app.overlay.MediaPeriod;
import app.overlay.MessageHandler;
import app.overlay.Platform;
import app.overlay.PlaybackException;
import app.overlay.PlayerInternal;
import app.overlay.PlayerListener;
import app.overlay.PlayerListenerImpl;
import app.overlay.PlayerLog;
import app.overlay.PlayerMessage;
import app.overlay.ReloadHandler;
import app.overlay.ResultFuture;
import app.overlay.SdkJavascriptFactory;
import app.overlay.SdkLog;
import app.overlay.SeekIndex;
import app.overlay.Trace;
import app.overlay.UrlContentTask;
import app.overlay.ViewClientImpl;

import async.CompletionListener;
import async.ListenerEntry;
import async.PendingTask;
import config.ConfigRegistry;
import intents.IntentRequest;
import intents.ServiceBinder;
import listeners.ResultListener;
import runtime.AdsRuntime;
import runtime.NamedEvent;
import tracing.TraceFactory;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; 0 and 2 through 11 have their own cases, and every other value, 1
     * included, falls to the intent-processing default.
     */
    public final int type;
    /**
     * Primary payload; its expected class depends on type, and case 8 never reads it.
     */
    public final Object first;
    public final Object second;

    // Stores the two arguments in swapped positions.
    public DispatchTask(Object o, Object o2, int i, android.support.v4.media.a_2 marker){
        this.type = i;
        this.first = o2;
        this.second = o;
    }

    /**
     * Stores the arguments in the order given, unlike the four-argument constructor.
     */
    public DispatchTask(Object o, Object o2, int i) {
        this.type = i;
        this.first = o;
        this.second = o2;
    }

    @Override
    public final void run(){
        
        switch (this.type){
            case 0:
                // Case 0 reads no real response: it logs the fixed error result through the
                // client's logger and then hands that same result to the listener.
                final ServiceClient client = (ServiceClient)this.first;
                final ResultListener resultListener = (ResultListener)this.second;
                final EventLogger logger = client.logger;
                final ResponseResult result = ResponseResults.ERROR_RESULT;
                logger.log(u1_2.q(24, 3, result));
                resultListener.onResult(result);
                break;
            case 2:
                final SdkJavascriptFactory factory = (SdkJavascriptFactory)this.first;
                final EngineLoadResult loadResult = (EngineLoadResult)this.second;
                // The start time is taken before the engine is created, so the ready, loaded and
                // timeout callbacks all measure from the same point.
                final long startTime = AdsRuntime.instance.clock.currentTimeMillis();
                final ArrayList list = new ArrayList();
                JavascriptEngine engine;
                try {
                    engine = new JavascriptEngine(factory.context, factory.webViewInfo, null);
                }
                catch (final Throwable throwable) {
                    // If the WebView cannot be built, the error is logged and reported and the
                    // load result is marked failed, and no handlers or timeout are set up.
                    SdkLog.logError("Error creating webview.", throwable);
                    final AdsRuntime runtime = AdsRuntime.instance;
                    Logger.of(runtime.state.context, runtime.state.versionInfo).logException(throwable, "SdkJavascriptFactory.loadJavascriptEngine");
                    loadResult.setFailed();
                    break;
                }
                // This callback fires from page loading through the view client, while the
                // jsLoaded and requestReload handlers below respond to messages sent by the page.
                final EngineReadyCallback readyCallback = new EngineReadyCallback(factory, list, startTime, loadResult, engine);
                ((ViewClientImpl)engine.webView.getViewClient()).loadListener = new ListenerAdapter(readyCallback, 0);
                final JsLoadedHandler jsLoadedHandler = new JsLoadedHandler(factory, startTime, loadResult, engine);
                engine.webView.registerHandler("/jsLoaded", new MessageHandler(engine, jsLoadedHandler));
                // The holder reaches the reload handler while still empty and is filled right
                // after, so the handler can later reach itself through it.
                final ValueHolder holder = new ValueHolder(0);
                final ReloadHandler reloadHandler = new ReloadHandler(factory, engine, holder);
                holder.set(reloadHandler);
                engine.webView.registerHandler("/requestReload", new MessageHandler(engine, reloadHandler));
                // A value ending in .js is wrapped in a minimal HTML page that loads it as an
                // external script, one starting with <html> is loaded as markup, and anything else
                // as a URL; the .js check wins if both match.
                if (factory.script.endsWith(".js")) {
                    JavascriptEngine.runOnUiThread(new ContentTask(engine, String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", factory.script), 2));
                }
                else if (factory.script.startsWith("<html>")) {
                    JavascriptEngine.runOnUiThread(new HtmlContentTask(engine, factory.script, 0));
                }
                else {
                    JavascriptEngine.runOnUiThread(new UrlContentTask(engine, factory.script, 0));
                }
                // The timeout task is posted on the main handler after the JS_ENGINE_TIMEOUT flag
                // value, read as an int and widened to the milliseconds postDelayed expects.
                UiThreads.mainHandler.postDelayed((Runnable)new EngineTimeoutTask(factory, loadResult, engine, list, startTime), (long)((int)ConfigRegistry.instance.flags.get(Flags.JS_ENGINE_TIMEOUT)));
                break;
            case 3:
                ((AdWebView)this.first).dispatchEvent("AFMA_updateActiveView", (JSONObject)this.second);
                break;
            case 4:
                final EmitterListener emitterListener = (EmitterListener)this.first;
                final Object event = this.second;
                // Listener failures are caught and reported, so an exception from onEvent does not
                // escape run.
                try {
                    emitterListener.onEvent(event);
                }
                catch (final Throwable throwable) {
                    AdsRuntime.instance.state.reportException(throwable, "EventEmitter.notify");
                    DebugLog.logError("Event emitter exception.", throwable);
                }
                break;
            case 5:
                
                final CldResponseHandler handler = (CldResponseHandler)this.first;
                final String response = (String)this.second;
                final AdapterInitializer initializer = handler.initializer;

                // The outer trace covers the whole initialization; it goes to the completion task
                // on success and is reported directly on malformed JSON.
                final Trace trace = TraceFactory.create(initializer.context, 5);
                trace.start();
                try {
                    final ArrayList futures = new ArrayList();
                    // Throws JSONException, handled below, if the response is not JSON or lacks
                    // initializer_settings.config; each key of that object is one adapter name.
                    final JSONObject adapterConfigs = new JSONObject(response).getJSONObject("initializer_settings").getJSONObject("config");
                    final Iterator<String> keys = adapterConfigs.keys();
                    while (keys.hasNext()) {
                        final String adapterName = keys.next();
                        final Trace adapterTrace = TraceFactory.create(initializer.context, 5);
                        adapterTrace.start();
                        adapterTrace.setName(adapterName);
                        final Object lock = new Object();
                        final ResultFuture resultFuture = new ResultFuture();
                        // Each adapter gets a future bounded by the ADAPTER_INIT_TIMEOUT flag in
                        // seconds; the timeout listener and the init callback share the lock,
                        // start time, trace and underlying future.
                        final ListenableResult timedResult = u1_2.L(resultFuture, (long)ConfigRegistry.instance.flags.get(Flags.ADAPTER_INIT_TIMEOUT), TimeUnit.SECONDS, initializer.scheduler);
                        initializer.actionLog.recordAdapter(adapterName);
                        initializer.listeners.dispatch(new NamedEvent(adapterName, 4));
                        final long initStartTime = AdsRuntime.instance.clock.elapsedRealtime();
                        final AdapterTimeoutListener timeoutListener = new AdapterTimeoutListener(initializer, lock, resultFuture, adapterName, initStartTime, adapterTrace);
                        timedResult.addListener(timeoutListener, initializer.callbackExecutor);
                        futures.add(timedResult);
                        final AdapterInitCallback initCallback = new AdapterInitCallback(initializer, lock, adapterName, initStartTime, adapterTrace, resultFuture);
                        // A missing or non-object entry leaves configs empty; a JSONException
                        // inside data is swallowed, so configs keeps the entries parsed before it.
                        final JSONObject adapterJson = adapterConfigs.optJSONObject(adapterName);
                        final ArrayList<AdapterConfig> configs = new ArrayList<>();
                        if (adapterJson != null) {
                            try {
                                final JSONArray jsonArray = adapterJson.getJSONArray("data");
                                for (int index = 0; index < jsonArray.length(); ++index) {
                                    final JSONObject entry = jsonArray.getJSONObject(index);
                                    // A missing format becomes an empty string, and each data
                                    // value is stored in the bundle as its string form.
                                    final String format = entry.optString("format", "");
                                    final JSONObject data = entry.optJSONObject("data");
                                    final Bundle bundle = new Bundle();
                                    if (data != null) {
                                        final Iterator<String> dataKeys = data.keys();
                                        while (dataKeys.hasNext()) {
                                            final String key = dataKeys.next();
                                            bundle.putString(key, data.optString(key, ""));
                                        }
                                    }
                                    configs.add(new AdapterConfig(format, bundle));
                                }
                            }
                            catch (JSONException ignored) {}
                        }
                        // The status is reset to not ready with an empty description before
                        // creation is attempted.
                        initializer.updateAdapterStatus(adapterName, false, "", 0);
                        AdapterWrapper adapter;
                        try {
                            // The adapter is created with an empty JSON object, and setup then
                            // runs on the background executor rather than on this thread.
                            adapter = initializer.adapterFactory.create(adapterName, new JSONObject());
                            initializer.backgroundExecutor.execute(new AdapterSetupTask(initializer, adapter, initCallback, configs, adapterName));
                        }
                        catch (final AdapterCreationException creationException) {
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                // A creation failure is reported through the same init callback
                                // that setup receives.
                                initCallback.onFailure("Failed to create Adapter.");
                            } catch (RemoteException remoteException) {
                                SdkLog.logError("", remoteException);
                            }
                        }
                    }
                    // Combines every per-adapter timed future, handing the completion task the
                    // outer trace and running it on the callback executor.
                    new CombinedFuture(FutureList.copyOf(futures), false, initializer.callbackExecutor, new InitCompletionTask(initializer, trace, 1));
                }
                catch (JSONException jsonException) {
                    DebugLog.logError("Malformed CLD response", jsonException);
                    // Malformed-response path: listeners get a failure event, and a MalformedJson
                    // action entry is added only when action logging is on and init action logging
                    // is not skipped. The error is then recorded on the errors holder and the
                    // outer trace.
                    initializer.listeners.dispatch(new InitFailedEvent());
                    final ActionLog actionLog = initializer.actionLog;
                    synchronized (actionLog) {
                        if ((boolean)ConfigRegistry.instance.flags.get(Flags.ACTION_LOGGING) && !(boolean)ConfigRegistry.instance.flags.get(Flags.SKIP_INIT_ACTION_LOGGING)) {
                            final Map<String, String> actionEntry = actionLog.newEntry();
                            actionEntry.put("action", "aaia");
                            actionEntry.put("aair", "MalformedJson");
                            actionLog.entries.add(actionEntry);
                        }
                    }
                    initializer.errors.setException(jsonException);
                    Logger.of(AdsRuntime.instance.state.context, AdsRuntime.instance.state.versionInfo).logException(jsonException, "AdapterInitializer.updateAdapterStatus");
                    trace.setError(jsonException);
                    trace.setSuccess(false);
                    initializer.traceReporter.report(trace.build());
                }
                break;
            case 6:
                final AdInspector inspector = (AdInspector)this.first;
                final String redirectUrl = (String)this.second;
                final InspectorInfo info = inspector.info;
                final JSONObject inspectorJson;
                // The JSON is built while holding the info lock, so the fields read and the
                // networkExtras reset form one snapshot.
                synchronized (info) {
                    inspectorJson = new JSONObject();
                    try {
                        inspectorJson.put("platform", "ANDROID");
                        inspectorJson.put("sdkVersion", info.sdkVersion);
                        inspectorJson.put("internalSdkVersion", info.internalSdkVersion);
                        inspectorJson.put("osVersion", Build.VERSION.RELEASE);
                        inspectorJson.put("adapters", info.adapters.toJson());
                        if ((boolean)ConfigRegistry.instance.flags.get(Flags.INSPECTOR_PLUGIN)) {
                            final String plugin = AdsRuntime.instance.state.plugin;
                            if (!TextUtils.isEmpty(plugin)) {
                                inspectorJson.put("plugin", plugin);
                            }
                        }
                        // Expiry is in seconds, so the clock's milliseconds are divided by 1000;
                        // with expiry 100, a clock of 100500 ms gives 100 and keeps the extras,
                        // while 101000 ms gives 101 and resets them to an empty object.
                        if (info.networkExtrasExpiry < AdsRuntime.instance.clock.currentTimeMillis() / 1000L) {
                            info.networkExtras = "{}";
                        }
                        inspectorJson.put("networkExtras", info.networkExtras);
                        inspectorJson.put("adSlots", info.adSlotsJson());
                        inspectorJson.put("appInfo", info.appInfo.toJson());
                        // Stored cld text is parsed back into JSON; unparsable text throws into
                        // the catch below.
                        final String cld = ((PreferenceStore)AdsRuntime.instance.state.getStorage()).getAppSettings().cld;
                        if (!TextUtils.isEmpty(cld)) {
                            inspectorJson.put("cld", new JSONObject(cld));
                        }
                        if ((boolean)ConfigRegistry.instance.flags.get(Flags.INSPECTOR_SERVER_DATA) && info.serverData != null) {
                            SdkLog.logDebug("Server data: " + info.serverData.toString());
                            inspectorJson.put("serverData", info.serverData);
                        }
                        if ((boolean)ConfigRegistry.instance.flags.get(Flags.INSPECTOR_OPEN_ACTION)) {
                            inspectorJson.put("openAction", info.openAction);
                            inspectorJson.put("gesture", info.gesture);
                        }
                    }
                    catch (JSONException inspectorException) {
                        AdsRuntime.instance.state.reportException(inspectorException, "Inspector.toJson");
                        SdkLog.logWarning("Ad inspector encountered an error", inspectorException);
                    }
                }
                final JSONObject inspectorPayload = inspectorJson;
                // redirectUrl is added outside the lock, to the same object as inspectorPayload,
                // and only when non-empty.
                if (!TextUtils.isEmpty(redirectUrl)) {
                    try {
                        inspectorJson.put("redirectUrl", redirectUrl);
                    } catch (JSONException ignored) {}
                }
                // The page receives the result as window.inspectorInfo.
                inspector.view.injectValue("window.inspectorInfo", inspectorPayload.toString());
                break;
            case 7:{
                    ((WebView)this.first).loadUrl((String)this.second);
                    break;
                }
            case 8:
                try{
                    final PlayerMessage message = (PlayerMessage)this.second;
                    if (false) {
                        throw (PlaybackException) null;
                    }
                    PlayerInternal.deliverMessage(message);
                }
                catch (PlaybackException playbackException) {
                    // The PlaybackException is logged and rethrown unchecked, because run cannot
                    // throw checked exceptions.
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", playbackException);
                    throw new RuntimeException(playbackException);
                }
                break;
            case 9:{
                // The listener must be a PlayerListenerImpl; the error is stored and queued as
                // event 1014 in its analytics collector, and the queue is flushed immediately.
                final ErrorReporter errorReporter = (ErrorReporter)this.first;
                final Exception error = (Exception)this.second;
                final PlayerListener playerListener = errorReporter.listener;
                int sdkVersion = Platform.sdkVersion;
                final EventCollector collector = (EventCollector)((PlayerListenerImpl)playerListener).player.analytics;
                final EventContext eventContext = collector.createEventContext();
                collector.pendingEvents.put(1014, eventContext);
                collector.eventQueue.queue(1014, new ErrorEvent(eventContext, error, 3));
                collector.eventQueue.flush();
                break;
            }
            case 10:
                final MediaPeriod period = (MediaPeriod)this.first;
                final SeekIndex seekIndex = (SeekIndex)this.second;
                // When the period has metadata, the given index is replaced by a fixed one, but
                // duration and seekability below still come from the given index.
                period.seekIndex = ((period.metadata == null) ? seekIndex : new FixedSeekIndex(-9223372036854775807L, 0L));
                period.duration = seekIndex.getDuration();
                // Unbounded only when the length is unknown and the index reports the same
                // sentinel duration used above; that selects mode 7, otherwise 1.
                period.unbounded = (!period.lengthKnown && seekIndex.getDuration() == -9223372036854775807L);
                period.mode = (period.unbounded ? 7 : 1);
                period.callback.onInfoRefreshed(period.duration, seekIndex.isSeekable(), period.unbounded);
                // Preparation is tried only while the period is not yet prepared.
                if (!period.prepared) {
                    period.tryPrepare();
                }
                break;
            case 11:
                // The listener is read and called under the entry's lock, so a null listener drops
                // the call, and a listener that is present runs while the lock is held.
                synchronized (((ListenerEntry)this.second).lock){
                    final CompletionListener completionListener = ((ListenerEntry)this.second).listener;
                    if (completionListener != null)
                        completionListener.onComplete((PendingTask)this.first);
                }
                break;
            default:
                // The intent is processed and then the request is finished; finish is skipped if
                // processing throws.
                if (Log.isLoggable("EnhancedIntentService", 3))
                    Log.d("EnhancedIntentService", "bg processing of the intent starting now");
                ((ServiceBinder)this.second).service.processIntent(((IntentRequest)this.first).intent);
                ((IntentRequest)this.first).finish();
                break;
        }
    }
 }
