package app.ui.hilt;

/**
 * Coroutine block that runs the sheet's theme export.
 */
public final class VisualizerLoadBlock extends na.h_2 implements ua.p_2 {
    public final VisualizerSimpleEditorSheet sheet;

    public VisualizerLoadBlock(VisualizerSimpleEditorSheet visualizerSimpleEditorSheet, la.d_2 continuation) {
        super(2, continuation);
        this.sheet = visualizerSimpleEditorSheet;
    }

    @Override
    public final la.d_2 create(Object obj, la.d_2 continuation) {
        return new VisualizerLoadBlock(this.sheet, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Creates a fresh block per call so state is never shared between launches.
        VisualizerLoadBlock block = (VisualizerLoadBlock) create(obj, (la.d_2) continuation);
        ha.l_2 unit = ha.l_2.a;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ma.a_2 coroutineSingletons = ma.a_2.COROUTINE_SUSPENDED;
        // Checks the resumed value before exporting; the body has no suspension point, so it
        // completes in one step.
        Y1.g_2.j(obj);

        this.sheet.exportTheme();

        return ha.l_2.a;
    }
}
