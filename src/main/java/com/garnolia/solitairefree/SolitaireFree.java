package com.garnolia.solitairefree;

import android.os.Bundle;

import com.garnolia.solitaire.lib.Solitaire;

/**
 * The free build's launcher activity. It registers this build's keys before the shared activity
 * reads them, then sets up the ad networks once the game screen exists.
 */
public class SolitaireFree extends Solitaire {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		LibraryIdsFree.Init();
		super.onCreate(savedInstanceState);
		JavaExternalAdNetwork.Init(this);
		ChartboostAdNetwork.onCreate();
	}
}
