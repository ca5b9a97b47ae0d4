/* Plain stand-in for the chat cloud's client (io.rong.imlib): a message type without its MessageTag. */
package io.rong.imlib;

public class AnnotationNotFoundException extends Exception {
    public AnnotationNotFoundException(String message) {
        super(message);
    }
}
