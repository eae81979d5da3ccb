package com.ixbetia.platform;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
