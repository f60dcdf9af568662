/*
 * create always returns one shared factory held by InstanceHolder. get and newInstance build a new
 * ServerURIService on every call.
 */
package com.caldeto.services;

import dagger.internal.Provider;

public final class ServerURIService_Factory implements Provider {
  @Override
  public ServerURIService get() {
    return newInstance();
  }

  public static ServerURIService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServerURIService newInstance() {
    return new ServerURIService();
  }

  public static final class InstanceHolder {
    static final ServerURIService_Factory INSTANCE = new ServerURIService_Factory();

    private InstanceHolder() {}
  }
}
