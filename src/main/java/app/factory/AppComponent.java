/*
 * Builds the application's dependency graph in one constructor. Each provider is wrapped with
 * CachingProvider.of, and many take earlier providers as inputs, so the order of the statements
 * matters: a provider must be assigned before any later one that uses it. The fields expose the
 * results to the index-switching Provider classes in this package. Those classes read a field,
 * call get(), cast the result and null-check it. Locals such as uptimeMonitor, mainStore and
 * diskCache serve only as inputs to the fields.
 */
package app.factory;

import app.api.ApiCallbackHandler;

import app.base.CallbackDispatcher;
import app.base.MultiplexCallback;

import combine.PairFactory;
import combine.TripleFactory;

import app.chat.feedback.FeedbackCallback;

import inject.Provider;

import limiter.LimiterBackend;

import limits.LimiterModule;

import memo.CachingProvider;

import modules.LimiterBackendProvider;
import modules.NetworkBackendProvider;

import network.NetworkBackend;

import parser.BitMatrixParser;

import ratelimit.LimiterFactory;

import repo.SessionRepoFactory;

import scheduling.SchedulerHolder;

import settings.AppSettings;

import switching.IndexedProvider;

import ui.ApiResponseHandler;
import app.ui.CallbackHandler;
import app.ui.CameraDeviceCompat;
import app.ui.NoOpPlayServicesCallback;

public final class AppComponent {
  public final Provider appContext;
  public final Provider channelHolder;
  public final Provider clockSource;
  public final Provider componentCache;
  public final Provider dispatcherHolder;
  public final Provider executorHolder;
  public final Provider foregroundState;
  public final FeedbackCallback settings;
  public final Provider ioExecutor;
  public final Provider lifecycleEvents;
  public final Provider limiterStore;
  public final ApiResponseHandler lazyHolder;
  public final Provider networkState;
  public final Provider serviceConfig;
  public final Provider serviceHolder;
  public final Provider sessionRepo;
  public final Provider stateMerger;
  public final Provider storeFactory;
  public final Provider workerExecutor;
  public final LimiterModule tracker;
  public final Provider taskRunner;

  public AppComponent(
      AppSettings appSettings, SchedulerHolder schedulerHolder, ApiResponseHandler apiHandler,
      NoOpPlayServicesCallback noOpCallback, CallbackHandler callbackHandler, LimiterBackend limiterBackend,
      NetworkBackend networkBackend, FeedbackCallback feedback, LimiterModule permissions,
      CameraDeviceCompat cameraCompat, BitMatrixParser bitParser) {
    // settings and tracker hold the raw objects, not providers; ComponentProvider and
    // LimiterProvider only call getClass() on them before building new values.
    this.settings = feedback;
    this.tracker = permissions;

    // appContext comes first because sessionRepo, serviceConfig, executorHolder and three
    // NetworkBackendProvider instances take it as an input; ApplicationProvider casts its result
    // to Application.
    this.appContext = CachingProvider.of(
        new CallbackHandler(8, apiHandler));

    this.sessionRepo = CachingProvider.of(
        new SessionRepoFactory(appContext));

    // This local shadows the settings field and feeds only clockSource; the field itself was
    // assigned from feedback above.
    Provider settings = CachingProvider.of(
        new ApiCallbackHandler(13, appSettings));

    this.clockSource = CachingProvider.of(
        new CameraDeviceCompat(16, appSettings, settings, false));

    this.lifecycleEvents = CachingProvider.of(
        new ApiCallbackHandler(14, schedulerHolder));

    this.foregroundState = CachingProvider.of(
        new IndexedProvider(14, schedulerHolder));

    Provider uptimeMonitor = CachingProvider.of(
        new MultiplexCallback(13, schedulerHolder));

    // lifecycleEvents, foregroundState and uptimeMonitor must all be built before this line;
    // LimiterProvider casts the result to StateMerger.
    this.stateMerger = CachingProvider.of(
        new TripleFactory(lifecycleEvents, foregroundState, uptimeMonitor, 3));

    this.serviceConfig = CachingProvider.of(
        new CameraDeviceCompat(15, noOpCallback, appContext, false));

    this.serviceHolder = CachingProvider.of(
        new com.bumptech.glide.g_2(17, callbackHandler));

    this.componentCache = CachingProvider.of(
        new CallbackDispatcher(14, callbackHandler));

    this.storeFactory = CachingProvider.of(
        new ApiCallbackHandler(12, cameraCompat));

    // Needs storeFactory to exist already; it is stored as limiterStore, which RepositoryProvider
    // returns as a LimiterStore.
    Provider mainStore = CachingProvider.of(
        new LimiterBackendProvider(limiterBackend, storeFactory, 1));

    this.limiterStore = mainStore;

    CachingProvider.of(
        new LimiterBackendProvider(limiterBackend, mainStore, 0));

    this.channelHolder = CachingProvider.of(
        new MultiplexCallback(11, cameraCompat));

    Provider networkGateway = CachingProvider.of(
        new NetworkBackendProvider(networkBackend, appContext, 0));

    // lazyHolder is built directly, without CachingProvider.of, and is passed into both
    // executorHolder and taskRunner.
    this.lazyHolder = new ApiResponseHandler(10, feedback);

    // Combines networkGateway, appContext and lazyHolder; MiscProvider returns the result as an
    // ExecutorHolder.
    this.executorHolder = CachingProvider.of(
        new TripleFactory(networkGateway, appContext, lazyHolder, 2));

    Provider diskCache = CachingProvider.of(
        new NetworkBackendProvider(networkBackend, appContext, 1));

    // Built on diskCache; ApplicationProvider returns it as NetworkState for any index other than
    // 0.
    this.networkState = CachingProvider.of(
        new CallbackHandler(6, diskCache));

    CachingProvider.of(LimiterFactory.INSTANCE);

    Provider mainDb = CachingProvider.of(
        new NetworkBackendProvider(networkBackend, appContext, 2));

    // mainDb and lazyHolder must exist first; ServiceProvider returns this as a TaskRunner.
    this.taskRunner = CachingProvider.of(
        new PairFactory(mainDb, lazyHolder, 1));

    Provider dataSource = CachingProvider.of(
        new com.bumptech.glide.g_2(16, bitParser));

    // dataSource, built from bitParser just above, must come before this line.
    this.dispatcherHolder = CachingProvider.of(
        new CameraDeviceCompat(14, apiHandler, dataSource, false));

    // ExecutorProvider returns workerExecutor for any index other than 0 and ioExecutor for index
    // 0, both cast to Executor.
    this.workerExecutor = CachingProvider.of(
        new IndexedProvider(13, bitParser));

    this.ioExecutor = CachingProvider.of(
        new CallbackDispatcher(13, bitParser));
  }
}
