package emoji

/** Emoji support for a TextView (filters and transformation method). */
typealias TextViewHelper = androidx.emoji2.viewsintegration.EmojiTextViewHelper
