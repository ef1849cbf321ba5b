/*
 * Builder contract for protocol messages: create a builder, merge another message in, and build
 * the result.
 */
package app.protocol.message;

public interface MessageBuilder extends BuilderBase, Cloneable {
    ProtoMessage newBuilder();

    MessageBuilder mergeFrom(ProtoMessage protoMessage);

    ProtoMessage build();
}
