/*
 * Builds a table sized to LifecycleState with slot 4 set to 1; the other slots stay 0.
 */
package ixrerex.core;

public abstract class LifecycleStateSwitchMap {
    public static final int[] $SwitchMap$ixrerex$core$LifecycleState;

    static {
        int[] stateMap = new int[LifecycleState.values().length];
        try {
            // Reading FINISHED inside the try lets a missing constant raise NoSuchFieldError,
            // which is caught.
            LifecycleState state = LifecycleState.FINISHED;
            stateMap[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ixrerex$core$LifecycleState = stateMap;
    }
}
