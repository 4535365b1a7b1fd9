/*
 * Holds fifteen string constants, each produced by StringDecoder.decode when the interface is
 * first initialized, for callers and implementers to read by name.
 */
package unnamed;

public interface StringConstants4 {
	/**
	 * Because the initializer is a method call, these are not compile-time constants: callers are
	 * not inlined with the value, and the first access to any field runs the static initializer.
	 */
	public static final String stringConst1 = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String stringConst2 = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String stringConst3 = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String stringConst4 = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String stringConst5 = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String stringConst6 = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String stringConst7 = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String stringConst8 = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String stringConst9 = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String stringConst10 = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String stringConst11 = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String stringConst12 = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String stringConst13 = StringDecoder.decode(new byte[] { }, new byte[] { });
	public static final String stringConst14 = StringDecoder.decode(new byte[] { }, new byte[] { });
	/**
	 * The fields are initialized one by one in declaration order. An exception from any decode
	 * call stops initialization of the whole interface, and access then fails with
	 * ExceptionInInitializerError.
	 */
	public static final String stringConst15 = StringDecoder.decode(new byte[] { }, new byte[] { });
}
