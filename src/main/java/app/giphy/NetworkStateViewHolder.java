/*
 * Holds a network-state row built by AdapterFunction kind 0, with a listener that starts as a
 * shared no-op returning Unit.
 */
package app.giphy;

import a3.HolderFactory;

import androidx.constraintlayout.widget.ConstraintLayout;

import l4.SmartViewHolder;

import kotlin.jvm.functions.Function0;

public final class NetworkStateViewHolder extends SmartViewHolder {
    public static final HolderFactory FACTORY = new HolderFactory(3, 0);
    public Function0 listener = NoOpFunction.EMPTY_INSTANCE;


    public NetworkStateViewHolder(ConstraintLayout layout) {
        super(layout);

    }

}
