/*
 * Collects static helpers in the companion object, grouped by area. The view helpers convert 4dp
 * to pixels, map integer codes to ImageView scale types, set click and accessibility flags, and
 * tint icons of Material text fields. The tracing helpers check whether tracing is on and open
 * trace sections. The JSON helpers merge server responses into the shared CategoryList, TagCatalog
 * and AuthorList catalogs and build JalveMex theme models. Call order matters for two pairs:
 * refreshFilterEntries fills the SELECTED_CATEGORIES that parseCategories later reads, and
 * mergeSlotEntries fills the TagCatalog.TAGS that parseCategoryItems reads. Companion fields cache
 * reflection results and the thread and class loader found by dynamiteClassLoader.
 */
package util

import app.evmerex.StoreServer
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Build
import android.os.Looper
import android.os.Trace
import android.util.Log
import android.view.View
import android.widget.ImageView

import app.theme2.AuthorList
import app.theme2.CategoryList
import app.theme2.TagCatalog

import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout

import java.lang.reflect.Method
import java.util.Arrays

import app.model3.Badge
import app.model3.CategoryItem
import app.model3.ItemGroup
import app.model3.Shortcut

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import app.model2.ThemeFile
import app.model2.JalveMex

abstract class PercentUtil {
    /**
     * Abstract; each subclass decides how the filter string turns allItems into the returned list.
     */
    abstract fun resolveItems(filter: String, allItems: List<*>): List<*>

    companion object {
        // Cache for dynamiteClassLoader; once it holds a non-null loader, that getter returns it
        // without searching threads again.
        @JvmField
        var classLoader: ClassLoader? = null

        // Thread whose context class loader dynamiteClassLoader reads; it is stored after the
        // first search even if that search found none.
        @JvmField
        var dynamiteThread: Thread? = null

        @JvmStatic
        val View.fourDpPixels: Int
            get() {
                val context = this.context
                // toInt truncates, so density 2.75 gives 11 and density 1.5 gives 6.
                return (4 * context.resources.displayMetrics.density).toInt()
            }

        @JvmStatic
        val mainLooperAvailable: Boolean
            get() {
                // The lookup runs again by reflection on every read, with no caching, and is true
                // only if getMainLooper returns a non-null Looper; exceptions other than the four
                // caught ones propagate.
                return try {
                    val c = Class.forName("android.os.Looper")
                    val getMainLooperMethod: Method? = c.getDeclaredMethod("getMainLooper", *arrayOfNulls(0))
                    getMainLooperMethod?.invoke(null, *arrayOfNulls(0)) != null
                } catch (e: ClassNotFoundException) {
                    false
                } catch (e: NoSuchMethodException) {
                    false
                } catch (e: IllegalAccessException) {
                    false
                } catch (e: java.lang.reflect.InvocationTargetException) {
                    false
                }
            }

        // Filled by isTagEnabledMethod lookup on the first pre-API-29 call to isTraceEnabled; null
        // means the lookup has not yet succeeded.
        @JvmField
        var isTagEnabledMethod: Method? = null

        // Value of Trace.TRACE_TAG_APP read by reflection, passed to isTagEnabled on each call.
        @JvmField
        var traceTagAppValue: Long = 0

        /**
         * Check if the system tracing is enabled.
         */
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return Trace.isEnabled()
            }
            try {
                // The field and method are fetched only once; if getField succeeds but getMethod
                // throws, the method stays null and both are fetched again on the next call.
                if (isTagEnabledMethod == null) {
                    traceTagAppValue = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod =
                        Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
                }
                return isTagEnabledMethod!!.invoke(null, traceTagAppValue) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled is unwrapped and rethrown, unchecked
                // causes as they are and others wrapped, while lookup failures are logged and
                // reported as tracing off.
                if (e is java.lang.reflect.InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    } else {
                        throw RuntimeException(cause)
                    }
                }
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                return false
            }
        }

        @JvmStatic
        fun beginTraceSection(sectionName : String) {
            // Longer names are cut to their first 127 characters, so a 200-character name is
            // traced as its first 127.
            val maxTraceSectionNameLength = 127
            val traceName = if (sectionName.length > maxTraceSectionNameLength) {
                sectionName.substring(0, maxTraceSectionNameLength)
            } else {
                sectionName
            }
            Trace.beginSection(traceName)
        }

        @JvmStatic
        fun roundToInt(f: Float): Int {
            // NaN is rejected because Math.round would silently return 0 for it.
            if (java.lang.Float.isNaN(f)) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round rounds halves upward: 2.5f gives 3 and -2.5f gives -2.
            return Math.round(f)
        }

        @JvmStatic
        fun getInt(codeString: Int): ImageView.ScaleType {
            // Code 4 and every unlisted code, such as 7 or -1, fall through to CENTER.
            return when (codeString) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        fun setupClickState(
            view: CheckableImageButton,
            longClickListener: View.OnLongClickListener?,
        ) {
            // Only the presence of listeners is read here; this method attaches none of them.
            val hasOnClickListener = view.hasOnClickListeners()
            val hasLongClickListener = longClickListener != null
            // With only a long-click listener the button is focusable and long-clickable but
            // neither clickable nor pressable.
            val isClickable = hasOnClickListener || hasLongClickListener
            view.isFocusable = isClickable
            view.isClickable = hasOnClickListener
            view.isPressable = hasOnClickListener

            view.isLongClickable = hasLongClickListener
            // focusable implies important for accessibility
            view.importantForAccessibility =
                if (isClickable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        @JvmStatic
        fun applyIconTint(
            inputLayout: TextInputLayout, iconView: CheckableImageButton,
            tintList: ColorStateList?, mode: PorterDuff.Mode?,
        ) {
            var icon = iconView.drawable
            if (icon != null) {
                // mutate lets the tint change this drawable without touching others that share its
                // constant state.
                icon = icon.mutate()
                // For a stateful tint list the layout's and icon's drawable states are
                // concatenated, the single matching color is chosen, and it is applied as a fixed
                // one-color list, so the tint does not follow later state changes until this runs
                // again.
                if (tintList != null && tintList.isStateful) {
                    val layoutState = inputLayout.drawableState
                    val iconState = iconView.drawableState
                    val state = Arrays.copyOf(layoutState, layoutState.size + iconState.size)
                    System.arraycopy(iconState, 0, state, layoutState.size, iconState.size)
                    // The list's default color is used when no entry matches the merged state.
                    icon.setTintList(ColorStateList.valueOf(tintList.getColorForState(state, tintList.defaultColor)))
                } else {
                    icon.setTintList(tintList)
                }
                // A null mode leaves the drawable's current tint mode unchanged.
                if (mode != null) {
                    icon.setTintMode(mode)
                }
            }
            // The drawable is reset on the view only when mutate returned a different instance, or
            // when the view's drawable was null.
            if (iconView.drawable !== icon) {
                iconView.setImageDrawable(icon)
            }
        }

        @JvmStatic
        fun tintIconForState(
            inputLayout: TextInputLayout,
            iconView: CheckableImageButton,
            tintList: ColorStateList?,
        ) {
            val icon = iconView.drawable
            // Unlike applyIconTint, this does nothing for non-stateful or null tints and always
            // sets the mutated drawable back on the view.
            if (iconView.drawable != null && tintList != null && tintList.isStateful) {
                val layoutState = inputLayout.drawableState
                val iconState = iconView.drawableState
                val merged =
                    Arrays.copyOf(layoutState, layoutState.size + iconState.size)
                System.arraycopy(iconState, 0, merged, layoutState.size, iconState.size)

                val color = tintList.getColorForState(merged, tintList.defaultColor)
                val newIcon = icon.mutate()
                newIcon.setTintList(ColorStateList.valueOf(color))
                iconView.setImageDrawable(newIcon)
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun isStatusOk(response: JSONObject): Boolean {
            // getString throws JSONException when "status" is absent, so a missing status is
            // reported as an exception rather than false.
            return response.getString("status") == "OK"
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun refreshFilterEntries(response: JSONObject) {
            val jsonArray = response.getJSONArray("response")
            // An empty response array leaves the previous selection in place, since the clear
            // happens only when there is at least one entry.
            if (jsonArray.length() > 0) {
                CategoryList.SELECTED_CATEGORIES.clear()
                var i = 0
                val size = jsonArray.length()
                while (i < size) {
                    val obj = jsonArray.getJSONObject(i)
                    val id = obj.getInt("id")
                    val name = obj.getString("name")
                    // Ids not found in CATEGORIES are skipped; matched entries are renamed, get
                    // rank 0, and are added to the selection that parseCategories resolves ids
                    // against.
                    val existedCategory: CategoryItem? =
                        CategoryList.CATEGORIES.find { it.code == id }
                    if (existedCategory != null) {
                        existedCategory.name = (name)
                        existedCategory.rank = (0)
                        CategoryList.SELECTED_CATEGORIES.add(existedCategory)
                    }
                    i++
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun mergeSlotEntries(response: JSONObject) {
            val jsonArray = response.getJSONArray("response")
            if (jsonArray.length() > 0) {
                var i = 0
                val size = jsonArray.length()
                while (i < size) {
                    val obj = jsonArray.getJSONObject(i)
                    val id = obj.getInt("id")
                    val name = obj.getString("name")
                    val existedTag = TagCatalog.TAGS.find { it.code == id }
                    if (existedTag != null) {
                        // An empty name leaves an existing tag untouched, but a new tag is still
                        // created with an empty name.
                        if (name.length > 0) {
                            existedTag.name = (name)
                            existedTag.rank = (0)
                        }
                    } else {
                        // New tags are appended to TagCatalog.TAGS, so parseCategoryItems resolves
                        // their ids from then on.
                        val tagBean = Badge(id, 0, 0, name, "")
                        TagCatalog.TAGS.add(tagBean)
                    }
                    i++
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun mergeCategoryNames(response: JSONObject) {
            val jsonArray = response.getJSONArray("response")
            if (jsonArray.length() > 0) {
                var i = 0
                val size = jsonArray.length()
                while (i < size) {
                    val obj = jsonArray.getJSONObject(i)
                    val id = obj.getInt("id")
                    val name = obj.getString("name")
                    // Updates AuthorList.AUTHORS entries by id, applying the name even when it is
                    // empty, and appends a Shortcut for unknown ids.
                    val existedAuthor = AuthorList.AUTHORS.find { it.code == id }
                    if (existedAuthor != null) {
                        existedAuthor.label = name
                        existedAuthor.rank = (0)
                    } else {
                        val authorBean = Shortcut(id, 0, name)
                        AuthorList.AUTHORS.add(authorBean)
                    }
                    i++
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseThemes(jsonArray: JSONArray): ArrayList<JalveMex> {
            val listTheme = ArrayList<JalveMex>()
            if (jsonArray.length() > 0) {
                var i = 0
                val size = jsonArray.length()
                while (i < size) {
                    val json = jsonArray.getJSONObject(i)
                    val id = json.getInt("id")
                    val name = json.getString("name")
                    val path = json.getString("path")
                    // Both preview URLs join the server's themes URL, the theme path and the file
                    // name: path "ocean" with preview_thumb_image "t.png" gives
                    // StoreServer.url("/player/themes/") + "ocean/t.png".
                    val thumb =
                        StoreServer.url("/player/themes/") + path + "/" + json.getString(
                            "preview_thumb_image"
                        )
                    val image =
                        StoreServer.url("/player/themes/") + path + "/" + json.getString(
                            "preview_image"
                        )
                    val hot = json.getInt("hot")
                    val isVip = json.getInt("vip")
                    val isNew = json.getInt("new")
                    val downloadConfig = json.getString("download_config")
                    // download_config holds a JSON array encoded as a string; a malformed value
                    // throws and ends the parse of the whole list.
                    val downloadFiles = parseFileList(downloadConfig)

                    var animations: List<ItemGroup> = emptyList()
                    // Animation errors, including a missing "animations" key, are logged and leave
                    // this theme with an empty animation list instead of failing the list.
                    try {
                        val tmp = json.getJSONArray("animations")
                        animations = parseAnimations(tmp)
                    } catch (e: Exception) {
                        Log.d("naoh", "Convert animation failed: " + e.message)
                    }
                    val bean = JalveMex()
                    bean.animationCount = 0
                    bean.id = id
                    bean.name = name
                    // The full-size image URL is stored in description and the thumbnail URL in
                    // version.
                    bean.description = image
                    bean.version = thumb
                    // Only the value 1 counts as true, so hot, vip or new values of 0 or 2 become
                    // false.
                    bean.favorite = (hot == 1)
                    bean.vip = (isVip == 1)
                    bean.enabled = (isNew == 1)
                    bean.presetDir = path
                    bean.downloadFiles = downloadFiles
                    bean.animations = animations.toMutableList()
                    listTheme.add(bean)
                    i++
                }
            }
            return listTheme
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseAnimations(json: JSONArray?): ArrayList<ItemGroup> {
            val makeAnimations = ArrayList<ItemGroup>()
            // A null array throws NullPointerException here; the caller in parseThemes catches it
            // and uses an empty list.
            if (json!!.length() > 0) {
                var i = 0
                val size = json.length()
                while (i < size) {
                    val obj = json.getJSONObject(i)
                    // The id value is discarded, but getInt still throws JSONException when it is
                    // missing or not an integer, so such an entry ends the parse.
                    obj.getInt("id")
                    val name = obj.getString("name")
                    val fileName = obj.getString("download_config")
                    val downloadFiles = parseFileList(fileName)
                    val createAnimation =
                        ItemGroup(name, downloadFiles)
                    makeAnimations.add(createAnimation)
                    i++
                }
            }
            return makeAnimations
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseCategoryItems(json: JSONArray): ArrayList<Badge> {
            val listCat = ArrayList<Badge>()
            if (json.length() > 0) {
                var hasOther = false
                var i = 0
                val size = json.length()
                while (i < size) {
                    val obj = json.getJSONObject(i)
                    val catId = obj.getInt("id")
                    // unknown ids fall back to the "other" tag; the "other" id itself is added only once
                    val catalog = TagCatalog.TAGS.find { it.code == catId } ?: TagCatalog.OTHER_TAG
                    // Ids that are unknown but differ from the other tag's code are each still
                    // added, so ids [3, other, 99, other] with 99 unknown give [tag 3, other,
                    // other].
                    if (catId == TagCatalog.OTHER_TAG.code) {
                        if (!hasOther) {
                            listCat.add(catalog)
                            hasOther = true
                        }
                    } else {
                        listCat.add(catalog)
                    }
                    i++
                }
            }
            return listCat
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseCategories(json: JSONArray): ArrayList<CategoryItem> {
            val listCate = ArrayList<CategoryItem>()
            if (json.length() > 0) {
                var flagOther = true
                var i = 0
                val size = json.length()
                while (i < size) {
                    val obj = json.getJSONObject(i)
                    val catId = obj.getInt("id")
                    // unknown ids fall back to the "other" category; the "other" id itself is added only once
                    val cate = CategoryList.SELECTED_CATEGORIES.find { it.code == catId }
                        ?: CategoryList.OTHER_CATEGORY
                    if (catId == CategoryList.OTHER_CATEGORY.code) {
                        if (flagOther) {
                            listCate.add(cate)
                            flagOther = false
                        }
                    } else {
                        listCate.add(cate)
                    }
                    i++
                }
            }
            return listCate
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseFileList(json: String): ArrayList<ThemeFile> {
            // The string must be a JSON array whose elements each have a "name" and an integer
            // "size"; "[]" yields an empty list.
            val array = JSONArray(json)
            val files = ArrayList<ThemeFile>()
            var i = 0
            val size = array.length()
            while (i < size) {
                val obj = array.getJSONObject(i)
                val name = obj.getString("name")
                val fileSize = obj.getInt("size")
                val file = ThemeFile()
                file.name = name
                file.size = fileSize
                files.add(file)
                i++
            }
            return files
        }

        /**
         * Returns the context class loader of the shared "GmsDynamite" thread,
         * finding or starting that thread in the "dynamiteLoader" group on first use.
         */
        @JvmStatic
        @get:Synchronized
        val dynamiteClassLoader: ClassLoader?
            get() {
                // A null loader is cached as null, so the search and read repeat on every call
                // until a non-null loader is obtained.
                if (classLoader == null) {
                    var thread = dynamiteThread
                    var loader: ClassLoader? = null
                    if (thread == null) {
                        val mainTreadGroup = Looper.getMainLooper().thread.threadGroup
                        if (mainTreadGroup != null) {
                            // The class object of Void serves as a process-wide lock, so only one
                            // caller enumerates or creates the group and thread at a time.
                            synchronized(Void::class.java) {
                                try {
                                    val threads =
                                        arrayOfNulls<ThreadGroup>(mainTreadGroup.activeGroupCount())
                                    // enumerate fills the array with subgroups of the main
                                    // thread's group, up to its length.
                                    mainTreadGroup.enumerate(threads)
                                    var group: ThreadGroup? = null
                                    for (i in threads.indices) {
                                        if ("dynamiteLoader" == threads[i]!!.name) {
                                            group = threads[i]
                                            break
                                        }
                                    }
                                    // With no group named "dynamiteLoader", a new one is created
                                    // under the main thread's group; it has no threads yet, so a
                                    // new thread is started below.
                                    if (group == null) {
                                        group = ThreadGroup(mainTreadGroup, "dynamiteLoader")
                                    }
                                    val threads2 = arrayOfNulls<Thread>(group.activeCount())
                                    group.enumerate(threads2)
                                    for (i in threads2.indices) {
                                        if ("GmsDynamite" == threads2[i]!!.name) {
                                            thread = threads2[i]
                                            break
                                        }
                                    }
                                    if (thread == null) {
                                        val newThread = DynamiteThread(group, "GmsDynamite")
                                        thread = newThread
                                        // The new thread's context class loader is set to null
                                        // before start.
                                        newThread.contextClassLoader = null
                                        newThread.start()
                                    }
                                    // The block yields nothing: the thread (found or new) is kept in thread.
                                    Unit
                                } catch (securityException: SecurityException) {
                                    Log.w(
                                        "DynamiteLoaderV2CL",
                                        "Failed to enumerate thread/threadgroup " + securityException.message
                                    )
                                }
                            }
                        }
                        // Stored even when a SecurityException left thread null, so the later read
                        // is skipped and null is cached.
                        dynamiteThread = thread
                    }
                    val lockThread = thread
                    if (lockThread != null) {
                        // Synchronizing on the thread serializes the loader read with other code
                        // that locks the same thread object.
                        synchronized(lockThread) {
                            try {
                                // Reads through dynamiteThread, which at this point holds the same
                                // thread as lockThread.
                                loader = dynamiteThread!!.contextClassLoader
                            } catch (securityException: SecurityException) {
                                Log.w(
                                    "DynamiteLoaderV2CL",
                                    "Failed to get thread context classloader " + securityException.message
                                )
                            }
                        }
                    }
                    classLoader = loader
                }
                return classLoader
            }
    }
}
