// Stands in for AdMob's LoadAdError (the app's renamed copy).
package ads;

public final class AdLoadFailure {
    public final int code;
    public final String message;

    public AdLoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
