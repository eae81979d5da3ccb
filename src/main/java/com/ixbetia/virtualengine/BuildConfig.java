package com.ixbetia.virtualengine;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
