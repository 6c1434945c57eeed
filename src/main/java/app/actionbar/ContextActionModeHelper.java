/*
 * Listens to an animation run on an action bar context view. Starting the animation calls a static
 * hook on the view and clears the finishing flag. Cancelling it sets the flag. Ending it without a
 * cancel clears the view's F field and hands savedState to a second static hook.
 */
package app.actionbar;

import app.lifecycle.AnimationListener;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

public final class ContextActionModeHelper implements AnimationListener
{
	public final View view;
	public boolean finishing;
	public int savedState;
	
	public ContextActionModeHelper(ActionBarHost host)
	{
		finishing = false;
		
		savedState = 0;
		view = (View) host;
	}
	
	@Override
	public void onAnimationEnd()
	{
		// A cancel since the last start leaves finishing true, so a cancelled animation skips the
		// end-of-animation work.
		if (finishing)
			return;
		ActionBarContextView contextView = (ActionBarContextView) view;
		contextView.F = null;
		ActionBarContextView.b(contextView, savedState);
	}
	
	@Override
	public void onAnimationCancel()
	{
		finishing = true;
	}
	
	@Override
	public void onAnimationStart()
	{
		ActionBarContextView.a((ActionBarContextView) view);
		finishing = false;
	}
	
	public ContextActionModeHelper(ActionBarContextView contextView)
	{
		
		view = contextView;
		finishing = false;
	}
	
	
}
