package com.valteza;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
