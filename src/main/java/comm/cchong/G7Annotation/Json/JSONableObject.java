/*
 * Maps a subclass's public @JSONDict fields to and from a JSONObject by reflection, using the
 * annotation's key as the JSON name. fromJSONObject returns the object itself so calls can be
 * chained.
 */
package comm.cchong.G7Annotation.Json;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

import comm.cchong.G7Annotation.Annotation.JSONDict;

public class JSONableObject {

    /** Fills every @JSONDict field from its key. A key absent from json leaves the field as it was. */
    public JSONableObject fromJSONObject(JSONObject json) throws JSONException {
        try {
            for (Field field : getClass().getFields()) {
                JSONDict dict = field.getAnnotation(JSONDict.class);
                if (dict == null || !json.has(dict.key()))
                    continue;
                // Only int and boolean fields get typed reads. Any other field is set from
                // json.getString, so it must be able to hold a String. A value that cannot be
                // converted throws JSONException.
                if (field.getType() == int.class)
                    field.setInt(this, json.getInt(dict.key()));
                else if (field.getType() == boolean.class)
                    field.setBoolean(this, json.getBoolean(dict.key()));
                else
                    field.set(this, json.getString(dict.key()));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        try {
            for (Field field : getClass().getFields()) {
                JSONDict dict = field.getAnnotation(JSONDict.class);
                if (dict != null)
                    json.put(dict.key(), field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
