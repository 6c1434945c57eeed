/*
 * Builds 27 IndexedProvider objects at construction, one per field, all from the same
 * appComponent. Each provider differs only in its id, which matches the digits of its field name
 * (provider14 gets 14), while the third argument is 1 for every one of them. The fields are final
 * and assigned once in the constructor, so a registry hands out the same provider instance for a
 * given id for its whole life.
 */
package app.res;

/**
 * Holds one provider for each id from 0 to 26.
 */
public final class FactoryRegistry implements Y9.e_2, ba.a_2 {
    /**
     * Ids run without a gap from provider0 to provider26. Adding one means a new field and a
     * matching constructor line with id 27, since a final field left unassigned stops the class
     * from compiling.
     */
    public final IndexedProvider provider0;
    public final IndexedProvider provider1;
    public final IndexedProvider provider2;
    public final IndexedProvider provider3;
    public final IndexedProvider provider4;
    public final IndexedProvider provider5;
    public final IndexedProvider provider6;
    public final IndexedProvider provider7;
    public final IndexedProvider provider8;
    public final IndexedProvider provider9;
    public final IndexedProvider provider10;
    public final IndexedProvider provider11;
    public final IndexedProvider provider12;
    public final IndexedProvider provider13;
    public final IndexedProvider provider14;
    public final IndexedProvider provider15;
    public final IndexedProvider provider16;
    public final IndexedProvider provider17;
    public final IndexedProvider provider18;
    public final IndexedProvider provider19;
    public final IndexedProvider provider20;
    public final IndexedProvider provider21;
    public final IndexedProvider provider22;
    public final IndexedProvider provider23;
    public final IndexedProvider provider24;
    public final IndexedProvider provider25;
    public final IndexedProvider provider26;

    /**
     * Providers are created eagerly and in id order. appComponent is kept only inside them, not in
     * a field of the registry.
     */
    public FactoryRegistry(AppComponent2 appComponent, ComponentImpl retainedComponent) {
        provider0 = new IndexedProvider(appComponent, 0, 1);
        provider1 = new IndexedProvider(appComponent, 1, 1);
        provider2 = new IndexedProvider(appComponent, 2, 1);
        provider3 = new IndexedProvider(appComponent, 3, 1);
        provider4 = new IndexedProvider(appComponent, 4, 1);
        provider5 = new IndexedProvider(appComponent, 5, 1);
        provider6 = new IndexedProvider(appComponent, 6, 1);
        provider7 = new IndexedProvider(appComponent, 7, 1);
        provider8 = new IndexedProvider(appComponent, 8, 1);
        provider9 = new IndexedProvider(appComponent, 9, 1);
        provider10 = new IndexedProvider(appComponent, 10, 1);
        provider11 = new IndexedProvider(appComponent, 11, 1);
        provider12 = new IndexedProvider(appComponent, 12, 1);
        provider13 = new IndexedProvider(appComponent, 13, 1);
        provider14 = new IndexedProvider(appComponent, 14, 1);
        provider15 = new IndexedProvider(appComponent, 15, 1);
        provider16 = new IndexedProvider(appComponent, 16, 1);
        provider17 = new IndexedProvider(appComponent, 17, 1);
        provider18 = new IndexedProvider(appComponent, 18, 1);
        provider19 = new IndexedProvider(appComponent, 19, 1);
        provider20 = new IndexedProvider(appComponent, 20, 1);
        provider21 = new IndexedProvider(appComponent, 21, 1);
        provider22 = new IndexedProvider(appComponent, 22, 1);
        provider23 = new IndexedProvider(appComponent, 23, 1);
        provider24 = new IndexedProvider(appComponent, 24, 1);
        provider25 = new IndexedProvider(appComponent, 25, 1);
        // Last provider, id 26, closing the 0 to 26 range.
        provider26 = new IndexedProvider(appComponent, 26, 1);
    }
}
