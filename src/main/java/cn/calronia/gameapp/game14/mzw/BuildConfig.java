package cn.calronia.gameapp.game14.mzw;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
