package com.jallelor.sdk.network.model.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BucketMessageOuterClass {

    public static final class BucketMessage extends GeneratedMessageLite<BucketMessage, BucketMessage.BucketMessageBuilder> implements BucketMessageOrBuilder {
        public static final int BLOB_PATH_FIELD_NUMBER = 2;
        public static final int BUCKET_NAME_FIELD_NUMBER = 1;
        public static final int SERIALIZED_DATA_FIELD_NUMBER = 5;
        private static final BucketMessage DEFAULT_INSTANCE;
        private static volatile Parser<BucketMessage> PARSER;
        // Rolling mod-128 counters whose parity selects the branches taken in the methods below.
        private static int branchCounter = 0;
        private static int parityCounter = 1;
        private String bucketName_ = "";
        private String blobPath_ = "";
        private ByteString serializedData_ = ByteString.EMPTY;

        static {
            DEFAULT_INSTANCE = new BucketMessage();
            GeneratedMessageLite.registerDefaultInstance(BucketMessage.class, DEFAULT_INSTANCE);
            int i = branchCounter;
            int i1 = (i & 0x2d) + (i | 0x2d);
            parityCounter = i1 % 128;
            if (i1 % 2 == 0) {
                int i2 = 1 / 0;
            }
        }

        public static final class BucketMessageBuilder extends GeneratedMessageLite.Builder<BucketMessage, BucketMessageBuilder> implements BucketMessageOrBuilder {
            private BucketMessageBuilder() {
                super(DEFAULT_INSTANCE);
            }

            BucketMessageBuilder(byte b) {
                this();
            }
        }

        private BucketMessage() {
        }

        private void clearBlobPath() {
            int i = 2 % 2;
            int i1 = branchCounter + 43;
            parityCounter = i1 % 128;
            int i2 = i1 % 2;
            this.blobPath_ = getDefaultInstance().getBlobPath();
            int i3 = parityCounter;
            int i4 = i3 & 0x3f;
            int i5 = i4 + (i3 ^ 0x3f | i4);
            branchCounter = i5 % 128;
            int i6 = i5 % 2;
        }

        private void clearBucketName() {
            int i = 2 % 2;
            int i1 = branchCounter;
            int i2 = (i1 & 6) + (i1 | 6) - 1;
            parityCounter = i2 % 128;
            int i3 = i2 % 2;
            this.bucketName_ = getDefaultInstance().getBucketName();
            int i4 = branchCounter;
            int i5 = -2 - ~(((i4 | 0x30) << 1) - (i4 ^ 0x30));
            parityCounter = i5 % 128;
            int i6 = i5 % 2;
        }

        private void clearSerializedData() {
            int i = 2 % 2;
            int i1 = parityCounter;
            int i2 = ((i1 | 0x16) << 1) - (i1 ^ 0x16) - 1;
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            this.serializedData_ = getDefaultInstance().getSerializedData();
            int i4 = branchCounter;
            int i5 = ((i4 | 0x49) << 1) - (i4 ^ 0x49);
            parityCounter = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 17 / 0;
            }
        }

        public static BucketMessage getDefaultInstance() {
            int i = 2 % 2;
            int i1 = branchCounter;
            int i2 = i1 & 0x3d;
            int i3 = -(-(i1 | 0x3d));
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            parityCounter = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        }

        public static BucketMessageBuilder newBuilder() {
            int i = 2 % 2;
            int i1 = parityCounter;
            int i2 = i1 & 0x6f;
            int i3 = i2 + (i1 ^ 0x6f | i2);
            branchCounter = i3 % 128;
            int i4 = i3 % 2;
            BucketMessageBuilder builder = (BucketMessageBuilder) DEFAULT_INSTANCE.createBuilder();
            if (i4 != 0) {
                int i5 = 76 / 0;
            }
            return builder;
        }

        public static BucketMessageBuilder newBuilder(BucketMessage bucketMessage) {
            int i = 2 % 2;
            int i1 = parityCounter;
            int i2 = i1 & 0x15;
            int i3 = i2 + (i1 ^ 0x15 | i2);
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                BucketMessageBuilder builder = (BucketMessageBuilder) DEFAULT_INSTANCE.createBuilder(bucketMessage);
                ((Object) null).hashCode();
                throw null;
            }
            BucketMessageBuilder builder = (BucketMessageBuilder) DEFAULT_INSTANCE.createBuilder(bucketMessage);
            int i4 = parityCounter;
            int i5 = ((i4 ^ 0x5f | i4 & 0x5f) << 1) - ~-(~i4 & 0x5f | i4 & ~0x5f) - 1;
            branchCounter = i5 % 128;
            int i6 = i5 % 2;
            return builder;
        }

        public static BucketMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
            int i = 2 % 2;
            int i1 = branchCounter;
            int i2 = ((i1 ^ 0x51 | i1 & 0x51) << 1) - (~i1 & 0x51 | i1 & ~0x51);
            parityCounter = i2 % 128;
            int i3 = i2 % 2;
            BucketMessage parseDelimitedFrom = parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            int i4 = branchCounter;
            int i5 = ((i4 | 0x56) << 1) - (i4 ^ 0x56) - 1;
            parityCounter = i5 % 128;
            int i6 = i5 % 2;
            return parseDelimitedFrom;
        }

        public static BucketMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            int i = 2 % 2;
            int i1 = branchCounter;
            int i2 = i1 & 0x17;
            int i3 = -(-(i1 ^ 0x17 | i2));
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            parityCounter = i4 % 128;
            int i5 = i4 % 2;
            BucketMessage parseDelimitedFrom = parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            int i6 = parityCounter + 63;
            branchCounter = i6 % 128;
            if (i6 % 2 != 0) {
                int i7 = 17 / 0;
            }
            return parseDelimitedFrom;
        }

        public static BucketMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            int i = 2 % 2;
            int i1 = parityCounter;
            int i2 = i1 & 3;
            int i3 = (i1 ^ 3 | i2) << 1;
            int i4 = -((i1 | 3) & ~i2);
            int i5 = (i3 & i4) + (i4 | i3);
            branchCounter = i5 % 128;
            int i6 = i5 % 2;
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            int i7 = branchCounter;
            int i8 = i7 & 0x63;
            int i9 = i8 - ~(i7 ^ 0x63 | i8) - 1;
            parityCounter = i9 % 128;
            if (i9 % 2 == 0) {
                throw null;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            int i = 2 % 2;
            int i1 = branchCounter;
            int i2 = i1 & 0x67;
            int i3 = -(-(i1 ^ 0x67 | i2));
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            parityCounter = i4 % 128;
            int i5 = i4 % 2;
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
            if (i5 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            int i = 2 % 2;
            int i1 = parityCounter;
            int i2 = (i1 & 0x63) + (i1 | 0x63);
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
            int i4 = branchCounter;
            int i5 = i4 & 0x21;
            int i6 = (i4 | 0x21) & ~i5;
            int i7 = i5 << 1;
            int i8 = (i6 ^ i7) + ((i6 & i7) << 1);
            parityCounter = i8 % 128;
            if (i8 % 2 == 0) {
                throw null;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            int i = 2 % 2;
            System.currentTimeMillis();
            System.currentTimeMillis();
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
            int i1 = branchCounter;
            int i2 = (i1 ^ 0x21) - ~-(-((i1 & 0x21) << 1)) - 1;
            parityCounter = i2 % 128;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(InputStream inputStream) throws IOException {
            int i = 2 % 2;
            int i1 = branchCounter;
            int i2 = i1 & ~0xd | ~i1 & 0xd;
            int i3 = (i1 & 0xd) << 1;
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            parityCounter = i4 % 128;
            int i5 = i4 % 2;
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            int i6 = branchCounter + 45;
            parityCounter = i6 % 128;
            if (i6 % 2 == 0) {
                throw null;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            int i = 2 % 2;
            int i1 = branchCounter;
            int i2 = i1 ^ 0x4b;
            int i3 = -(-((i1 & 0x4b) << 1));
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            parityCounter = i4 % 128;
            int i5 = i4 % 2;
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            if (i5 == 0) {
                int i6 = 88 / 0;
            }
            int i6 = branchCounter + 45;
            parityCounter = i6 % 128;
            if (i6 % 2 == 0) {
                int i7 = 11 / 0;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
            int i = 2 % 2;
            int i1 = branchCounter;
            int i2 = i1 & 0x71;
            int i3 = i2 - ~(i1 ^ 0x71 | i2) - 1;
            parityCounter = i3 % 128;
            if (i3 % 2 == 0) {
                BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
                ((Object) null).hashCode();
                throw null;
            }
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
            int i4 = parityCounter;
            int i5 = (i4 ^ 0x7c) + ((i4 & 0x7c) << 1);
            int i6 = ~i5 + (i5 << 1);
            branchCounter = i6 % 128;
            int i7 = i6 % 2;
            return bucketMessage;
        }

        public static BucketMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            int i = 2 % 2;
            int i1 = parityCounter;
            int i2 = ((i1 ^ 0x2d | i1 & 0x2d) << 1) - (~i1 & 0x2d | i1 & ~0x2d);
            branchCounter = i2 % 128;
            int i3 = i2 % 2;
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
            if (i3 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            int i = 2 % 2;
            int i1 = branchCounter;
            int i2 = i1 & 0x17;
            int i3 = i2 - ~-(-(i1 ^ 0x17 | i2)) - 1;
            parityCounter = i3 % 128;
            if (i3 % 2 == 0) {
                BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
                throw null;
            }
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
            int i4 = parityCounter;
            int i5 = (i4 & 0x5b) + (i4 | 0x5b);
            branchCounter = i5 % 128;
            if (i5 % 2 != 0) {
                int i6 = 84 / 0;
            }
            return bucketMessage;
        }

        public static BucketMessage parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            int i = 2 % 2;
            int i1 = branchCounter;
            int i2 = -2 - ~(((i1 | 0x78) << 1) - (i1 ^ 0x78));
            parityCounter = i2 % 128;
            int i3 = i2 % 2;
            BucketMessage bucketMessage = GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
            int i4 = parityCounter;
            int i5 = (i4 & 0x15) + (i4 | 0x15);
            branchCounter = i5 % 128;
            int i6 = i5 % 2;
            return bucketMessage;
        }

        public static Parser<BucketMessage> parser() {
            int i = 2 % 2;
            int i1 = (int) System.currentTimeMillis();
            int i2 = ~i1;
            int i3 = ~(0xafff534f & i1 | (0xafff534f & i2 | 0x5000acb0 & i1));
            int i4 = ~i1;
            int i5 = i4 & 0xa1e3534a | 0xa1e3534a ^ i4;
            int i6 = i5 & 0xae7f4347 | ~i5 & 0x5180bcb8;
            int i7 = i5 & 0x5180bcb8;
            int i8 = i7 & i6 | i6 ^ i7;
            int i9 = (i8 | ~i8) & ~i8;
            int i10 = (i3 & i9 | (~i9 & i3 | ~i3 & i9)) * 497;
            int i11 = (0x1052fe80 ^ i10 | 0x1052fe80 & i10) << 1;
            int i12 = -(i10 & 0xefad017f | 0x1052fe80 & ~i10);
            int i13 = (i11 & i12) + (i12 | i11);
            int i14 = ~i1;
            int i15 = ~i14 & 0xae7f4347 | i14 & 0x5180bcb8;
            int i16 = i14 & 0xae7f4347;
            int i17 = ~(i16 & i15 | i15 ^ i16);
            int i18 = i17 & 0x1801008;
            int i19 = (i17 | 0x1801008) & ~i18 | i18;
            int i20 = i2 & 0xf1e3fffa | 0xe1c0005 & i1;
            int i21 = i1 & 0xf1e3fffa;
            int i22 = ~(i21 & i20 | i20 ^ i21);
            int i23 = i19 & i22;
            int i24 = (i22 | i19) & ~i23;
            int i25 = (i24 & i23 | i24 ^ i23) * 497;
            int i26 = ~i25 & i13 | ~i13 & i25;
            int i27 = -(-((i25 & i13) << 1));
            int i28 = (i26 & i27) + (i27 | i26);
            int i29 = ~(int) System.currentTimeMillis();
            int i30 = 0x78331e0f & i29;
            int i31 = (0x78331e0f | i29) & ~i30;
            int i32 = i31 & i30 | i31 ^ i30;
            int i33 = (i32 | ~i32) & ~i32;
            int i34 = ~i33 & 0x93dcd9a | 0xf6c23265 & i33;
            int i35 = i33 & 0x93dcd9a;
            int i36 = -487826057 - ~-(-((i35 & i34 | i34 ^ i35) * -983));
            int i37 = 0x93dcd9a & i29;
            int i38 = (i29 | 0x93dcd9a) & ~i37;
            int i39 = ~(i38 & i37 | i38 ^ i37);
            int i40 = 0x8ffdedfa & i39 | ~i39 & 0x70021205;
            int i41 = i39 & 0x70021205;
            int i42 = (i41 & i40 | i40 ^ i41) * 983;
            BucketMessage message = DEFAULT_INSTANCE;
            if (i28 > (i36 & i42) + (i42 | i36)) {
                message.getParserForType();
                ((Object) null).hashCode();
                throw null;
            }
            return message.getParserForType();
        }

        private void setBlobPath(String str) {
            int i = 2 % 2;
            int i1 = parityCounter;
            int i2 = i1 & ~0x27 | ~i1 & 0x27;
            int i3 = -(-((i1 & 0x27) << 1));
            int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
            branchCounter = i4 % 128;
            int i5 = i4 % 2;
            this.blobPath_ = str;
            int i6 = i1 & 0x1f;
            int i7 = i6 - ~(i1 ^ 0x1f | i6) - 1;
            branchCounter = i7 % 128;
            int i8 = i7 % 2;
        }

        private void setBlobPathBytes(ByteString byteString) {
            int i = 2 % 2;
            int i1 = parityCounter;
            int i2 = i1 & 0x15;
            int i3 = -(-(i1 ^ 0x15 | i2));
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            branchCounter = i4 % 128;
            if (i4 % 2 != 0) {
                checkByteStringIsUtf8(byteString);
                this.blobPath_ = byteString.toStringUtf8();
                int i5 = 49 / 0;
            } else {
                checkByteStringIsUtf8(byteString);
                this.blobPath_ = byteString.toStringUtf8();
            }
        }

        private void setBucketName(String str) {
            int i = 2 % 2;
            int i1 = branchCounter + 9;
            int i2 = i1 % 128;
            parityCounter = i2;
            int i3 = i1 % 2;
            this.bucketName_ = str;
            int i4 = ((i2 | 0x5d) << 1) - ~-(i2 ^ 0x5d) - 1;
            branchCounter = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        private void setBucketNameBytes(ByteString byteString) {
            int i = 2 % 2;
            int i1 = parityCounter;
            int i2 = i1 & 0x65;
            int i3 = i2 - ~(i1 ^ 0x65 | i2) - 1;
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                checkByteStringIsUtf8(byteString);
                this.bucketName_ = byteString.toStringUtf8();
                throw null;
            }
            checkByteStringIsUtf8(byteString);
            this.bucketName_ = byteString.toStringUtf8();
        }

        private void setSerializedData(ByteString byteString) {
            int i = 2 % 2;
            int i1 = parityCounter;
            int i2 = i1 & ~0x15 | ~i1 & 0x15;
            int i3 = (i1 & 0x15) << 1;
            int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
            branchCounter = i4 % 128;
            int i5 = i4 % 2;
            this.serializedData_ = byteString;
            int i6 = i1 & ~0x31 | ~i1 & 0x31;
            int i7 = (i1 & 0x31) << 1;
            int i8 = (i6 & i7) + (i6 | i7);
            branchCounter = i8 % 128;
            if (i8 % 2 != 0) {
                throw null;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new BucketMessage();
                case NEW_BUILDER:
                    return new BucketMessageBuilder((byte) 0);
                case BUILD_MESSAGE_INFO: {
                    Object[] objArr = {"bucketName_", "blobPath_", "serializedData_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0005\u0003\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0005\n", objArr);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<BucketMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (BucketMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                GeneratedMessageLite.DefaultInstanceBasedParser<BucketMessage> defaultInstanceBasedParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = defaultInstanceBasedParser;
                                parser = defaultInstanceBasedParser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public final String getBlobPath() {
            int i = 2 % 2;
            int i1 = branchCounter;
            int i2 = i1 & 0x43;
            int i3 = i2 - ~(i1 ^ 0x43 | i2) - 1;
            int i4 = i3 % 128;
            parityCounter = i4;
            int i5 = i3 % 2;
            String blobPath = this.blobPath_;
            int i6 = i4 & 0x51;
            int i7 = -(-(i4 ^ 0x51 | i6));
            int i8 = (i6 & i7) + (i7 | i6);
            branchCounter = i8 % 128;
            int i9 = i8 % 2;
            return blobPath;
        }

        public final ByteString getBlobPathBytes() {
            int i = 2 % 2;
            int identityHashCode = System.identityHashCode(this);
            int i1 = ~identityHashCode;
            int i2 = 0x26974c10 & i1 | 0x26974c10 ^ i1;
            int i3 = (i2 | ~i2) & ~i2 | 0x880882c0;
            int i4 = i1 & 0x7570312f;
            int i5 = (i1 | 0x7570312f) & ~i4;
            int i6 = ~(i5 & i4 | i5 ^ i4);
            int i7 = i3 & i6;
            int i8 = (i6 | i3) & ~i7;
            int i9 = -(-((i8 & i7 | i8 ^ i7) * -397));
            int i10 = 0x573ba8de & i9;
            int i11 = i10 + (i9 ^ 0x573ba8de | i10);
            int i12 = i11 | 0xacd3c40;
            int i13 = (i12 << 1) - (~(0xacd3c40 & i11) & i12);
            int i14 = identityHashCode & 0x880882c0 | (0x77f77d3f & identityHashCode | ~identityHashCode & 0x880882c0);
            int i15 = 0xdbefffff & i14 | ~i14 & 0x24100000;
            int i16 = i14 & 0x24100000;
            int i17 = (i16 & i15 | i15 ^ i16) * 397;
            int i18 = (i13 & i17) + (i17 | i13);
            int identityHashCode1 = System.identityHashCode(this);
            int i19 = ~identityHashCode1;
            int i20 = ~i19 & 0x552f9299 | i19 & 0xaad06d66;
            int i21 = i19 & 0x552f9299;
            int i22 = i21 & i20 | i20 ^ i21;
            int i23 = (i22 | ~i22) & ~i22;
            int i24 = -1894089835 - ~((i23 & 0x3c787f07 | (~i23 & 0x3c787f07 | i23 & 0xc38780f8)) * -90);
            int i25 = ~identityHashCode1 & 0x552f9299 | 0xaad06d66 & identityHashCode1;
            int i26 = 0x552f9299 & identityHashCode1;
            int i27 = ~(i25 & i26 | i25 ^ i26);
            int i28 = i27 & 0x41078098;
            int i29 = (i27 | 0x41078098) & ~i28;
            int i30 = (i29 & i28 | i29 ^ i28) * -45;
            int i31 = i24 & i30;
            int i32 = i30 ^ i24 | i31;
            int i33 = (i31 ^ i32) + ((i32 & i31) << 1);
            int i34 = 0xc38780f8 & identityHashCode1;
            int i35 = ~i34 & (0xc38780f8 | identityHashCode1);
            int i36 = ~(i34 & i35 | i35 ^ i34);
            int i37 = 0x552f9299 & i36;
            int i38 = (i36 | 0x552f9299) & ~i37;
            int i39 = i38 & i37 | i38 ^ i37;
            int i40 = ~identityHashCode1;
            int i41 = ~(i40 & 0x3c787f07 | i40 ^ 0x3c787f07);
            int i42 = (i41 & i39 | i39 ^ i41) * 45;
            String blobPath = this.blobPath_;
            if (i18 <= (~i42 & i33 | ~i33 & i42) - ~-(-((i42 & i33) << 1)) - 1) {
                ByteString.copyFromUtf8(blobPath);
                ((Object) null).hashCode();
                throw null;
            }
            return ByteString.copyFromUtf8(blobPath);
        }

        public final String getBucketName() {
            int i = 2 % 2;
            int i1 = parityCounter;
            int i2 = (i1 | 0x65) << 1;
            int i3 = -(i1 ^ 0x65);
            int i4 = (i2 & i3) + (i3 | i2);
            branchCounter = i4 % 128;
            if (i4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this.bucketName_;
        }

        public final ByteString getBucketNameBytes() {
            int i = 2 % 2;
            int i1 = branchCounter;
            int i2 = i1 | 0x2d;
            int i3 = i2 << 1;
            int i4 = -(~(i1 & 0x2d) & i2);
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            parityCounter = i5 % 128;
            int i6 = i5 % 2;
            ByteString copyFromUtf8 = ByteString.copyFromUtf8(this.bucketName_);
            if (i6 == 0) {
                int i7 = 12 / 0;
            }
            int i7 = branchCounter;
            int i8 = (i7 ^ 0x2b | i7 & 0x2b) << 1;
            int i9 = -(~i7 & 0x2b | i7 & ~0x2b);
            int i10 = (i8 & i9) + (i9 | i8);
            parityCounter = i10 % 128;
            if (i10 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return copyFromUtf8;
        }

        public final ByteString getSerializedData() {
            int i = 2 % 2;
            int i1 = parityCounter;
            int i2 = ((i1 | 0x5f) << 1) - (~i1 & 0x5f | i1 & ~0x5f);
            branchCounter = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return this.serializedData_;
        }
    }
}
