/*
 * Builds one of five objects on each get() call, chosen by the kind stored at construction: kind 0
 * a ProfileViewModel, 1 a RemoteSource, 2 an AccountViewModel, 3 a SettingsViewModel, and any
 * other kind a ContentViewModel. The seven provider fields take different roles per kind, and
 * get() casts several of them to concrete factory types, so each kind works only with the argument
 * types its branch expects. The three typed constructors fix kind to 1, 2 or 3 and store their
 * arguments in the fields those branches read; kind 0 and the default come only from the general
 * constructor. Every call builds a new instance with new.
 */
package app.ui3;

import app.account.AccountViewModel;
import app.api.ApiClient;
import app.client.ClientHolder;
import app.common.Options;
import app.config.ConfigManager;
import app.content.ContentViewModel;
import app.di.AccountServiceFactory;
import app.di.ContentMapperFactory;
import app.di.ContentUseCaseFactory;
import app.domain.AccountLoader;
import app.domain.AccountUseCaseFactory;
import app.domain.ContentUseCase;
import app.library.ConfigProvider;
import app.library.LibraryConfig;
import app.mapper.AccountMapper;
import app.mapper.AnimeMapper;
import app.mapper.ModelMapper;
import app.mapper.ResponseMapper;
import app.mapper.SourceMapper;
import app.mapper.ValueMapper;
import app.mapping.ContentMapper;
import app.messages.MessageConsumer;
import app.network.AppLogger;
import app.network.BaseSource;
import app.notifications.CoroutineDispatcherProvider;
import app.notifications.DailyNotificationScheduler;
import app.notifications.MessageProvider;
import app.params.ParamsBuilder;
import app.personallist.ProviderSource;
import app.personallist.RibbonMapper;
import app.preferences.PreferencesStore;
import app.remote.RemoteSource;
import app.repository.AccountRepository;
import app.repository.ProfileRepository;
import app.settings.SettingsViewModel;
import dagger.Lazy;
import profile.ProfileViewModel;

public final class DependencyProvider implements w6.b_2 {
    /**
     * kind selects the branch of get() and never changes after construction.
     */
    public final int kind;
    public final x6.a_2 firstLazy;
    public final x6.a_2 fourthLazy;
    public final w6.b_2 primaryProvider;
    public final x6.a_2 secondLazy;
    public final x6.a_2 secondaryProvider;
    public final x6.a_2 tertiaryProvider;
    public final x6.a_2 thirdLazy;

    /**
     * General constructor: kind is taken as given, so the caller must pass providers whose runtime
     * types match that kind's casts. For kind 0, for example, primaryProvider and
     * secondaryProvider must be AccountServiceFactory and tertiaryProvider an AccountMapper, or
     * get() throws ClassCastException.
     */
    public DependencyProvider(w6.b_2 primaryProvider, w6.b_2 secondaryProvider, w6.b_2 tertiaryProvider, x6.a_2 firstLazy, x6.a_2 secondLazy, x6.a_2 thirdLazy, x6.a_2 fourthLazy, int kind) {
        this.kind = kind;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
        this.firstLazy = firstLazy;
        this.secondLazy = secondLazy;
        this.thirdLazy = thirdLazy;
        this.fourthLazy = fourthLazy;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                {
                    // get() is called on each provider on every call, in the order listed; this
                    // branch uses the same messaging, dispatcher and logger slots as the default
                    // branch.
                    AccountLoader accountLoader = (AccountLoader) ((AccountServiceFactory) this.primaryProvider).get();
                    AccountUseCaseFactory accountUseCaseFactory = (AccountUseCaseFactory) ((AccountServiceFactory) this.secondaryProvider).get();
                    AccountRepository accountRepository = (AccountRepository) ((AccountMapper) this.tertiaryProvider).get();
                    MessageConsumer messageConsumer = (MessageConsumer) this.firstLazy.get();
                    MessageProvider messageProvider = (MessageProvider) this.secondLazy.get();
                    CoroutineDispatcherProvider dispatcherProvider = (CoroutineDispatcherProvider) this.thirdLazy.get();
                    AppLogger logger = (AppLogger) this.fourthLazy.get();
                    return new ProfileViewModel(accountLoader, accountUseCaseFactory, accountRepository, messageConsumer, messageProvider, dispatcherProvider, logger);
                }
            case 1:
                {
                    // The ProviderSource is passed to w6.a_2.a rather than having get() called on
                    // it, and the result goes to RemoteSource as a Lazy.
                    Lazy sourceLazy = w6.a_2.a((ProviderSource) this.primaryProvider);
                    ApiClient apiClient = (ApiClient) this.firstLazy.get();
                    AnimeMapper animeMapper = (AnimeMapper) this.secondLazy.get();
                    ResponseMapper responseMapper = (ResponseMapper) this.thirdLazy.get();
                    ModelMapper modelMapper = (ModelMapper) this.fourthLazy.get();
                    // In kind 1 the secondary and tertiary slots hold plain x6.a_2 values that
                    // supply the ValueMapper and the SourceMapper.
                    ValueMapper valueMapper = (ValueMapper) this.secondaryProvider.get();
                    BaseSource baseSource = new RemoteSource(sourceLazy, apiClient, animeMapper, responseMapper, modelMapper, valueMapper);
                    // sourceMapper is assigned only after construction, through the BaseSource
                    // reference.
                    baseSource.sourceMapper = (SourceMapper) this.tertiaryProvider.get();
                    return baseSource;
                }
            case 2:
                {
                    // Kind 2 reads the typed slots filled by its dedicated constructor:
                    // tertiaryProvider as AccountMapper, primaryProvider as ClientHolder and
                    // secondaryProvider as ConfigProvider.
                    AccountRepository accountRepository = (AccountRepository) ((AccountMapper) this.tertiaryProvider).get();
                    ConfigManager configManager = (ConfigManager) this.firstLazy.get();
                    PreferencesStore preferencesStore = (PreferencesStore) this.secondLazy.get();
                    DailyNotificationScheduler notificationScheduler = (DailyNotificationScheduler) ((ClientHolder) this.primaryProvider).get();
                    LibraryConfig libraryConfig = (LibraryConfig) ((ConfigProvider) this.secondaryProvider).get();
                    CoroutineDispatcherProvider dispatcherProvider = (CoroutineDispatcherProvider) this.thirdLazy.get();
                    AppLogger logger = (AppLogger) this.fourthLazy.get();
                    return new AccountViewModel(accountRepository, configManager, preferencesStore, notificationScheduler, libraryConfig, dispatcherProvider, logger);
                }
            case 3:
                {
                    // Kind 3 shifts roles: secondLazy gives the dispatcher provider and thirdLazy
                    // the logger, while fourthLazy holds a ClientHolder for the notification
                    // scheduler.
                    ProfileRepository profileRepository = (ProfileRepository) this.firstLazy.get();
                    AccountRepository accountRepository = (AccountRepository) ((AccountMapper) this.tertiaryProvider).get();
                    // This e_2 object is created fresh on each call rather than taken from a
                    // provider.
                    com.google.android.material.shape.e_2 shapeModel = new com.google.android.material.shape.e_2();
                    RibbonMapper ribbonMapper = (RibbonMapper) ((ProviderSource) this.primaryProvider).get();
                    LibraryConfig libraryConfig = (LibraryConfig) ((ConfigProvider) this.secondaryProvider).get();
                    DailyNotificationScheduler notificationScheduler = (DailyNotificationScheduler) ((ClientHolder) this.fourthLazy).get();
                    CoroutineDispatcherProvider dispatcherProvider = (CoroutineDispatcherProvider) this.secondLazy.get();
                    AppLogger logger = (AppLogger) this.thirdLazy.get();
                    return new SettingsViewModel(profileRepository, accountRepository, shapeModel, ribbonMapper, libraryConfig, notificationScheduler, dispatcherProvider, logger);
                }
            default:
                {
                    // Any kind outside 0 to 3, negatives included, lands here; ParamsBuilder and
                    // Options are also created per call rather than provided.
                    ContentUseCase contentUseCase = (ContentUseCase) ((ContentUseCaseFactory) this.primaryProvider).get();
                    ContentMapper contentMapper = (ContentMapper) ((ContentMapperFactory) this.secondaryProvider).get();
                    ParamsBuilder paramsBuilder = new ParamsBuilder();
                    Options options = new Options(28, false);
                    MessageConsumer messageConsumer = (MessageConsumer) this.firstLazy.get();
                    MessageProvider messageProvider = (MessageProvider) this.secondLazy.get();
                    CoroutineDispatcherProvider dispatcherProvider = (CoroutineDispatcherProvider) this.thirdLazy.get();
                    AppLogger logger = (AppLogger) this.fourthLazy.get();
                    return new ContentViewModel(contentUseCase, contentMapper, paramsBuilder, options, messageConsumer, messageProvider, dispatcherProvider, logger);
                }
        }
    }

    /**
     * Fixes kind 2; the parameters come in a different order from the fields, so match arguments
     * by name when calling.
     */
    public DependencyProvider(AccountMapper tertiaryProvider, x6.a_2 firstLazy, x6.a_2 secondLazy, ClientHolder primaryProvider, ConfigProvider secondaryProvider, x6.a_2 thirdLazy, x6.a_2 fourthLazy) {
        this.kind = 2;
        this.tertiaryProvider = tertiaryProvider;
        this.firstLazy = firstLazy;
        this.secondLazy = secondLazy;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.thirdLazy = thirdLazy;
        this.fourthLazy = fourthLazy;
    }

    /**
     * Fixes kind 1; secondaryProvider and tertiaryProvider here supply the ValueMapper and the
     * SourceMapper.
     */
    public DependencyProvider(ProviderSource primaryProvider, x6.a_2 firstLazy, x6.a_2 secondLazy, x6.a_2 thirdLazy, x6.a_2 fourthLazy, x6.a_2 secondaryProvider, x6.a_2 tertiaryProvider) {
        this.kind = 1;
        this.primaryProvider = primaryProvider;
        this.firstLazy = firstLazy;
        this.secondLazy = secondLazy;
        this.thirdLazy = thirdLazy;
        this.fourthLazy = fourthLazy;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }

    /**
     * Fixes kind 3; the ClientHolder goes into fourthLazy, and firstLazy must supply the
     * ProfileRepository.
     */
    public DependencyProvider(x6.a_2 firstLazy, AccountMapper tertiaryProvider, ProviderSource primaryProvider, ConfigProvider secondaryProvider, ClientHolder fourthLazy, x6.a_2 secondLazy, x6.a_2 thirdLazy) {
        this.kind = 3;
        this.firstLazy = firstLazy;
        this.tertiaryProvider = tertiaryProvider;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.fourthLazy = fourthLazy;
        this.secondLazy = secondLazy;
        this.thirdLazy = thirdLazy;
    }
}
