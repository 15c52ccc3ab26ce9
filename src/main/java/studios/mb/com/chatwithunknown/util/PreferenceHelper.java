package studios.mb.com.chatwithunknown.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    /**
     * The app's one preference file, holding "cc" and "history".
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("chatwithunknown_preferences", Context.MODE_PRIVATE);
    }
}
