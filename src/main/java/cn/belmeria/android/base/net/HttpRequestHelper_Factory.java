/*
 * Dagger factory that returns a new HttpRequestHelper from its no-argument constructor on each
 * get(); create() always returns the one shared factory.
 */
package cn.belmeria.android.base.net;

import dagger.internal.Factory;

public final class HttpRequestHelper_Factory implements Factory<HttpRequestHelper> {
  private static final HttpRequestHelper_Factory INSTANCE = new HttpRequestHelper_Factory();

  @Override
  public HttpRequestHelper get() {
    return new HttpRequestHelper();
  }

  public static Factory<HttpRequestHelper> create() {
    return INSTANCE;
  }
}
