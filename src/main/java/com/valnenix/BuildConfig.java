package com.valnenix;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
