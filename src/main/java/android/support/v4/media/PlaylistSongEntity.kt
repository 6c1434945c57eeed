/*
 * Turns parcels back into objects for many unrelated types through one Parcelable.Creator whose
 * integer previousValue, fixed at construction, picks both the reading routine in createFromParcel
 * and the element type in newArray. Each instance therefore serves one type, and the two when
 * blocks must keep the same number-to-type mapping, with every value outside 0 to 28 falling to
 * TitleItem. Some branches read values by position, in an order that must mirror the writer.
 * Others read tagged records through ParcelReader, looping until the parcel position reaches the
 * record end and skipping ids they do not handle.
 */
package android.support.v4.media

import android.content.Intent
import android.content.IntentSender
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.f0_2
import androidx.fragment.app.l0_2
import androidx.fragment.app.p0_2
import androidx.recyclerview.widget.C_2
import androidx.recyclerview.widget.x0_2
import androidx.recyclerview.widget.y0_2
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel
import com.google.android.material.datepicker.m_2
import connection.ConnectionInfo
import filter.FilterState
import holder.IntegerHolder
import app.intent.IntentSenderRequest
import intent.RequestState
import java.io.Serializable
import app.model3.Badge
import app.model3.BannerItem
import app.model3.CategoryItem
import app.model3.Shortcut
import app.model3.ThemeItem
import app.model3.TitleItem
import options.OptionsHolder
import playlist.PlaylistWithSongs
import remote.CallbackProxy
import remote.CallbackReceiver
import remote.CallbackStub
import remote.ICallback
import safeparcel.ParcelReader
import text.TripleText
import theme.AppTheme

/**
 * Shared creator; [previousValue] selects which parcelable type is read or which array is made.
 */
class PlaylistSongEntity(@JvmField val previousValue: Int) : Parcelable.Creator<Any> {

    /**
     * Reads one object from the parcel's current position. Each branch must consume exactly the
     * values its writer produced, in the same order, or every later value in the parcel is
     * misread.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // Nothing in the parcel names the type, so only previousValue chooses the branch. A
        // creator built with a different number than the writer used reads the same bytes as
        // another layout.
        return when (previousValue) {
            0 -> MediaMetadataCompat(parcel)
            1 -> {
                // Style is read before value, but RatingCompat takes value first. The read order
                // must match the writer and the call order must match the constructor, so neither
                // can be changed alone.
                val style = parcel.readInt()
                val value = parcel.readFloat()
                RatingCompat(value, style)
            }
            2 -> androidx.fragment.app.b_2(parcel)
            3 -> androidx.fragment.app.c_2(parcel)
            4 -> {
                // Plain positional read: a string followed by an int, assigned directly to the
                // fields.
                val launchedInfo = f0_2()
                launchedInfo.c = parcel.readString()
                launchedInfo.x = parcel.readInt()
                launchedInfo
            }
            5 -> {
                // Filled by hand in a fixed order: two string lists, a typed array through
                // b_2.CREATOR, an int, a string, another string list, then typed lists through the
                // c_2 and f0_2 creators.
                val managerState = l0_2()
                managerState.E = null
                managerState.F = ArrayList()
                managerState.G = ArrayList()
                managerState.c = parcel.createStringArrayList()
                managerState.x = parcel.createStringArrayList()
                managerState.y = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR)
                managerState.D = parcel.readInt()
                managerState.E = parcel.readString()
                managerState.F = parcel.createStringArrayList()
                managerState.G = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
                managerState.H = parcel.createTypedArrayList(f0_2.CREATOR)
                managerState
            }
            6 -> p0_2(parcel)
            7 -> {
                val anchorState = C_2()
                anchorState.c = parcel.readInt()
                anchorState.x = parcel.readInt()
                // Booleans travel as ints here, and only exactly 1 gives true. A written 2 reads
                // as false, unlike branch 10, where any nonzero int counts as true.
                anchorState.y = parcel.readInt() == 1
                anchorState
            }
            8 -> {
                val spanItem = x0_2()
                spanItem.c = parcel.readInt()
                spanItem.x = parcel.readInt()
                spanItem.D = parcel.readInt() == 1
                // count decides whether an int array follows. At 0 or below, nothing more is read
                // and y is not assigned here. At 3, a three-slot IntArray is created and
                // readIntArray fills it, which requires the array size to match the length the
                // writer stored.
                val count = parcel.readInt()
                if (count > 0) {
                    spanItem.y = IntArray(count)
                    parcel.readIntArray(spanItem.y)
                }
                spanItem
            }
            9 -> {
                val layoutState = y0_2()
                layoutState.c = parcel.readInt()
                layoutState.x = parcel.readInt()
                // Two count-prefixed arrays follow. The first count is kept in y and sizes D; the
                // second is kept in E and sizes F. A count of 0 is still stored, but the matching
                // array field is left unassigned.
                val firstCount = parcel.readInt()
                layoutState.y = firstCount
                if (firstCount > 0) {
                    layoutState.D = IntArray(firstCount)
                    parcel.readIntArray(layoutState.D)
                }
                val secondCount = parcel.readInt()
                layoutState.E = secondCount
                if (secondCount > 0) {
                    layoutState.F = IntArray(secondCount)
                    parcel.readIntArray(layoutState.F)
                }
                // Three booleans follow the arrays, each true only when the int is 1.
                layoutState.H = parcel.readInt() == 1
                layoutState.I = parcel.readInt() == 1
                layoutState.J = parcel.readInt() == 1
                // The list comes last and is read with the class loader of x0_2 so its elements
                // can be recreated. It must stay after the three booleans to line up with the
                // writer.
                layoutState.G = parcel.readArrayList(x0_2::class.java.classLoader)
                layoutState
            }
            10 -> {
                // Twenty-three values are read by position: three ints, two strings, one int,
                // seven booleans and ten ints. They are passed to AppTheme in exactly that order.
                val first = parcel.readInt()
                val second = parcel.readInt()
                val third = parcel.readInt()
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                val fourth = parcel.readInt()
                // Any nonzero int gives true for these seven flags.
                val flag1 = parcel.readInt() != 0
                val flag2 = parcel.readInt() != 0
                val flag3 = parcel.readInt() != 0
                val flag4 = parcel.readInt() != 0
                val flag5 = parcel.readInt() != 0
                val flag6 = parcel.readInt() != 0
                val flag7 = parcel.readInt() != 0
                val color1 = parcel.readInt()
                val color2 = parcel.readInt()
                val color3 = parcel.readInt()
                val color4 = parcel.readInt()
                val color5 = parcel.readInt()
                val color6 = parcel.readInt()
                val color7 = parcel.readInt()
                val color8 = parcel.readInt()
                val color9 = parcel.readInt()
                val color10 = parcel.readInt()
                AppTheme(
                    first,
                    second,
                    third,
                    firstText,
                    secondText,
                    fourth,
                    flag1,
                    flag2,
                    flag3,
                    flag4,
                    flag5,
                    flag6,
                    flag7,
                    color1,
                    color2,
                    color3,
                    color4,
                    color5,
                    color6,
                    color7,
                    color8,
                    color9,
                    color10
                )
            }
            11 -> {
                // Three m_2 values and then a d_2 are read, each with its own class's loader. The
                // constructor receives validator before openAt, which is not the read order, and
                // firstDay last.
                val start = parcel.readParcelable<m_2>(m_2::class.java.classLoader)
                val end = parcel.readParcelable<m_2>(m_2::class.java.classLoader)
                val openAt = parcel.readParcelable<m_2>(m_2::class.java.classLoader)
                val validator = parcel.readParcelable<com.google.android.material.datepicker.d_2>(
                    com.google.android.material.datepicker.d_2::class.java.classLoader
                )
                val firstDay = parcel.readInt()
                com.google.android.material.datepicker.b_2(start, end, validator, openAt, firstDay)
            }
            12 -> {
                val point = parcel.readLong()
                com.google.android.material.datepicker.d_2(point)
            }
            // Kotlin evaluates arguments left to right, so the first int read becomes the first
            // argument of m_2.a.
            13 -> m_2.a(parcel.readInt(), parcel.readInt())
            14 -> {
                val receiver = CallbackReceiver()
                // A null binder leaves receiver.binder null. Otherwise an ICallback found in this
                // process is used as is. A binder with no local interface is wrapped in a
                // CallbackProxy that keeps the raw binder.
                val binder = parcel.readStrongBinder()
                val defaultFlags = CallbackStub.DEFAULT_FLAGS
                var callback: ICallback? = null
                if (binder != null) {
                    // Use the local implementation when the binder lives in this process.
                    val localInterface = binder.queryLocalInterface(ICallback.DESCRIPTOR)
                    if (localInterface is ICallback) {
                        callback = localInterface
                    } else {
                        val proxy = CallbackProxy()
                        callback = proxy
                        proxy.binder = binder
                    }
                }
                receiver.binder = callback
                receiver
            }
            15 -> {
                // end is the position where this record stops. Each loop step reads a field header
                // and dispatches on its low 16 bits (header and 65535). Ids may arrive in any
                // order, and an absent id keeps the default above; for example, a record without
                // id 6 leaves float6 at 0.0.
                val end = ParcelReader.readHeader(parcel)
                var float6 = 0.0f
                var text4: String? = null
                var flag2 = false
                var flag3 = false
                var flag5 = false
                var number7 = 0
                var flag8 = false
                var flag9 = false
                var flag10 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 65535) {
                        2 -> flag2 = ParcelReader.readBoolean(parcel, header)
                        3 -> flag3 = ParcelReader.readBoolean(parcel, header)
                        4 -> text4 = ParcelReader.readString(parcel, header)
                        5 -> flag5 = ParcelReader.readBoolean(parcel, header)
                        6 -> {
                            // Id 6 is read by hand. checkSize is given the header and 4, the byte
                            // size of a float, before readFloat consumes it.
                            ParcelReader.checkSize(parcel, header, 4)
                            float6 = parcel.readFloat()
                        }
                        7 -> number7 = ParcelReader.readInt(parcel, header)
                        8 -> flag8 = ParcelReader.readBoolean(parcel, header)
                        9 -> flag9 = ParcelReader.readBoolean(parcel, header)
                        10 -> flag10 = ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                // finishHeader gets the same end after the loop. The constructor receives values
                // in field-id order 2 to 10, not in the order of the declarations above.
                ParcelReader.finishHeader(parcel, end)
                OptionsHolder(flag2, flag3, text4, flag5, float6, number7, flag8, flag9, flag10)
            }
            16 -> {
                // Same tagged layout as branch 15, with strings at ids 1 to 3. Any id that is
                // missing leaves its string null.
                val end = ParcelReader.readHeader(parcel)
                var text1: String? = null
                var text2: String? = null
                var text3: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 65535) {
                        1 -> text1 = ParcelReader.readString(parcel, header)
                        2 -> text2 = ParcelReader.readString(parcel, header)
                        3 -> text3 = ParcelReader.readString(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishHeader(parcel, end)
                TripleText(text1, text2, text3)
            }
            17 -> {
                // The IntegerHolder constructor reads from the parcel first, then readValue reads
                // a boxed value that may be null. The cast to Int? throws ClassCastException if
                // the value read is not an Int.
                val integerHolder = IntegerHolder(parcel)
                integerHolder.value = parcel.readValue(IntegerHolder::class.java.classLoader) as Int?
                integerHolder
            }
            18 -> RequestState(parcel)
            19 -> {
                // The sender is required: !! throws NullPointerException when a null was written.
                // The fill-in intent may be null.
                val sender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues)
            }
            20 -> {
                // Ids 2 to 11 map to seven strings, an Intent read through Intent.CREATOR, a
                // binder and a boolean. Id 1 has no case, so it goes to skipUnknown like any other
                // unhandled id.
                val end = ParcelReader.readHeader(parcel)
                var text2: String? = null
                var text3: String? = null
                var text4: String? = null
                var text5: String? = null
                var text6: String? = null
                var text7: String? = null
                var text8: String? = null
                var intent9: Intent? = null
                var binder10: IBinder? = null
                var flag11 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 65535) {
                        2 -> text2 = ParcelReader.readString(parcel, header)
                        3 -> text3 = ParcelReader.readString(parcel, header)
                        4 -> text4 = ParcelReader.readString(parcel, header)
                        5 -> text5 = ParcelReader.readString(parcel, header)
                        6 -> text6 = ParcelReader.readString(parcel, header)
                        7 -> text7 = ParcelReader.readString(parcel, header)
                        8 -> text8 = ParcelReader.readString(parcel, header)
                        9 -> intent9 = ParcelReader.readParcelable(parcel, header, Intent.CREATOR) as Intent?
                        10 -> binder10 = ParcelReader.readBinder(parcel, header)
                        11 -> flag11 = ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishHeader(parcel, end)
                ConnectionInfo(text2, text3, text4, text5, text6, text7, text8, intent9, binder10, flag11)
            }
            21 -> {
                // The largest tagged record. It handles ids 2 to 14, 16 to 19 and 24 to 30, and
                // sends ids 15 and 20 to 23 to skipUnknown. The nested ConnectionInfo, FilterState
                // and OptionsHolder records are read through their own CREATOR fields.
                val end = ParcelReader.readHeader(parcel)
                var long30 = 0L
                var launcherInfo: ConnectionInfo? = null
                var binder3: IBinder? = null
                var binder4: IBinder? = null
                var binder5: IBinder? = null
                var binder6: IBinder? = null
                var text7: String? = null
                var text9: String? = null
                var binder10: IBinder? = null
                var text13: String? = null
                var filterState: FilterState? = null
                var text16: String? = null
                var options: OptionsHolder? = null
                var binder18: IBinder? = null
                var text19: String? = null
                var text24: String? = null
                var text25: String? = null
                var binder26: IBinder? = null
                var binder27: IBinder? = null
                var binder28: IBinder? = null
                var flag8 = false
                var number11 = 0
                var number12 = 0
                var flag29 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 65535) {
                        2 -> launcherInfo = ParcelReader.readParcelable(parcel, header, ConnectionInfo.CREATOR) as ConnectionInfo?
                        3 -> binder3 = ParcelReader.readBinder(parcel, header)
                        4 -> binder4 = ParcelReader.readBinder(parcel, header)
                        5 -> binder5 = ParcelReader.readBinder(parcel, header)
                        6 -> binder6 = ParcelReader.readBinder(parcel, header)
                        7 -> text7 = ParcelReader.readString(parcel, header)
                        8 -> flag8 = ParcelReader.readBoolean(parcel, header)
                        9 -> text9 = ParcelReader.readString(parcel, header)
                        10 -> binder10 = ParcelReader.readBinder(parcel, header)
                        11 -> number11 = ParcelReader.readInt(parcel, header)
                        12 -> number12 = ParcelReader.readInt(parcel, header)
                        13 -> text13 = ParcelReader.readString(parcel, header)
                        14 -> filterState = ParcelReader.readParcelable(parcel, header, FilterState.CREATOR) as FilterState?
                        16 -> text16 = ParcelReader.readString(parcel, header)
                        17 -> options = ParcelReader.readParcelable(parcel, header, OptionsHolder.CREATOR) as OptionsHolder?
                        18 -> binder18 = ParcelReader.readBinder(parcel, header)
                        19 -> text19 = ParcelReader.readString(parcel, header)
                        24 -> text24 = ParcelReader.readString(parcel, header)
                        25 -> text25 = ParcelReader.readString(parcel, header)
                        26 -> binder26 = ParcelReader.readBinder(parcel, header)
                        27 -> binder27 = ParcelReader.readBinder(parcel, header)
                        28 -> binder28 = ParcelReader.readBinder(parcel, header)
                        29 -> flag29 = ParcelReader.readBoolean(parcel, header)
                        30 -> long30 = ParcelReader.readLong(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishHeader(parcel, end)
                // Arguments follow field-id order, so flag8 sits between text7 and text9, and
                // long30, though declared first, is passed last. Moving an argument here binds
                // values to the wrong parameters without any compile error where types match.
                AdOverlayInfoParcel(
                    launcherInfo,
                    binder3,
                    binder4,
                    binder5,
                    binder6,
                    text7,
                    flag8,
                    text9,
                    binder10,
                    number11,
                    number12,
                    text13,
                    filterState,
                    text16,
                    options,
                    binder18,
                    text19,
                    text24,
                    text25,
                    binder26,
                    binder27,
                    binder28,
                    flag29,
                    long30
                )
            }
            22 -> {
                // Tagged record with a string at id 1 and an int at id 2. A record with neither id
                // gives PlaylistWithSongs(null, 0).
                val end = ParcelReader.readHeader(parcel)
                var text1: String? = null
                var number2 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 65535) {
                        1 -> text1 = ParcelReader.readString(parcel, header)
                        2 -> number2 = ParcelReader.readInt(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishHeader(parcel, end)
                PlaylistWithSongs(text1, number2)
            }
            23 -> {
                // Handled ids start at 2, so an id 1 field is skipped. Booleans default to false
                // and ints to 0 when their ids are absent.
                val end = ParcelReader.readHeader(parcel)
                var text2: String? = null
                var number3 = 0
                var number4 = 0
                var flag5 = false
                var flag6 = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 65535) {
                        2 -> text2 = ParcelReader.readString(parcel, header)
                        3 -> number3 = ParcelReader.readInt(parcel, header)
                        4 -> number4 = ParcelReader.readInt(parcel, header)
                        5 -> flag5 = ParcelReader.readBoolean(parcel, header)
                        6 -> flag6 = ParcelReader.readBoolean(parcel, header)
                        else -> ParcelReader.skipUnknown(parcel, header)
                    }
                }
                ParcelReader.finishHeader(parcel, end)
                FilterState(text2, number3, number4, flag5, flag6)
            }
            24 -> {
                // title is read between id and position but passed last to Shortcut.
                val id = parcel.readInt()
                val title = parcel.readString()
                val position = parcel.readInt()
                Shortcut(id, position, title)
            }
            25 -> {
                val id = parcel.readInt()
                val title = parcel.readString()
                val type = parcel.readInt()
                val image = parcel.readString()
                val position = parcel.readInt()
                val link = parcel.readString()
                val description = parcel.readString()
                val enabled = parcel.readInt() != 0
                // The serializable list is prefixed by its count. A count of 0 gives an empty
                // list, and a count of 2 reads two readSerializable values in order. A negative
                // count makes the ArrayList constructor throw IllegalArgumentException before any
                // element is read.
                val count = parcel.readInt()
                val extras = ArrayList<Serializable?>(count)
                var index = 0
                while (index != count) {
                    extras.add(parcel.readSerializable())
                    index++
                }
                BannerItem(id, title, type, image, position, link, description, enabled, extras)
            }
            26 -> {
                // Read order is id, name, type, position, image, while CategoryItem takes id,
                // type, position, name, image.
                val id = parcel.readInt()
                val name = parcel.readString()
                val type = parcel.readInt()
                val position = parcel.readInt()
                val image = parcel.readString()
                CategoryItem(id, type, position, name, image)
            }
            27 -> {
                // After four header values come three count-prefixed blocks, read in this order:
                // serializables, BannerItems, CategoryItems. Each nested item is read in place by
                // its CREATOR, so the next count is reached only after every earlier item is fully
                // consumed.
                val id = parcel.readInt()
                val type = parcel.readInt()
                val name = parcel.readString()
                val position = parcel.readInt()
                val extraCount = parcel.readInt()
                val extras = ArrayList<Serializable?>(extraCount)
                var index = 0
                while (index != extraCount) {
                    extras.add(parcel.readSerializable())
                    index++
                }
                val bannerCount = parcel.readInt()
                val banners = ArrayList<BannerItem>(bannerCount)
                // index is shared across the three loops and must be reset to 0 before each one.
                index = 0
                while (index != bannerCount) {
                    banners.add(BannerItem.CREATOR.createFromParcel(parcel))
                    index++
                }
                val categoryCount = parcel.readInt()
                val categories = ArrayList<CategoryItem>(categoryCount)
                index = 0
                while (index != categoryCount) {
                    categories.add(CategoryItem.CREATOR.createFromParcel(parcel))
                    index++
                }
                ThemeItem(id, type, name, position, extras, banners, categories)
            }
            28 -> {
                // Same read order and same constructor order as branch 26.
                val id = parcel.readInt()
                val name = parcel.readString()
                val type = parcel.readInt()
                val position = parcel.readInt()
                val image = parcel.readString()
                Badge(id, type, position, name, image)
            }
            else -> {
                // Every previousValue not matched above, including negatives and values over 28,
                // reads three ints into a TitleItem.
                val id = parcel.readInt()
                val type = parcel.readInt()
                val position = parcel.readInt()
                TitleItem(id, type, position)
            }
        }
    }

    /**
     * Returns a null-filled array whose element type matches what createFromParcel builds for the
     * same previousValue; for example, i of 3 gives three nulls. A negative i makes arrayOfNulls
     * throw NegativeArraySizeException.
     */
    override fun newArray(i: Int): Array<out Any?> {
        // This mapping must stay identical to the one in createFromParcel, and the else branch
        // again covers every number outside 0 to 28.
        return when (previousValue) {
            0 -> arrayOfNulls<MediaMetadataCompat>(i)
            1 -> arrayOfNulls<RatingCompat>(i)
            2 -> arrayOfNulls<androidx.fragment.app.b_2>(i)
            3 -> arrayOfNulls<androidx.fragment.app.c_2>(i)
            4 -> arrayOfNulls<f0_2>(i)
            5 -> arrayOfNulls<l0_2>(i)
            6 -> arrayOfNulls<p0_2>(i)
            7 -> arrayOfNulls<C_2>(i)
            8 -> arrayOfNulls<x0_2>(i)
            9 -> arrayOfNulls<y0_2>(i)
            10 -> arrayOfNulls<AppTheme>(i)
            11 -> arrayOfNulls<com.google.android.material.datepicker.b_2>(i)
            12 -> arrayOfNulls<com.google.android.material.datepicker.d_2>(i)
            13 -> arrayOfNulls<m_2>(i)
            14 -> arrayOfNulls<CallbackReceiver>(i)
            15 -> arrayOfNulls<OptionsHolder>(i)
            16 -> arrayOfNulls<TripleText>(i)
            17 -> arrayOfNulls<IntegerHolder>(i)
            18 -> arrayOfNulls<RequestState>(i)
            19 -> arrayOfNulls<IntentSenderRequest>(i)
            20 -> arrayOfNulls<ConnectionInfo>(i)
            21 -> arrayOfNulls<AdOverlayInfoParcel>(i)
            22 -> arrayOfNulls<PlaylistWithSongs>(i)
            23 -> arrayOfNulls<FilterState>(i)
            24 -> arrayOfNulls<Shortcut>(i)
            25 -> arrayOfNulls<BannerItem>(i)
            26 -> arrayOfNulls<CategoryItem>(i)
            27 -> arrayOfNulls<ThemeItem>(i)
            28 -> arrayOfNulls<Badge>(i)
            else -> arrayOfNulls<TitleItem>(i)
        }
    }
}
