/*
 * Defines constant string keys, each built once when its interface is initialized by passing two
 * byte arrays to StringDecoder.decode. Two top-level keys sit beside two nested groups: ConfigKeys
 * holds one key and StatKeys holds twenty-seven numbered keys. Every field is implicitly public,
 * static and final, so callers read them as plain constants and can never reassign them.
 */
package unnamed;

public interface AdConfigKeys2 {

	/**
	 * Decoded when AdConfigKeys2 is first initialized, and the result is shared by every
	 * implementer and caller.
	 */
	String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	/**
	 * Built the same way as configKey, from its own pair of byte arrays.
	 */
	String ruleKey = StringDecoder.decode(new byte[]{}, new byte[]{});

	interface ConfigKeys {
		/**
		 * Nested interfaces get their own initialization, so this key is decoded only when
		 * ConfigKeys is first used.
		 */
		String sdkVersionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	interface StatKeys {
		/**
		 * The numbered keys differ only in their names and the byte arrays given to the decoder,
		 * so the number says nothing about order or meaning.
		 */
		String statKey01 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey02 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey03 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey04 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey05 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey06 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey07 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey08 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey09 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey10 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey11 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey12 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey13 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey14 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey15 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey16 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey17 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey18 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey19 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey20 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey21 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey22 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey23 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey24 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey25 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey26 = StringDecoder.decode(new byte[]{}, new byte[]{});
		String statKey27 = StringDecoder.decode(new byte[]{}, new byte[]{});
	}

}
