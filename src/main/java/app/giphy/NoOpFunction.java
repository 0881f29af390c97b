package app.giphy;

import fc.VoidResult;

import oc.NoArgFunction;

import pc.BaseFunction;

public final class NoOpFunction extends BaseFunction implements NoArgFunction {
    public static final NoOpFunction EMPTY_INSTANCE = new NoOpFunction(0);
    public static final NoOpFunction DEFAULT_INSTANCE = new NoOpFunction(2);

    /**
     * kind is not stored, so both shared instances behave the same, and invoke always returns
     * VoidResult.INSTANCE.
     */
    public NoOpFunction(int kind) {
        super(0);
    }

    @Override
    public Object invoke() {
        return VoidResult.INSTANCE;
    }
}
