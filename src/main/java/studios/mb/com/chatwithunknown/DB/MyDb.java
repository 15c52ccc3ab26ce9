package studios.mb.com.chatwithunknown.DB;

import android.arch.b.b.f;

/**
 * Abstract. MyDb_Impl supplies contactDao and the open helper.
 */
public abstract class MyDb extends f {
    public abstract ContactDao contactDao();
}
