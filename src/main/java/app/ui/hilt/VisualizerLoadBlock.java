/*
 * Coroutine block that calls exportTheme on the sheet it holds. DispatchRunnable starts it through
 * launchMain after updating the sheet's models.
 */
package app.ui.hilt;

public final class VisualizerLoadBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final VisualizerSimpleEditorSheet sheet;

    public VisualizerLoadBlock(VisualizerSimpleEditorSheet visualizerSimpleEditorSheet, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.sheet = visualizerSimpleEditorSheet;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each create returns a new block bound to the same sheet and the given continuation.
        return new VisualizerLoadBlock(this.sheet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The argument obj is used only for create. invokeSuspend then runs once with Unit and
        // finishes without suspending, so invoke always returns Unit.
        VisualizerLoadBlock block = (VisualizerLoadBlock) create(obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed prior result is rethrown here, before exportTheme runs.
        kotlin.ResultKt.throwOnFailure(obj);

        this.sheet.exportTheme();

        return kotlin.Unit.INSTANCE;
    }
}
