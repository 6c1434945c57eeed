package updates

import android.content.Context

/** The in-app update component; [module] gives the context its objects are made with. */
class UpdateComponent(@JvmField val module: Module) {

    class Module(@JvmField val context: Context?)
}
