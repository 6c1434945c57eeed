/*
 * One shared INSTANCE of a Variant subtype that declares no other members.
 */
package variant;

public final class SecondaryVariant extends Variant {

    public static final SecondaryVariant INSTANCE = new SecondaryVariant();
}
