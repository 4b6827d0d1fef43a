package app.codec;

final class EncodedBlockB extends EncodedBlock {

	@Override
	protected final byte[] getDefaultBytes() {
		return ByteStrings.toBytes("");
	}

	EncodedBlockB(byte[] bytes) {
		super(bytes);
	}

}
