package com.bralavan.herseyihatirla;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
