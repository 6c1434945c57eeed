package W;

/** androidx.core's Pair under the short name ViewHolderWrapper's pair kind (1) compares against. */
public class b_2<F, S> extends androidx.core.util.Pair<F, S> {
    public b_2(F first, S second) {
        super(first, second);
    }
}
