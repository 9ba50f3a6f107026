/*
 * Supplies AuthErrorFragment's appPreference field after the fragment is created. injectMembers
 * takes a value from the provider on each call and passes it to the static injectAppPreference,
 * which can also be called directly with an existing AppPreference. The field is set by plain
 * field access, so it cannot be private.
 */
package ru.zenrenix.www.authorization;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.zenrenix.www.core.data.preferences.AppPreference;

public final class AuthErrorFragment_MembersInjector implements MembersInjector<AuthErrorFragment> {
  private final Provider<AppPreference> appPreferenceProvider;

  public AuthErrorFragment_MembersInjector(Provider<AppPreference> appPreferenceProvider) {
    this.appPreferenceProvider = appPreferenceProvider;
  }

  public static MembersInjector<AuthErrorFragment> create(
      Provider<AppPreference> appPreferenceProvider) {
    return new AuthErrorFragment_MembersInjector(appPreferenceProvider);
  }

  @Override
  public void injectMembers(AuthErrorFragment instance) {
    injectAppPreference(instance, appPreferenceProvider.get());
  }

  public static void injectAppPreference(AuthErrorFragment instance, AppPreference appPreference) {
    instance.appPreference = appPreference;
  }
}
