package app.remoteconfig;

// bundles the property reference classes
public final class PropertyRefs {

    /**
     * Array holding one property reference, built against this class.
     */
    public static final Ba.c_2[] propertyRefs = new Ba.c_2[]{
            new va.k(PropertyRefs.class)
    };
}
