// Stands in for AdMob's AdListener (the app's renamed copy).
package ads;

public abstract class AdCallback {
    /** An ad loaded. */
    public void showAdViews() {
    }

    /** An ad failed to load. */
    public void onReady(AdLoadFailure failure) {
    }
}
