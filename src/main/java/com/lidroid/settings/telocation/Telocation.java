package com.lidroid.settings.telocation;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

public final class Telocation {
    private Telocation() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public interface updateOrBuilder extends MessageOrBuilder {

        /**
         * <code>required int32 version = 1;</code>
         */
        boolean hasVersion();

        /**
         * <code>required int32 version = 1;</code>
         */
        int getVersion();

        /**
         * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
         */
        java.util.List<mob_location>
        getMobList();

        /**
         * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
         */
        mob_location getMob(int index);

        /**
         * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
         */
        int getMobCount();

        /**
         * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
         */
        java.util.List<? extends mob_locationOrBuilder>
        getMobOrBuilderList();

        /**
         * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
         */
        mob_locationOrBuilder getMobOrBuilder(
                int index);

        /**
         * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
         */
        java.util.List<sp_info>
        getSpList();

        /**
         * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
         */
        sp_info getSp(int index);

        /**
         * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
         */
        int getSpCount();

        /**
         * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
         */
        java.util.List<? extends sp_infoOrBuilder>
        getSpOrBuilderList();

        /**
         * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
         */
        sp_infoOrBuilder getSpOrBuilder(
                int index);

    }

    /**
     * Protobuf type {@code com.lidroid.telocation.update}
     */
    public static final class update
            extends GeneratedMessage implements updateOrBuilder {
        // Use update.newBuilder() to construct.
        private update(Builder builder) {
            super(builder);
        }

        private update(boolean noInit) {
        }

        public static update getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Telocation.internal_static_com_lidroid_telocation_update_descriptor;
        }

        @Override
        public update getDefaultInstanceForType() {
            return defaultInstance;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Telocation.internal_static_com_lidroid_telocation_update_fieldAccessorTable;
        }

        private static final update defaultInstance;

        static {
            defaultInstance = new update(true);
            defaultInstance.initFields();
        }

        public static Builder newBuilder(update prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        private int bitField0_;
        public static final int VERSION_FIELD_NUMBER = 1;
        private int version_;

        /**
         * <code>required int32 version = 1;</code>
         */
        public boolean hasVersion() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required int32 version = 1;</code>
         */
        public int getVersion() {
            return version_;
        }

        public static final int MOB_FIELD_NUMBER = 2;
        private java.util.List<mob_location> mob_;

        /**
         * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
         */
        public java.util.List<mob_location> getMobList() {
            return mob_;
        }

        /**
         * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
         */
        public java.util.List<? extends mob_locationOrBuilder>
        getMobOrBuilderList() {
            return mob_;
        }

        /**
         * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
         */
        public int getMobCount() {
            return mob_.size();
        }

        /**
         * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
         */
        public mob_location getMob(int index) {
            return mob_.get(index);
        }

        /**
         * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
         */
        public mob_locationOrBuilder getMobOrBuilder(
                int index) {
            return mob_.get(index);
        }

        public static final int SP_FIELD_NUMBER = 3;
        private java.util.List<sp_info> sp_;

        /**
         * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
         */
        public java.util.List<sp_info> getSpList() {
            return sp_;
        }

        /**
         * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
         */
        public java.util.List<? extends sp_infoOrBuilder>
        getSpOrBuilderList() {
            return sp_;
        }

        /**
         * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
         */
        public int getSpCount() {
            return sp_.size();
        }

        /**
         * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
         */
        public sp_info getSp(int index) {
            return sp_.get(index);
        }

        /**
         * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
         */
        public sp_infoOrBuilder getSpOrBuilder(
                int index) {
            return sp_.get(index);
        }

        private void initFields() {
            version_ = 0;
            mob_ = java.util.Collections.emptyList();
            sp_ = java.util.Collections.emptyList();
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasVersion()) {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getMobCount(); i++) {
                if (!getMob(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getSpCount(); i++) {
                if (!getSp(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, version_);
            }
            for (int i = 0; i < mob_.size(); i++) {
                output.writeMessage(2, mob_.get(i));
            }
            for (int i = 0; i < sp_.size(); i++) {
                output.writeMessage(3, sp_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, version_);
            }
            for (int i = 0; i < mob_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, mob_.get(i));
            }
            for (int i = 0; i < sp_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(3, sp_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @java.lang.Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static update parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static update parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static update parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static update parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static update parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static update parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static update parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static update parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static update parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static update parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code com.lidroid.telocation.update}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                updateOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return Telocation.internal_static_com_lidroid_telocation_update_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Telocation.internal_static_com_lidroid_telocation_update_fieldAccessorTable;
            }

            // Construct using Telocation.update.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getMobFieldBuilder();
                    getSpFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                version_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                if (mobBuilder_ == null) {
                    mob_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    mobBuilder_.clear();
                }
                if (spBuilder_ == null) {
                    sp_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                } else {
                    spBuilder_.clear();
                }
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return update.getDescriptor();
            }

            public update getDefaultInstanceForType() {
                return update.getDefaultInstance();
            }

            public update build() {
                update result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private update buildParsed()
                    throws InvalidProtocolBufferException {
                update result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            public update buildPartial() {
                update result = new update(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.version_ = version_;
                if (mobBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        mob_ = java.util.Collections.unmodifiableList(mob_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.mob_ = mob_;
                } else {
                    result.mob_ = mobBuilder_.build();
                }
                if (spBuilder_ == null) {
                    if (((bitField0_ & 0x00000004) == 0x00000004)) {
                        sp_ = java.util.Collections.unmodifiableList(sp_);
                        bitField0_ = (bitField0_ & ~0x00000004);
                    }
                    result.sp_ = sp_;
                } else {
                    result.sp_ = spBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof update) {
                    return mergeFrom((update) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(update other) {
                if (other == update.getDefaultInstance())
                    return this;
                if (other.hasVersion()) {
                    setVersion(other.getVersion());
                }
                if (mobBuilder_ == null) {
                    if (!other.mob_.isEmpty()) {
                        if (mob_.isEmpty()) {
                            mob_ = other.mob_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureMobIsMutable();
                            mob_.addAll(other.mob_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.mob_.isEmpty()) {
                        if (mobBuilder_.isEmpty()) {
                            mobBuilder_.dispose();
                            mobBuilder_ = null;
                            mob_ = other.mob_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            mobBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getMobFieldBuilder() : null;
                        } else {
                            mobBuilder_.addAllMessages(other.mob_);
                        }
                    }
                }
                if (spBuilder_ == null) {
                    if (!other.sp_.isEmpty()) {
                        if (sp_.isEmpty()) {
                            sp_ = other.sp_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                        } else {
                            ensureSpIsMutable();
                            sp_.addAll(other.sp_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.sp_.isEmpty()) {
                        if (spBuilder_.isEmpty()) {
                            spBuilder_.dispose();
                            spBuilder_ = null;
                            sp_ = other.sp_;
                            bitField0_ = (bitField0_ & ~0x00000004);
                            spBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getSpFieldBuilder() : null;
                        } else {
                            spBuilder_.addAllMessages(other.sp_);
                        }
                    }
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasVersion()) {

                    return false;
                }
                for (int i = 0; i < getMobCount(); i++) {
                    if (!getMob(i).isInitialized()) {

                        return false;
                    }
                }
                for (int i = 0; i < getSpCount(); i++) {
                    if (!getSp(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder(
                                this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            onChanged();
                            return this;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                onChanged();
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            bitField0_ |= 0x00000001;
                            version_ = input.readInt32();
                            break;
                        }
                        case 18: {
                            mob_location.Builder subBuilder = mob_location.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addMob(subBuilder.buildPartial());
                            break;
                        }
                        case 26: {
                            sp_info.Builder subBuilder = sp_info.newBuilder();
                            input.readMessage(subBuilder, extensionRegistry);
                            addSp(subBuilder.buildPartial());
                            break;
                        }
                    }
                }
            }

            private int bitField0_;

            private int version_;

            /**
             * <code>required int32 version = 1;</code>
             */
            public boolean hasVersion() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required int32 version = 1;</code>
             */
            public int getVersion() {
                return version_;
            }

            /**
             * <code>required int32 version = 1;</code>
             */
            public Builder setVersion(int value) {
                bitField0_ |= 0x00000001;
                version_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required int32 version = 1;</code>
             */
            public Builder clearVersion() {
                bitField0_ = (bitField0_ & ~0x00000001);
                version_ = 0;
                onChanged();
                return this;
            }

            private java.util.List<mob_location> mob_ =
                    java.util.Collections.emptyList();

            private void ensureMobIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    mob_ = new java.util.ArrayList<mob_location>(mob_);
                    bitField0_ |= 0x00000002;
                }
            }

            private RepeatedFieldBuilder<
                    mob_location, mob_location.Builder, mob_locationOrBuilder> mobBuilder_;

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public java.util.List<mob_location> getMobList() {
                if (mobBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(mob_);
                } else {
                    return mobBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public int getMobCount() {
                if (mobBuilder_ == null) {
                    return mob_.size();
                } else {
                    return mobBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public mob_location getMob(int index) {
                if (mobBuilder_ == null) {
                    return mob_.get(index);
                } else {
                    return mobBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public Builder setMob(
                    int index, mob_location value) {
                if (mobBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMobIsMutable();
                    mob_.set(index, value);
                    onChanged();
                } else {
                    mobBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public Builder setMob(
                    int index, mob_location.Builder builderForValue) {
                if (mobBuilder_ == null) {
                    ensureMobIsMutable();
                    mob_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    mobBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public Builder addMob(mob_location value) {
                if (mobBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMobIsMutable();
                    mob_.add(value);
                    onChanged();
                } else {
                    mobBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public Builder addMob(
                    int index, mob_location value) {
                if (mobBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureMobIsMutable();
                    mob_.add(index, value);
                    onChanged();
                } else {
                    mobBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public Builder addMob(
                    mob_location.Builder builderForValue) {
                if (mobBuilder_ == null) {
                    ensureMobIsMutable();
                    mob_.add(builderForValue.build());
                    onChanged();
                } else {
                    mobBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public Builder addMob(
                    int index, mob_location.Builder builderForValue) {
                if (mobBuilder_ == null) {
                    ensureMobIsMutable();
                    mob_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    mobBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public Builder addAllMob(
                    Iterable<? extends mob_location> values) {
                if (mobBuilder_ == null) {
                    ensureMobIsMutable();
                    GeneratedMessage.Builder.addAll(
                            values, mob_);
                    onChanged();
                } else {
                    mobBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public Builder clearMob() {
                if (mobBuilder_ == null) {
                    mob_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    mobBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public Builder removeMob(int index) {
                if (mobBuilder_ == null) {
                    ensureMobIsMutable();
                    mob_.remove(index);
                    onChanged();
                } else {
                    mobBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public mob_location.Builder getMobBuilder(
                    int index) {
                return getMobFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public mob_locationOrBuilder getMobOrBuilder(
                    int index) {
                if (mobBuilder_ == null) {
                    return mob_.get(index);
                } else {
                    return mobBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public java.util.List<? extends mob_locationOrBuilder>
            getMobOrBuilderList() {
                if (mobBuilder_ != null) {
                    return mobBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(mob_);
                }
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public mob_location.Builder addMobBuilder() {
                return getMobFieldBuilder().addBuilder(
                        mob_location.getDefaultInstance());
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public mob_location.Builder addMobBuilder(
                    int index) {
                return getMobFieldBuilder().addBuilder(
                        index, mob_location.getDefaultInstance());
            }

            /**
             * <code>repeated .com.lidroid.telocation.mob_location mob = 2;</code>
             */
            public java.util.List<mob_location.Builder>
            getMobBuilderList() {
                return getMobFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<
                    mob_location, mob_location.Builder, mob_locationOrBuilder>
            getMobFieldBuilder() {
                if (mobBuilder_ == null) {
                    mobBuilder_ = new RepeatedFieldBuilder<
                            mob_location, mob_location.Builder, mob_locationOrBuilder>(
                            mob_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    mob_ = null;
                }
                return mobBuilder_;
            }

            private java.util.List<sp_info> sp_ =
                    java.util.Collections.emptyList();

            private void ensureSpIsMutable() {
                if (!((bitField0_ & 0x00000004) == 0x00000004)) {
                    sp_ = new java.util.ArrayList<sp_info>(sp_);
                    bitField0_ |= 0x00000004;
                }
            }

            private RepeatedFieldBuilder<
                    sp_info, sp_info.Builder, sp_infoOrBuilder> spBuilder_;

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public java.util.List<sp_info> getSpList() {
                if (spBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(sp_);
                } else {
                    return spBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public int getSpCount() {
                if (spBuilder_ == null) {
                    return sp_.size();
                } else {
                    return spBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public sp_info getSp(int index) {
                if (spBuilder_ == null) {
                    return sp_.get(index);
                } else {
                    return spBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public Builder setSp(
                    int index, sp_info value) {
                if (spBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSpIsMutable();
                    sp_.set(index, value);
                    onChanged();
                } else {
                    spBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public Builder setSp(
                    int index, sp_info.Builder builderForValue) {
                if (spBuilder_ == null) {
                    ensureSpIsMutable();
                    sp_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    spBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public Builder addSp(sp_info value) {
                if (spBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSpIsMutable();
                    sp_.add(value);
                    onChanged();
                } else {
                    spBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public Builder addSp(
                    int index, sp_info value) {
                if (spBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureSpIsMutable();
                    sp_.add(index, value);
                    onChanged();
                } else {
                    spBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public Builder addSp(
                    sp_info.Builder builderForValue) {
                if (spBuilder_ == null) {
                    ensureSpIsMutable();
                    sp_.add(builderForValue.build());
                    onChanged();
                } else {
                    spBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public Builder addSp(
                    int index, sp_info.Builder builderForValue) {
                if (spBuilder_ == null) {
                    ensureSpIsMutable();
                    sp_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    spBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public Builder addAllSp(
                    Iterable<? extends sp_info> values) {
                if (spBuilder_ == null) {
                    ensureSpIsMutable();
                    GeneratedMessage.Builder.addAll(
                            values, sp_);
                    onChanged();
                } else {
                    spBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public Builder clearSp() {
                if (spBuilder_ == null) {
                    sp_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000004);
                    onChanged();
                } else {
                    spBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public Builder removeSp(int index) {
                if (spBuilder_ == null) {
                    ensureSpIsMutable();
                    sp_.remove(index);
                    onChanged();
                } else {
                    spBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public sp_info.Builder getSpBuilder(
                    int index) {
                return getSpFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public sp_infoOrBuilder getSpOrBuilder(
                    int index) {
                if (spBuilder_ == null) {
                    return sp_.get(index);
                } else {
                    return spBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public java.util.List<? extends sp_infoOrBuilder>
            getSpOrBuilderList() {
                if (spBuilder_ != null) {
                    return spBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(sp_);
                }
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public sp_info.Builder addSpBuilder() {
                return getSpFieldBuilder().addBuilder(
                        sp_info.getDefaultInstance());
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public sp_info.Builder addSpBuilder(
                    int index) {
                return getSpFieldBuilder().addBuilder(
                        index, sp_info.getDefaultInstance());
            }

            /**
             * <code>repeated .com.lidroid.telocation.sp_info sp = 3;</code>
             */
            public java.util.List<sp_info.Builder>
            getSpBuilderList() {
                return getSpFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<
                    sp_info, sp_info.Builder, sp_infoOrBuilder>
            getSpFieldBuilder() {
                if (spBuilder_ == null) {
                    spBuilder_ = new RepeatedFieldBuilder<
                            sp_info, sp_info.Builder, sp_infoOrBuilder>(
                            sp_,
                            ((bitField0_ & 0x00000004) == 0x00000004),
                            getParentForChildren(),
                            isClean());
                    sp_ = null;
                }
                return spBuilder_;
            }
        }
    }

    public interface sp_infoOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>required string tel = 1;</code>
         */
        boolean hasTel();

        /**
         * <code>required string tel = 1;</code>
         */
        String getTel();

        /**
         * <code>required string name = 2;</code>
         */
        boolean hasName();

        /**
         * <code>required string name = 2;</code>
         */
        String getName();
    }

    /**
     * Protobuf type {@code com.lidroid.telocation.sp_info}
     */
    public static final class sp_info extends
            GeneratedMessage implements
            sp_infoOrBuilder {
        // Use sp_info.newBuilder() to construct.
        private sp_info(Builder builder) {
            super(builder);
        }

        private sp_info(boolean noInit) {
        }

        public static sp_info getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Telocation.internal_static_com_lidroid_telocation_sp_info_descriptor;
        }

        public sp_info getDefaultInstanceForType() {
            return defaultInstance;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Telocation.internal_static_com_lidroid_telocation_sp_info_fieldAccessorTable;
        }

        private static final sp_info defaultInstance;

        static {
            defaultInstance = new sp_info(true);
            defaultInstance.initFields();
        }

        public static Builder newBuilder(sp_info prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        private int bitField0_;
        public static final int TEL_FIELD_NUMBER = 1;
        private java.lang.Object tel_;

        /**
         * <code>required string tel = 1;</code>
         */
        public boolean hasTel() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required string tel = 1;</code>
         */
        public String getTel() {
            java.lang.Object ref = tel_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    tel_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string tel = 1;</code>
         */
        private ByteString
        getTelBytes() {
            java.lang.Object ref = tel_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                tel_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private java.lang.Object name_;

        /**
         * <code>required string name = 2;</code>
         */
        public boolean hasName() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required string name = 2;</code>
         */
        public String getName() {
            java.lang.Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    name_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string name = 2;</code>
         */
        private ByteString
        getNameBytes() {
            java.lang.Object ref = name_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            tel_ = "";
            name_ = "";
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasTel()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasName()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getTelBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getNameBytes());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getTelBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getNameBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @java.lang.Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static sp_info parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static sp_info parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static sp_info parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static sp_info parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static sp_info parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static sp_info parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static sp_info parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static sp_info parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static sp_info parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static sp_info parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code com.lidroid.telocation.sp_info}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                sp_infoOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return Telocation.internal_static_com_lidroid_telocation_sp_info_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Telocation.internal_static_com_lidroid_telocation_sp_info_fieldAccessorTable;
            }

            // Construct using Telocation.sp_info.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                tel_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                name_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return sp_info.getDescriptor();
            }

            public sp_info getDefaultInstanceForType() {
                return sp_info.getDefaultInstance();
            }

            public sp_info build() {
                sp_info result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private sp_info buildParsed()
                    throws InvalidProtocolBufferException {
                sp_info result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            public sp_info buildPartial() {
                sp_info result = new sp_info(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.tel_ = tel_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.name_ = name_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof sp_info) {
                    return mergeFrom((sp_info) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(sp_info other) {
                if (other == sp_info.getDefaultInstance())
                    return this;
                if (other.hasTel()) {
                    setTel(other.getTel());
                }
                if (other.hasName()) {
                    setName(other.getName());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasTel()) {

                    return false;
                }
                if (!hasName()) {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder(
                                this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            onChanged();
                            return this;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                onChanged();
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
                            tel_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            name_ = input.readBytes();
                            break;
                        }
                    }
                }
            }

            private int bitField0_;

            private java.lang.Object tel_ = "";

            /**
             * <code>required string tel = 1;</code>
             */
            public boolean hasTel() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required string tel = 1;</code>
             */
            public String getTel() {
                java.lang.Object ref = tel_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    tel_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string tel = 1;</code>
             */
            public Builder setTel(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                tel_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string tel = 1;</code>
             */
            public Builder clearTel() {
                bitField0_ = (bitField0_ & ~0x00000001);
                tel_ = getDefaultInstance().getTel();
                onChanged();
                return this;
            }

            /**
             * <code>required string tel = 1;</code>
             */
            void setTel(ByteString value) {
                bitField0_ |= 0x00000001;
                tel_ = value;
                onChanged();
            }

            private java.lang.Object name_ = "";

            /**
             * <code>required string name = 2;</code>
             */
            public boolean hasName() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required string name = 2;</code>
             */
            public String getName() {
                java.lang.Object ref = name_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string name = 2;</code>
             */
            public Builder setName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                name_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string name = 2;</code>
             */
            public Builder clearName() {
                bitField0_ = (bitField0_ & ~0x00000002);
                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }

            /**
             * <code>required string name = 2;</code>
             */
            void setName(ByteString value) {
                bitField0_ |= 0x00000002;
                name_ = value;
                onChanged();
            }
        }
    }

    public interface mob_locationOrBuilder extends
            MessageOrBuilder {

        /**
         * <code>required string tel = 1;</code>
         */
        boolean hasTel();

        /**
         * <code>required string tel = 1;</code>
         */
        String getTel();

        /**
         * <code>required string areacode = 2;</code>
         */
        boolean hasAreacode();

        /**
         * <code>required string areacode = 2;</code>
         */
        String getAreacode();

        /**
         * <code>required string location = 3;</code>
         */
        boolean hasLocation();

        /**
         * <code>required string location = 3;</code>
         */
        String getLocation();
    }

    /**
     * Protobuf type {@code com.lidroid.telocation.mob_location}
     */
    public static final class mob_location extends
            GeneratedMessage implements
            mob_locationOrBuilder {
        // Use mob_location.newBuilder() to construct.
        private mob_location(Builder builder) {
            super(builder);
        }

        private mob_location(boolean noInit) {
        }

        public static mob_location getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Telocation.internal_static_com_lidroid_telocation_mob_location_descriptor;
        }

        public mob_location getDefaultInstanceForType() {
            return defaultInstance;
        }

        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Telocation.internal_static_com_lidroid_telocation_mob_location_fieldAccessorTable;
        }

        private static final mob_location defaultInstance;

        static {
            defaultInstance = new mob_location(true);
            defaultInstance.initFields();
        }

        public static Builder newBuilder(mob_location prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        private int bitField0_;
        public static final int TEL_FIELD_NUMBER = 1;
        private java.lang.Object tel_;

        /**
         * <code>required string tel = 1;</code>
         */
        public boolean hasTel() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required string tel = 1;</code>
         */
        public String getTel() {
            java.lang.Object ref = tel_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    tel_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string tel = 1;</code>
         */
        private ByteString
        getTelBytes() {
            java.lang.Object ref = tel_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                tel_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int AREACODE_FIELD_NUMBER = 2;
        private java.lang.Object areacode_;

        /**
         * <code>required string areacode = 2;</code>
         */
        public boolean hasAreacode() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required string areacode = 2;</code>
         */
        public String getAreacode() {
            java.lang.Object ref = areacode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    areacode_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string areacode = 2;</code>
         */
        private ByteString
        getAreacodeBytes() {
            java.lang.Object ref = areacode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                areacode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int LOCATION_FIELD_NUMBER = 3;
        private java.lang.Object location_;

        /**
         * <code>required string location = 3;</code>
         */
        public boolean hasLocation() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>required string location = 3;</code>
         */
        public String getLocation() {
            java.lang.Object ref = location_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (com.google.protobuf.Internal.isValidUtf8(bs)) {
                    location_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string location = 3;</code>
         */
        private ByteString
        getLocationBytes() {
            java.lang.Object ref = location_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                location_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        private void initFields() {
            tel_ = "";
            areacode_ = "";
            location_ = "";
        }

        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            if (!hasTel()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasAreacode()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasLocation()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getTelBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getAreacodeBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getLocationBytes());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getTelBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getAreacodeBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getLocationBytes());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @java.lang.Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        public static mob_location parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static mob_location parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static mob_location parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static mob_location parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static mob_location parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static mob_location parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static mob_location parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static mob_location parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static mob_location parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static mob_location parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Protobuf type {@code com.lidroid.telocation.mob_location}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                mob_locationOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return Telocation.internal_static_com_lidroid_telocation_mob_location_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return Telocation.internal_static_com_lidroid_telocation_mob_location_fieldAccessorTable;
            }

            // Construct using Telocation.mob_location.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            private static Builder create() {
                return new Builder();
            }

            public Builder clear() {
                super.clear();
                tel_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                areacode_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                location_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return mob_location.getDescriptor();
            }

            public mob_location getDefaultInstanceForType() {
                return mob_location.getDefaultInstance();
            }

            public mob_location build() {
                mob_location result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            private mob_location buildParsed()
                    throws InvalidProtocolBufferException {
                mob_location result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return result;
            }

            public mob_location buildPartial() {
                mob_location result = new mob_location(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.tel_ = tel_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.areacode_ = areacode_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.location_ = location_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof mob_location) {
                    return mergeFrom((mob_location) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(mob_location other) {
                if (other == mob_location.getDefaultInstance())
                    return this;
                if (other.hasTel()) {
                    setTel(other.getTel());
                }
                if (other.hasAreacode()) {
                    setAreacode(other.getAreacode());
                }
                if (other.hasLocation()) {
                    setLocation(other.getLocation());
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                if (!hasTel()) {

                    return false;
                }
                if (!hasAreacode()) {

                    return false;
                }
                if (!hasLocation()) {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder(
                                this.getUnknownFields());
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            this.setUnknownFields(unknownFields.build());
                            onChanged();
                            return this;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                this.setUnknownFields(unknownFields.build());
                                onChanged();
                                return this;
                            }
                            break;
                        }
                        case 10: {
                            bitField0_ |= 0x00000001;
                            tel_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            bitField0_ |= 0x00000002;
                            areacode_ = input.readBytes();
                            break;
                        }
                        case 26: {
                            bitField0_ |= 0x00000004;
                            location_ = input.readBytes();
                            break;
                        }
                    }
                }
            }

            private int bitField0_;

            private java.lang.Object tel_ = "";

            /**
             * <code>required string tel = 1;</code>
             */
            public boolean hasTel() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required string tel = 1;</code>
             */
            public String getTel() {
                java.lang.Object ref = tel_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    tel_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string tel = 1;</code>
             */
            public Builder setTel(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                tel_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string tel = 1;</code>
             */
            public Builder clearTel() {
                bitField0_ = (bitField0_ & ~0x00000001);
                tel_ = getDefaultInstance().getTel();
                onChanged();
                return this;
            }

            /**
             * <code>required string tel = 1;</code>
             */
            void setTel(ByteString value) {
                bitField0_ |= 0x00000001;
                tel_ = value;
                onChanged();
            }

            private java.lang.Object areacode_ = "";

            /**
             * <code>required string areacode = 2;</code>
             */
            public boolean hasAreacode() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required string areacode = 2;</code>
             */
            public String getAreacode() {
                java.lang.Object ref = areacode_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    areacode_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string areacode = 2;</code>
             */
            public Builder setAreacode(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                areacode_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string areacode = 2;</code>
             */
            public Builder clearAreacode() {
                bitField0_ = (bitField0_ & ~0x00000002);
                areacode_ = getDefaultInstance().getAreacode();
                onChanged();
                return this;
            }

            /**
             * <code>required string areacode = 2;</code>
             */
            void setAreacode(ByteString value) {
                bitField0_ |= 0x00000002;
                areacode_ = value;
                onChanged();
            }

            private java.lang.Object location_ = "";

            /**
             * <code>required string location = 3;</code>
             */
            public boolean hasLocation() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>required string location = 3;</code>
             */
            public String getLocation() {
                java.lang.Object ref = location_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    location_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string location = 3;</code>
             */
            public Builder setLocation(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                location_ = value;
                onChanged();
                return this;
            }

            /**
             * <code>required string location = 3;</code>
             */
            public Builder clearLocation() {
                bitField0_ = (bitField0_ & ~0x00000004);
                location_ = getDefaultInstance().getLocation();
                onChanged();
                return this;
            }

            /**
             * <code>required string location = 3;</code>
             */
            void setLocation(ByteString value) {
                bitField0_ |= 0x00000004;
                location_ = value;
                onChanged();
            }
        }
    }

    private static Descriptors.Descriptor
            internal_static_com_lidroid_telocation_mob_location_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_com_lidroid_telocation_mob_location_fieldAccessorTable;
    private static Descriptors.Descriptor
            internal_static_com_lidroid_telocation_sp_info_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_com_lidroid_telocation_sp_info_fieldAccessorTable;
    private static Descriptors.Descriptor
            internal_static_com_lidroid_telocation_update_descriptor;
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_com_lidroid_telocation_update_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    private static Descriptors.FileDescriptor
            descriptor;

    static {
        String[] descriptorData = {
                "\n\u0010telocation.proto\u0012\u0016com.lidroid.telocation\"?\n\fmob_location\u0012\u000b\n\u0003tel\u0018\u0001 \u0002(\t\u0012\u0010\n\bareacode\u0018\u0002 \u0002(\t\u0012\u0010\n\blocation\u0018\u0003 \u0002(\t\"$\n\u0007sp_info\u0012\u000b\n\u0003tel\u0018\u0001 \u0002(\t\u0012\f\n\u0004name\u0018\u0002 \u0002(\t\"y\n\u0006update\u0012\u000f\n\u0007version\u0018\u0001 \u0002(\u0005\u00121\n\u0003mob\u0018\u0002 \u0003(\u000b2$.com.lidroid.telocation.mob_location\u0012+\n\u0002sp\u0018\u0003 \u0003(\u000b2\u001f.com.lidroid.telocation.sp_info"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        internal_static_com_lidroid_telocation_mob_location_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        internal_static_com_lidroid_telocation_mob_location_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_lidroid_telocation_mob_location_descriptor,
                                new String[]{"Tel", "Areacode", "Location",},
                                mob_location.class,
                                mob_location.Builder.class);
                        internal_static_com_lidroid_telocation_sp_info_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        internal_static_com_lidroid_telocation_sp_info_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_lidroid_telocation_sp_info_descriptor,
                                new String[]{"Tel", "Name",},
                                sp_info.class,
                                sp_info.Builder.class);
                        internal_static_com_lidroid_telocation_update_descriptor =
                                getDescriptor().getMessageTypes().get(2);
                        internal_static_com_lidroid_telocation_update_fieldAccessorTable = new
                                GeneratedMessage.FieldAccessorTable(
                                internal_static_com_lidroid_telocation_update_descriptor,
                                new String[]{"Version", "Mob", "Sp",},
                                update.class,
                                update.Builder.class);
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                        },
                        assigner);
    }
}
