package com.jallelor.sdk.network.model.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/** Read access shared by BucketMessage and its builder. */
public interface BucketMessageOrBuilder extends MessageLiteOrBuilder {
}
