package com.ralmero.maker.ice.cake;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
