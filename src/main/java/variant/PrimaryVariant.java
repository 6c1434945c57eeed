/*
 * One shared INSTANCE of a Variant subtype that declares no other members.
 */
package variant;

public final class PrimaryVariant extends Variant {

    public static final PrimaryVariant INSTANCE = new PrimaryVariant();
}
