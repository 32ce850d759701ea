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

public final class ClientHandshakeOuterClass {

    public static final class ClientHandshake extends GeneratedMessageLite<ClientHandshake, ClientHandshake.ClientHandshakeBuilder> implements ClientHandshakeOrBuilder {
        public static final int CLIENT_PUBLIC_KEY_FIELD_NUMBER = 1;
        private static final ClientHandshake DEFAULT_INSTANCE;
        private static volatile Parser<ClientHandshake> PARSER;

        private ByteString clientPublicKey_ = ByteString.EMPTY;
        // Counters that drive the parity checks spread through the methods below.
        private static int opaqueState = 1;
        private static int opaqueCounter = 0;

        private ClientHandshake() {
        }

        public final ByteString getClientPublicKey() {
            int i = 2 % 2;
            int i1 = opaqueCounter;
            int i2 = (i1 & (-96)) | ((~i1) & 95);
            int i3 = (i1 & 95) << 1;
            int i4 = (i2 & i3) + (i3 | i2);
            int i5 = i4 % 128;
            opaqueState = i5;
            if (i4 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            ByteString byteString = this.clientPublicKey_;
            int i6 = ((i5 ^ 75) | (i5 & 75)) << 1;
            int i7 = -(((~i5) & 75) | (i5 & (-76)));
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
            opaqueCounter = i8 % 128;
            int i9 = i8 % 2;
            return byteString;
        }

        private void setClientPublicKey(ByteString byteString) {
            int i = 2 % 2;
            int i1 = opaqueCounter;
            int i2 = i1 & 63;
            int i3 = (i1 | 63) & (~i2);
            int i4 = i2 << 1;
            int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
            int i6 = i5 % 128;
            opaqueState = i6;
            if (i5 % 2 == 0) {
                this.clientPublicKey_ = byteString;
                throw null;
            }
            this.clientPublicKey_ = byteString;
            int i7 = i6 + 125;
            opaqueCounter = i7 % 128;
            int i8 = i7 % 2;
        }

        private void clearClientPublicKey() {
            int i = 2 % 2;
            int i1 = opaqueCounter;
            int i2 = i1 & 23;
            int i3 = -(-(i1 | 23));
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            opaqueState = i4 % 128;
            int i5 = i4 % 2;
            this.clientPublicKey_ = getDefaultInstance().getClientPublicKey();
            int i6 = opaqueCounter + 83;
            opaqueState = i6 % 128;
            if (i6 % 2 == 0) {
                throw null;
            }
        }

        public static ClientHandshake parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            int i = 2 % 2;
            int i1 = opaqueCounter;
            int i2 = i1 & 49;
            int i3 = -(-(i1 | 49));
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            opaqueState = i4 % 128;
            int i5 = i4 % 2;
            ClientHandshake clientHandshake = (ClientHandshake) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            int i6 = opaqueState;
            int i7 = i6 & 43;
            int i8 = (i6 | 43) & (~i7);
            int i9 = -(-(i7 << 1));
            int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
            opaqueCounter = i10 % 128;
            int i11 = i10 % 2;
            return clientHandshake;
        }

        public static ClientHandshake parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            int i = 2 % 2;
            int i1 = opaqueState;
            int i2 = i1 ^ 77;
            int i3 = (i1 & 77) << 1;
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            opaqueCounter = i4 % 128;
            int i5 = i4 % 2;
            ClientHandshake clientHandshake = (ClientHandshake) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
            if (i5 != 0) {
                int i6 = 19 / 0;
            }
            return clientHandshake;
        }

        public static ClientHandshake parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            int i = 2 % 2;
            int i1 = opaqueState + 59;
            opaqueCounter = i1 % 128;
            int i2 = i1 % 2;
            ClientHandshake clientHandshake = (ClientHandshake) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
            int i3 = opaqueState;
            int i4 = ((i3 | 66) << 1) - (i3 ^ 66) - 1;
            opaqueCounter = i4 % 128;
            int i5 = i4 % 2;
            return clientHandshake;
        }

        public static ClientHandshake parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            int i = 2 % 2;
            int i1 = opaqueState;
            int i2 = ((i1 | 42) << 1) - (i1 ^ 42) - 1;
            opaqueCounter = i2 % 128;
            int i3 = i2 % 2;
            ClientHandshake clientHandshake = (ClientHandshake) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
            int i4 = opaqueCounter;
            int i5 = (i4 & 26) + (i4 | 26);
            int i6 = (~i5) + (i5 << 1);
            opaqueState = i6 % 128;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return clientHandshake;
        }

        public static ClientHandshake parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            int i = 2 % 2;
            int i1 = opaqueCounter;
            int i2 = -2 - (~((i1 & 76) + (i1 | 76)));
            opaqueState = i2 % 128;
            int i3 = i2 % 2;
            ClientHandshake clientHandshake = (ClientHandshake) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
            int i4 = opaqueCounter;
            int i5 = (((i4 ^ 3) | (i4 & 3)) << 1) - (((~i4) & 3) | (i4 & (-4)));
            opaqueState = i5 % 128;
            int i6 = i5 % 2;
            return clientHandshake;
        }

        public static ClientHandshake parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            int i = 2 % 2;
            int i1 = opaqueState;
            int i2 = (i1 ^ 92) + ((i1 & 92) << 1);
            int i3 = (~i2) + (i2 << 1);
            opaqueCounter = i3 % 128;
            int i4 = i3 % 2;
            ClientHandshake clientHandshake = (ClientHandshake) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
            int i5 = opaqueCounter + 61;
            opaqueState = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 36 / 0;
            }
            return clientHandshake;
        }

        public static ClientHandshake parseFrom(InputStream inputStream) throws IOException {
            int i = 2 % 2;
            int i1 = opaqueState;
            int i2 = i1 & 107;
            int i3 = i2 - (~(-(-((i1 ^ 107) | i2)))) - 1;
            opaqueCounter = i3 % 128;
            int i4 = i3 % 2;
            ClientHandshake clientHandshake = (ClientHandshake) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            if (i4 != 0) {
                throw null;
            }
            int i5 = (int) System.currentTimeMillis();
            int i6 = 0xcc56c7c8 ^ i5;
            int i7 = 0xcc56c7c8 & i5;
            int i8 = ~((i6 & i7) | (i6 ^ i7));
            int i9 = ((~i8) & 0xa81824) | ((~0xa81824) & i8);
            int i10 = i8 & 0xa81824;
            int i11 = (i10 & i9) | (i9 ^ i10);
            int i12 = 0x3f552453 & i5;
            int i13 = (0x3f552453 | i5) & (~i12);
            int i14 = ~((i13 & i12) | (i13 ^ i12));
            int i15 = -(-(((i11 & i14) | (((~i14) & i11) | ((~i11) & i14))) * (-880)));
            int i16 = 0xd5587033 | i15;
            int i17 = i16 << 1;
            int i18 = -((~(i15 & 0xd5587033)) & i16);
            int i19 = (i17 & i18) + (i18 | i17);
            int i20 = ~i5;
            int i21 = ((~i20) & 0xcc56c7c8) | (i20 & 0x33a93837);
            int i22 = 0xcc56c7c8 & i20;
            int i23 = ~((i22 & i21) | (i21 ^ i22));
            int i24 = 0xc0aadbac & i23;
            int i25 = (i23 | 0xc0aadbac) & (~i24);
            int i26 = (i25 & i24) | (i25 ^ i24);
            int i27 = (i5 & 0x33a93837) | (0x33a93837 ^ i5);
            int i28 = ~i27;
            int i29 = ((~i28) & i26) | ((~i26) & i28);
            int i30 = i26 & i28;
            int i31 = -(-(((i30 & i29) | (i29 ^ i30)) * (-880)));
            int i32 = i19 & i31;
            int i33 = (i31 ^ i19) | i32;
            int i34 = ((i32 | i33) << 1) - (i33 ^ i32);
            int i35 = -(~(-(-((~i27) * 880))));
            int i36 = (i34 & i35) + (i35 | i34);
            int i37 = (~i36) + (i36 << 1);
            int i38 = (int) System.currentTimeMillis();
            int i39 = 0x9f2cbe7f & i38;
            int i40 = (~i39) & (0x9f2cbe7f | i38);
            int i41 = ~i38;
            int i42 = ((~((i39 & i40) | (i40 ^ i39))) | 0x43b70707) * (-318);
            int i43 = 0x80e25368 & i42;
            int i44 = (i42 | 0x80e25368) & (~i43);
            int i45 = -(-(i43 << 1));
            int i46 = ~((0x43b70707 & i41) | (i38 & 0xbc48f8f8) | (0x43b70707 & i38));
            int i47 = i41 ^ 0x60d34180;
            int i48 = i41 & 0x60d34180;
            int i49 = (i47 & i48) | (i47 ^ i48);
            int i50 = ~((i49 & 0xbc48f8f8) | ((i49 & 0x43b70707) | ((~i49) & 0xbc48f8f8)));
            int i51 = i46 & i50;
            int i52 = (i46 | i50) & (~i51);
            int i53 = ((~i41) & 0x43b70707) | (0xbc48f8f8 & i41);
            int i54 = 0x43b70707 & i41;
            int i55 = (i53 & i54) | (i53 ^ i54);
            int i56 = 0xfcdbf9f8 ^ i38;
            int i57 = i38 & 0xfcdbf9f8;
            int i58 = ((i44 | i45) << 1) - (i44 ^ i45) - (~(((i52 & i51) | (i52 ^ i51)) * 318)) - 1
                    - (~(((~((i57 & i56) | (i56 ^ i57))) | (~((0x9f2cbe7f & i55) | ((~i55) & 0x60d34180) | (i55 & 0x60d34180)))) * 318));
            if (i37 > (~i58) + (i58 << 1)) {
                int i59 = 14 / 0;
            }
            return clientHandshake;
        }

        public static ClientHandshake parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            int i = 2 % 2;
            int i1 = opaqueCounter;
            int i2 = i1 & 121;
            int i3 = ((i1 | 121) & (~i2)) + (i2 << 1);
            opaqueState = i3 % 128;
            int i4 = i3 % 2;
            ClientHandshake clientHandshake = (ClientHandshake) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            if (i4 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return clientHandshake;
        }

        public static ClientHandshake parseDelimitedFrom(InputStream inputStream) throws IOException {
            int i = 2 % 2;
            int i1 = opaqueCounter + 95;
            opaqueState = i1 % 128;
            int i2 = i1 % 2;
            ClientHandshake clientHandshake = (ClientHandshake) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            int i3 = opaqueCounter;
            int i4 = ((i3 | 61) << 1) - (i3 ^ 61);
            opaqueState = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 69 / 0;
            }
            return clientHandshake;
        }

        public static ClientHandshake parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            int i = 2 % 2;
            int i1 = opaqueState;
            int i2 = (((i1 ^ 75) | (i1 & 75)) << 1) - (~(-(((~i1) & 75) | (i1 & (-76))))) - 1;
            opaqueCounter = i2 % 128;
            int i3 = i2 % 2;
            ClientHandshake clientHandshake = (ClientHandshake) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            if (i3 != 0) {
                int i4 = 33 / 0;
            }
            int i5 = opaqueCounter;
            int i6 = (i5 & 13) + (i5 | 13);
            opaqueState = i6 % 128;
            if (i6 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return clientHandshake;
        }

        public static ClientHandshake parseFrom(CodedInputStream codedInputStream) throws IOException {
            int i = 2 % 2;
            int i1 = opaqueState;
            int i2 = ((i1 | 33) << 1) - (~(-(((~i1) & 33) | (i1 & (-34))))) - 1;
            opaqueCounter = i2 % 128;
            int i3 = i2 % 2;
            ClientHandshake clientHandshake = (ClientHandshake) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
            int i4 = opaqueCounter;
            int i5 = ((i4 | 31) << 1) - (i4 ^ 31);
            opaqueState = i5 % 128;
            if (i5 % 2 == 0) {
                int i6 = 12 / 0;
            }
            return clientHandshake;
        }

        public static ClientHandshake parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            int i = 2 % 2;
            int i1 = opaqueState;
            int i2 = i1 & 117;
            int i3 = (((i1 ^ 117) | i2) << 1) - (~(-((i1 | 117) & (~i2)))) - 1;
            opaqueCounter = i3 % 128;
            int i4 = i3 % 2;
            ClientHandshake clientHandshake = (ClientHandshake) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
            int i5 = opaqueState;
            int i6 = i5 & 47;
            int i7 = (i5 ^ 47) | i6;
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            opaqueCounter = i8 % 128;
            int i9 = i8 % 2;
            return clientHandshake;
        }

        public static ClientHandshakeBuilder newBuilder() {
            int i = 2 % 2;
            int i1 = opaqueState;
            int i2 = i1 | 19;
            int i3 = i2 << 1;
            int i4 = -((~(i1 & 19)) & i2);
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            opaqueCounter = i5 % 128;
            int i6 = i5 % 2;
            ClientHandshakeBuilder clientHandshakeBuilder = (ClientHandshakeBuilder) DEFAULT_INSTANCE.createBuilder();
            int i7 = opaqueState;
            int i8 = i7 & 61;
            int i9 = -(-((i7 ^ 61) | i8));
            int i10 = ((i8 | i9) << 1) - (i9 ^ i8);
            opaqueCounter = i10 % 128;
            int i11 = i10 % 2;
            return clientHandshakeBuilder;
        }

        public static ClientHandshakeBuilder newBuilder(ClientHandshake clientHandshake) {
            int i = 2 % 2;
            int i1 = opaqueCounter;
            int i2 = -2 - (~(((i1 | 102) << 1) - (i1 ^ 102)));
            opaqueState = i2 % 128;
            int i3 = i2 % 2;
            ClientHandshakeBuilder clientHandshakeBuilder = (ClientHandshakeBuilder) DEFAULT_INSTANCE.createBuilder(clientHandshake);
            int i4 = opaqueCounter;
            int i5 = i4 & 119;
            int i6 = i5 + ((i4 ^ 119) | i5);
            opaqueState = i6 % 128;
            int i7 = i6 % 2;
            return clientHandshakeBuilder;
        }

        public static final class ClientHandshakeBuilder extends GeneratedMessageLite.Builder<ClientHandshake, ClientHandshakeBuilder> implements ClientHandshakeOrBuilder {
            ClientHandshakeBuilder(byte b) {
                this();
            }

            private ClientHandshakeBuilder() {
                super(ClientHandshake.DEFAULT_INSTANCE);
            }

            /** The client's public key, DER encoded. */
            public ClientHandshakeBuilder setClientPublicKey(ByteString value) {
                copyOnWrite();
                instance.setClientPublicKey(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ClientHandshake();
                case NEW_BUILDER:
                    return new ClientHandshakeBuilder((byte) 0);
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = {"clientPublicKey_"};
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", objects);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser<ClientHandshake> parser = PARSER;
                    if (parser == null) {
                        synchronized (ClientHandshake.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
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

        static {
            ClientHandshake clientHandshake = new ClientHandshake();
            DEFAULT_INSTANCE = clientHandshake;
            GeneratedMessageLite.registerDefaultInstance(ClientHandshake.class, clientHandshake);
            int i = opaqueCounter;
            int i1 = (i & 31) - (~(i | 31)) - 1;
            opaqueState = i1 % 128;
            int i2 = i1 % 2;
        }

        public static ClientHandshake getDefaultInstance() {
            int i = 2 % 2;
            int i1 = opaqueCounter;
            int i2 = i1 & 9;
            int i3 = (i1 ^ 9) | i2;
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            int i5 = i4 % 128;
            opaqueState = i5;
            if (i4 % 2 == 0) {
                throw null;
            }
            ClientHandshake clientHandshake = DEFAULT_INSTANCE;
            int i6 = i5 + 93;
            opaqueCounter = i6 % 128;
            int i7 = i6 % 2;
            return clientHandshake;
        }

        public static Parser<ClientHandshake> parser() {
            int i = 2 % 2;
            int i1 = opaqueCounter;
            int i2 = i1 & 45;
            int i3 = -(-((i1 ^ 45) | i2));
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            opaqueState = i4 % 128;
            if (i4 % 2 == 0) {
                DEFAULT_INSTANCE.getParserForType();
                ((Object) null).hashCode();
                throw null;
            }
            Parser<ClientHandshake> parserForType = DEFAULT_INSTANCE.getParserForType();
            int i5 = opaqueCounter;
            int i6 = ((i5 | 70) << 1) - (i5 ^ 70) - 1;
            opaqueState = i6 % 128;
            int i7 = i6 % 2;
            return parserForType;
        }
    }
}
