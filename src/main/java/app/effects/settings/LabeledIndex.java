package app.effects.settings;

/**
 * Mutable holder for an id, a label and an icon id. Fields are public and no values are checked.
 */
public class LabeledIndex {
	public int id;
	public String label;
	public int iconId;
	
	public LabeledIndex(final int id, final String label, final int iconId) {
		this.id = id;
		this.label = label;
		this.iconId = iconId;
	}
}
