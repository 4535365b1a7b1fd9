/*
 * Value holder whose equality and hash are written out over all five fields, so records with equal
 * name, label, weight, timestamp and note match in sets and maps; Lombok's Data supplies the
 * accessors.
 */
package unnamed;

import lombok.Data;

@Data
public class WeightedRecord {
	
	private String name;
	private String label;	
	private double weight;
	private long timestamp;
	private String note;
	
	@Override
	public boolean equals(final Object o) {
		if (o == this)
			return true;
		if (!(o instanceof WeightedRecord))
			return false;
		final WeightedRecord other = (WeightedRecord) o;
		// Asking the other object's canEqual keeps equality symmetric when a subclass narrows it.
		if (!other.canEqual(this))
			return false;
		// Double.compare makes NaN equal NaN and 0.0 differ from -0.0, agreeing with the bit-based
		// hash.
		if (Double.compare(weight, other.weight) != 0)
			return false;
		if (timestamp != other.timestamp)
			return false;
		final Object this$name = name;
		final Object other$name = other.name;
		if (this$name == null ? other$name != null : !this$name.equals(other$name))
			return false;
		final Object this$label = label;
		final Object other$label = other.label;
		if (this$label == null ? other$label != null : !this$label.equals(other$label))
			return false;
		final Object this$note = note;
		final Object other$note = other.note;
		if (this$note == null ? other$note != null : !this$note.equals(other$note))
			return false;
		return true;
	}

	public boolean canEqual(final Object other) {
		return other instanceof WeightedRecord;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final long $weight = Double.doubleToLongBits(weight);
		// The 64-bit value is folded to an int by XORing its high half into its low half.
		result = (result * PRIME) + (int) (($weight >>> 32) ^ $weight);
		final long $timestamp = timestamp;
		result = (result * PRIME) + (int) (($timestamp >>> 32) ^ $timestamp);
		final Object $name = name;
		// A null field adds 43, so two nulls hash alike, as equals treats them.
		result = (result * PRIME) + ($name == null ? 43 : $name.hashCode());
		final Object $label = label;
		result = (result * PRIME) + ($label == null ? 43 : $label.hashCode());
		final Object $note = note;
		result = (result * PRIME) + ($note == null ? 43 : $note.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Fields are joined in the order name, label, weight, note, timestamp, each after a
		// StringCipher.decode result.
		return StringCipher.decode(new byte[]{}, new byte[]{}) + name
				+ StringCipher.decode(new byte[]{}, new byte[]{}) + label
				+ StringCipher.decode(new byte[]{}, new byte[]{}) + weight
				+ StringCipher.decode(new byte[]{}, new byte[]{}) + note
				+ StringCipher.decode(new byte[]{}, new byte[]{}) + timestamp
				+ StringCipher.decode(new byte[]{}, new byte[]{});
	}

}
