// Stand-in for a protobuf-nano runtime type (outside library, renamed in this tree): ExtendableMessageNano, a message that keeps the fields it does not know and writes them
// back after its own.
package app.protocol.message;

public abstract class ExtendableMessage<M extends ExtendableMessage<M>> extends MessageLite {
    protected FieldData unknownFieldData;

    @Override
    protected int computeSerializedSize() {
        return unknownFieldData == null ? 0 : unknownFieldData.computeSerializedSize();
    }

    @Override
    public void writeTo(CodedOutput output) throws ProtocolException {
        if (unknownFieldData != null) {
            unknownFieldData.writeTo(output);
        }
    }

    /** Keeps the field whose tag was just read; false at an end-group tag. */
    protected final boolean storeUnknownField(CodedInput input, int tag) throws InvalidMessageException {
        int start = input.getPosition();
        if (!input.skipField(tag)) {
            return false;
        }
        if (unknownFieldData == null) {
            unknownFieldData = new FieldData();
        }
        unknownFieldData.add(tag, input.getData(start, input.getPosition() - start));
        return true;
    }
}
