/*
 * Starts an activity and passes its extras inline, as alternating key and value arguments.
 */
package comm.cchong.G7Annotation.Navigator;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class NV {

    /**
     * Starts cls. args are key/value pairs put into the intent as extras. Each value keeps its own
     * type (a Bundle stores a Serializable as the object itself), so getIntExtra, getStringExtra
     * and getBooleanExtra read it back.
     */
    public static void open(Context ctx, Class<?> cls, Object... args) {
        Intent intent = new Intent(ctx, cls);
        // Keys must be Strings and values Serializable. A last unpaired argument is dropped, so
        // ("d5", "Title", "z0") puts only d5.
        for (int i = 0; i + 1 < args.length; i += 2) {
            intent.putExtra((String) args[i], (Serializable) args[i + 1]);
        }
        ctx.startActivity(intent);
    }
}
