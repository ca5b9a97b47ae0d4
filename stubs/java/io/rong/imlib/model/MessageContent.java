/* Plain stand-in for the chat cloud's client (io.rong.imlib): what a message carries. */
package io.rong.imlib.model;

public abstract class MessageContent {

    /** The content as it travels: JSON bytes. */
    public abstract byte[] encode();
}
