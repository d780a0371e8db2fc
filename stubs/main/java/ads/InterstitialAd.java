package ads;

/** Stand-in for the ad service: it shows nothing and counts the interstitials asked for. */
public class InterstitialAd {
	public int asked;

	public void show() {
		asked++;
	}
}
