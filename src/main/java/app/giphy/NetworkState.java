/*
 * Describes a loading status code plus an optional message, with four shared instances for
 * statuses 1 to 4. Equality compares the raw status and the message, null-safely. Hashing and text
 * go through NetworkStatus.
 */
package app.giphy;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkState {

    public static final NetworkState LOADED_STATE = new NetworkState(3);
    public static final NetworkState ERROR_STATE = new NetworkState(4);
    public static final NetworkState IDLE_STATE = new NetworkState(1);
    public static final NetworkState LOADING_STATE = new NetworkState(2);

    public final int status;
    /**
     * The only constructor sets this to null, so every instance made here has no message.
     */
    public final String message;

    public NetworkState(int status) {
        this.status = status;
        this.message = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) o;
        if (this.status != other.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with NetworkStatus.ordinal(status) equal to 2 and a null message, the hash is
        // 62; a message adds its own hashCode.
        int hashCode = NetworkStatus.ordinal(this.status) * 31;
        String str = this.message;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        String statusName = NetworkStatus.name(this.status);
        String str = this.message;
        return "NetworkState(status=" + statusName + ", msg=" + str + ")";
    }

}
