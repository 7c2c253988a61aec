// Stand-in for com.vuforia.ImageTargetResult of the Vuforia Engine SDK (a device SDK, not served
// here): an image target seen in a camera frame, here held 0.3 in front of the camera.
package com.vuforia;

public class ImageTargetResult extends TrackableResult {
    private static final Type TYPE = new Type("ImageTargetResult");

    public ImageTargetResult(Trackable trackable) {
        super(trackable, TYPE, new Matrix34F(new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0.3f}));
    }

    public static Type getClassType() {
        return TYPE;
    }
}
