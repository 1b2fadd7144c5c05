package com.evvidor.maria;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
