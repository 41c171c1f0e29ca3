/*
 * Contract for switching between front and back cameras, returning an int result code.
 */
package org.jaltavia.core;

public interface CameraSwitcher {

    int switchCamera(boolean isFront);
}
