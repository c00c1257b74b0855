/*
 * Shares a text through an ACTION_SEND intent wrapped in the system chooser. Callers fill the
 * Builder's public fields, call build, then share, and the builder's activity starts the chooser.
 */
package app.tvd.core;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a text through the system chooser.
 */
public class Share {
    public final Builder builder;

    public Share(Builder builder) {
        this.builder = builder;
    }

    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(builder.contentType);
        send.putExtra(Intent.EXTRA_TEXT, builder.textContent);
        // The settings test finds title as the chooser's EXTRA_TITLE and the send intent as its
        // EXTRA_INTENT.
        builder.activity.startActivity(Intent.createChooser(send, builder.title));
    }

    public static class Builder {
        public final Activity activity;
        public String contentType;
        public String textContent;
        public String title;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Share build() {
            return new Share(this);
        }
    }
}
