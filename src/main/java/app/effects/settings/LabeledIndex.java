package app.effects.settings;

/**
 * Mutable holder for a position, a label and a count. Fields are public and no values are checked.
 */
public class LabeledIndex {
	public int position;
	public String label;
	public int count;
	
	public LabeledIndex(final int position, final String label, final int count) {
		this.position = position;
		this.label = label;
		this.count = count;
	}
}
