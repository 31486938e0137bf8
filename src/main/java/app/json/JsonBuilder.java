package app.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** Builds the app's Gson: a field's @SerializedName wins, else the naming policy (field names as they are when none). */
public final class JsonBuilder {
    public String datePattern;
    public NamingPolicy namingPolicy;

    public Gson build() {
        FieldNamingPolicy policy = namingPolicy == null ? FieldNamingPolicy.IDENTITY : FieldNamingPolicy.valueOf(namingPolicy.name());
        GsonBuilder builder = new GsonBuilder().setFieldNamingPolicy(policy);
        if (datePattern != null) builder.setDateFormat(datePattern);
        return builder.create();
    }
}
