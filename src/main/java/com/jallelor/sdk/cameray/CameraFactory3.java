package com.jallelor.sdk.cameray;

public final class CameraFactory3 {
    private static int seed = 1;
    private static int state = 0;

    public static CameraFactory create() {
        return (CameraFactory) dispatch(new Object[0], -1383921115, 1383921115, (int) System.currentTimeMillis());
    }

    /**
     * Ignores args, key, mask and salt, and always returns a new DefaultCameraFactory.
     */
    public static Object dispatch(Object[] args, int key, int mask, int salt) {
        DefaultCameraFactory cameraFactory = new DefaultCameraFactory();
        seed = (state + 41) % 128;
        return cameraFactory;
    }
}
