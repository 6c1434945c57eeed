/*
 * Returns, by caseIndex, either a ViewModel factory or a DataStore preferences file. Cases 0 to 9
 * read the lazy owner and take its default factory when it offers one. Any other case builds a
 * path under the app's files directory from b_2's name.
 */
package app.propeditor

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.datastore.b_2

import java.io.File

class EditorFactoryProvider(
    val source: Any,
    val caseIndex: Int,
    val lazyOwner: Any,
) : () -> Any {
    override fun invoke(): Any {
        when (this.caseIndex) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                val owner: ViewModelStoreOwner = (this.lazyOwner as Lazy<ViewModelStoreOwner>).value
                val factoryOwner: HasDefaultViewModelProviderFactory?
                if (owner !is HasDefaultViewModelProviderFactory) factoryOwner = null else factoryOwner = owner
                // If the owner has no default factory, the fragment passed as source supplies one.
                return factoryOwner?.defaultViewModelProviderFactory ?: (this.source as Fragment).defaultViewModelProviderFactory
            }
            else -> {
                val context: Context = (this.source as Context)
                val name: String = (this.lazyOwner as b_2).a
                // For example, the name "settings" gives datastore/settings.preferences_pb under
                // filesDir.
                val fileName = name + ".preferences_pb"
                return File(
                    context.applicationContext.filesDir,
                    "datastore/" + fileName,
                )
            }
        }
    }
}
