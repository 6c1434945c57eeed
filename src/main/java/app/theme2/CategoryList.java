/*
 * Catalog of seven categories, a separate id 0 "other" category, and a shared list that starts
 * empty.
 */
package app.theme2;

import app.model3.CategoryItem;
import app.res.DrawableRes;
import app.res.StringResources;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public abstract class CategoryList {

    /**
     * Ids run 1 to 7 in list order, so index i holds id i + 1; each entry pairs a name string with
     * its own drawable.
     */
    public static final ArrayList<CategoryItem> CATEGORIES = CollectionsKt.arrayListOf(new CategoryItem[]{
            new CategoryItem(1, StringResources.category_name_1, DrawableRes.category_1, "", ""),
            new CategoryItem(2, StringResources.category_name_2, DrawableRes.category_2, "", ""),
            new CategoryItem(3, StringResources.category_name_3, DrawableRes.category_3, "", ""),
            new CategoryItem(4, StringResources.category_name_4, DrawableRes.category_4, "", ""),
            new CategoryItem(5, StringResources.category_name_5, DrawableRes.category_5, "", ""),
            new CategoryItem(6, StringResources.category_name_6, DrawableRes.category_6, "", ""),
            new CategoryItem(7, StringResources.category_name_7, DrawableRes.category_7, "", "")
    });

    /**
     * Kept out of CATEGORIES, so iterating that list never yields id 0.
     */
    public static final CategoryItem OTHER_CATEGORY =
            new CategoryItem(0, StringResources.category_other, DrawableRes.ic_main_favorite, "", "");

    /**
     * A plain static ArrayList, so all callers share and mutate one unsynchronized list.
     */
    public static final ArrayList<CategoryItem> SELECTED_CATEGORIES = new ArrayList<>();

}
