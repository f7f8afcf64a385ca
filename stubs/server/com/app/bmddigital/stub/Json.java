package com.app.bmddigital.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Builds the answers: every one is HTTP 200 with the envelope object of the app's DTOs. */
public final class Json {
    private Json() {
    }

    /** {"MOBILEAPPLICATION": inner} (the envelope most responses use). */
    public static JsonObject envelope(JsonObject inner) {
        JsonObject o = new JsonObject();
        o.add("MOBILEAPPLICATION", inner);
        return o;
    }

    /** {"mobileApplication": inner} (the envelope of the responses read through getMobileApplication()). */
    public static JsonObject camelEnvelope(JsonObject inner) {
        JsonObject o = new JsonObject();
        o.add("mobileApplication", inner);
        return o;
    }

    /** An inner object with response "Success" and the message. */
    public static JsonObject success(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("response", "Success");
        o.addProperty("message", message);
        return o;
    }

    /** An inner object with response "Fail" and the message. */
    public static JsonObject failInner(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("response", "Fail");
        o.addProperty("message", message);
        return o;
    }

    /** A Fail answer in the MOBILEAPPLICATION envelope. */
    public static JsonObject fail(String message) {
        return envelope(failInner(message));
    }

    public static JsonArray array() {
        return new JsonArray();
    }
}
