package app.quavilin;

/**
 * Type adapter factories for the java.sql date and time types.
 * The factories are null when java.sql.Date cannot be loaded.
 */
public abstract class SqlTypeAdapters {

    public static final boolean SQL_AVAILABLE;
    public static SqlDateAdapterFactory DATE_FACTORY;
    public static SqlTimeAdapterFactory TIME_FACTORY;
    public static SqlTimestampAdapterFactory TIMESTAMP_FACTORY;

    static {
        boolean sqlTypesSupported;
        try {
            // This throws on runtimes without the java.sql module.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException e) {
            sqlTypesSupported = false;
        }
        SQL_AVAILABLE = sqlTypesSupported;

        // The adapter classes are touched only in this branch, so they initialize only after
        // java.sql.Date is known to load.
        if (SQL_AVAILABLE) {

            DATE_FACTORY = SqlDateAdapter.FACTORY;
            TIME_FACTORY = SqlTimeAdapter.FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            DATE_FACTORY = null;
            TIME_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }
    }
}
