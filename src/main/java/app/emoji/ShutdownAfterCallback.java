/*
 * Forwards each load result to the wrapped callback and then shuts the executor down, so the pool
 * accepts no new tasks after either outcome.
 */
package app.emoji;

import database.DatabaseHolder;

import db.ActivityIntents;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Decorator that shuts down a ThreadPoolExecutor after the delegate callback completes.
 */
public final class ShutdownAfterCallback extends ActivityIntents
{
	public final ActivityIntents delegate;
	public final ThreadPoolExecutor executor;
	
	public ShutdownAfterCallback(ActivityIntents delegate, ThreadPoolExecutor executor)
	{
		this.delegate = delegate;
		this.executor = executor;
	}
	
	@Override
	public final void onFailed(Throwable throwable)
	{
		try
		{
			delegate.onFailed(throwable);
		}
		finally
		{
			// Shutdown sits in finally, so it runs even when the delegate throws, and the
			// exception still propagates.
			executor.shutdown();
		}
	}
	
	@Override
	public final void onLoaded(DatabaseHolder database)
	{
		try
		{
			delegate.onLoaded(database);
		}
		finally
		{
			executor.shutdown();
		}
	}
}
