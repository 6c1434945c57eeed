/*
 * Static int ids for the base, default, dark and light CardView styles.
 */
package cardview;

public abstract class CardViewStyles {
    public static int Base_CardView = 2132017173;
    public static int CardView = 2132017446;
    public static int CardView_Dark = 2132017447;
    public static int CardView_Light = 2132017448;
}
