// Stands in for androidx.core.app.ShareCompat (AndroidX core, not served): IntentBuilder builds an ACTION_SEND intent and starts it through the system chooser.
package androidx.core.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ShareCompat {
    private ShareCompat() {
    }

    public static class IntentBuilder {
        private final Context mContext;
        /**
         * No calling-package extras are put on the intent, whereas ShareCompat adds them when the
         * builder is created.
         */
        private final Intent mIntent = new Intent(Intent.ACTION_SEND);
        private CharSequence mChooserTitle;

        public IntentBuilder(Context context) {
            mContext = context;
        }

        public static IntentBuilder from(Activity launchingActivity) {
            return new IntentBuilder(launchingActivity);
        }

        public IntentBuilder setText(CharSequence text) {
            mIntent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public IntentBuilder setType(String mimeType) {
            mIntent.setType(mimeType);
            return this;
        }

        public IntentBuilder setChooserTitle(CharSequence title) {
            mChooserTitle = title;
            return this;
        }

        public void startChooser() {
            mContext.startActivity(Intent.createChooser(mIntent, mChooserTitle));
        }
    }
}
