package app.model3;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing succeeds only if every element in the raw items list is itself Serializable.
 */
public final class ItemGroup implements Serializable
{
	public String name;
	public ArrayList items;

	public ItemGroup() {
	}

	/** An animation pack of a store theme: its folder name and its files (ThemeFile). */
	public ItemGroup(String name, ArrayList items) {
		this.name = name;
		this.items = items;
	}
}
