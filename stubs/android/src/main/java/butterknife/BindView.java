// Stand-in for ButterKnife 8's @BindView (the ButterKnife 6.1.0 jar on the class path has only
// @InjectView): marks a field that the generated *_ViewBinding class fills.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    /** Id of the view the field is bound to. */
    int value();
}
