// A stand-in for Optimove's push message (com.optimove.android.optimobile, not served by Maven
// Central): title, text, data and channel of a push, parcelable as the app passes it in intents.
package com.optimove.android.optimobile;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushMessage implements Parcelable {
    @Nullable private final String title;
    @Nullable private final String message;
    @Nullable private final JSONObject data;
    @Nullable private final String channel;

    public PushMessage(@Nullable String title, @Nullable String message, @Nullable JSONObject data, @Nullable String channel) {
        this.title = title;
        this.message = message;
        this.data = data;
        this.channel = channel;
    }

    @Nullable public String getTitle() { return title; }

    @Nullable public String getMessage() { return message; }

    @Nullable public JSONObject getData() { return data; }

    @Nullable public String getChannel() { return channel; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(data == null ? null : data.toString());
        dest.writeString(channel);
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel in) {
            String title = in.readString();
            String message = in.readString();
            String json = in.readString();
            JSONObject data = null;
            try {
                data = json == null ? null : new JSONObject(json);
            } catch (JSONException ignored) {
                // written from a JSONObject, so it reads back
            }
            return new PushMessage(title, message, data, in.readString());
        }

        @Override
        public PushMessage[] newArray(int size) { return new PushMessage[size]; }
    };
}
