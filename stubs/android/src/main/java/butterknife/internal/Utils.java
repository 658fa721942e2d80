// Stand-in for ButterKnife 8's butterknife.internal.Utils (the ButterKnife 6.1.0 jar on the class
// path lacks it): the view lookups the *_ViewBinding classes call. A missing view or a view of the
// wrong type fails at bind time with an IllegalStateException naming the id and the field.
package butterknife.internal;

import android.content.res.Resources;
import android.view.View;

public final class Utils {

    private Utils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + idName(source, id) + "' (ID " + id
                    + ") for " + who + " was not found in the layout.");
        }
        return view;
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return castView(findRequiredView(source, id, who), id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + idName(view, id) + "' (ID " + id + ") for " + who
                    + " is a " + view.getClass().getName() + ", not a " + cls.getName() + ".", e);
        }
    }

    private static String idName(View view, int id) {
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
