/*
 * Callback contracts for a connection: one for raw byte payloads, and a nested listener for open,
 * text, binary chunk, close and error events.
 */
package com.jallelor.sdk.connection;

public interface ConnectionCallback {
    void onPayload(byte[] payload);

    interface ConnectionListener {
        void onOpen();

        void onMessage(String message);

        void onChunk(byte[] payload);

        void onClose();

        void onError(String error);
    }
}
