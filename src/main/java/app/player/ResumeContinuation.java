/*
 * State object for the suspending MusicViewModel.loadPlaylist: on resumption it stores the
 * incoming result and calls loadPlaylist again with itself, so the function continues from the
 * step recorded in label.
 */
package app.player;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;

    public MusicViewModel viewModel;
    public final MusicViewModel owner;

    public ResumeContinuation(MusicViewModel musicViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);

        this.owner = musicViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;

        return this.owner.loadPlaylist(0L, this);
    }

}
