package unnamed;

/** One step over a shared CipherState. */
interface Transform {

	void apply(byte[] in, byte[] out);
}
