/*
 * Annotation kept at runtime whose value is a list of strings.
 */
package owg.lgm.room;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface CCHandled {

    public String[] value();
    
}
