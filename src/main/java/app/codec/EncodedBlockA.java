package app.codec;

final class EncodedBlockA extends EncodedBlock {

	@Override
	protected final byte[] getDefaultBytes() {
		return ByteStrings.toBytes("");
	}
	
	EncodedBlockA(byte[] bytes) {
		super(bytes);
	}

}
