package app.giphy;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpFunction extends Lambda implements Function0 {
    public static final NoOpFunction EMPTY_INSTANCE = new NoOpFunction(0);
    public static final NoOpFunction DEFAULT_INSTANCE = new NoOpFunction(2);

    /**
     * kind is not stored, so both shared instances behave the same, and invoke always returns
     * Unit.INSTANCE.
     */
    public NoOpFunction(int kind) {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
