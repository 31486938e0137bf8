package app.json;

/** How field names become JSON keys; each is the Gson FieldNamingPolicy of the same name. */
public enum NamingPolicy {
    LOWER_CASE_WITH_UNDERSCORES
}
