package com.garnolia.solitairefree;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
