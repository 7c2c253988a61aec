// Stand-in for com.vuforia.ImageTarget of the Vuforia Engine SDK (a device SDK, not served here):
// a flat image target of a data set.
package com.vuforia;

public class ImageTarget extends Trackable {
    ImageTarget(String name) {
        super(name);
    }
}
