/*
 * Checks the free build's ad network wrappers. Each network comes from a creator given a handle,
 * the number that its callbacks report to the game. A fetch is asked for from another thread and
 * completes on the main looper. The game must then hear a successful fetch, then the show, then
 * the dismissal. The other tests cover a failed fetch, the delayed fetch timer and house ad
 * callbacks.
 */
package com.garnolia.solitairefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amazon.device.ads.AdRegistration;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdNetworksTest extends RunningGame {
	private static JavaExternalAdNetwork create(String name, int handle) {
		// This tries each creator with the same handle until a network reports the wanted name,
		// and it fails the test if none does.
		for (JavaExternalAdNetwork.AdNetworkCreator creator : JavaExternalAdNetwork.GetAdNetworkCreators()) {
			JavaExternalAdNetwork network = creator.Create(handle);
			if (network.GetName().equals(name))
				return network;
		}
		throw new AssertionError("no network " + name);
	}

	/** The game asks for fetches from its own thread; the fetch itself runs on the main thread. */
	private static void fetchFromGameThread(JavaExternalAdNetwork network) throws InterruptedException {
		// The fetch is asked for from a separate thread and joined; idling the main looper then
		// runs the fetch that was posted there and its load callback.
		Thread gameThread = new Thread(network::FetchAdOnMainThread);
		gameThread.start();
		gameThread.join();
		idleMainLooper();
	}

	@Test
	public void eachNetworkFetchesShowsAndDismissesAnAdForItsWrapper() throws Exception {
		JavaExternalAdNetwork.AdNetworkCreator[] creators = JavaExternalAdNetwork.GetAdNetworkCreators();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < creators.length; i++) {
			// A different handle for each network, 100 + i, ties each callback to the network that
			// made it.
			int handle = 100 + i;
			JavaExternalAdNetwork network = creators[i].Create(handle);
			String name = network.GetName();
			names.add(name);
			// before counts the calls made by earlier networks, so the sublist below holds only
			// this network's calls.
			int before = callsSinceStart().size();

			fetchFromGameThread(network);
			assertTrue(name, network.IsReady());
			network.ShowAd();
			idleMainLooper();

			List<String> calls = callsSinceStart();
			assertEquals(name, Arrays.asList("AdFetchSucceeded(" + handle + ")", "AdWillShow(" + handle + ")",
					"AdDismissed(" + handle + ")"), calls.subList(before, calls.size()));
			// AppLovin keeps its ad until the next fetch; the others drop a shown ad.
			assertEquals(name, name.equals("applovin"), network.IsReady());
		}
		// The creators must come in this fixed order.
		assertEquals(Arrays.asList("admob", "amazon", "applovin", "conversant", "chartboost", "mnectar", "facebook"), names);
	}

	@Test
	public void aFetchWithoutAnIdFailsAndTheNextFetchLoadsAfresh() throws Exception {
		JavaExternalAdNetwork amazon = create("amazon", 7);
		// With an empty key InterstitialAd reports a failed load, so the game hears
		// AdFetchFailed(7) and the network is not ready.
		AdRegistration.setAppKey("");
		fetchFromGameThread(amazon);
		assertEquals(Arrays.asList("AdFetchFailed(7)"), callsSinceStart());
		assertFalse(amazon.IsReady());

		// Once the key is set, the same wrapper fetches again and succeeds, so a failure does not
		// stop later fetches.
		AdRegistration.setAppKey("YOUR_AMAZON_APP_KEY");
		fetchFromGameThread(amazon);
		assertEquals(Arrays.asList("AdFetchFailed(7)", "AdFetchSucceeded(7)"), callsSinceStart());
	}

	@Test
	public void delayedFetchCallsTheGameBackOnceAfterTheDelay() throws Exception {
		Brad.FetchAdAfterDelay(0.05, 9);
		assertFalse(gameCalls().contains("BradFetchAdCallback(9)"));
		// awaitGameCall polls for up to about 2 seconds (200 × 10 ms), which is ample for the 0.05
		// second delay; the further 100 ms wait shows the callback does not come twice.
		awaitGameCall("BradFetchAdCallback(9)");
		Thread.sleep(100);
		assertEquals(1, Collections.frequency(gameCalls(), "BradFetchAdCallback(9)"));
	}

	@Test
	public void houseAdAndParamsCallbacksReachTheGame() {
		// Each callback must reach the game unchanged, with its handle or its JSON text.
		Native.HouseAdCacheSucceeded(3);
		Native.HouseAdCacheFailed(4);
		Native.BradParamsFetched("{\"interval\":30}");
		assertEquals(Arrays.asList("HouseAdCacheSucceeded(3)", "HouseAdCacheFailed(4)", "BradParamsFetched({\"interval\":30})"),
				callsSinceStart());
	}
}
