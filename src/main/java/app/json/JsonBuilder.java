package app.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import y8.b_2;

/** Builds the app's Gson: a field's y8.b_2 name wins, else the naming policy (field names as they are when none). */
public final class JsonBuilder {
    public String datePattern;
    public NamingPolicy namingPolicy;

    public Gson build() {
        FieldNamingPolicy policy = namingPolicy == null ? FieldNamingPolicy.IDENTITY : FieldNamingPolicy.valueOf(namingPolicy.name());
        GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(field -> {
            b_2 name = field.getAnnotation(b_2.class);
            return name != null ? name.value() : policy.translateName(field);
        });
        if (datePattern != null) builder.setDateFormat(datePattern);
        return builder.create();
    }
}
