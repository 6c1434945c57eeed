/*
 * Shared, fixed list of five author entries pairing ids 0 to 4 with name strings; index equals id,
 * and id 0 carries the no-name string.
 */
package app.theme2;

import app.model3.Shortcut;
import app.res.StringResources;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public abstract class AuthorList {

    public static final ArrayList<Shortcut> AUTHORS = CollectionsKt.arrayListOf(new Shortcut[]{
            new Shortcut(0, StringResources.author_no_name),
            new Shortcut(1, StringResources.author_name_1),
            new Shortcut(2, StringResources.author_name_2),
            new Shortcut(3, StringResources.author_name_3),
            new Shortcut(4, StringResources.author_name_4)
    });
}
