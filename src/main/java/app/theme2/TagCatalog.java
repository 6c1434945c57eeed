/*
 * Fixed list of six tags: ids 1 to 5 with name strings, followed by the id 0 "other" tag.
 */
package app.theme2;

import app.model3.Badge;
import app.res.StringResources;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public abstract class TagCatalog {

    /**
     * Declared before TAGS because static fields initialize in textual order; placed after TAGS,
     * it would still be null when the list is built.
     */
    public static final Badge OTHER_TAG =
            new Badge(0, StringResources.tag_other, 0, "", "");

    public static final ArrayList<Badge> TAGS = CollectionsKt.arrayListOf(new Badge[]{
            new Badge(1, StringResources.tag_name_1, 0, "", ""),
            new Badge(2, StringResources.tag_name_2, 0, "", ""),
            new Badge(3, StringResources.tag_name_3, 0, "", ""),
            new Badge(4, StringResources.tag_name_4, 0, "", ""),
            new Badge(5, StringResources.tag_name_5, 0, "", ""),
            OTHER_TAG});

}
