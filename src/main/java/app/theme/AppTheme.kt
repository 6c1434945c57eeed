package app.theme

import app.res.ResourceIds

/**
 * One app appearance: its style, its window background (a drawable, a bundled asset picture or an
 * imported picture on disk), the colour of the system bars and, for event themes, the ten event
 * drawables in the order ThemeManager gives them.
 *
 * Several screens read the same field under other names; those names are kept below as aliases.
 */
data class AppTheme(
    @JvmField val id: Int,
    @JvmField val themeResId: Int,
    @JvmField val backgroundRes: Int,
    @JvmField val assetPath: String? = null,
    @JvmField val localPath: String? = "",
    @JvmField val barColorRes: Int = ResourceIds.transparent,
    /** Dark background: light bar icons, and the dark picture backdrop. */
    @JvmField val isDark: Boolean = false,
    /** The window background is a picture (asset or imported file). */
    @JvmField val hasImage: Boolean = false,
    /** The custom entry (and its templates): the tile that adds a new picture theme. */
    @JvmField val isCustom: Boolean = false,
    /** A picture theme imported by the user (its picture lies in filesDir/ImageTheme/). */
    @JvmField val isLocal: Boolean = false,
    @JvmField val isEvent: Boolean = false,
    @JvmField val imageResId: Int = 0,
    @JvmField val eventIcon: Int = 0,
    @JvmField val eventLogo: Int = 0,
    @JvmField val eventImage1: Int = 0,
    @JvmField val eventImage2: Int = 0,
    @JvmField val eventBackground: Int = 0,
    @JvmField val playIcon: Int = 0,
    @JvmField val eventSnow1: Int = 0,
    @JvmField val eventSnow2: Int = 0,
    @JvmField val eventSnow3: Int = 0,
    /** A theme for VIP users only (its tile shows the VIP badge); none of the built-in ones is. */
    @JvmField val isVip: Boolean = false,
) {
    /**
     * The form ThemeManager's table uses: the values in order, then a mask whose set bits mark the
     * values that keep their default (bit 0..5 the first six values, bits 6, 7, 9, 11, 12 the five
     * flags, bits 13..22 the ten event drawables).
     */
    constructor(
        id: Int, themeResId: Int, backgroundRes: Int, assetPath: String?, localPath: String?,
        barColorRes: Int, isDark: Boolean, hasImage: Boolean, isCustom: Boolean, isLocal: Boolean,
        isEvent: Boolean, imageResId: Int, eventIcon: Int, eventLogo: Int, eventImage1: Int,
        eventImage2: Int, eventBackground: Int, playIcon: Int, eventSnow1: Int, eventSnow2: Int,
        eventSnow3: Int, defaults: Int
    ) : this(
        id, themeResId, backgroundRes,
        if (defaults and (1 shl 3) != 0) null else assetPath,
        if (defaults and (1 shl 4) != 0) "" else localPath,
        if (defaults and (1 shl 5) != 0) ResourceIds.transparent else barColorRes,
        if (defaults and (1 shl 6) != 0) false else isDark,
        if (defaults and (1 shl 7) != 0) false else hasImage,
        if (defaults and (1 shl 9) != 0) false else isCustom,
        if (defaults and (1 shl 11) != 0) false else isLocal,
        if (defaults and (1 shl 12) != 0) false else isEvent,
        if (defaults and (1 shl 13) != 0) 0 else imageResId,
        if (defaults and (1 shl 14) != 0) 0 else eventIcon,
        if (defaults and (1 shl 15) != 0) 0 else eventLogo,
        if (defaults and (1 shl 16) != 0) 0 else eventImage1,
        if (defaults and (1 shl 17) != 0) 0 else eventImage2,
        if (defaults and (1 shl 18) != 0) 0 else eventBackground,
        if (defaults and (1 shl 19) != 0) 0 else playIcon,
        if (defaults and (1 shl 20) != 0) 0 else eventSnow1,
        if (defaults and (1 shl 21) != 0) 0 else eventSnow2,
        if (defaults and (1 shl 22) != 0) 0 else eventSnow3,
    )

    // ---- the same fields under the names other screens read ----
    val styleRes: Int get() = themeResId
    val isLightBars: Boolean get() = isDark
    val altBackground: Boolean get() = isDark
    val useImage: Boolean get() = hasImage
    val isImageTheme: Boolean get() = hasImage
    val hasUserImage: Boolean get() = isCustom
    val isPicture: Boolean get() = hasImage
    val isDownloaded: Boolean get() = isLocal
    val isCustomTheme: Boolean get() = isEvent
    val isEnableEditTheme: Boolean get() = isEvent
    /**
     * Where the picture of this theme is read from: the imported file, the bundled asset, or ""
     * for the template entry (shown as the "add new" tile).
     */
    val imagePath: String?
        get() = when {
            isLocal -> localPath
            assetPath != null -> "file:///android_asset/$assetPath"
            else -> ""
        }
    /** Drawable that previews a theme without a picture: its background. */
    val previewRes: Int get() = backgroundRes
    /** What the colour-theme list shows for this theme: its background drawable. */
    val thumbnail: Int get() = backgroundRes
    val downloadedUrl: String? get() = localPath
    val assetName: String? get() = assetPath
    val hasEvent: Boolean get() = isEvent
    val showEvent: Boolean get() = isEvent
    val showImage: Boolean get() = isEvent
    val eventImageRes: Int get() = eventIcon
    val iconRes: Int get() = eventIcon
    val fabIcon: Int get() = playIcon
    val iconPlay: Int get() = playIcon
    val playIconRes: Int get() = playIcon
    val fabPlayIcon: Int get() = playIcon

    /** Colour resource behind the lists: the theme's bar colour (transparent lets the window show). */
    val backgroundColor: Int get() = barColorRes
    val bgColor: Int get() = barColorRes
    val cardColor: Int get() = barColorRes

    /** Event drawable that ThemeManager's getter hands to the playlist rows. */
    val barColor: Int get() = eventBackground
    /** The theme's icon tint ([M]), as the tabs' toolbars tint their buttons with. */
    val accentColor: Int get() = M
    val iconColor: Int get() = M
}
