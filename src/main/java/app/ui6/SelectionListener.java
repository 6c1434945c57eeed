package app.ui6;

import app.model2.Album;
import app.model2.OptionItem;

/**
 * Listener for option selection events.
 */
public interface SelectionListener
{
	/**
	 * Called when an option is selected.
	 * 
	 * @param opt the selected option
	 * @param album the album context
	 */
	void onAlbumOption(OptionItem opt, Album album);
}
