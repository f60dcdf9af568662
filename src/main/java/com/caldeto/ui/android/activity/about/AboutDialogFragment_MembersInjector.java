/*
 * Fills AboutDialogFragment's sysinfo field. create wraps a SystemInfo provider, and on each call
 * injectMembers asks that provider for an instance and hands it to injectSysinfo. injectSysinfo
 * writes the package-visible field directly and can also be called on its own with an instance
 * that is already built.
 */
package com.caldeto.ui.android.activity.about;

import com.caldeto.services.SystemInfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AboutDialogFragment_MembersInjector implements MembersInjector<AboutDialogFragment> {
  private final Provider<SystemInfo> sysinfoProvider;

  private AboutDialogFragment_MembersInjector(Provider<SystemInfo> sysinfoProvider) {
    this.sysinfoProvider = sysinfoProvider;
  }

  @Override
  public void injectMembers(AboutDialogFragment instance) {
    // get() is called again on every injection, so whether fragments share one SystemInfo depends
    // on how that binding is scoped.
    injectSysinfo(instance, sysinfoProvider.get());
  }

  public static MembersInjector<AboutDialogFragment> create(
      Provider<SystemInfo> sysinfoProvider) {
    return new AboutDialogFragment_MembersInjector(sysinfoProvider);
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.about.AboutDialogFragment.sysinfo")
  public static void injectSysinfo(AboutDialogFragment instance, SystemInfo sysinfo) {
    instance.sysinfo = sysinfo;
  }
}
