/*
 * An animator with no keyframes that keeps reporting one fixed value: getValue and getValueAt both
 * hand the stored value to the evaluator as start and end, along with the current progress.
 * getScale is always 1, and setProgress only stores the fraction.
 */
package app.animation;

import com.google.android.gms.internal.measurement.O1_2;

import java.util.Collections;

import keyframe.Keyframe;

public final class ConstantAnimator extends Animator {
    public final Object value;
    
    /**
     * The evaluator has to be set here, because getValue calls it with no null check.
     */
    public ConstantAnimator(O1_2 evaluator, Object value) {
        super(Collections.emptyList());
        this.setEvaluator(evaluator);
        this.value = value;
    }
    
    // Ignores the point in time and evaluates with the constant value as both start and end.
    @Override public final Object getValue() { return this.evaluator.k(0, 0, this.value, this.value, this.progress, this.progress, this.progress); }
    
    @Override public final Object getValueAt(Keyframe _PointI, float _ScalarT) { return this.getValue(); }
    
    @Override
    public final float getScale() { return 1; }
    
    @Override public final void cancel() { if (this.evaluator != null) super.cancel(); }
    
    @Override
    public final void setProgress(float _ProgressFraction) { this.progress = _ProgressFraction; }
}
