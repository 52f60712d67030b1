/*
 * Assembles a new PersonalListViewModel each time get is called. It pulls a value from the stored
 * providers, casts each to the type the view model needs, builds a CallbackAdapter itself and
 * passes all ten values in constructor order. Each field's real role is fixed by the cast applied
 * to what it yields; for example networkProvider supplies the PersonalListRepository.
 */
package app.personallist;

import app.adapter.CallbackAdapter;
import app.inject.DependencyProvider;
import app.mapper.AccountMapper;
import app.messages.MessageConsumer;
import app.network.AppLogger;
import app.network.ServiceFactory;
import app.notifications.CoroutineDispatcherProvider;
import app.notifications.MessageProvider;
import app.remote.SourceFactory;
import app.repository.AccountRepository;
import app.repository.PersonalListRepository;
import app.repository.SettingsRepository;
import app.repository.UserRatesRepository;

import javax.inject.Provider;

public final class ScreenFactory implements Provider {
   public final ClientProvider cacheProvider;
   public final AccountMapper dataSourceProvider;
   public final DependencyProvider analyticsProvider;
   public final ProviderSource mapperProvider;
   public final SourceFactory networkProvider;
   public final ServiceFactory errorFactory;
   public final DependencyProvider filterProvider;
   public final DependencyProvider pagerProvider;
   public final DependencyProvider sortProvider;
   public final DependencyProvider userProvider;

   /**
    * Only stores the providers; none of them is called until get runs.
    */
   public ScreenFactory(SourceFactory networkProvider, ClientProvider cacheProvider, ProviderSource mapperProvider, AccountMapper dataSourceProvider, ServiceFactory errorFactory, DependencyProvider userProvider, DependencyProvider filterProvider, DependencyProvider sortProvider, DependencyProvider pagerProvider, DependencyProvider analyticsProvider) {
      this.networkProvider = networkProvider;
      this.cacheProvider = cacheProvider;
      this.mapperProvider = mapperProvider;
      this.dataSourceProvider = dataSourceProvider;
      this.errorFactory = errorFactory;
      this.userProvider = userProvider;
      this.filterProvider = filterProvider;
      this.sortProvider = sortProvider;
      this.pagerProvider = pagerProvider;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public final Object get() {
      // Each cast throws ClassCastException if a provider yields another type, so the wiring must
      // match these types exactly.
      PersonalListRepository listRepository = (PersonalListRepository)this.networkProvider.get();
      PersonalListComposer composer = (PersonalListComposer)this.cacheProvider.get();
      UserRatesRepository ratesRepository = (UserRatesRepository)this.mapperProvider.get();
      AccountRepository accountRepository = (AccountRepository)this.dataSourceProvider.get();
      // The adapter is built here rather than taken from a provider, so every view model gets an
      // instance of its own.
      CallbackAdapter callbackAdapter = new CallbackAdapter(28, false);
      MessageConsumer messageConsumer = (MessageConsumer)this.userProvider.get();
      MessageProvider messageProvider = (MessageProvider)this.filterProvider.get();
      SettingsRepository settingsRepository = (SettingsRepository)this.sortProvider.get();
      CoroutineDispatcherProvider dispatcherProvider = (CoroutineDispatcherProvider)this.pagerProvider.get();
      // The analytics provider supplies the logger, which is the last constructor argument.
      AppLogger logger = (AppLogger)this.analyticsProvider.get();
      // The argument order must match the view model's constructor; the two repositories from
      // mapperProvider and dataSourceProvider are easy to swap by mistake.
      return new PersonalListViewModel(listRepository, composer, ratesRepository, accountRepository, callbackAdapter, messageConsumer, messageProvider, settingsRepository, dispatcherProvider, logger);
   }
}
