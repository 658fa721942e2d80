/*
 * Builds views for a layout inflater factory. First it derives the context the view should use:
 * the parent's context, a theme wrapper from android:theme or app:theme, and a tint wrapper, each
 * only when requested. It then creates the AppCompat subclass for thirteen framework widget names.
 * For any other name it builds the view by reflection only if the context was replaced, so the new
 * theme still reaches it; otherwise it returns null and leaves the view to the inflater. Bare
 * names are tried under three framework packages, and the constructors found are cached in a
 * static map keyed by tag name.
 */
package com.sytetor.financing.common.skinframe.inflater;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.util.ArrayMap;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatMultiAutoCompleteTextView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.TintContextWrapper;
import android.util.AttributeSet;
import android.view.View;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * Creates the AppCompat version of the framework widgets for the activity's LayoutInflater
 * factory, as AppCompat's own inflater does; the activity installs this factory in place of
 * AppCompat's so it can collect the skinnable views.
 */
public class SkinAppCompatViewInflater {

    /**
     * The two-argument constructor, (Context, AttributeSet), that is looked up on every view class
     * built from a tag.
     */
    private static final Class<?>[] sConstructorSignature = new Class[]{Context.class, AttributeSet.class};
    /**
     * Packages tried in this order for a name without a dot. For example, "WebView" fails under
     * android.widget and android.view and is found under android.webkit.
     */
    private static final String[] sClassPrefixList = {"android.widget.", "android.view.", "android.webkit."};
    /**
     * Static, so constructors found once are reused by every instance of this inflater.
     */
    private static final Map<String, Constructor<? extends View>> sConstructorMap = new ArrayMap<>();

    /**
     * Filled just before a reflective construction and cleared in the finally block, so the
     * context and attributes are not kept after the call.
     */
    private final Object[] mConstructorArgs = new Object[2];

    public SkinAppCompatViewInflater() {
    }

    /**
     * @return the view, or null when the name is not one of the replaced widgets and the context
     * was left as it is; LayoutInflater then creates the view itself
     */
    public View createView(View parent, final String name, Context context, AttributeSet attrs,
                           boolean inheritContext, boolean readAndroidTheme, boolean readAppTheme, boolean wrapContext) {
        // Kept only to detect, by identity, whether any of the steps below replaced the context.
        final Context originalContext = context;

        // 在 L 之前通过父视图的 context 继承 android:theme
        if (inheritContext && parent != null) {
            // Only applies when a parent exists; a root view keeps the context it was given.
            context = parent.getContext();
        }
        if (readAndroidTheme || readAppTheme) {
            // May return the same context when the view names no theme or already uses that theme.
            context = themifyContext(context, attrs, readAndroidTheme, readAppTheme);
        }
        if (wrapContext) {
            context = TintContextWrapper.wrap(context);
        }

        View view = null;
        // Only bare tag names match; a fully qualified tag such as "android.widget.TextView" falls
        // through with view still null.
        switch (name) {
            case "TextView":
                view = new AppCompatTextView(context, attrs);
                break;
            case "ImageView":
                view = new AppCompatImageView(context, attrs);
                break;
            case "Button":
                view = new AppCompatButton(context, attrs);
                break;
            case "EditText":
                view = new AppCompatEditText(context, attrs);
                break;
            case "Spinner":
                view = new AppCompatSpinner(context, attrs);
                break;
            case "ImageButton":
                view = new AppCompatImageButton(context, attrs);
                break;
            case "CheckBox":
                view = new AppCompatCheckBox(context, attrs);
                break;
            case "RadioButton":
                view = new AppCompatRadioButton(context, attrs);
                break;
            case "CheckedTextView":
                view = new AppCompatCheckedTextView(context, attrs);
                break;
            case "AutoCompleteTextView":
                view = new AppCompatAutoCompleteTextView(context, attrs);
                break;
            case "MultiAutoCompleteTextView":
                view = new AppCompatMultiAutoCompleteTextView(context, attrs);
                break;
            case "RatingBar":
                view = new AppCompatRatingBar(context, attrs);
                break;
            case "SeekBar":
                view = new AppCompatSeekBar(context, attrs);
                break;
        }

        // Any of the three context steps counts as a change. When the context is untouched, null
        // is returned so LayoutInflater creates the view itself, custom views included.
        if (view == null && originalContext != context) {
            // 主题改变了 context，其它控件也必须用新的 context 创建
            view = createViewFromTag(context, name, attrs);
        }
        return view;
    }

    private View createViewFromTag(Context context, String name, AttributeSet attrs) {
        // The lowercase view tag names its class in the class attribute. If that attribute is
        // missing, name becomes null, and the NullPointerException from indexOf ends in the catch
        // below, which returns null.
        if (name.equals("view")) {
            name = attrs.getAttributeValue(null, "class");
        }
        try {
            mConstructorArgs[0] = context;
            mConstructorArgs[1] = attrs;
            // A name with a dot is treated as fully qualified and loaded without a prefix; a name
            // without one goes through the prefix list.
            if (-1 == name.indexOf('.')) {
                for (String prefix : sClassPrefixList) {
                    View view = createViewByPrefix(context, name, prefix);
                    if (view != null) {
                        return view;
                    }
                }
                // None of the three packages had the class.
                return null;
            }
            return createViewByPrefix(context, name, null);
        } catch (Exception e) {
            // 交给 LayoutInflater 处理
            return null;
        } finally {
            // Runs on success, on failure and on the early returns alike.
            mConstructorArgs[0] = null;
            mConstructorArgs[1] = null;
        }
    }

    private View createViewByPrefix(Context context, String name, String prefix) throws Exception {
        // A cache hit skips class loading entirely; a miss loads prefix plus name through the
        // context's class loader.
        Constructor<? extends View> constructor = sConstructorMap.get(name);
        if (constructor == null) {
            try {
                Class<? extends View> clazz = context.getClassLoader()
                        .loadClass(prefix != null ? (prefix + name) : name).asSubclass(View.class);
                constructor = clazz.getConstructor(sConstructorSignature);
                // Only constructors that were found are cached. ClassNotFoundException returns
                // null so the caller tries the next prefix, while other reflection failures
                // propagate to createViewFromTag and end as null there.
                sConstructorMap.put(name, constructor);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        constructor.setAccessible(true);
        return constructor.newInstance(mConstructorArgs);
    }

    /**
     * Wraps the context in the theme named by the view's android:theme (and app:theme) attribute.
     */
    private static Context themifyContext(Context context, AttributeSet attrs, boolean useAndroidTheme, boolean useAppTheme) {
        // AppCompat's View styleable supplies the indices of both android:theme and app:theme.
        final TypedArray a = context.obtainStyledAttributes(attrs, android.support.v7.appcompat.R.styleable.View, 0, 0);
        int themeId = 0;
        if (useAndroidTheme) {
            themeId = a.getResourceId(android.support.v7.appcompat.R.styleable.View_android_theme, 0);
        }
        // app:theme is read only when android:theme was not requested or not set, so android:theme
        // wins when both are present.
        if (useAppTheme && themeId == 0) {
            themeId = a.getResourceId(android.support.v7.appcompat.R.styleable.View_theme, 0);
        }
        // Recycled before any wrapping, as each TypedArray must be released once its values are
        // read.
        a.recycle();

        // A wrapper is added only when a theme was found and the context does not already carry
        // that theme id; with themeId 0 the same context is returned.
        if (themeId != 0 && (!(context instanceof ContextThemeWrapper)
                || ((ContextThemeWrapper) context).getThemeResId() != themeId)) {
            context = new ContextThemeWrapper(context, themeId);
        }
        return context;
    }
}
