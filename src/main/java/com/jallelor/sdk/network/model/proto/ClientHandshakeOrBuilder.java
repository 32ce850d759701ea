package com.jallelor.sdk.network.model.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read access shared by ClientHandshake and its builder. */
public interface ClientHandshakeOrBuilder extends MessageLiteOrBuilder {
}
