/*
 * Runtime retention is needed because CCCheckFragment looks for these methods by reflection when
 * its view is created, and it uses action as the IntentFilter action.
 */
package comm.cchong.G7Annotation.Annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a fragment method (Context, Intent) that is called when a broadcast of action arrives. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BroadcastResponder {
    String action();
}
