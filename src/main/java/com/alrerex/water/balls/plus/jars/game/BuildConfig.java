package com.alrerex.water.balls.plus.jars.game;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
