// Small replacement for the Vuforia sample code's SampleApplication.SampleAppRendererControl
// (outside code, not served here): what SampleAppRenderer calls to draw a frame's content.
package SampleApplication;

import com.vuforia.State;

public interface SampleAppRendererControl {
    void renderFrame(State state, float[] projectionMatrix);
}
