/*
 * Sends a click on one effect row to its adapter: index 0 calls onPrimaryClick and any other index
 * calls onSecondaryClick, in each case with the row item rather than the argument.
 */
package app.ui.handler

import app.effect.EffectHolder

class ItemClickForwarder(val owner: EffectManagerAdapter, val item: EffectHolder,val index: Int) : (Any?) -> Any? {
    /**
     * Does nothing when the chosen callback is null, and always returns Unit.
     */
    override fun invoke(p1: Any?): Any {
        when(index){
            0->{
                owner.onPrimaryClick?.invoke(item)
            }
            else->{
                owner.onSecondaryClick?.invoke(item)
            }
        }
        return Unit
    }

}
